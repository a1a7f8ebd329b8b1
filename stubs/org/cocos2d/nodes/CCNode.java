/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.nodes;

import android.view.MotionEvent;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A node of the scene tree, with its actions and scheduled calls, which the director runs each frame. */
public class CCNode {
    private CCNode parent;
    private final List<CCNode> children = new ArrayList<>();
    private CGPoint position = CGPoint.ccp(0, 0);
    private CGPoint anchorPoint = CGPoint.ccp(0, 0);
    protected CGSize contentSize = new CGSize(0, 0);
    private float scale = 1;
    private int tag;
    private final List<CCMoveTo> actions = new ArrayList<>();
    private final List<UpdateCallback> callbacks = new ArrayList<>();
    /** Method name to {interval, seconds since the last call}. */
    private final Map<String, double[]> timers = new LinkedHashMap<>();

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    /** Children stay in the order added; z would only order the drawing. */
    public void addChild(CCNode child, int z) {
        child.parent = this;
        children.add(child);
    }

    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void setPosition(CGPoint position) {
        setPosition(position.x, position.y);
    }

    public void setPosition(float x, float y) {
        position = CGPoint.ccp(x, y);
    }

    public CGPoint getPosition() {
        return position;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setAnchorPoint(CGPoint anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    /** The node's scaled rectangle in its parent's space. */
    public CGRect getBoundingBox() {
        float width = contentSize.width * scale, height = contentSize.height * scale;
        return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height, width, height);
    }

    public void runAction(CCMoveTo action) {
        action.start(this);
        actions.add(action);
    }

    public void schedule(UpdateCallback callback) {
        callbacks.add(callback);
    }

    /** Calls the public method of that name, with the seconds elapsed, every interval until unscheduled. */
    public void schedule(String selector, float interval) {
        timers.put(selector, new double[] {interval, 0});
    }

    public void unschedule(String selector) {
        timers.remove(selector);
    }

    /** The touch's screen point (y down) in this node's space (y up). */
    public CGPoint convertTouchToNodeSpace(MotionEvent event) {
        return toNodeSpace(event.getX(), CCDirector.sharedDirector().winSize().height - event.getY());
    }

    private CGPoint toNodeSpace(float x, float y) {
        CGPoint point = parent == null ? CGPoint.ccp(x, y) : parent.toNodeSpace(x, y);
        return CGPoint.ccp((point.x - position.x) / scale + anchorPoint.x * contentSize.width,
                (point.y - position.y) / scale + anchorPoint.y * contentSize.height);
    }

    void collect(List<CCNode> nodes) {
        nodes.add(this);
        for (CCNode child : children) {
            child.collect(nodes);
        }
    }

    boolean isIn(CCNode root) {
        CCNode node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        return node == root;
    }

    void tick(float dt) {
        actions.removeIf(action -> action.update(dt));
        for (UpdateCallback callback : new ArrayList<>(callbacks)) {
            callback.update(dt);
        }
        for (Map.Entry<String, double[]> timer : new ArrayList<>(timers.entrySet())) {
            double[] t = timer.getValue();
            if ((t[1] += dt) >= t[0]) {
                float elapsed = (float) t[1];
                t[1] = 0;
                invoke(this, timer.getKey(), float.class, elapsed);
            }
        }
    }

    protected static void invoke(Object target, String name, Class<?> type, Object argument) {
        try {
            target.getClass().getMethod(name, type).invoke(target, argument);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
