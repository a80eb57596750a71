/*
 * At creation time, one call reaches both ad managers, AdNetworkManager before FallbackManager,
 * which is the same order ActivityHooks uses.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;

public final class StartupHelper
{
	/**
	 * Forwards the activity's creation to the ad networks that both managers have created.
	 */
	public static void onActivityCreated(final Activity activity)
	{
		AdNetworkManager.dispatchCreate(activity);
		FallbackManager.dispatchCreate(activity);
	}
}
