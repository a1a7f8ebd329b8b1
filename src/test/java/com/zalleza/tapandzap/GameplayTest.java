/*
 * Plays the game through a real MyActivity under Robolectric. Touches go to the activity as screen
 * events, and idle advances the main looper's clock so the director's 60-a-second frames run. Each
 * test starts at the title; play taps its first menu item, and started also waits out the Get
 * Ready pause before rows move. The director and GameScene.Score are static and shared by every
 * test.
 */
package com.zalleza.tapandzap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.zalleza.Scenes.GameScene;
import com.zalleza.Scenes.MainScene;
import com.zalleza.gameobjects.ClassicDot;
import com.zalleza.layers.ClassicRow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gameplay jobs, played from MyActivity with touches on its view and the main looper's clock. */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    private MyActivity activity;

    /**
     * Score and MoveDown are static, so one test's play would otherwise carry into the next.
     */
    @Before
    public void openTitle() {
        // A new process starts with these at their initial values.
        GameScene.Score = 0;
        MyActivity.MoveDown = false;
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    private static CCNode layer() {
        // The running scene's first child is the layer being played: MainScene on the title, a
        // GameScene after play.
        return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
    }

    private static void idle(long millis) {
        // Runs every message due up to the new clock time, so 1000 ms runs about 60 frames of 1/60
        // s each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger on the screen at x, y counted up from the bottom. */
    private void touch(float x, float y) {
        // Screen y grows downward, so y is flipped; with a height of 480, touch(160, 300) sends y
        // 180, and the director flips it back with the same display height.
        float height = activity.getResources().getDisplayMetrics().heightPixels;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, height - y, 0));
    }

    /** Touches the middle of a child whose parent stands on the layer. */
    private void tap(CCNode parent, CCNode child) {
        // Adding the parent's position to the child's gives the child's point in the layer's
        // space, which touch takes as the screen point.
        touch(parent.getPosition().x + child.getPosition().x, parent.getPosition().y + child.getPosition().y);
    }

    private GameScene play() {
        // The play menu is the first child of the title layer's first child, and its first item
        // starts the game.
        CCNode playMenu = layer().getChildren().get(0).getChildren().get(0);
        tap(playMenu, playMenu.getChildren().get(0));
        // The tap replaced the scene, so layer() now gives the new game layer; the cast fails if
        // the tap did not start a game.
        return (GameScene) layer();
    }

    private GameScene started() {
        GameScene game = play();
        // 1500 ms is the Get Ready pause that the second test measures.
        idle(1500);
        return game;
    }

    private static List<String> labels(CCNode node) {
        List<String> labels = new ArrayList<>();
        for (CCNode child : node.getChildren()) {
            if (child instanceof CCLabel) {
                labels.add(((CCLabel) child).getString());
            }
        }
        return labels;
    }

    private static void idleUntilGone(GameScene game, ClassicRow row) {
        // At most 600 frames of 17 ms, about 10 s; the assert then fails if the row never left.
        for (int frame = 0; frame < 600 && game.getChildren().contains(row); frame++) {
            idle(17);
        }
        assertFalse(game.getChildren().contains(row));
    }

    private static CCMenu gameOverMenu(GameScene game) {
        // The game-over menu is the last child added to the game layer.
        return (CCMenu) game.getChildren().get(game.getChildren().size() - 1);
    }

    @Test
    public void playButtonOpensGameAndTouchElsewhereDoesNot() {
        CCScene title = CCDirector.sharedDirector().getRunningScene();
        // This point hits no menu item, so the title scene must stay.
        touch(160, 300);
        assertSame(title, CCDirector.sharedDirector().getRunningScene());
        assertTrue(play() instanceof GameScene);
    }

    @Test
    public void getReadyGivesWayToRowsMovingThreeUnitsAFrame() {
        GameScene game = play();
        int shown = game.getChildren().size();
        assertTrue(labels(game).contains("Get Ready!"));
        idle(1500);
        assertFalse(labels(game).contains("Get Ready!"));
        // When Get Ready ends, two nodes leave the layer.
        assertEquals(shown - 2, game.getChildren().size());
        float y = game.row1.getPosition().y;
        idle(1000);
        // 1000 ms is 60 frames at 3 units each, so the row is 180 lower.
        assertEquals(y - 60 * 3, game.row1.getPosition().y, 0);
    }

    @Test
    public void redDotTurnsGreenScoresAndDropsRows() {
        GameScene game = started();
        float y = game.row2.getPosition().y;
        tap(game.row1, game.row1.dot2);
        // Tapping the red dot sets its sType from 2 to 1, and slot 1 of the row's pattern follows
        // dot2.
        assertEquals(1, game.row1.dot2.sType);
        assertEquals(1, game.row1.RowPattern[1]);
        assertEquals(1, GameScene.Score);
        assertEquals("1", GameScene.Scorelbl.getString());
        idle(500);
        // 30 frames at 3 units give 90, and the scoring tap drops the rows a further 120.
        assertEquals(y - 30 * 3 - 120, game.row2.getPosition().y, 0);
    }

    @Test
    public void greenDotEndsGameAndLaterTapsScoreNothing() {
        GameScene game = started();
        tap(game.row1, game.row1.dot1);
        // Tapping a green dot turns it red (sType 2) and ends the game.
        assertEquals(2, game.row1.dot1.sType);
        assertTrue(MyActivity.IsGameOver);
        // Once the game is over, a tap on a red dot neither changes it nor scores.
        tap(game.row2, game.row2.dot3);
        assertEquals(2, game.row2.dot3.sType);
        assertEquals(0, GameScene.Score);
    }

    @Test
    public void clearedRowIsReplacedAboveTopAndRowWithRedDotEndsGame() {
        GameScene game = started();
        tap(game.row1, game.row1.dot2);
        // row3 and row5 are built from the same pattern array as row2.
        tap(game.row2, game.row2.dot3);
        // row1 was cleared by the tap, so losing it off the screen must not end the game.
        idleUntilGone(game, game.row1);
        assertFalse(MyActivity.IsGameOver);
        List<ClassicRow> rows = new ArrayList<>();
        for (CCNode child : game.getChildren()) {
            if (child instanceof ClassicRow) {
                rows.add((ClassicRow) child);
            }
        }
        // Five rows are left and one new row has been added, so there are six.
        assertEquals(6, rows.size());
        ClassicRow added = rows.get(5);
        // The new row stands 40 units above the row that was highest.
        assertEquals(rows.get(4).getPosition().y + 40, added.getPosition().y, 0);
        int red = 0;
        for (ClassicDot dot : Arrays.asList(added.dot1, added.dot2, added.dot3)) {
            red += dot.sType == 2 ? 1 : 0;
        }
        // A new row has exactly one red dot.
        assertEquals(1, red);

        // row3 still holds its untapped red dot, so its leaving ends the game.
        idleUntilGone(game, game.row3);
        assertTrue(MyActivity.IsGameOver);
    }

    @Test
    public void gameOverScreenShowsOnceKeepsHigherBestAndReplays() {
        // A stored best of 7 is above the 6 this run scores, so it must stay.
        MyActivity.SaveHighScore(7, activity);
        GameScene game = started();
        tap(game.row1, game.row1.dot2);
        tap(game.row2, game.row2.dot3);
        tap(game.row3, game.row3.dot3);
        tap(game.row4, game.row4.dot2);
        tap(game.row5, game.row5.dot3);
        tap(game.row6, game.row6.dot1);
        // After six scoring taps, this hits row1's green dot and ends the game at 6.
        tap(game.row1, game.row1.dot1);
        int shown = game.getChildren().size();
        // Across 150 frames the game stays over, and the game-over nodes are added only once, five
        // of them in all.
        for (int frame = 0; frame < 150; frame++) {
            idle(17);
            assertTrue(MyActivity.IsGameOver);
        }
        assertEquals(shown + 5, game.getChildren().size());
        assertTrue(labels(game).containsAll(Arrays.asList("High Score : 7", "Score : 6")));
        assertEquals(7, MyActivity.GetHighScore(activity));
        CCMenu menu = gameOverMenu(game);
        // The menu holds the menu button, then the replay button.
        assertEquals(Arrays.asList(game.menubtn, game.replaybtn), menu.getChildren());

        tap(menu, game.replaybtn);
        GameScene replay = (GameScene) layer();
        // Replay builds a new game layer with the score, its label and the game-over flag reset.
        assertNotSame(game, replay);
        assertEquals(0, GameScene.Score);
        assertEquals("0", GameScene.Scorelbl.getString());
        assertFalse(MyActivity.IsGameOver);
        tap(replay.row1, replay.row1.dot2);
        assertEquals(1, GameScene.Score);
    }

    @Test
    public void menuButtonShowsNewBestOnTitleAndItOutlivesTheActivity() {
        GameScene game = started();
        tap(game.row1, game.row1.dot2);
        // The second tap on row1 hits its green dot and ends the game at 1; one idle frame lets
        // the game-over menu appear.
        tap(game.row1, game.row1.dot1);
        idle(17);
        tap(gameOverMenu(game), game.menubtn);
        assertTrue(layer() instanceof MainScene);
        assertEquals(0, GameScene.Score);
        // 1 beats the stored 0, so it is saved and shown on the title.
        assertEquals("High Score : 1", MyActivityTest.highScoreShown());

        // A new activity reads the best from the preferences, so it survives the activity that
        // saved it.
        Robolectric.buildActivity(MyActivity.class).setup();
        assertEquals("High Score : 1", MyActivityTest.highScoreShown());
    }

    @Test
    public void updateRowMovesEachDotDownOverATenthOfASecond() {
        // play() without the wait, so the rows stand still and only UpdateRow moves the dots.
        ClassicRow row = play().row1;
        List<ClassicDot> dots = Arrays.asList(row.dot1, row.dot2, row.dot3);
        float y = row.dot1.getPosition().y;
        row.UpdateRow();
        idle(100);
        for (ClassicDot dot : dots) {
            assertEquals(y - 1.5f, dot.getPosition().y, 0);
        }
    }
}
