package com.zalleza.layers;

import android.view.MotionEvent;

import com.zalleza.gameobjects.ClassicDot;
import com.zalleza.tapandzap.MyActivity;

import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/*
* This row class is for the classic style game type. The row has 3 dots in it.
* 
*/

public class ClassicRow extends CCLayer {

	public ClassicDot dot1;
	public ClassicDot dot2;
	public ClassicDot dot3;
	
	public int[] RowPattern;
	
	
	public static ClassicRow createrow(int[] m_RowPattern)
	{
		ClassicRow object = new ClassicRow();
		object.init(m_RowPattern);
		
		return object;
	}
	
	/**
	 * The pattern needs at least three entries. The array is copied, so each row keeps a pattern of
	 * its own, even when rows are built from the same array.
	 */
	private void init(int[] m_RowPattern)
	{
		RowPattern = m_RowPattern.clone();
		CGSize s = CCDirector.sharedDirector().winSize();
		this.setIsTouchEnabled(true);
		
		// Each entry of RowPattern picks the color of the matching dot: 1 is green, anything else red
		
		for(int i = 0; i < 3; i++)
		{
			switch(i)
			{
				case 0:
					if(RowPattern[i] == 1)
					{
						dot1 = ClassicDot.createdot(1);
					}
					else 
					{
						dot1 = ClassicDot.createdot(2);
					}
					
				break;
				
				case 1:
					if(RowPattern[i] == 1)
					{
						dot2 = ClassicDot.createdot(1);
					}
					else
					{
						dot2 = ClassicDot.createdot(2);
					}
				break;
				
				case 2:
					if(RowPattern[i] == 1)
					{
						dot3 = ClassicDot.createdot(1);
					}
					else
					{
						dot3 = ClassicDot.createdot(2);
					}
				break;
			}
			
		}// for loop
		
	 	// Only dot1's size is measured, so all three dots are taken to be the same size.
	 	CGSize dotsize = dot1.getContentSize();
		
	 	// On a 280 high screen the dots are scaled down
	 	if(s.height == 280)
	 	{
	 		dot1.setScale(.875f);
	 		dot2.setScale(.875f);
	 		dot3.setScale(.875f);
	 		
	 		float scalefactor = .875f;
	 		
	 		// Positions are dot centres, spaced one scaled width apart. For a 40 wide dot (35
	 		// after scaling), x is 17.5, 52.5 and 87.5.
	 		dot1.setPosition((dotsize.width * scalefactor) / 2, (dotsize.height * scalefactor) / 2);
			dot2.setPosition((dotsize.width * scalefactor) + dot1.getPosition().x, (dotsize.height * scalefactor) / 2);
			dot3.setPosition(dot2.getPosition().x + (dotsize.width * scalefactor), (dotsize.height * scalefactor) / 2); 
	 	}
	 	else
	 	{
	 		dot1.setPosition((dot1.getContentSize().width) / 2, (dot1.getContentSize().height) / 2);
			dot2.setPosition((dot2.getContentSize().width) + dot1.getPosition().x, (dot1.getContentSize().height) / 2);
			dot3.setPosition(dot2.getPosition().x + (dot3.getContentSize().width), (dot1.getContentSize().height) / 2); 
	 	}
		
		this.addChild(dot1,1);
	 	this.addChild(dot2,1);
	 	this.addChild(dot3,1);
		
	 	
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		
		if(MyActivity.IsGameOver == false)
		{
			CGPoint touch = CGPoint.ccp(event.getX(), event.getY());
			// Convert to this layer's space so the point compares directly with the dots' bounding
			// boxes.
			touch = this.convertTouchToNodeSpace(event);
			
			// Set on any touch while the game runs, even one that misses every dot.
			MyActivity.MoveDown = true;
			
			if(dot1.getBoundingBox().contains(touch.x, touch.y))
			{
				RowPattern[0] = dot1.ChangeDotColor();
			}
			
			if(dot2.getBoundingBox().contains(touch.x, touch.y))
			{
				RowPattern[1] = dot2.ChangeDotColor();
			}
			
			if(dot3.getBoundingBox().contains(touch.x, touch.y))
			{
				RowPattern[2] = dot3.ChangeDotColor();
			}
		}
		 return true;
		
	}
	
	/**
	 * Each call moves the dots, not the layer, down 1.5 over 0.1 seconds.
	 */
	public void UpdateRow()
	{
		
		dot1.runAction(CCMoveBy.action(.1f, CGPoint.ccp(0, -1.5f)));
		dot2.runAction(CCMoveBy.action(.1f, CGPoint.ccp(0, -1.5f)));
		dot3.runAction(CCMoveBy.action(.1f, CGPoint.ccp(0, -1.5f)));
	}
	
	

}
