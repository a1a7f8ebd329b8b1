/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.actions;

/** Called every frame, with the frame's seconds, once a node schedules it. */
public interface UpdateCallback {
    void update(float d);
}
