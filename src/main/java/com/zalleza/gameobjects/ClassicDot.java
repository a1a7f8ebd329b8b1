/*
 * A dot sprite whose type, 1 green or 2 red, picks the texture it shows. ChangeDotColor flips the
 * type on each call: green turning red sets the shared game-over flag, and red turning green adds
 * a point to the shared score while play continues.
 */
package com.zalleza.gameobjects;

import com.zalleza.Scenes.GameScene;
import com.zalleza.tapandzap.MyActivity;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class ClassicDot extends CCSprite
{
	public int sType; // 1 == green, 2 == red
	
	public static ClassicDot createdot(int m_sType)
	{
		ClassicDot object = new ClassicDot();
		object.init(m_sType);
		return object;
	}
	
	public void init(int m_sType)
	{
		this.sType = m_sType;
		
		// Any type other than 1 or 2 leaves the sprite with no frame set here.
		switch(sType)
		{
			case 1:
				CCSprite test = CCSprite.sprite("dot_green.png");
				// The whole loaded texture, from the origin to its content size, becomes this
				// sprite's frame.
				this.setDisplayFrame(CCSpriteFrame.frame(test.getTexture(), CGRect.make(0, 0, test.getContentSize().width, test.getContentSize().height), CGPoint.ccp(0, 0)));
			break;
			
			case 2:
				CCSprite test2 = CCSprite.sprite("dot_red.png");
				this.setDisplayFrame(CCSpriteFrame.frame(test2.getTexture(), CGRect.make(0, 0, test2.getContentSize().width, test2.getContentSize().height), CGPoint.ccp(0, 0)));
			break;
			
			default:
			break;
		}
		
		
	}
	
	public int ChangeDotColor()
	{
		if(sType == 1)
		{
			MyActivity.IsGameOver = true;
			sType = 2;
			CCSprite test2 = CCSprite.sprite("dot_red.png");
			this.setDisplayFrame(CCSpriteFrame.frame(test2.getTexture(), CGRect.make(0, 0, test2.getContentSize().width, test2.getContentSize().height), CGPoint.ccp(0, 0)));
		}
		else
		{
			// Any type other than 1 lands here and becomes green.
			sType = 1;
			if(MyActivity.IsGameOver == false)
			{
				GameScene.Score ++;
				GameScene.Scorelbl.setString(""+ GameScene.Score);
			}
			CCSprite test = CCSprite.sprite("dot_green.png");
			this.setDisplayFrame(CCSpriteFrame.frame(test.getTexture(), CGRect.make(0, 0, test.getContentSize().width, test.getContentSize().height), CGPoint.ccp(0, 0)));
		}
		// Returning the new type lets ClassicRow store it in its pattern.
		return sType;
	}

}
