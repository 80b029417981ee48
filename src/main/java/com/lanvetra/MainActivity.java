/*
 * Shows a grid of wallpaper thumbnails and, when one is tapped, sets the matching full-size
 * drawable as the device wallpaper. The grid adapter and the click listener both turn a grid
 * position into a drawable id through wallpaper, which differ only in the "t" suffix that picks
 * the thumbnail variant.
 */
package com.lanvetra;

import java.io.IOException;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class MainActivity extends Activity {

	/**
	 * Both wallpaper1..wallpaper33 and their "t" thumbnails must exist for every position up to
	 * this count minus one.
	 */
	private static final int WALLPAPER_COUNT = 33;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ThumbnailAdapter());
		gridview.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				try {
					// An empty suffix picks the full-size image; for position 16 this looks up
					// wallpaper17.
					WallpaperManager.getInstance(MainActivity.this).setResource(wallpaper(position, ""));
				} catch (IOException e) {
					// A failed set is only printed, and the tap leaves the current wallpaper in
					// place.
					e.printStackTrace();
				}
			}
		});
	}

	/** The drawable wallpaperN plus suffix, N = position + 1; R's ids run in name order, not number order. */
	private int wallpaper(int position, String suffix) {
		// getIdentifier yields 0 when no drawable has the built name, so a gap in the numbering
		// gives a position with no image.
		return getResources().getIdentifier("wallpaper" + (position + 1) + suffix, "drawable", getPackageName());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	private class ThumbnailAdapter extends BaseAdapter {

		public int getCount() {
			return WALLPAPER_COUNT;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			// The id is the position itself, so the id passed to onItemClick always equals
			// position.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused and given a new image, so the grid builds only about as
			// many ImageViews as fit on screen.
			ImageView imageView = convertView == null ? new ImageView(MainActivity.this) : (ImageView) convertView;
			imageView.setImageResource(wallpaper(position, "t"));
			return imageView;
		}
	}
}
