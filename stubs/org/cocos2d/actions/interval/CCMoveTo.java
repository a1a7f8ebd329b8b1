/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Moves its node in a straight line, evenly, to a point over the duration. */
public class CCMoveTo {
    private final float duration;
    protected final CGPoint position;
    private CCNode target;
    private CGPoint from, to;
    private double elapsed;

    protected CCMoveTo(float duration, CGPoint position) {
        this.duration = duration;
        this.position = position;
    }

    public static CCMoveTo action(float duration, CGPoint position) {
        return new CCMoveTo(duration, position);
    }

    protected CGPoint end(CGPoint from) {
        return position;
    }

    /** Called by the node that runs this action. */
    public void start(CCNode node) {
        target = node;
        from = node.getPosition();
        to = end(from);
    }

    /** Moves the node on by one frame; returns true once it stands at the end point. */
    public boolean update(float dt) {
        elapsed += dt;
        if (elapsed >= duration) {
            target.setPosition(to);
            return true;
        }
        float t = (float) (elapsed / duration);
        target.setPosition(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t);
        return false;
    }
}
