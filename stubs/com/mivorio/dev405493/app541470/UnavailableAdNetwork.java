package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in base for the ad services that are not rebuilt here: the network is never available,
 * so it loads and shows nothing, and its priority is 0.
 */
public abstract class UnavailableAdNetwork extends AdNetwork
{
	@Override
	protected final boolean isAvailable()
	{
		return false;
	}

	@Override
	protected final boolean tryShowInView(final Activity activity, final View view)
	{
		return false;
	}

	@Override
	protected final int getPriority()
	{
		return 0;
	}
}
