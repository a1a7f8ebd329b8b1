/*
 * Checks that MyActivity opens the title screen showing the stored best score. highScoreShown,
 * which GameplayTest also uses, reads the text of the first label on the running title layer.
 */
package com.zalleza.tapandzap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalleza.Scenes.MainScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: MyActivity opens the title screen with the stored best. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    static String highScoreShown() {
        // The title layer is the running scene's first child.
        CCNode title = CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
        assertTrue(title instanceof MainScene);
        for (CCNode node : title.getChildren()) {
            if (node instanceof CCLabel) {
                // The first label on the title is the high-score line.
                return ((CCLabel) node).getString();
            }
        }
        // With no label the result is null, and the caller's assertEquals fails.
        return null;
    }

    @Test
    public void startShowsTitleWithStoredBest() {
        Robolectric.buildActivity(MyActivity.class).setup();
        // Nothing is stored yet, so the default 0 is shown.
        assertEquals("High Score : 0", highScoreShown());

        // The application context reaches the same preferences file that the activity reads on
        // start.
        MyActivity.SaveHighScore(7, RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MyActivity.class).setup();
        assertEquals("High Score : 7", highScoreShown());
    }
}
