/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.types;

public class ccColor3B {
    public static final ccColor3B ccWHITE = new ccColor3B(255, 255, 255);

    public final int r, g, b;

    public ccColor3B(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
