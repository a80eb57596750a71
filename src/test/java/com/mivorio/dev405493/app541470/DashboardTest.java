/*
 * Checks the launcher end to end under Robolectric. The launcher is found through the manifest,
 * and its grid is pumped until every tile's icon arrives. The tests then cover tile text, tile
 * taps, and ActivityLauncher's handling of unknown and non-Activity class names, along with
 * LruIconCache, DashboardGalleryAdapter's row tagging and ImageViewDrawableCallback's rule for
 * stale deliveries. Because icons come from a loader thread, the waiting helpers alternate between
 * idling the main looper and short sleeps.
 */
package com.mivorio.dev405493.app541470;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The Robolectric runner supplies the Android framework, resources and manifest on the plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
	/** Started by launchActivity as a non-Activity class; counts its runIntent calls. */
	public static class IntentRunner
	{
		/**
		 * The counter is static, so it is visible whichever instance the launcher creates; the
		 * test zeroes it before use.
		 */
		static int runs;

		public void runIntent(final Activity parent)
		{
			runs++;
		}
	}

	/** The activity that the manifest names as launcher, found through the package manager. */
	static Activity startLauncher() throws Exception
	{
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		// Exactly one launcher activity must be declared for this package.
		assertEquals(1, found.size());
		// asSubclass throws ClassCastException if the declared class is not an Activity; setup()
		// runs create, start and resume.
		return Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class)).setup().get();
	}

	/** Runs the main looper until every tile's icon has been delivered from the loader thread. */
	static GridView waitForIcons(final Activity dashboard) throws InterruptedException
	{
		final GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
		// At most 500 rounds of about 10 ms each, so roughly 5 s before giving up.
		for (int tries = 0; tries < 500; tries++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			// Every adapter item must already be laid out as a child; otherwise a tile that has
			// not been created yet would go unchecked.
			boolean all = grid.getChildCount() == grid.getCount();
			for (int i = 0; i < grid.getChildCount(); i++)
			{
				all &= hasIcon((ImageView) grid.getChildAt(i).findViewById(R.id.dashboard_thumbnail));
			}
			if (all)
			{
				return grid;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("icons were not delivered");
	}

	/** setImageBitmap(null) leaves a BitmapDrawable without a bitmap: that shows no icon. */
	static boolean hasIcon(final ImageView view)
	{
		final Drawable image = view.getDrawable();
		// A ColorDrawable counts as an icon, while null or a BitmapDrawable with no bitmap does
		// not.
		return image != null && !(image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap() == null);
	}

	@Test
	public void launcherShowsTilesWithTitlesSubtitlesAndIcons() throws Exception
	{
		final GridView grid = waitForIcons(startLauncher());
		assertEquals(4, grid.getChildCount());
		final String[] titles = { "Welcome", "News", "Gallery", "Contact" };
		for (int i = 0; i < 4; i++)
		{
			final View tile = grid.getChildAt(i);
			assertEquals(titles[i], ((TextView) tile.findViewById(R.id.dashboard_title)).getText().toString());
			final TextView subtitle = (TextView) tile.findViewById(R.id.dashboard_subtitle);
			// The last tile's subtitle is empty and its view is hidden.
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, subtitle.getVisibility());
		}
	}

	@Test
	public void tappingATileOpensItsPage() throws Exception
	{
		final Activity dashboard = startLauncher();
		final GridView grid = waitForIcons(dashboard);
		// Position 2 is the Gallery tile, and its class name resolves to Website346977.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		final Intent started = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Website346977.class.getName(), started.getComponent().getClassName());
		// The launch carries CLEAR_TOP, the same flag the home item in ActionBarHelper uses.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void unknownClassOpensNothingAndOtherClassesGetRunIntent() throws Exception
	{
		final Activity dashboard = startLauncher();
		ActivityLauncher.launchActivity(dashboard, "NoSuchWebsite", "missing");
		// An unknown class name starts nothing and throws nothing.
		assertNull(shadowOf(dashboard).getNextStartedActivity());

		IntentRunner.runs = 0;
		// The name is given without its package, as the class-name arrays give it. A class that is
		// not an Activity gets one runIntent call, and no activity is started.
		ActivityLauncher.launchActivity(dashboard, "DashboardTest$IntentRunner", "runner");
		assertEquals(1, IntentRunner.runs);
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}

	@Test
	public void cachedIconIsShownAtOnceAndMissIsQueued() throws Exception
	{
		final Activity dashboard = startLauncher();
		final DashboardGalleryAdapter adapter = new DashboardGalleryAdapter(dashboard);
		final LruIconCache cache = new LruIconCache(dashboard);
		// The cache is keyed by int position and answers null on a miss.
		assertNull(cache.get(7));
		cache.put(7, new ColorDrawable(0xff00ff00));
		assertTrue(cache.contains(7));
		assertNotNull(cache.get(7));

		// Position 1 is not cached yet: the row is left empty and tagged until the loader delivers.
		final View row = adapter.getView(1, null, null);
		final ImageView thumbnail = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
		// The tag holds the position that the pending load is for.
		assertEquals(1, thumbnail.getTag());
		assertFalse(hasIcon(thumbnail));
		// Waits until the queued load delivers its icon; after that, the next getView for position
		// 1 finds the icon at once.
		waitFor(thumbnail);

		// Now cached: a fresh row gets the icon at once, with its tag cleared.
		final View again = adapter.getView(1, null, null);
		final ImageView cachedThumbnail = (ImageView) again.findViewById(R.id.dashboard_thumbnail);
		assertTrue(hasIcon(cachedThumbnail));
		assertNull(cachedThumbnail.getTag());
	}

	@Test
	public void staleDeliveryToARecycledRowIsDropped() throws Exception
	{
		final ImageView view = new ImageView(startLauncher());
		final Drawable icon = new ColorDrawable(0xffff0000);
		view.setTag(3);
		new ImageViewDrawableCallback(view, 2).onDrawableLoaded(icon);
		// Tag 3 against a callback for position 2 means the row now shows another position, so the
		// icon is dropped.
		assertNull(view.getDrawable());
		new ImageViewDrawableCallback(view, 3).onDrawableLoaded(icon);
		// A matching position sets the icon and clears the tag.
		assertSame(icon, view.getDrawable());
		assertNull(view.getTag());
	}

	private static void waitFor(final ImageView thumbnail) throws InterruptedException
	{
		// The same 5 s cap as in waitForIcons, applied to a single view.
		for (int tries = 0; tries < 500 && !hasIcon(thumbnail); tries++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(hasIcon(thumbnail));
	}
}
