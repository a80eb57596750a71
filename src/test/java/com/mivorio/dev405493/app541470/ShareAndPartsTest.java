/*
 * Checks the Share action item's sub-menu and the parcel round trips of AudioItem and of
 * SlidingPanel state under Robolectric. addShareTarget registers one fake plain-text ACTION_SEND
 * handler with the shadow package manager. openShare clicks the Share view and reads the sub-menu
 * held by its menu item. A test registers the target before calling openShare when it expects that
 * target to be listed.
 */
package com.mivorio.dev405493.app541470;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.actionbarsherlock.internal.view.ActionProviderWrapper;
import com.android.internal.view.menu.ActionMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Share item, and the parts rebuilt from parcels. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndPartsTest
{
	/**
	 * Registers one target that the shadow package manager resolves for a plain-text ACTION_SEND
	 * intent.
	 */
	private static void addShareTarget(final Activity activity)
	{
		final ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = "org.example.notes";
		target.activityInfo.name = "org.example.notes.ShareActivity";
		target.activityInfo.applicationInfo = new ApplicationInfo();
		target.activityInfo.applicationInfo.packageName = "org.example.notes";
		// The tests expect this label as the title of the sub-menu item.
		target.nonLocalizedLabel = "Notes";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
	}

	/** Taps the page's Share item and returns its sub-menu. */
	private static SubMenu openShare(final Activity page)
	{
		final View share = page.getWindow().getDecorView().findViewById(R.id.share);
		share.performClick();
		// The casts assume the Share item sits in the action bar as an ActionMenuItemView. The
		// sub-menu is read from its menu item, not from a popup on screen.
		return ((ActionMenuItemView) share).getItemData().getSubMenu();
	}

	@Test
	public void shareItemListsTargetsAndStartsTheChosenOne()
	{
		final Activity page = Robolectric.buildActivity(Website346977.class).setup().get();
		addShareTarget(page);
		final SubMenu targets = openShare(page);
		assertEquals(1, targets.size());
		final MenuItem notes = targets.getItem(0);
		assertEquals("Notes", notes.getTitle().toString());

		// Flags 0 just run the item's action. The asserts below show that it starts ACTION_SEND at
		// the chosen component, with the app_name string as the shared text.
		assertTrue(targets.performIdentifierAction(notes.getItemId(), 0));
		final Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, started.getAction());
		assertEquals("org.example.notes.ShareActivity", started.getComponent().getClassName());
		assertEquals(page.getString(R.string.app_name), started.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void nothingIsOfferedWithoutATargetOrEligibility()
	{
		final Activity page = Robolectric.buildActivity(Website346974.class).setup().get();
		// With no target registered yet, the sub-menu is empty.
		assertEquals(0, openShare(page).size());

		addShareTarget(page);
		final View share = page.getWindow().getDecorView().findViewById(R.id.share);
		// Unwraps the ActionBarSherlock wrapper to reach the app's ShareActionProvider, so that
		// its shareEligibility field can be cleared.
		final ShareActionProvider provider = (ShareActionProvider) ((ActionProviderWrapper) ((ActionMenuItemView) share).getItemData().getActionProvider()).unwrap();
		// Once eligibility is null, nothing is listed, even though a target now resolves.
		provider.shareEligibility = null;
		assertEquals(0, openShare(page).size());
		assertEquals(null, ShareIntentFactory.create(page, "text").forItem(1));
	}

	@Test
	public void audioItemAndPanelStateComeBackFromParcels()
	{
		final Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(new AudioItem(), 0);
		// The parcel must be rewound to 0 after writing, or the read starts past the data.
		parcel.setDataPosition(0);
		assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);

		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final SlidingPanel panel = new SlidingPanel(activity);
		// A null animation is enough here; the panel still ends up GONE.
		new HidePanelOnAnimationEnd(panel).onAnimationEnd(null);
		assertEquals(View.GONE, panel.getVisibility());

		final Parcel state = Parcel.obtain();
		state.writeParcelable(panel.onSaveInstanceState(), 0);
		state.setDataPosition(0);
		// A fresh panel picks up GONE only from the restored state.
		final SlidingPanel restored = new SlidingPanel(activity);
		restored.onRestoreInstanceState(state.readParcelable(SlidingPanel.class.getClassLoader()));
		assertEquals(View.GONE, restored.getVisibility());
	}
}
