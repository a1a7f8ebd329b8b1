/*
 * Runs one round of the falling-rows game as a cocos2d layer. The constructor stacks six rows
 * above mid-screen, adds the score label and shows a "Get Ready!" overlay; StartGame removes the
 * overlay after 1.5 seconds and sets isgamestarted. From then on, tickCallback moves every row
 * down each frame, recycles rows that leave the bottom and flags game over when such a row is not
 * cleared. It shares state through statics: Score and Scorelbl here, and MyActivity.IsGameOver and
 * MyActivity.MoveDown, which tickCallback reads and resets. Once game over is seen, a results
 * overlay is built a single time, and its buttons route through menuCallback.
 */
package com.zalleza.Scenes;

import com.zalleza.layers.ClassicRow;
import com.zalleza.tapandzap.MyActivity;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameScene extends CCLayer {

    private static CGSize screenSize;
    public static CCLabel Scorelbl;
    public ClassicRow row1, row2, row3, row4, row5, row6;
    private CCSprite initbg;
    private CCLabel initlbl;

    private boolean isgameover = false;
    private int movecounter = 30;
    private float Speed = 0.2f;

    private int counter = 0;
    private boolean isgamestarted = false;
    public CCMenuItemSprite replaybtn,menubtn;

    public static int Score=0;

    private boolean layeradded = false;

    /**
     * Rows in order from bottom to top; the last element is always the topmost row, which new rows
     * are stacked on.
     */
    private ArrayList<ClassicRow> RowsArray = new ArrayList<ClassicRow>();


    public GameScene(){
        screenSize = CCDirector.sharedDirector().winSize();
        // Resumes the shared director so that this layer's scheduled callbacks and actions run.
        CCDirector.sharedDirector().resume();
        isgameover = false;
        // Clears the shared flag so a finished round cannot end this one before it starts.
        MyActivity.IsGameOver = false;

        Scorelbl = CCLabel.makeLabel("0", "Ariel", 50);
        Scorelbl.setColor(ccColor3B.ccWHITE);
        Scorelbl.setPosition(CGPoint.ccp(screenSize.width - 50, screenSize.height-50));
        addChild(Scorelbl, 10);

        CCSprite bg = CCSprite.sprite("classic_bg.png");
        bg.setPosition(CGPoint.ccp(screenSize.width / 2, screenSize.height / 2));
        addChild(bg, -5);




        //generate patterns
        int[] patterns = {1, 2, 1};
        int[] patterns2 = {1, 1, 2};

        //draw rows
        row1 =  ClassicRow.createrow(patterns);
        row1.setPosition(CGPoint.ccp(0, screenSize.height / 2));
        addChild(row1, 2);

        row2 =  ClassicRow.createrow(patterns2);
        // Each row sits one dot height above the one below. With a screen height of 800 and a dot
        // height of 100, the rows are at 400, 500, 600, 700, 800 and 900.
        row2.setPosition(0, row2.dot1.getContentSize().height + row1.getPosition().y);
        addChild(row2, 2);

        row3 =  ClassicRow.createrow(patterns2);
        row3.setPosition(0,row3.dot1.getContentSize().height+row2.getPosition().y);
        addChild(row3,2);

        row4 =  ClassicRow.createrow(patterns);
        row4.setPosition(0,row4.dot1.getContentSize().height+row3.getPosition().y);
        addChild(row4,2);

        row5 =  ClassicRow.createrow(patterns2);
        row5.setPosition(0, row5.dot1.getContentSize().height+row4.getPosition().y);
        addChild(row5,2);

        int[] patterns6 = {2, 1, 1};
        row6 = ClassicRow.createrow(patterns6);
        row6.setPosition(0,row6.dot1.getContentSize().height+row5.getPosition().y);
        addChild(row6,2);

        // The order of adds sets the bottom-to-top order that the recycling in tickCallback relies
        // on.
        RowsArray.add(row1);
        RowsArray.add(row2);
        RowsArray.add(row3);
        RowsArray.add(row4);
        RowsArray.add(row5);
        RowsArray.add(row6);

        replaybtn = CCMenuItemSprite.item(CCSprite.sprite("replay_btn.png"), CCSprite.sprite("replay_btn.png"), this, "menuCallback");
        // The tags let menuCallback tell the buttons apart: 1 is replay and 2 is menu.
        replaybtn.setTag(1);

        menubtn = CCMenuItemSprite.item(CCSprite.sprite("menu_btn.png"), CCSprite.sprite("menu_btn.png"), this, "menuCallback");
        menubtn.setTag(2);

        // Runs every frame from now on, but it does nothing until StartGame sets isgamestarted.
        schedule(tickCallback);

        initbg = CCSprite.sprite("transparentbg.png");
        initbg.setPosition(CGPoint.ccp(screenSize.width / 2, screenSize.height / 2));
        addChild(initbg, 90);

        initlbl = CCLabel.makeLabel("Get Ready!", "Ariel", 50);
        // The label starts two screen widths to the right and slides to the centre over 1.2
        // seconds, before StartGame removes it at 1.5 seconds.
        initlbl.setPosition(CGPoint.ccp(screenSize.width * 2, screenSize.height / 2));
        addChild(initlbl, 99);

        initlbl.runAction(CCMoveTo.action(1.2f, CGPoint.ccp(screenSize.width / 2, screenSize.height / 2)));

        schedule("StartGame", 1.5f);


    }

    public void StartGame(float f){
        // A scheduled method repeats, so StartGame stops itself on its first run.
        unschedule("StartGame");
        Speed = 0.2f;
        isgameover=false;
        MyActivity.IsGameOver = false;
        initbg.removeFromParentAndCleanup(true);
        initlbl.removeFromParentAndCleanup(true);
        isgamestarted = true;
    }

    /**
     * Per-frame game loop. Movement is a fixed number of units per tick and is not scaled by dt.
     */
    public UpdateCallback tickCallback = new UpdateCallback() {
        @Override
        public void update(float dt) {
            if(isgamestarted) {

                // Base descent of 3 units per tick. It keeps running after game over, so the rows
                // go on falling behind the overlay.
                for (int i = 0; i < RowsArray.size(); i++) {
                    ClassicRow myrow = RowsArray.get(i);
                    myrow.setPosition(CGPoint.ccp(myrow.getPosition().x, myrow.getPosition().y - 3));
                }


                if (!MyActivity.IsGameOver) {
                    // A MoveDown request adds 4 units per tick for 30 ticks, 120 units in all. The
                    // 31st tick resets movecounter to 30 and clears the flag so that the next
                    // request starts fresh.
                    if (MyActivity.MoveDown) {
                        if (movecounter > 0) {
                            for (int i = 0; i < RowsArray.size(); i++) {
                                ClassicRow myrow = RowsArray.get(i);
                                myrow.setPosition(CGPoint.ccp(myrow.getPosition().x, myrow.getPosition().y - 4));
                            }
                            movecounter--;
                        } else {
                            movecounter = 30;
                            MyActivity.MoveDown = false;
                        }
                    }

                    for (int i = 0; i < RowsArray.size(); i++) {
                        ClassicRow row = RowsArray.get(i);
                        // A row is recycled once its y drops below minus one dot height. With a
                        // height of 100, that happens at y = -101 or lower.
                        if (row.getPosition().y < -row.dot1.getContentSize().height) {
                            // Reaching the bottom with any pattern value other than 1 ends the
                            // game. The row is still removed and replaced below.
                            if (!IsRowCleard(row)) {
                                MyActivity.IsGameOver = true;
                            }
                            RowsArray.remove(i);
                            row.removeFromParentAndCleanup(true);

                            // Each new pattern is all 1s with exactly one slot set to 2. For
                            // example, r.nextInt(3) returning 1 gives {1, 2, 1}.
                            int[] newpattern = {1, 1, 1};
                            Random r= new Random();
                            int no = r.nextInt(3);
                            switch (no){
                                case 0:
                                    newpattern[0] = 2;
                                    break;
                                case 1:
                                    newpattern[1] = 2;
                                    break;
                                case 2:
                                    newpattern[2] = 2;
                                    break;
                            }
                            ClassicRow newrow = ClassicRow.createrow(newpattern);
                            // With the old row already removed, the last element is the current
                            // top row, and the new row goes one dot height above it.
                            ClassicRow lastrow = RowsArray.get(RowsArray.size()-1);
                            newrow.setPosition(CGPoint.ccp(0, lastrow.getPosition().y + lastrow.dot1.getContentSize().height));
                            addChild(newrow);
                            RowsArray.add(newrow);
                        }


                    }
                } else {
                    // isgameover and layeradded make the results overlay get built once, although
                    // this branch runs on every later tick.
                    if (!isgameover) {
                        isgameover = true;
                        if (!layeradded) {
                            layeradded = true;
                            // The high score is saved before it is read back for the label below,
                            // so a beaten record shows the new value.
                            if (Score > MyActivity.GetHighScore(CCDirector.sharedDirector().getActivity())) {
                                MyActivity.SaveHighScore(Score, CCDirector.sharedDirector().getActivity());
                            }
                            CCSprite transparentbg = CCSprite.sprite("transparentbg.png");

                            CCSprite gameoverlbl = CCSprite.sprite("gameover.png");
                            // On a 280-unit-wide screen the margins shrink, here from 20 to 5
                            // below the top edge, and elsewhere from 20 to 10.
                            if (screenSize.width == 280) {
                                gameoverlbl.setPosition(CGPoint.ccp(screenSize.width / 2, screenSize.height - (gameoverlbl.getContentSize().height / 2) - 5));
                            } else {
                                gameoverlbl.setPosition(CGPoint.ccp(screenSize.width / 2, screenSize.height - (gameoverlbl.getContentSize().height / 2) - 20));
                            }

                            transparentbg.setPosition(CGPoint.ccp(screenSize.width / 2, screenSize.height / 2));
                            addChild(transparentbg, 90);

                            addChild(gameoverlbl, 99);

                            int highscore = MyActivity.GetHighScore(CCDirector.sharedDirector().getActivity().getApplicationContext());
                            CCLabel highscorelbl = CCLabel.makeLabel("High Score : " + highscore, "Ariel", 20);
                            if (screenSize.width == 280) {
                                highscorelbl.setPosition(CGPoint.ccp(screenSize.width / 2, gameoverlbl.getPosition().y - (gameoverlbl.getContentSize().getHeight() / 2) - 10));
                            } else {
                                highscorelbl.setPosition(CGPoint.ccp(screenSize.width / 2, gameoverlbl.getPosition().y - (gameoverlbl.getContentSize().getHeight() / 2) - 10));
                            }

                            addChild(highscorelbl, 99);

                            replaybtn.setScale(1.3f);
                            menubtn.setScale(1.3f);

                            CCLabel myscorelbl = CCLabel.makeLabel("Score : " + Score, "Ariel", 20);
                            // The score line goes under the high-score line, half that label's
                            // height plus 20 units lower.
                            myscorelbl.setPosition(CGPoint.ccp(screenSize.width / 2, highscorelbl.getPosition().y - (highscorelbl.getContentSize().getHeight()) / 2 - 20));
                            addChild(myscorelbl, 99);




                            CCMenu replaymenu = CCMenu.menu();
                            replaymenu.addChild(menubtn);
                            replaymenu.addChild(replaybtn);
                            // The menu button is added first, so it sits on the left of replay,
                            // with a 20-unit gap between them.
                            replaymenu.alignItemsHorizontally(20);
                            if (screenSize.width == 280) {
                                replaymenu.setPosition(CGPoint.ccp(screenSize.width / 2, replaybtn.getContentSize().getHeight() / 2 + 10));
                            } else {
                                replaymenu.setPosition(CGPoint.ccp(screenSize.width / 2, replaybtn.getContentSize().getHeight() / 2 + 20));
                            }

                            addChild(replaymenu, 99);
                        }
                    }
                }
            }
        }
    };


    /**
     * Returns true only when all three pattern slots equal 1. For example, {1, 1, 1} is cleared
     * and {1, 2, 1} is not. Both callers rely on the pattern having at least three entries.
     */
    public boolean IsRowCleard(ClassicRow row){
        boolean iscleard = false;
        int[] pattern = row.RowPattern;
        if(pattern[0]==1&&pattern[1]==1&&pattern[2]==1){
            iscleard=true;
        }
        return iscleard;
    }


    /**
     * Both branches reset Score and the shared game-over flag before replacing the scene. Replay
     * builds a fresh GameScene and menu returns to MainScene.
     */
    public void menuCallback(final Object sender) {
        CCMenuItemSprite item = (CCMenuItemSprite) sender;

        switch (item.getTag()) {
            case 1:
                MyActivity.IsGameOver=false;
                Score = 0;
        		CCDirector.sharedDirector().replaceScene(GameScene.scene());
                break;
            case 2:
                MyActivity.IsGameOver=false;
                Score = 0;
                CCDirector.sharedDirector().replaceScene(MainScene.scene());
                break;

        }
    }



    /**
     * Wraps a new GameScene layer in a scene that the director can show.
     */
    public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new GameScene();
		scene.addChild(layer);
		return scene;
	}


}
