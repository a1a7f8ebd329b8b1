/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

/** A node placed by its lower-left corner that can take touches. */
public class CCLayer extends CCNode {
    private boolean isTouchEnabled;

    public void setIsTouchEnabled(boolean enabled) {
        isTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return isTouchEnabled;
    }

    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }
}
