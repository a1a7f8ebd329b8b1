/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;

/** Moves its node by a distance over the duration. */
public class CCMoveBy extends CCMoveTo {
    private CCMoveBy(float duration, CGPoint delta) {
        super(duration, delta);
    }

    public static CCMoveBy action(float duration, CGPoint delta) {
        return new CCMoveBy(duration, delta);
    }

    @Override
    protected CGPoint end(CGPoint from) {
        return CGPoint.ccp(from.x + position.x, from.y + position.y);
    }
}
