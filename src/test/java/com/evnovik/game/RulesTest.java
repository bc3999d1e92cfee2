/*
 * Checks single rules that the level jobs depend on, each on the running game that GameTest
 * starts: gold, the build menu's handling of taps, roadblock placement, wave timing and saved
 * progress. The wave test pauses the activity so that the render thread's updates cannot mix with
 * the forced ones.
 */
package com.evnovik.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnovik.util.ConfigUtil;

import org.junit.Test;

import java.lang.reflect.Field;

import st.game11.cn.Sound;

/** The rules that the level jobs rest on, each through the running game. */
public class RulesTest extends LevelPlay {
	@Test
	public void goldIsCutOnlyWhenSomeIsLeft() {
		Gold gold = Ui.ui.gold;
		gold.setGold(100);
		// Cutting all 100 of 100 is refused and leaves gold untouched; 99 succeeds and leaves 1,
		// so a cut always leaves at least one gold.
		assertFalse(gold.cutGold(100));
		assertEquals(100, gold.getGold());
		assertTrue(gold.cutGold(99));
		assertEquals(1, gold.getGold());
	}

	@Test
	public void soundButtonInALevelNeverReachesTheMap() {
		play(1);
		// A tap on the sound button toggles sound and opens no build menu on the cell beneath it.
		tap(749, 34);
		assertFalse(Sound.MusicAddSound);
		assertFalse(Ui.ui.base.wjBase);
	}

	@Test
	public void buildMenuTakesCancelThenTowerButtonsThenOkThenACell() {
		play(1);
		tapCell(3, 3);
		// A second cell tap while the menu is open moves the menu to that cell, here column 4.
		tapCell(3, 4);
		assertTrue(Ui.ui.base.wjBase);
		assertEquals(4, Ui.ui.base.showWJBaseCol);
		tap(TOWER_X[2], 440);
		// Tower 9's button does not replace the pick of tower 2.
		tap(TOWER_X[9], 440);
		assertEquals(2, Wjattribute.object.showid);
		buildOk();
		assertEquals(2, WjManage.object.BeingWj(3, 4).id);

		tapCell(5, 2);
		// A new menu keeps showid 2, and tower 5's button does not change it.
		tap(TOWER_X[5], 440);
		assertEquals(2, Wjattribute.object.showid);
		// Tapping a tower's cell while the build menu is open switches to the sell menu.
		tapCell(3, 4);
		assertFalse(Ui.ui.base.wjBase);
		assertTrue(Ui.ui.base_sell.Base_sell);
		sellCancel();

		tapCell(7, 8);
		buildOk();
		tapCell(7, 8);
		sellCancel();
		// On a roadblock, sell Cancel reopens the build menu; a tower built there leaves the cell
		// land_CanMove.
		tap(TOWER_X[0], 440);
		buildOk();
		assertNotNull(WjManage.object.BeingWj(7, 8));
		assertEquals(Map.land_CanMove, Map.object.map[7][8]);
	}

	@Test
	public void aRoadblockUnderAnNpcIsRefused() {
		play(1);
		Npc_Land npc = firstNpc();
		// A roadblock on the cell where an npc stands is refused, and the npc keeps its way.
		moveNpc(npc, 7, 8);
		tapCell(7, 8);
		buildOk();
		assertEquals(Map.wayIndex, Map.object.map[7][8]);
		assertNotNull(npc.way);
	}

	@Test
	public void wavesSpawnASecondApartAndTheNextWaitsForAClearFieldUntilTheLastIsWon() throws Exception {
		play(1);
		controller.pause();
		NpcTimeManger waves = NpcTimeManger.object;
		NpcManage.object.npclist.clear();
		waves.init();
		waves.setSurplusMillis(0);
		waves.upDate();
		int count = NpcNumberAddRounds.object.NpcNumber;
		// A wave holds between 10 and 30 npcs.
		assertTrue(count >= 10 && count <= 30);
		for (int i = 1; i <= count; i++) {
			waves.setSurplusMillis(0);
			waves.upDate();
			assertEquals(i, NpcManage.object.npclist.size());
			long gap = waves.timerUtil.getSurplusMillis();
			// Each spawn resets the timer to about one second; the last one sets it above 6.9 s.
			assertTrue(i < count ? gap > 900 && gap <= 1000 : gap > 6900);
		}
		waves.setSurplusMillis(0);
		waves.upDate();
		// The round advances only once the field is empty.
		assertEquals(0, NpcNumberAddRounds.object.RoundsNumber);
		assertEquals(count, NpcManage.object.npclist.size());
		NpcManage.object.npclist.clear();
		waves.upDate();
		assertEquals(1, NpcNumberAddRounds.object.RoundsNumber);

		Field round = NpcTimeManger.class.getDeclaredField("round");
		round.setAccessible(true);
		// Level 1's last round is 1 * 4 + 10; reaching it with no npcs left does not win yet, but
		// the next update does.
		round.setInt(waves, 1 * 4 + 10);
		Field left = NpcTimeManger.class.getDeclaredField("roundnub");
		left.setAccessible(true);
		left.setInt(waves, 0);
		waves.upDate();
		assertEquals(1 * 4 + 10, NpcNumberAddRounds.object.RoundsNumber);
		assertFalse(Level.object.win);
		left.setInt(waves, 0);
		waves.upDate();
		assertTrue(Level.object.win);
	}

	@Test
	public void chooserLocksLevelsAboveTheSavedProgressWhichOnlyRises() {
		// save(3) stores 2, and a later save(2) keeps it, so progress only rises. With 0 stored,
		// level 2's slot is locked; with 2 stored, it opens.
		ConfigUtil progress = new ConfigUtil(activity, "jilu111");
		progress.saveInt(0);
		tapStart();
		tap(400, 260);
		assertEquals(Game.ChooseLevel, Game.canvasIndex);
		ChossLevelDifferentUnity.object.save(3);
		assertEquals(2, progress.loadInt());
		ChossLevelDifferentUnity.object.save(2);
		assertEquals(2, progress.loadInt());
		back();
		tapStart();
		tap(400, 260);
		assertEquals(Game.MyGameIndex, Game.canvasIndex);
		assertEquals(2, Level.object.level);
	}
}
