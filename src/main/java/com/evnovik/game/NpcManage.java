/*
 * Holds the live NPCs. creadNpc builds an Npc_Land at the map's start node, upDate steps each NPC
 * and removes dead ones, paying gold and spawning a death effect, and render draws them all.
 * setMap recomputes every NPC's path after the map changes. setMapTimeUtils, restarted by setMap
 * and by every spawn, holds all NPCs still while it counts down, because Npc_Land.upDate moves
 * only once it reaches zero. The owned NpcTimeManger decides when to spawn, and pause_time and
 * start_time stop and resume both it and NPC updates.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.ImageUtils;
import com.evnovik.util.TimerUtil;
import com.evnovik.util.Utils;

import java.util.ArrayList;

import st.game11.cn.Sound;

/**
 * NPC manager
 */
public class NpcManage extends BaseTopParent {
	public static NpcManage object;
	public ArrayList<Npc> npclist = new ArrayList<Npc>();
	private Bitmap npcBitmaps[];

	Bitmap 	npcMoveSpeedSlowBitmap;
	/**
	 * Map cell values an NPC may walk on
	 */
	public final byte canMoveIndex[] = { Map.wayIndex, Map.startIndex, Map.endIndex };
	/**
	 * One timer is shared by all NPCs, so restarting it briefly freezes every NPC, not only the
	 * newest.
	 */
	public TimerUtil setMapTimeUtils = new TimerUtil(TimerUtil
			.MSForMinutes(0.01f));
	/**
	 * npc hp bar images
	 */
	private Bitmap[] npchp;

	/** npc spawn timer **/
	NpcTimeManger npcTimeManger;
	public int dieoutNumber = 0;

	public boolean pause_time = false;

	public NpcManage() {
		object = this;
		npcTimeManger = new NpcTimeManger();
		loading();
	}

	public void initGame(int Level) {
		// Empties the list; calling it with the list itself removes every entry.
		npclist.removeAll(npclist);
		dieoutNumber = 0;
	}

	public void pause_time() {
		npcTimeManger.pause_time();
		pause_time = true;
	}

	public void start_time() {
		npcTimeManger.start_time();
		pause_time = false;
	}

	/**
	 * Whether the npc is in the list
	 * 
	 * @param npc
	 *            npc
	 * @return
	 */
	public boolean fondNpcInlist(Npc npc) {
		for (int i = 0; i < npclist.size(); i++) {
			if (npclist.get(i) == npc) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Sets the map and recomputes the way of every npc
	 * 
	 * @param map
	 */
	public boolean setMap(int[][] map) {

		// Resets the remaining time before starting, so each map change begins a full freeze.
		setMapTimeUtils
				.setSurplusMillis(TimerUtil.MSForMinutes(0.01f));
		setMapTimeUtils.start();
		for (int i = 0; i < npclist.size(); i++) {
			// Stops at the first NPC with no path and returns false; the NPCs after it keep their
			// previous paths.
			if (!npclist.get(i).setWay(map))
				return false;
		}
		return true;
	}

	public void startGame() {

		npcTimeManger.setSurplusMillis(npcTimeManger.StartTime);
		npcTimeManger.timerUtil.start();

	}

	@Override
	protected void loading() {
		npcBitmaps = new Bitmap[] {
				ImageUtils.getImgFromAssets("Npc", "e00.png"),
				ImageUtils.getImgFromAssets("Npc", "e01.png"),
				ImageUtils.getImgFromAssets("Npc", "e02.png"),
				ImageUtils.getImgFromAssets("Npc", "e03.png"),
				ImageUtils.getImgFromAssets("Npc", "e04.png"),
				ImageUtils.getImgFromAssets("Npc", "e05.png"),
				ImageUtils.getImgFromAssets("Npc", "e06.png"),
				ImageUtils.getImgFromAssets("Npc", "e07.png")
		};

		npchp = new Bitmap[] {
				ImageUtils.getImgFromAssets("Npc", "hp_1.png"),
				ImageUtils.getImgFromAssets("Npc", "hp_0.png"),
				ImageUtils.getImgFromAssets("Npc", "hp_2.png"), };
		npcMoveSpeedSlowBitmap = ImageUtils.getImgFromAssets("bullet", "shot4.png");
		
	}

	@Override
	protected void release() {

	}

	@Override
	protected void upDate() {

		// While paused, neither NPC movement nor the spawn timer advances.
		if (!pause_time) {
			for (int i = 0; i < npclist.size(); i++) {
				npclist.get(i).upDate();
				if (npclist.get(i).Hp <= 0) {
					TxManger.object.creatNpctx(npclist.get(i).x,
							npclist.get(i).y);
					// The reward is id + 1, so an id 7 NPC pays 8 gold.
					Ui.ui.gold.addGold(npclist.get(i).id + 1);

					npclist.remove(i);
					i -= 1;
					dieoutNumber++;
					// a kill ends this frame's update
					switch (Utils.getRandom(0, 1)) {
					case 0:
						Sound.player(Sound.boom1);
						return;

					case 1:
						Sound.player(Sound.boom2);
						return;
					}
					return;

				}
			}
			// Only reached on frames with no kill, so the spawn check is skipped on any frame
			// where an NPC dies.
			npcTimeManger.upDate();
		}
	}

	/**
	 * Centers the slow marker on the given point.
	 */
	public void render_MoveSpeedSlow(Canvas g, Paint paint,int x,int y) {
		g.drawBitmap(npcMoveSpeedSlowBitmap, x - npcMoveSpeedSlowBitmap.getWidth()/2, y - npcMoveSpeedSlowBitmap.getHeight()/2, paint);
	}
	@Override
	protected void render(Canvas g, Paint paint) {

		for (int i = 0; i < npclist.size(); i++) {
			npclist.get(i).render(g, paint);
		}

	}

	@Override
	protected boolean touchDown(float x, float y) {
		return false;
	}

	/**
	 * Creates an npc
	 * 
	 * @param npcid
	 *            NPC ID
	 */
	public void creadNpc(int npcid) {
		// npcid indexes both the eight NPC images and NpcArray, so it must be 0 to 7. Every NPC
		// starts at startNode1 and heads for endNode1.
		Npc_Land npc = new Npc_Land(npcBitmaps[npcid], NpcArray.object
				.getNpcAttribute(npcid), Map.object.startNode1, Map.object.map,
				Map.object.endNode1, this, npchp, npcid);
		npclist.add(npc);

		// Restarting the shared timer here pauses all walking NPCs for a moment after each spawn.
		setMapTimeUtils.start();

	}

	@Override
	protected boolean touchUp(float x, float y) {
		return false;
	}

	@Override
	protected boolean touchMove(float x, float y) {
		return false;
	}

}
