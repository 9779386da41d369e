/*
 * Checks the wallpaper path from the settings list, through the picture gallery, to the viewer. It
 * then checks the viewer's zoom buttons, its finger drag and its set-wallpaper menu item. Pictures
 * are compared as bitmaps against the drawable resources, and positions are read from the image
 * view's frame after Robolectric lays out a visible activity.
 */
package am.txduola;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** The wallpaper gallery and the picture viewer. */
public class WallpaperTest extends AppTestBase {
	@Test
	public void wallpaperGalleryOpensTheTappedPictureInTheViewer() {
		BActivity settings = Robolectric.buildActivity(BActivity.class).setup().get();
		((ListView) settings.findViewById(R.id.ListView01)).performItemClick(null, 2, 2);
		ImageActivity gallery = Robolectric.buildActivity(ImageActivity.class,
				started(settings, ImageActivity.class)).setup().get();
		Gallery pictures = gallery.findViewById(R.id.Gallery01);
		// The adapter's public id array tells the test which drawable each position shows.
		Integer[] ids = ((ImageAdapter) pictures.getAdapter()).mImageIds1;
		assertEquals(9, ids.length);
		assertEquals(ids.length, pictures.getAdapter().getCount());

		pictures.performItemClick(null, 3, 3);
		ImageViewPic viewer = Robolectric.buildActivity(ImageViewPic.class,
				started(gallery, ImageViewPic.class)).setup().get();
		// sameAs compares pixels, so the viewer must show exactly the bitmap of ids[3].
		assertTrue(pictureOf(viewer).sameAs(bitmapOf(ids[3])));
	}

	private static Bitmap bitmapOf(int drawable) {
		return ((BitmapDrawable) RuntimeEnvironment.getApplication().getResources().getDrawable(drawable)).getBitmap();
	}

	private static ImageView imageOf(ImageViewPic viewer) {
		RelativeLayout layout = viewer.findViewById(R.id.test_layout);
		// The picture is taken as the layout's last child.
		return (ImageView) layout.getChildAt(layout.getChildCount() - 1);
	}

	private static Bitmap pictureOf(ImageViewPic viewer) {
		return ((BitmapDrawable) imageOf(viewer).getDrawable()).getBitmap();
	}

	private static int[] frame(View v) {
		return new int[] { v.getLeft(), v.getTop(), v.getRight(), v.getBottom() };
	}

	@Test
	public void viewerZoomsDragsAndSetsTheWallpaper() throws Exception {
		ImageViewPic viewer = Robolectric.buildActivity(ImageViewPic.class,
				new Intent().putExtra("MSGTU", R.drawable.d2)).setup().visible().get();
		idleFor(0);
		ImageView image = imageOf(viewer);
		int[] start = frame(image);
		int w = start[2] - start[0], h = start[3] - start[1];
		assertTrue(w > 0 && h > 0);

		viewer.findViewById(R.id.fadaan1).performClick();
		// Zoom in grows each side by a tenth of the size. A 400 by 300 image, for example, moves
		// out 40 and 30 on each side and ends at 480 by 360.
		int dw = (int) (w * 0.1f), dh = (int) (h * 0.1f);
		assertArrayEquals(new int[] { start[0] - dw, start[1] - dh, start[2] + dw, start[3] + dh }, frame(image));
		viewer.findViewById(R.id.fadaan2).performClick();
		// Zoom out must leave the image smaller than its zoomed size.
		assertTrue(image.getWidth() < w + 2 * dw && image.getHeight() < h + 2 * dh);

		int[] before = frame(image);
		// A move from (10,10) to (40,30) must shift the image 30 right and 20 down without
		// changing its width.
		viewer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		viewer.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
		assertEquals(before[0] + 30, image.getLeft());
		assertEquals(before[1] + 20, image.getTop());
		assertEquals(before[2] - before[0], image.getWidth());

		RoboMenu menu = new RoboMenu(viewer);
		viewer.onCreateOptionsMenu(menu);
		assertEquals("设为壁纸", menu.getItem(0).getTitle().toString());
		viewer.onOptionsItemSelected(menu.getItem(0));
		// Robolectric's wallpaper shadow records the bitmap set for the system screen, and it must
		// match the drawable shown, d2.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertTrue(wallpaper.sameAs(bitmapOf(R.drawable.d2)));
	}
}
