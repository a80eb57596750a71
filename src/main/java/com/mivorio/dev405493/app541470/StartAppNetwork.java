/*
 * AdNetwork subclass that reports itself unavailable and returns false from tryShowInView and
 * loadBanner without touching the container. Its priority is 0.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class StartAppNetwork extends AdNetwork
{
	@Override
	protected final boolean isAvailable()
	{
		return false;
	}

	@Override
	protected final boolean tryShowInView(Activity activity, View view)
	{
		return false;
	}

	@Override
	public final boolean loadBanner(Activity activity, ViewGroup bannerContainer, ScrollDirection scrollDirection)
	{
		return false;
	}

	@Override
	protected final int getPriority()
	{
		return 0;
	}
}
