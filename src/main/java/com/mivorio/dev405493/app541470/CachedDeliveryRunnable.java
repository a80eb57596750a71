/*
 * Posted to the loader's handler when a requested icon is already cached. It reads the cache again
 * when it runs and calls back only if the drawable is still there and the request has a callback.
 */
package com.mivorio.dev405493.app541470;

import android.graphics.drawable.Drawable;

final class CachedDeliveryRunnable implements Runnable
{
	final IconLoaderRunnable loader;
	final IconRequest request;

	CachedDeliveryRunnable(final IconLoaderRunnable loader, final IconRequest request)
	{
		this.loader = loader;
		this.request = request;
	}

	@Override
	public final void run()
	{
		if (request.callback != null)
		{
			final Drawable image = loader.iconLoader.cache.get(request.resourceId);
			if (image != null)
			{
				request.callback.onDrawableLoaded(image);
			}
		}
	}
}
