/*
 * Covers the mode gallery, the vibration modes, the custom sliders of mode 4 and the ad banners,
 * using Robolectric's shadow vibrator and activity shadows. Flags written with prefs() in one test
 * do not carry into another, because Robolectric gives each test a fresh application. Each test
 * therefore starts with the modes locked and ads on.
 */
package am.txduola;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The mode gallery, the four massage modes and their ad bars. */
public class ModesTest extends AppTestBase {
	/**
	 * These six pattern buttons are shared by id across modes 1 to 3.
	 */
	private static final int[] ZAN = { R.id.zan1, R.id.zan2, R.id.zan3, R.id.zan4, R.id.zan5, R.id.zan6 };

	@Test
	public void modeGalleryOpensModeOneAndGatesTheOthersBehindTheUnlock() {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		// On the first visit MainView starts the notice and sets start1, which is why the second
		// MainView below starts nothing.
		started(main, TZwinActivity.class);
		assertTrue(prefs().getboolean("start1"));
		Gallery gallery = main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.gallery2);
		assertEquals(4, gallery.getAdapter().getCount());

		// performItemClick passes a position and an id; the adapter's id equals the position.
		gallery.performItemClick(null, 0, 0);
		started(main, a1Activity.class);
		for (int item = 1; item <= 3; item++) {
			gallery.performItemClick(null, item, item);
			// While spa1 is false, modes 2 to 4 open the unlock screen with ap1 = 1 instead of the
			// mode.
			assertEquals(1, started(main, windowsActivity.class).getIntExtra("ap1", 0));
		}
		prefs().putboolean("spa1", true);
		Class<?>[] unlocked = { a2Activity.class, a3Activity.class, a4Activity.class };
		for (int item = 1; item <= 3; item++) {
			gallery.performItemClick(null, item, item);
			started(main, unlocked[item - 1]);
		}

		// The notice opens on the first visit only.
		MainView again = Robolectric.buildActivity(MainView.class).setup().get();
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void modeButtonsLoopTheirOwnPatternsUntilStopOrBack() {
		// Gathers every pattern as text across the three modes. add returns false on a repeat, so
		// no two buttons anywhere may share a pattern.
		Set<String> all = new HashSet<>();
		for (Class<? extends Activity> mode : Arrays.asList(a1Activity.class, a2Activity.class, a3Activity.class)) {
			Activity a = Robolectric.buildActivity(mode).setup().get();
			ShadowVibrator vibrator = shadowOf(vibrator());
			for (int id : ZAN) {
				a.findViewById(id).performClick();
				assertTrue(mode + " vibrating", vibrator.isVibrating());
				// Repeat index 0 means the pattern loops.
				assertEquals(0, vibrator.getRepeat());
				assertTrue(mode + " repeats a pattern", all.add(Arrays.toString(vibrator.getPattern())));
			}
			// stop1 reacts to touch rather than to click, so press sends a real down and up pair.
			press(a.findViewById(R.id.stop1));
			assertFalse(mode + " stopped", vibrator.isVibrating());
			// A pattern is restarted so that back is shown to stop one that is running; press
			// turns into a click once idleFor(0) runs it.
			a.findViewById(R.id.zan1).performClick();
			press(a.findViewById(R.id.back1));
			assertFalse(mode + " stopped by back", vibrator.isVibrating());
			assertTrue(mode + " closed", a.isFinishing());
		}
		// Mode 1's first button waits 10 ms and vibrates 5 ms.
		assertTrue(all.contains("[10, 5]"));
	}

	@Test
	public void leavingAModeWithTheDeviceBackKeyStopsItsVibration() {
		for (Class<? extends Activity> mode : Arrays.asList(a1Activity.class, a2Activity.class,
				a3Activity.class, a4Activity.class)) {
			ActivityController<? extends Activity> c = Robolectric.buildActivity(mode).setup();
			// Mode 4 starts vibrating when a slider moves, so sb2 is set here instead of clicking
			// a button.
			if (mode == a4Activity.class) {
				((SeekBar) c.get().findViewById(R.id.sb2)).setProgress(300);
			} else {
				c.get().findViewById(R.id.zan1).performClick();
			}
			assertTrue(mode + " vibrating", shadowOf(vibrator()).isVibrating());
			// onBackPressed only finishes the activity. The controller then runs pause, stop and
			// destroy as the system would, and onDestroy must cancel the loop.
			c.get().onBackPressed();
			c.pause().stop().destroy();
			assertFalse(mode + " stopped on leaving", shadowOf(vibrator()).isVibrating());
		}
	}

	@Test
	public void customSlidersLabelAndRestartThePattern() {
		a4Activity a = Robolectric.buildActivity(a4Activity.class).setup().get();
		ShadowVibrator vibrator = shadowOf(vibrator());
		((SeekBar) a.findViewById(R.id.sb1)).setProgress(200);
		((SeekBar) a.findViewById(R.id.sb2)).setProgress(500);
		assertEquals("延时1:200", ((TextView) a.findViewById(R.id.sbtx1)).getText().toString());
		assertEquals("震动1:500", ((TextView) a.findViewById(R.id.sbtx2)).getText().toString());
		// The pattern holds the eight slider values in order as four delay and vibrate pairs, and
		// untouched sliders give 0. Here sb1 fills index 0 with 200 and sb2 fills index 1 with
		// 500.
		assertArrayEquals(new long[] { 200, 500, 0, 0, 0, 0, 0, 0 }, vibrator.getPattern());
		assertEquals(0, vibrator.getRepeat());
		// Each slider stops at 1000 ms.
		((SeekBar) a.findViewById(R.id.sb8)).setProgress(5000);
		assertEquals("震动4: 1000", ((TextView) a.findViewById(R.id.sbtx8)).getText().toString());
		assertEquals(1000, vibrator.getPattern()[7]);

		// zan7 stops the vibration without closing the screen, and a later slider move restarts
		// it. zan8 both stops the vibration and closes the screen.
		a.findViewById(R.id.zan7).performClick();
		assertFalse(vibrator.isVibrating());
		assertFalse(a.isFinishing());
		((SeekBar) a.findViewById(R.id.sb3)).setProgress(100);
		assertTrue(vibrator.isVibrating());
		a.findViewById(R.id.zan8).performClick();
		assertFalse(vibrator.isVibrating());
		assertTrue(a.isFinishing());
	}

	@Test
	public void adBarShowsOnlyWhileAdsAreNotRemoved() {
		List<Class<? extends Activity>> withAds = Arrays.asList(a1Activity.class, a2Activity.class,
				a3Activity.class, a4Activity.class, ImageActivity.class, ImageViewPic.class);
		// One intent is passed to all six activities; ImageViewPic takes its picture from MSGTU.
		Intent picture = new Intent().putExtra("MSGTU", R.drawable.d1);
		List<Integer> before = new ArrayList<>();
		for (Class<? extends Activity> c : withAds) {
			before.add(((LinearLayout) Robolectric.buildActivity(c, picture).setup().get()
					.findViewById(R.id.AdLinearLayout)).getChildCount());
		}
		prefs().putboolean("spa2", true);
		for (Class<? extends Activity> c : withAds) {
			assertEquals(c + " without ads", 0, ((LinearLayout) Robolectric.buildActivity(c, picture).setup().get()
					.findViewById(R.id.AdLinearLayout)).getChildCount());
		}
		// Checked after the loop, so a failure reports all six banner counts at once.
		assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1), before);
	}

	@Test
	public void adClickInAModeThanksAndHidesTheBarThreeSecondsLater() throws Exception {
		for (Class<? extends Activity> mode : Arrays.asList(a1Activity.class, a2Activity.class,
				a3Activity.class, a4Activity.class)) {
			Activity a = Robolectric.buildActivity(mode).setup().get();
			LinearLayout bar = a.findViewById(R.id.AdLinearLayout);
			// The banner is the bar's only child. Its listener is called directly, since nothing
			// else calls it in the test.
			adListener(bar.getChildAt(0)).onAdClick();
			assertToasted("点击广告成功，感谢你的支持");
			// The hide is posted with a 3000 ms delay: at 2999 ms the bar is still visible, and
			// one more millisecond hides it.
			idleFor(2999);
			assertEquals(mode + " bar shown", View.VISIBLE, bar.getVisibility());
			idleFor(1);
			assertEquals(mode + " bar hidden", View.GONE, bar.getVisibility());
		}
	}
}
