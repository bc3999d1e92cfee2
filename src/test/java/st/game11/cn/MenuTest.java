/*
 * Checks the main menu's jobs through taps and Back keys on the activity that GameTest starts.
 * Colours read from MyView's buffer show which screen or button state was last drawn, while
 * Robolectric's shadows report dialogs, toasts and media player states.
 */
package st.game11.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.Gallery;

import com.evnovik.game.Game;
import com.evnovik.game.MainMenu;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import mm.purchasesdk.Purchase;

/** The menu's jobs: launch, sound, help, about, Back on the menu. */
public class MenuTest extends GameTest {
	private static final int START = Color.rgb(0x2e, 0x7d, 0x32), ABOUT_SCREEN = Color.rgb(0x4a, 0x14, 0x8c),
			SOUND_OFF = Color.rgb(0xc6, 0x28, 0x28);

	@Test
	public void launchShowsTheMenuWithMusicAndClosesTheBillingDialog() {
		assertEquals(Game.MenuIndex, Game.canvasIndex);
		assertEquals(MainMenu.mainMenuIndex, MainMenu.canvasIndex);
		// The start button's colour at its tap point shows that the menu was drawn.
		assertTrue(waitFor(2000, () -> screen().getPixel(320, 160) == START));
		assertEquals(Color.rgb(0x1d, 0x2b, 0x53), screen().getPixel(100, 400));
		assertTrue(musicPlaying());
		// The progress dialog is the first one shown and is already closed, because the billing
		// init's result reached IAPHandler, which also raised the toast.
		Dialog progress = ShadowDialog.getShownDialogs().get(0);
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundButtonStopsAndRestoresMusicAndEffects() {
		// The row just below the 50 px high button is outside it.
		tap(749, 59);
		assertTrue(Sound.MusicAddSound);
		// One tap turns both music and effects off and draws the off colour; a second tap restores
		// both.
		tap(749, 34);
		assertFalse(Sound.MusicAddSound);
		assertFalse(Sound.Sound);
		assertFalse(musicPlaying());
		assertTrue(waitFor(1000, () -> screen().getPixel(720, 12) == SOUND_OFF));
		tap(749, 34);
		assertTrue(Sound.MusicAddSound);
		assertTrue(Sound.Sound);
		assertTrue(musicPlaying());
		assertTrue(waitFor(1000, () -> screen().getPixel(720, 12) == START));
	}

	@Test
	public void helpShowsTheGalleryAndBackClosesIt() {
		// Help puts a two-page gallery in the layout; Back removes it and returns to the menu.
		tap(320, 260);
		assertEquals(MainMenu.helpIndex, MainMenu.canvasIndex);
		Gallery gallery = activity.findViewById(R.id.galleryhelp);
		assertNotNull(gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		back();
		assertNull(activity.findViewById(R.id.galleryhelp));
		assertEquals(MainMenu.mainMenuIndex, MainMenu.canvasIndex);
		assertEquals(Game.MenuIndex, Game.canvasIndex);
	}

	@Test
	@Config(qualifiers = "w720dp-h480dp-land-mdpi")
	public void helpScalesItsGalleryToANarrowerScreen() {
		tap(320, 260);
		Gallery gallery = activity.findViewById(R.id.galleryhelp);
		// On the 720 dp wide screen, the help gallery gets 27 left and 100 top padding.
		assertEquals(27, gallery.getPaddingLeft());
		assertEquals(100, gallery.getPaddingTop());
	}

	@Test
	public void musicRestartsOnAFreshPlayerAndReleasesTheOldOne() {
		for (int index : new int[] { Sound.MusicLevel1, Sound.Menu }) {
			MediaPlayer old = Sound.mediaPlayer;
			// Each playMusic puts the old player in the END state and starts a new one.
			Sound.instance.playMusic(index);
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
			assertTrue(musicPlaying());
		}
	}

	@Test
	public void aboutOpensAndAnyTouchOrBackReturns() {
		tap(320, 350);
		// About is canvasIndex 2; any touch, or Back, returns to the menu.
		assertEquals(2, MainMenu.canvasIndex);
		assertTrue(waitFor(1000, () -> screen().getPixel(400, 240) == ABOUT_SCREEN));
		tap(400, 240);
		assertEquals(MainMenu.mainMenuIndex, MainMenu.canvasIndex);
		tap(320, 350);
		back();
		assertEquals(MainMenu.mainMenuIndex, MainMenu.canvasIndex);
	}

	@Test
	public void backOnTheMenuAsksToExitAndOkFinishes() {
		back();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Back on the menu asks to exit, and the neutral button finishes the activity.
		click(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(activity.isFinishing());
	}
}
