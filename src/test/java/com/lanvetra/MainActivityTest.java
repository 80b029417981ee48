/*
 * Runs MainActivity under Robolectric to check its layout, its options menu and the
 * thumbnail-to-wallpaper mapping. Each test gets a fresh activity that has already gone through
 * its start-up callbacks.
 */
package com.lanvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import android.app.WallpaperManager;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() drives the activity through create, start and resume, so its views and adapter
	 * already exist when each test runs.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void startsWithGridAndAdSlot() {
		assertEquals(activity.getString(R.string.app_name), activity.getTitle());
		assertTrue(activity.findViewById(R.id.gridview) instanceof GridView);
		// isShown is true only when the view and all its parents are visible.
		assertTrue(activity.findViewById(R.id.adView).isShown());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		// RoboMenu is a standalone menu that onCreateOptionsMenu inflates into, so the menu's
		// items can be counted directly.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle());
	}

	@Test
	public void showsThumbnailsAndSetsTappedWallpaper() {
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(33, grid.getAdapter().getCount());
		// The first, middle and last positions check the position + 1 numbering at both ends of
		// the range.
		int[] positions = { 0, 16, 32 };
		int[] thumbnails = { R.drawable.wallpaper1t, R.drawable.wallpaper17t, R.drawable.wallpaper33t };
		int[] wallpapers = { R.drawable.wallpaper1, R.drawable.wallpaper17, R.drawable.wallpaper33 };
		WallpaperManager manager = WallpaperManager.getInstance(activity);
		for (int i = 0; i < positions.length; i++) {
			// Passing a null convertView makes the adapter build a new ImageView.
			ImageView thumbnail = (ImageView) grid.getAdapter().getView(positions[i], null, grid);
			assertEquals(thumbnails[i], shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
			// Clicking through the grid runs the activity's own listener, which sets the
			// wallpaper.
			grid.performItemClick(thumbnail, positions[i], positions[i]);
			// The shadowed WallpaperManager records which resource was set, so this holds only if
			// position maps to the same-numbered full-size drawable.
			assertTrue(manager.hasResourceWallpaper(wallpapers[i]));
		}
	}
}
