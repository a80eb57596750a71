/*
 * Stands in a network slot as a network that does nothing: it reports unavailable, refuses showing
 * and banner loading by returning false, and has priority 0.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class FallbackNoOpNetworkTwo extends AdNetwork
{
	@Override
	protected final boolean isAvailable()
	{
		return false;
	}
	
	@Override
	protected final boolean tryShowInView(final Activity activity, final View anchorView)
	{
		return false;
	}
	
	@Override
	public final boolean loadBanner(final Activity activity, final ViewGroup view, final ScrollDirection scrollDirection)
	{
		return false;
	}
	
    @Override
	protected final int getPriority() { return 0; }
}
