/*
 * Shows the cocos2d view and runs the title scene, and hands activity pause and resume to the
 * shared director so frames stop and restart with the screen. The static flags hold game state
 * that scenes read and write between frames. The best score is kept in the private "tapandzap"
 * preferences file under "highscore".
 */
package com.zalleza.tapandzap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalleza.Scenes.MainScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * Starts the game: shows the engine's view and runs the title screen. Also holds the game state
 * that the scenes share and the stored high score.
 */
public class MyActivity extends Activity {

    /**
     * Static fields belong to the process rather than the activity, so they keep their values when
     * the activity is rebuilt.
     */
    public static boolean IsGameOver = false;
    public static boolean MoveDown = false;

    private static final String PREFS = "tapandzap";
    private static final String HIGHSCORE = "highscore";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCGLSurfaceView view = new CCGLSurfaceView(this);
        setContentView(view);
        // The view must be attached before a scene runs, because the director takes its size and
        // context from it.
        CCDirector.sharedDirector().attachInView(view);
        CCDirector.sharedDirector().runWithScene(MainScene.scene());
    }

    @Override
    protected void onPause() {
        super.onPause();
        CCDirector.sharedDirector().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CCDirector.sharedDirector().resume();
    }

    public static int GetHighScore(Context context) {
        // Gives 0 when nothing has been saved yet.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(HIGHSCORE, 0);
    }

    public static void SaveHighScore(int score, Context context) {
        // Overwrites the stored value without comparing, so the caller decides whether the score
        // is a new best; apply writes in the background, but a getInt on the same preferences sees
        // the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(HIGHSCORE, score).apply();
    }
}
