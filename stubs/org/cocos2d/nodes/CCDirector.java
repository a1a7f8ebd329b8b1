/* Stand-in for the cocos2d-android engine, which no registry serves: written from this game's calls. It draws nothing. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

import java.util.ArrayList;
import java.util.List;

/** Runs the scene: 60 frames a second on the main looper, and the view's touches. */
public class CCDirector {
    private static final CCDirector sharedDirector = new CCDirector();
    private static final int FPS = 60;

    private View view;
    private CGSize winSize;
    private CCScene runningScene;
    private Handler handler;
    private boolean running;
    private long start;
    private int frames;

    /**
     * In this stub, frames run as messages on the main looper; cocos2d runs its main loop on the
     * GL view's render thread.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            CCScene scene = runningScene;
            for (CCNode node : nodesOf(scene)) {
                if (node.isIn(runningScene)) {
                    node.tick(1f / FPS);
                }
            }
            if (running) {
                postFrame();
            }
        }
    };

    public static CCDirector sharedDirector() {
        return sharedDirector;
    }

    public void attachInView(View view) {
        pause();
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        winSize = new CGSize(metrics.widthPixels, metrics.heightPixels);
    }

    public CGSize winSize() {
        return winSize;
    }

    public Activity getActivity() {
        return (Activity) view.getContext();
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void runWithScene(CCScene scene) {
        runningScene = scene;
        resume();
    }

    /**
     * This stub swaps the scene at once; cocos2d's director sets it as the next scene and switches
     * at the next frame.
     */
    public void replaceScene(CCScene scene) {
        runningScene = scene;
    }

    public void pause() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(frame);
        }
    }

    public void resume() {
        if (!running && runningScene != null) {
            running = true;
            start = SystemClock.uptimeMillis();
            frames = 0;
            postFrame();
        }
    }

    private void postFrame() {
        frames++;
        handler.postAtTime(frame, start + frames * 1000L / FPS);
    }

    /** A touch going down reaches every touch-enabled layer of the running scene, in tree order, until one replaces the scene. */
    public boolean onTouch(MotionEvent event) {
        CCScene scene = runningScene;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scene != null) {
            for (CCNode node : nodesOf(scene)) {
                if (runningScene != scene) {
                    break;
                }
                if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled() && node.isIn(scene)) {
                    ((CCLayer) node).ccTouchesBegan(event);
                }
            }
        }
        return true;
    }

    private static List<CCNode> nodesOf(CCNode scene) {
        List<CCNode> nodes = new ArrayList<>();
        scene.collect(nodes);
        return nodes;
    }
}
