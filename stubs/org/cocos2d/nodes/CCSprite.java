/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

import java.io.IOException;
import java.io.InputStream;

/** An image, placed by its middle. */
public class CCSprite extends CCNode {
    private CCTexture2D texture;

    public CCSprite() {
        setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
    }

    /** Opens the image from the app's assets. */
    public static CCSprite sprite(String fileName) {
        CCTexture2D texture;
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(fileName)) {
            texture = new CCTexture2D(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        CCSprite sprite = new CCSprite();
        sprite.setDisplayFrame(CCSpriteFrame.frame(texture,
                CGRect.make(0, 0, texture.getWidth(), texture.getHeight()), CGPoint.ccp(0, 0)));
        return sprite;
    }

    public void setDisplayFrame(CCSpriteFrame frame) {
        texture = frame.texture;
        contentSize = frame.rect.size;
    }

    public CCTexture2D getTexture() {
        return texture;
    }
}
