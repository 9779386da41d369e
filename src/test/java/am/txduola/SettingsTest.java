/*
 * Walks the settings tab's list rows, the first-run notice, the unlock screen windowsActivity, the
 * about page and the other-works page. Rows and buttons are triggered directly. Results are read
 * from Robolectric shadows: the next started intent and its extras, the latest toast or alert
 * dialog, and the web view's last URL. The unlock flags spa1 and spa2 are written and read through
 * the shared prefs() helper.
 */
package am.txduola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mobwin.AdListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings list, the notice, the unlock screen, about and other works. */
public class SettingsTest extends AppTestBase {
	/**
	 * Clicks the second tab button so that the settings activity becomes current, then returns its
	 * list.
	 */
	private static ListView settingsList(MainView main) {
		main.findViewById(R.id.lb02).performClick();
		return main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.ListView01);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void assertDialogTitled(int title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The title is compared with the string resource, so the check follows the resource text.
		assertEquals(string(title), shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void settingsRowsOpenAboutUnlockWallpapersAndOtherWorks() {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		// Drained so that started() next checks the intent from the clicked row.
		shadowOf(main).getNextStartedActivity(); // the first-run notice
		ListView list = settingsList(main);
		assertEquals(4, list.getAdapter().getCount());

		list.performItemClick(null, 0, 0);
		assertDialogTitled(R.string.tittle);
		// Row 1 opens the unlock screen with ap1 = 2, row 2 opens the wallpapers with MSG = 1, and
		// row 3 opens other works with WZ = 2.
		list.performItemClick(null, 1, 1);
		assertEquals(2, started(main, windowsActivity.class).getIntExtra("ap1", 0));
		list.performItemClick(null, 2, 2);
		assertEquals(1, started(main, ImageActivity.class).getIntExtra("MSG", 0));
		list.performItemClick(null, 3, 3);
		assertEquals(2, started(main, fabuqi.class).getIntExtra("WZ", 0));

		prefs().putboolean("spa2", true);
		// Once spa2 is set, row 1 starts nothing and shows a toast instead.
		list.performItemClick(null, 1, 1);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertToasted("已永久解除广告");
	}

	@Test
	public void noticeShowsItsTextAndItsButtonsOpenOtherWorksAboutAndClose() {
		TZwinActivity notice = Robolectric.buildActivity(TZwinActivity.class).setup().get();
		assertEquals(string(R.string.tong_zhi), text(notice, R.id.tzwin));
		// tzan1 starts other works and tzan2 shows the about dialog, both keeping the notice open;
		// tzan3 closes it.
		notice.findViewById(R.id.tzan1).performClick();
		assertEquals(2, started(notice, fabuqi.class).getIntExtra("WZ", 0));
		assertToasted("感谢你的支持,正在为你跳转");
		notice.findViewById(R.id.tzan2).performClick();
		assertDialogTitled(R.string.tittle);
		assertFalse(notice.isFinishing());
		notice.findViewById(R.id.tzan3).performClick();
		assertTrue(notice.isFinishing());
	}

	@Test
	public void adClickOnUnlockScreenUnlocksModesThenRemovesAds() throws Exception {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		shadowOf(main).getNextStartedActivity(); // the first-run notice
		Gallery gallery = main.getLocalActivityManager().getCurrentActivity()
				.findViewById(R.id.gallery2);
		// With spa1 false, item 1 goes to the unlock screen. Its intent is fed into a new
		// windowsActivity, so that screen sees ap1 = 1.
		gallery.performItemClick(null, 1, 1);
		windowsActivity unlock = Robolectric.buildActivity(windowsActivity.class,
				started(main, windowsActivity.class)).setup().get();
		assertEquals(string(R.string.appstring1), text(unlock, R.id.tvwin));
		// An ad click with ap1 = 1 sets spa1 only, so item 1 now opens mode 2.
		adListener(unlock.findViewById(R.id.adview)).onAdClick();
		assertTrue(prefs().getboolean("spa1"));
		assertFalse(prefs().getboolean("spa2"));
		assertToasted("已解除所有项目请返回");
		gallery.performItemClick(null, 1, 1);
		started(main, a2Activity.class);

		Intent ads = new Intent().putExtra("ap1", 2);
		// ap1 = 2 selects the other text. Its ad click sets spa2, and a mode built afterwards adds
		// no banner.
		unlock = Robolectric.buildActivity(windowsActivity.class, ads).setup().get();
		assertEquals(string(R.string.appstring2), text(unlock, R.id.tvwin));
		adListener(unlock.findViewById(R.id.adview)).onAdClick();
		assertTrue(prefs().getboolean("spa2"));
		assertToasted("已启用永久消除广告");
		a1Activity mode1 = Robolectric.buildActivity(a1Activity.class).setup().get();
		assertEquals(0, ((LinearLayout) mode1.findViewById(R.id.AdLinearLayout)).getChildCount());
	}

	@Test
	public void unlockScreenReportsFailedAdsHelpsAndCloses() throws Exception {
		windowsActivity unlock = Robolectric.buildActivity(windowsActivity.class,
				new Intent().putExtra("ap1", 1)).setup().get();
		AdListener ad = adListener(unlock.findViewById(R.id.adview));
		// Each of the three codes gives a different toast that ends with the code, and none of
		// them unlocks anything.
		ad.onReceiveFailed(1);
		assertToasted("网络原因,广告请求失败！1");
		ad.onReceiveFailed(13);
		assertToasted("服务器数据异常,广告请求失败！13");
		ad.onReceiveFailed(42);
		assertToasted("未知原因,广告请求失败！42");
		assertFalse(prefs().getboolean("spa1"));

		// button1 shows the about dialog and button2 opens other works without closing the screen;
		// button3 closes it.
		unlock.findViewById(R.id.button1).performClick();
		assertDialogTitled(R.string.tittle);
		unlock.findViewById(R.id.button2).performClick();
		assertEquals(2, started(unlock, fabuqi.class).getIntExtra("WZ", 0));
		assertFalse(unlock.isFinishing());
		unlock.findViewById(R.id.button3).performClick();
		assertTrue(unlock.isFinishing());

		windowsActivity keyed = Robolectric.buildActivity(windowsActivity.class).setup().get();
		// Even volume up is consumed here, and it closes the unlock screen.
		assertTrue(keyed.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertTrue(keyed.isFinishing());
	}

	@Test
	public void aboutPageShowsItsSixTextsAndCloses() {
		guanyuActivity about = Robolectric.buildActivity(guanyuActivity.class).setup().get();
		int[] views = { R.id.gytv1, R.id.gytv2, R.id.gytv3, R.id.gytv4, R.id.gytv5, R.id.gytv6 };
		int[] texts = { R.string.gy_text1, R.string.gy_text2, R.string.gy_text3, R.string.gy_text4,
				R.string.gy_text5, R.string.gy_text6 };
		// Each of the six text views must show its matching resource string.
		for (int i = 0; i < 6; i++) {
			assertEquals(string(texts[i]), text(about, views[i]));
		}
		about.findViewById(R.id.anexit1).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void otherWorksLoadsTheStudioPage() {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		shadowOf(main).getNextStartedActivity(); // the first-run notice
		// Row 3's intent carries WZ = 2, the only value for which fabuqi loads a page.
		settingsList(main).performItemClick(null, 3, 3);
		fabuqi works = Robolectric.buildActivity(fabuqi.class, started(main, fabuqi.class)).setup().get();
		WebView web = works.findViewById(R.id.webview);
		assertEquals("http://studio.example/works.html", shadowOf(web).getLastLoadedUrl());
	}
}
