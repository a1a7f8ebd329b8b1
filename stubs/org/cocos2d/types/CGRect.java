/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.types;

public class CGRect {
    public final CGPoint origin;
    public final CGSize size;

    private CGRect(float x, float y, float width, float height) {
        origin = CGPoint.ccp(x, y);
        size = new CGSize(width, height);
    }

    public static CGRect make(float x, float y, float width, float height) {
        return new CGRect(x, y, width, height);
    }

    /** The left and bottom edges are inside, the right and top edges are not. */
    public boolean contains(float x, float y) {
        return x >= origin.x && x < origin.x + size.width && y >= origin.y && y < origin.y + size.height;
    }
}
