package am.txduola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

/** What the app's tests share: its preferences file, the vibrator, exits, presses and ad callbacks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Before
	public void clearDoubleBackState() throws Exception {
		// MainView, ZActivity and BActivity keep their double-back state in statics.
		for (Class<?> c : new Class<?>[] { MainView.class, ZActivity.class, BActivity.class }) {
			setStatic(c, "isExit", false);
			setStatic(c, "hasTask", false);
		}
	}

	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static SPActivity prefs() {
		return new SPActivity(RuntimeEnvironment.getApplication(), "contacts");
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static Vibrator vibrator() {
		return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Activity.VIBRATOR_SERVICE);
	}

	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	/** The activity that a started: its class, checked, and its intent. */
	static Intent started(Activity a, Class<?> expected) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), i == null ? null : i.getComponent().getClassName());
		return i;
	}

	static void assertToasted(String text) {
		assertTrue("toast " + text, ShadowToast.showedToast(text));
	}

	/** A finger down and up on the view, as a user presses a button. */
	static void press(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		idleFor(0);
	}

	/** The listener that the app handed to the ad view: only a test calls it. */
	static AdListener adListener(View adView) throws Exception {
		Field f = AdView.class.getDeclaredField("adListener");
		f.setAccessible(true);
		return (AdListener) f.get(adView);
	}

	static class ExitCalled extends SecurityException {
		final int status;

		ExitCalled(int status) {
			this.status = status;
		}
	}

	/** Runs r; returns the status that it passed to System.exit, or -1 if it did not exit. */
	static int exitStatus(Runnable r) {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled(status);
			}
		});
		try {
			r.run();
			return -1;
		} catch (RuntimeException e) {
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof ExitCalled) {
					return ((ExitCalled) t).status;
				}
			}
			throw e;
		} finally {
			System.setSecurityManager(null);
		}
	}
}
