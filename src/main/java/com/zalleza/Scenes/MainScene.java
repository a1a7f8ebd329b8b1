/*
 * Builds the title screen and hands control to a new GameScene when the play button is tapped. The
 * constructor lays out a background anchored at the screen origin, a play menu placed inside that
 * background, a scaled logo near the top and the stored high score above the button.
 */
package com.zalleza.Scenes;

import com.zalleza.tapandzap.MyActivity;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * This is the main opened scene of the game
 */

public class MainScene extends CCLayer {

    private static CGSize screenSize;
    private static float generalscalefactor;
    private CCLabel label;
    private int counter = 0;

    public MainScene(){
        //*************places a full screen background ***************//
        screenSize = CCDirector.sharedDirector().winSize();

        CCSprite background = CCSprite.sprite("playbg.png");

        // A (0, 0) anchor puts the background's bottom-left corner at the position, so position
        // (0, 0) aligns it with the screen origin.
        background.setAnchorPoint(CGPoint.ccp(0, 0));
        background.setPosition(CGPoint.ccp(0, 0));
        addChild(background, -5);
        if(screenSize.height == 280){
            background.setScale(0.875f);
        }


        //*************Play button at the bottom of the screen=========================//

        CCMenuItemSprite playbtn = CCMenuItemSprite.item(CCSprite.sprite("play_btn.png"), CCSprite.sprite("play_btn.png"), this, "menuCallback");

        CCMenu playmenu = CCMenu.menu();
        playmenu.addChild(playbtn);
        if(screenSize.height == 280){
            background.setScale(0.875f);
            // The menu is a child of the background, so this position is in the background's
            // coordinates: centred on its width and half a button height plus 10 units above its
            // bottom.
            playmenu.setPosition(CGPoint.ccp((background.getContentSize().width) / 2, playbtn.getContentSize().getHeight() / 2 + 10));
        }
        else {
            playmenu.setPosition(CGPoint.ccp((background.getContentSize().width) / 2, playbtn.getContentSize().getHeight() / 2 + 10));
        }
        background.addChild(playmenu, 1);


        //*********************add a logo on the top of screen*****************//

        CCSprite logo = CCSprite.sprite("logo.png");
        // The logo's centre sits half its height plus 40 units below the top edge, before the 1.5
        // scale is applied.
        logo.setPosition(CGPoint.ccp(screenSize.width / 2, screenSize.height - (logo.getContentSize().height / 2) - 40));
        logo.setScale(1.5f);
        addChild(logo);

    //**************show highscore***************************//
        int highscore = MyActivity.GetHighScore(CCDirector.sharedDirector().getActivity().getApplicationContext());
        CCLabel highscorlbl = CCLabel.makeLabel("High Score : " + highscore, "Ariel", 25);
        if(screenSize.width == 280) {
            // The label sits half a button height above the menu's y, plus 10 units on a 280-wide
            // screen or 20 elsewhere.
            highscorlbl.setPosition(CGPoint.ccp(screenSize.width / 2, playmenu.getPosition().y + playbtn.getContentSize().height/2 + 10));
        }
        else {
            highscorlbl.setPosition(CGPoint.ccp(screenSize.width / 2, playmenu.getPosition().y+playbtn.getContentSize().height/2+20));
        }
        addChild(highscorlbl,9);



    }





    /**
     * Only the play button is wired to this callback, so any call starts a new game.
     */
    public void menuCallback(final Object sender) {
        CCDirector.sharedDirector().replaceScene(GameScene.scene());
    }

    public void updateTimeLabel(final float dt) {
    }

    /**
     * Counts ticks and sets the counter back to zero on the tenth.
     */
    private UpdateCallback tickCallback = new UpdateCallback() {
        @Override
        public void update(final float d) {
            counter++;
            if (counter == 10) {
                counter = 0;

            }
        }
    };

    public static CCScene scene() {
        CCScene scene = CCScene.node();
        CCLayer layer = new MainScene();
        scene.addChild(layer);
        return scene;
    }
}
