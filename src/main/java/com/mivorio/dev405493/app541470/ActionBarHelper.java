/*
 * Static helpers the activities call around their action bar and options menu. A style read from
 * an integer resource is pushed into the bar, the shared menu is inflated, and a tap on the home
 * item goes back to DashboardActivity. Nothing is stored between calls, so they may run in any
 * order.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public final class ActionBarHelper
{
	/**
	 * The action bar's display options, as the app's resources give them.
	 */
	public static int getActionBarStyle(final Context context)
	{
		return context.getResources().getInteger(R.integer.action_bar_display_options);
	}

	/**
	 * Delegates to updateActionBarStyle, so a style of -1 or a null bar leaves the bar untouched
	 * here too.
	 */
	public static void applyActionBarStyle(final Activity activity, final ActionBar actionBar, final int style)
	{
		updateActionBarStyle(actionBar, style);
	}

	/**
	 * -1 (no style) and a null action bar change nothing.
	 */
	public static void updateActionBarStyle(final ActionBar actionBar, final int style)
	{
		if (actionBar != null && style != -1)
		{
			actionBar.setDisplayOptions(style);
		}
	}

	/**
	 * The bar must be non-null here, because this method has no null guard, unlike
	 * updateActionBarStyle.
	 */
	public static void setupActionBar(final ActionBar actionBar, final boolean homeAsUp, final Drawable icon)
	{
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setIcon(icon);
	}

	public static void addCommonMenuItems(final MenuInflater inflater, final Menu menu)
	{
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * The home item returns to the dashboard; any other item is left to the caller.
	 */
	public static boolean handleMenuItem(final Activity activity, final MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			final Intent intent = new Intent(activity, DashboardActivity.class);
			// CLEAR_TOP finishes any activities above an existing dashboard in the task and
			// returns to that dashboard, rather than stacking a second one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ActivityLauncher.launchIntent(activity, intent);
			return true;
		}
		return false;
	}
}
