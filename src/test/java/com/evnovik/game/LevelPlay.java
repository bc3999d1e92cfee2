package com.evnovik.game;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import st.game11.cn.GameTest;

/** Taps that reach a level and act on its cells, for the level tests. */
public abstract class LevelPlay extends GameTest {
	static final int BALL_ON = Color.rgb(0xff, 0xeb, 0x3b), TOWER_1 = Color.rgb(0x1e, 0x88, 0xe5);
	static final int[] TOWER_X = { 38, 108, 188, 273, 353, 435, 516, 599, 680, 759 };

	void tapStart() {
		tap(320, 160);
	}

	/** OK and Cancel of the build menu, then of the sell menu. */
	void buildOk() {
		tap(701, 327);
	}

	void buildCancel() {
		tap(99, 327);
	}

	void sellOk() {
		tap(701, 377);
	}

	void sellCancel() {
		tap(99, 377);
	}

	/** Start on the menu, then a level of the chooser's first page. */
	void play(int level) {
		tapStart();
		tap(120 + 280 * (level - 1), 260);
	}

	void tapCell(int row, int col) {
		tap(col * 40 + 20, row * 48 + 24);
	}

	/** Opens the build menu on a cell, picks tower id, and taps OK. */
	void build(int row, int col, int id) {
		tapCell(row, col);
		tap(TOWER_X[id], 440);
		buildOk();
	}

	Npc_Land firstNpc() {
		assertTrue(waitFor(3000, () -> !NpcManage.object.npclist.isEmpty()));
		return (Npc_Land) NpcManage.object.npclist.get(0);
	}

	/** Puts an npc on a cell's centre and lets it find its way from there. */
	void moveNpc(Npc_Land npc, int row, int col) {
		NpcManage.object.pause_time();
		npc.x = npc.getTargetXForCol(col);
		npc.y = npc.getTargetYForRow(row);
		npc.setWay(Map.object.map);
		NpcManage.object.start_time();
	}
}
