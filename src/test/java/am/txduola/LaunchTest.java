/*
 * Drives the launcher's splash activity, the tab host MainView and the settings tab through
 * Robolectric. It checks which preferences the splash resets, when the splash hands over to
 * MainView, how the two tab buttons swap the embedded activity, and how back presses lead to
 * System.exit. Each exit is caught through exitStatus, which turns a System.exit call into a
 * returned status.
 */
package am.txduola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The splash screen and the tab host, and the double back press that exits. */
public class LaunchTest extends AppTestBase {
	/**
	 * A single back-key down event is passed with every onKeyDown call, including the call with
	 * the menu key code.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	@Test
	public void splashResetsUnlocksThenOpensMainViewAfterTwoSeconds() {
		prefs().putboolean("spa1", true);
		prefs().putboolean("spa2", true);
		// Started as the launcher starts it: the manifest's MAIN/LAUNCHER activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("am.txduola");
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).create().get();
		// Without the start1 flag, the splash clears both unlock flags. The next test shows that
		// it keeps them once start1 is set.
		assertFalse(prefs().getboolean("spa1"));
		assertFalse(prefs().getboolean("spa2"));
		// Keys are consumed: the splash cannot be left early.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_MENU, BACK));
		// The splash's delayed step fires at 2000 ms. Idling 1999 ms neither starts anything nor
		// exits. The last millisecond exits with status 0, finishes the splash and starts
		// MainView.
		assertEquals(-1, exitStatus(() -> idleFor(1999)));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertEquals(0, exitStatus(() -> idleFor(1)));
		assertTrue(splash.isFinishing());
		started(splash, MainView.class);
	}

	@Test
	public void splashKeepsUnlocksOnceTheNoticeWasShown() {
		prefs().putboolean("start1", true);
		prefs().putboolean("spa1", true);
		prefs().putboolean("spa2", true);
		Robolectric.buildActivity(StartActivity.class).setup();
		assertTrue(prefs().getboolean("spa1"));
		assertTrue(prefs().getboolean("spa2"));
	}

	@Test
	public void tabButtonsSwapModesAndSettingsInTheBody() {
		// MainView opens on the modes tab, so its body holds ZActivity before any tab is clicked.
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		LinearLayout body = main.findViewById(R.id.body);
		assertBodyShows(main, body, ZActivity.class);
		main.findViewById(R.id.lb02).performClick();
		assertBodyShows(main, body, BActivity.class);
		main.findViewById(R.id.lb01).performClick();
		assertBodyShows(main, body, ZActivity.class);
	}

	private static void assertBodyShows(MainView main, LinearLayout body, Class<?> tab) {
		// The body must hold exactly one child: the decor view of the activity that
		// LocalActivityManager reports as current. A tab switch therefore replaces the body's view
		// rather than stacking another.
		Activity shown = main.getLocalActivityManager().getCurrentActivity();
		assertEquals(tab, shown.getClass());
		assertEquals(1, body.getChildCount());
		assertSame(shown.getWindow().getDecorView(), body.getChildAt(0));
	}

	@Test
	public void firstBackPressWarnsAndASecondWithinTwoSecondsExits() throws Exception {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		// A status of -1 means the press returned without exiting, and the warning toast was shown
		// instead.
		assertEquals(-1, exitStatus(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
		assertEquals("再按一次后退键将完全关闭应用程序", ShadowToast.getTextOfLatestToast());
		// The warning wears off after 2000 ms: the next press warns again.
		Thread.sleep(2300);
		assertEquals(-1, exitStatus(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
		// It wears off again after each later warning: a lone press never exits.
		Thread.sleep(2300);
		assertEquals(-1, exitStatus(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
		// Pressed right after a warning, the second press exits with status 0.
		assertEquals(0, exitStatus(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
		assertTrue(main.isFinishing());
		// Other keys, such as volume, are left to the system.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		// BActivity keeps its own double-back state and warning text. clearDoubleBackState resets
		// that state before each test, so its first press here warns rather than exits.
		BActivity settings = Robolectric.buildActivity(BActivity.class).setup().get();
		assertEquals(-1, exitStatus(() -> settings.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
		assertEquals("再按一次返回键退出应用程序", ShadowToast.getTextOfLatestToast());
		assertEquals(0, exitStatus(() -> settings.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
		assertTrue(settings.isFinishing());
	}
}
