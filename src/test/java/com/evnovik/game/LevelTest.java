/*
 * Drives whole levels through taps on MyView and reads the game's static state to check what each
 * job did. Each test starts from the menu that GameTest's setup leaves and reaches a level with
 * play or tapStart. Where a tap would be slow, it sets state directly, such as an npc's hp, a
 * tower's fire timer, or the private wave round by reflection. Checks on moving things go through
 * waitFor, because npcs and towers change only on the render thread.
 */
package com.evnovik.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.evnovik.util.ConfigUtil;
import com.evnovik.util.Node;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import mm.purchasesdk.Purchase;
import st.game11.cn.IAPHandler;
import st.game11.cn.IAPListener;

/** The jobs of the level chooser and of a level, played through MyView's touches. */
public class LevelTest extends LevelPlay {
	/**
	 * Page one of the chooser holds levels 1 to 3 at x 120, 400 and 680, from play's 120 + 280 *
	 * (level - 1). A 300 px left drag moves the lit page ball from x 340 to x 380, and the same x
	 * 120 tap then opens level 4, the first slot of page two.
	 */
	@Test
	public void chooserPagesByDragAndStartsTheTappedLevel() {
		tapStart();
		assertEquals(Game.ChooseLevel, Game.canvasIndex);
		// Back from the chooser returns to the menu, so the second tapStart opens the chooser
		// afresh on page one.
		back();
		assertEquals(Game.MenuIndex, Game.canvasIndex);
		tapStart();
		assertTrue(waitFor(1000, () -> screen().getPixel(340, 460) == BALL_ON));
		drag(600, 260, 300, 260);
		assertTrue(waitFor(3000, () -> screen().getPixel(380, 460) == BALL_ON));
		tap(120, 260);
		assertEquals(Game.MyGameIndex, Game.canvasIndex);
		assertEquals(4, Level.object.level);
	}

	@Test
	public void levelSpawnsWavesThatWalkTheWayAndCostBaseHpOnArrival() {
		play(1);
		assertEquals(Game.MyGameIndex, Game.canvasIndex);
		// A level starts on a map equal to its MapDate layout, with 400 gold and full base hp.
		assertArrayEquals(MapDate.getMap(1), Map.object.map);
		assertEquals(400, Ui.ui.gold.getGold());
		assertEquals(WjHp.MaxWjhp, WjHp.WJhp);
		Npc_Land npc = firstNpc();
		assertEquals(0, NpcNumberAddRounds.object.y);
		assertEquals(0, NpcNumberAddRounds.object.RoundsNumber);
		ArrayList<Node> way = npc.way;
		assertEquals(4, way.get(0).getRow());
		assertEquals(0, way.get(0).getCol());
		Node end = way.get(way.size() - 1);
		assertEquals(Map.object.endNode1.getRow(), end.getRow());
		assertEquals(Map.object.endNode1.getCol(), end.getCol());
		// Each neighbour pair differs by exactly one in row plus column, so the way holds only
		// orthogonal steps.
		for (int i = 1; i < way.size(); i++)
			assertEquals(1, Math.abs(way.get(i).getRow() - way.get(i - 1).getRow())
					+ Math.abs(way.get(i).getCol() - way.get(i - 1).getCol()));
		// wayed records the cells an npc has walked, in order, so its second entry must be the
		// way's second cell.
		assertTrue(waitFor(5000, () -> NpcManage.object.npclist.size() >= 2 && npc.wayed.size() >= 2));
		assertEquals(way.get(1), npc.wayed.get(1));
		// Placed one column left of the end, the npc arrives within the wait; arrival removes it
		// and takes one base hp.
		moveNpc(npc, end.getRow(), end.getCol() - 1);
		assertTrue(waitFor(3000, () -> !NpcManage.object.npclist.contains(npc)));
		assertEquals(WjHp.MaxWjhp - 1, WjHp.WJhp);
	}

	@Test
	public void buildMenuBuildsWithEnoughGoldRefusesWithTooLittleAndCancels() {
		play(1);
		tapCell(3, 3);
		assertTrue(Ui.ui.base.wjBase);
		// Opening the build menu pauses both npc and tower updates; a finished build resumes them,
		// as checked below.
		assertTrue(waitFor(1000, () -> NpcManage.object.pause_time && WjManage.object.pause_time));
		assertTrue(waitFor(1000, () -> screen().getPixel(25, 420) == TOWER_1));
		assertEquals(0, Wjattribute.object.y);
		tap(TOWER_X[1], 440);
		buildOk();
		assertFalse(Ui.ui.base.wjBase);
		assertEquals(1, WjManage.object.BeingWj(3, 3).id);
		assertEquals(400 - Gold.wjGold[1], Ui.ui.gold.getGold());
		assertFalse(NpcManage.object.pause_time);

		// With gold exactly equal to the price the build is refused, nothing is charged and the
		// menu closes, because cutGold needs strictly more than the amount (see RulesTest).
		Ui.ui.gold.setGold(Gold.wjGold[2]);
		build(3, 4, 2);
		assertNull(WjManage.object.BeingWj(3, 4));
		assertEquals(Gold.wjGold[2], Ui.ui.gold.getGold());
		assertFalse(Ui.ui.base.wjBase);

		tapCell(3, 5);
		buildCancel();
		assertFalse(Ui.ui.base.wjBase);
		assertNull(WjManage.object.BeingWj(3, 5));
	}

	@Test
	public void towersKillForGoldAndTowerFourSlows() {
		play(1);
		Npc_Land npc = firstNpc();
		build(3, 1, 0);
		int gold = Ui.ui.gold.getGold();
		// With hp set to tower 0's first attribute value, its first hit kills, and the kill pays
		// npc id + 1 gold.
		npc.Hp = (int) WjManage.wjAttribute[0][0];
		assertTrue(waitFor(5000, () -> NpcManage.object.dieoutNumber == 1));
		assertFalse(NpcManage.object.npclist.contains(npc));
		assertEquals(gold + npc.id + 1, Ui.ui.gold.getGold());

		Npc_Land next = firstNpc();
		moveNpc(next, 7, 9);
		build(6, 9, 4);
		int hp = next.Hp;
		// A zeroed fire timer makes the tower shoot on the next update instead of after its
		// reload.
		WjManage.object.BeingWj(6, 9).wjBulletSpeet.setSurplusMillis(0);
		assertTrue(waitFor(3000, () -> next.MoveSpeedSlow));
		assertTrue(next.move < next.moveFinal);
		// Tower 4 only slows: move drops below moveFinal while hp stays the same.
		assertEquals(hp, next.Hp);

		moveNpc(next, 2, 10);
		build(2, 11, 6);
		int before = next.Hp;
		WjManage.object.BeingWj(2, 11).wjBulletSpeet.setSurplusMillis(0);
		// Tower 6, beside the npc at (2, 10), does damage.
		assertTrue(waitFor(2000, () -> next.Hp < before));
	}

	@Test
	public void roadblockIsPlacedOnlyWhereAWayRemainsAndNpcsReRoute() {
		play(1);
		Npc_Land npc = firstNpc();
		// OK with no tower picked asks for a roadblock. On (5, 2) it is refused, the cell keeps
		// wayIndex, and the menu stays open until Cancel.
		tapCell(5, 2);
		buildOk();
		assertEquals(Map.wayIndex, Map.object.map[5][2]);
		buildCancel();
		assertFalse(Ui.ui.base.wjBase);

		// At (7, 8) a way remains, so the cell becomes land_CanMove, the menu closes, and the
		// npc's way goes around the cell and still ends in the end column.
		tapCell(7, 8);
		buildOk();
		assertEquals(Map.land_CanMove, Map.object.map[7][8]);
		assertFalse(Ui.ui.base.wjBase);
		for (Node node : npc.way)
			assertFalse(node.getRow() == 7 && node.getCol() == 8);
		assertEquals(Map.object.endNode1.getCol(), npc.way.get(npc.way.size() - 1).getCol());
	}

	@Test
	public void sellRefundsHalfATowerAndFiveForABareRoadblock() {
		play(1);
		build(3, 3, 3);
		int gold = Ui.ui.gold.getGold();
		tapCell(3, 3);
		assertTrue(Ui.ui.base_sell.Base_sell);
		sellCancel();
		assertFalse(Ui.ui.base_sell.Base_sell);
		assertNotNull(WjManage.object.BeingWj(3, 3));
		tapCell(3, 3);
		sellOk();
		assertNull(WjManage.object.BeingWj(3, 3));
		// The refund is half the price, rounded down by integer division.
		assertEquals(gold + Gold.wjGold[3] / 2, Ui.ui.gold.getGold());

		tapCell(7, 8);
		buildOk();
		// On a bare roadblock, Cancel of the sell menu opens the build menu so that a tower can go
		// on top. OK of the sell menu restores wayIndex and refunds 5.
		tapCell(7, 8);
		sellCancel();
		assertTrue(Ui.ui.base.wjBase);
		buildCancel();
		tapCell(7, 8);
		sellOk();
		assertEquals(Map.wayIndex, Map.object.map[7][8]);
		assertEquals(gold + Gold.wjGold[3] / 2 + 5, Ui.ui.gold.getGold());
	}

	@Test
	public void winAndLoseScreensAndTheirButtons() throws Exception {
		// Progress is reset to 0 so that the win's save can be seen rising to 1.
		ConfigUtil progress = new ConfigUtil(activity, "jilu111");
		progress.saveInt(0);
		play(1);
		Field round = NpcTimeManger.class.getDeclaredField("round");
		round.setAccessible(true);
		// A round past level 1's last one (level * 4 + 10, see RulesTest) makes the next update
		// report a win.
		round.setInt(NpcTimeManger.object, 1 * 4 + 11);
		assertTrue(waitFor(3000, () -> Level.object.win));
		// (508, 347) is the right button of both end screens: after a win it starts the next level
		// and saves progress; after a loss it retries the same level with full hp. (293, 347)
		// returns to the menu.
		tap(508, 347);
		assertFalse(Level.object.win);
		assertEquals(2, Level.object.level);
		assertEquals(1, progress.loadInt());
		assertEquals(Game.MyGameIndex, Game.canvasIndex);

		WjHp.WJhp = 0;
		assertTrue(waitFor(1000, () -> Level.object.lost));
		tap(508, 347);
		assertFalse(Level.object.lost);
		assertEquals(WjHp.MaxWjhp, WjHp.WJhp);
		assertEquals(2, Level.object.level);
		WjHp.WJhp = 0;
		assertTrue(waitFor(1000, () -> Level.object.lost));
		tap(293, 347);
		assertEquals(Game.MenuIndex, Game.canvasIndex);
	}

	@Test
	public void payPromptPausesCancelResumesAndTheStandInNeverPays() {
		// Level 3 opens a pay prompt and pauses the game until it is answered; the negative button
		// resumes both managers.
		play(3);
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		assertTrue(NpcManage.object.pause_time);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(NpcManage.object.pause_time);
		assertFalse(WjManage.object.pause_time);

		// Back, then the neutral button of the exit dialog, leaves the level so that play(3) can
		// open the prompt again.
		back();
		click(AlertDialog.BUTTON_NEUTRAL);
		// The billing result shows only as printed text, so System.out is caught here and restored
		// in finally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			play(3);
			click(AlertDialog.BUTTON_NEUTRAL);
		} finally {
			System.setOut(out);
		}
		// The unpaid order's reason is printed, the game returns to the menu with updates running,
		// and the saved flag still reads true.
		assertTrue(printed.toString().contains(Purchase.getReason(Purchase.ORDER_NOT_PAID)));
		assertEquals(Game.MenuIndex, Game.canvasIndex);
		assertTrue(MyGame.object.configUtil.loadBoolean());
		assertFalse(NpcManage.object.pause_time);
	}

	@Test
	public void aSuccessCodeFromBillingSavesThePaidFlagSoLevelThreeNoLongerAsks() {
		// Code 102 sets the saved flag to false; with the flag false, level 3 shows no new dialog
		// and stays unpaused.
		new IAPListener(activity, new IAPHandler(activity)).onBillingFinish(102, new HashMap<String, String>());
		assertFalse(MyGame.object.configUtil.loadBoolean());
		int dialogs = ShadowDialog.getShownDialogs().size();
		play(3);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertFalse(NpcManage.object.pause_time);
	}

	@Test
	public void pauseStopsMusicAndUpdatesAndResumeRestartsThem() {
		play(1);
		Npc_Land npc = firstNpc();
		// While paused, the npc's position stays fixed for 300 ms and the music stops; resume
		// restarts both music and movement.
		controller.pause();
		int x = npc.x, y = npc.y;
		settle(300);
		assertFalse(musicPlaying());
		assertEquals(x, npc.x);
		assertEquals(y, npc.y);
		controller.resume();
		assertTrue(musicPlaying());
		assertTrue(waitFor(1000, () -> npc.x != x || npc.y != y));
	}

	@Test
	public void backOnALevelAsksAndOkReturnsToTheMenu() {
		// On a level's exit dialog, negative stays in the level and neutral goes to the menu.
		play(2);
		back();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Game.MyGameIndex, Game.canvasIndex);
		back();
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Game.MenuIndex, Game.canvasIndex);
	}
}
