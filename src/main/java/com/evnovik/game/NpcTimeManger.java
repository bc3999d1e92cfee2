/*
 * Paces NPC spawning. When its timer reaches zero, upDate either reads a new round, once the last
 * round's count is used up and no NPC is left, or spawns one NPC and waits npcGad before the next,
 * or npcsGad after the round's last one. readerRound declares a win once round exceeds level*4+10;
 * otherwise it picks the round's NPC id and count from the level.
 */
package com.evnovik.game;

import android.util.Log;

import com.evnovik.util.TimerUtil;
import com.evnovik.util.Utils;

/**
 * npc spawn timer
 */
public class NpcTimeManger {

	/** 1s **/
	public final long npcGad = 1000;
	/** 2s **/
	public final long StartTime = 2000;
	/** 7s **/
	public final long npcsGad = 7000;
	TimerUtil timerUtil;
	public static NpcTimeManger object;
	
	private int round = 0;
	private int npcid = 0;
	private int roundnub;
	public NpcTimeManger(){
		timerUtil = new TimerUtil(TimerUtil.MSForMinutes(1f));
		object = this;
	}
	public void pause_time(){
		timerUtil.pause();
	}
	public void start_time(){
		timerUtil.start();
	}
	
	public void init(){
		
		round = 0;
		npcid = 0;
	}
	
	public void setSurplusMillis(long millis){
		timerUtil.setSurplusMillis(millis);
	}
	
	public long getSurplusMillis(long millis){
		return timerUtil.getSurplusMillis();
	}
	
	public void upDate(){
		if(timerUtil.getSurplusMillis()<=0){
			// when the round is over and no npc is left, read the next round
			if(roundnub<=0&&NpcManage.object.npclist.size()==0){
				// readerRound leaves the timer at zero, so the next upDate spawns at once.
				readerRound();
			}else{
				if(roundnub>0){
					creartNpc();
					roundnub -= 1;
					timerUtil.setSurplusMillis(npcGad);
					// longer pause after the last npc of a round
					if(roundnub ==0){
						timerUtil.setSurplusMillis(npcsGad);
					}
				}
			}
		}
	}
	
	public void readerRound(){
		if(!Level.object.lost&&!Level.object.win){

			// At level 1 the win comes when round reaches 15, after rounds 0 to 14 have been read.
			if(round>(Level.object.level)*4+10){
				Level.object.show_win();
			}else{
				Log.i("dd", "\u8bfb\u53d6\u56de\u5408\u6570="+round);
				npcid = Utils.getRandom(Level.object.level, Level.object.level+2);
				// At level 1 the id falls between 1 and 3 and the count between 10 and 30.
				roundnub = Utils.getRandom(Level.object.level*10, Level.object.level*10+20);
				// From level 6 up, the id can pass 7; it is then redrawn between 3 and 7 to stay
				// within NpcArray's ids.
				if(npcid>7)npcid = Utils.getRandom(3, 7);
				Ui.ui.npcNumberAddRounds.showNpcNumber(roundnub, round);
				round++;
			}
		}
	}
	
	public void creartNpc(){
		NpcManage.object.creadNpc(npcid);
	}
}
