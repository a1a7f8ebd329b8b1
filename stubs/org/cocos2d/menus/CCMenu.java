/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** A layer of menu items; a touch on an item activates it. */
public class CCMenu extends CCLayer {
    public static CCMenu menu() {
        CCMenu menu = new CCMenu();
        menu.setIsTouchEnabled(true);
        return menu;
    }

    /** Lays the items out in one row, in the order added, centred on the menu. */
    public void alignItemsHorizontally(float padding) {
        float x = padding;
        for (CCNode item : getChildren()) {
            x -= item.getBoundingBox().size.width + padding;
        }
        x /= 2;
        for (CCNode item : getChildren()) {
            float width = item.getBoundingBox().size.width;
            item.setPosition(x + width / 2, 0);
            x += width + padding;
        }
    }

    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        CGPoint touch = convertTouchToNodeSpace(event);
        for (CCNode item : getChildren()) {
            if (item instanceof CCMenuItemSprite && item.getBoundingBox().contains(touch.x, touch.y)) {
                ((CCMenuItemSprite) item).activate();
                return true;
            }
        }
        return false;
    }
}
