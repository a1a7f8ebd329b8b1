/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.nodes;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/** A line of text, sized by measuring it in its font. */
public class CCLabel extends CCSprite {
    private final Paint paint = new Paint();
    private String string;

    /** The font is the asset fontName + ".ttf". */
    public static CCLabel makeLabel(String string, String fontName, float fontSize) {
        CCLabel label = new CCLabel();
        label.paint.setTypeface(Typeface.createFromAsset(
                CCDirector.sharedDirector().getActivity().getAssets(), fontName + ".ttf"));
        label.paint.setTextSize(fontSize);
        label.setString(string);
        return label;
    }

    public void setString(String string) {
        this.string = string;
        contentSize = new CGSize(paint.measureText(string), paint.getFontSpacing());
    }

    public String getString() {
        return string;
    }

    public void setColor(ccColor3B color) {
        paint.setColor(Color.rgb(color.r, color.g, color.b));
    }
}
