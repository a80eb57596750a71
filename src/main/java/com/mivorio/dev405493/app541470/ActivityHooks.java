/*
 * Static hooks that the activities call at launch, at layout setup and at each lifecycle step.
 * Each lifecycle step goes to AdNetworkManager first and then to FallbackManager, always in that
 * order. The banner path runs from AdConfig through a freshly chosen network into the given
 * layout. When loading fails, it moves on through that network's listener.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Joins the activities' launches and lifecycle to the ad managers.
 */
public final class ActivityHooks
{
	public static void prepareLaunch()
	{
		AdNetworkManager.resetState();
	}

	public static void launch(final Activity parent, final LaunchRequest request)
	{
		parent.startActivity(request.intent);
	}

	/**
	 * Only while ads are enabled: the chosen network loads a banner into the layout, and when it
	 * fails its listener is asked for the next network.
	 */
	public static void setupContentLayout(final Activity activity, final LinearLayout layout, final ScrollDirection scrollDirection)
	{
		if (AdConfig.isEnabled())
		{
			// A new manager is made for each layout. chooseNetwork may return null, and then no
			// banner is tried.
			final AdNetwork network = new AdNetworkManager().chooseNetwork();
			if (network != null && !network.loadBanner(activity, layout, scrollDirection))
			{
				network.listener.getNextFallbackNetwork(activity, layout);
			}
		}
	}

	/**
	 * Back press and start reach no ad manager; creation goes through StartupHelper instead.
	 */
	public static void onActivityBackPressed(final Activity activity)
	{
	}

	public static void onActivityStart(final Activity activity)
	{
	}

	public static void onActivityResume(final Activity activity)
	{
		AdNetworkManager.dispatchResume(activity);
		FallbackManager.dispatchResume(activity);
	}

	public static void onActivityPause(final Activity activity)
	{
		AdNetworkManager.dispatchPause();
		FallbackManager.dispatchPause();
	}

	public static void onActivityStop(final Activity activity)
	{
		AdNetworkManager.dispatchStop();
		FallbackManager.dispatchStop();
	}

	public static void onActivityDestroy(final Activity activity)
	{
		AdNetworkManager.dispatchDestroy(activity);
		FallbackManager.dispatchDestroy(activity);
	}
}
