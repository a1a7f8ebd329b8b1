/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/** A button the size of its normal sprite; activating it calls the target's method of that name. */
public class CCMenuItemSprite extends CCNode {
    private final Object target;
    private final String selector;

    private CCMenuItemSprite(CCSprite normalSprite, Object target, String selector) {
        this.target = target;
        this.selector = selector;
        contentSize = normalSprite.getContentSize();
        setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
    }

    /** The selected sprite would only be drawn while pressed, and nothing is drawn. */
    public static CCMenuItemSprite item(CCSprite normalSprite, CCSprite selectedSprite, Object target, String selector) {
        return new CCMenuItemSprite(normalSprite, target, selector);
    }

    void activate() {
        invoke(target, selector, Object.class, this);
    }
}
