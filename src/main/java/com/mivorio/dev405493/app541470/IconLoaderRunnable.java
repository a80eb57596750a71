package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Drains IconLoader.pendingRequests on the loader thread. Results are posted back through the
 * loader's Handler.
 */
final class IconLoaderRunnable implements Runnable
{
	final IconLoader iconLoader;

	IconLoaderRunnable(final IconLoader loader)
	{
		iconLoader = loader;
	}

	@Override
	public final void run()
	{
		// Locks on the runnable that every loader thread shares, so successive threads drain the
		// queue one at a time.
		synchronized (this)
		{
			Drawable image;
			// The loop ends when the queue is empty, and the thread then terminates. The adapter
			// starts a new thread for the next request: the queue is checked under the lock that
			// the adapter adds under, and a NEW thread is left for it before this one ends.
			while (true)
			{
				final IconRequest request;
				synchronized (iconLoader.pendingRequests)
				{
					if (iconLoader.pendingRequests.isEmpty())
					{
						iconLoader.loaderThread = new Thread(this);
						break;
					}
					request = iconLoader.pendingRequests.remove(0);
				}
				if (request != null)
				{
					// On a cache hit, the value is delivered from the cache without touching the
					// array.
					if (iconLoader.cache.contains(request.resourceId) && iconLoader.cache.get(request.resourceId) != null)
					{
						iconLoader.handler.post(new CachedDeliveryRunnable(this, request));
						continue;
					}
					Context context = null;
					if (iconLoader.contextRef != null) {
						context = iconLoader.contextRef.get();
					}
					TypedArray iconArray = null;
					if (iconLoader.iconArrayRef != null) {
						iconArray = iconLoader.iconArrayRef.get();
					}
					// If the weakly held array was collected, it is reloaded from the context's
					// resources.
					if (iconArray == null && context != null) {
						iconLoader.reloadIcons(context.getResources());
						if (iconLoader.iconArrayRef != null) {
							iconArray = iconLoader.iconArrayRef.get();
						}
					}
					// The id must lie in 0..16777214 and be below the array length. With 16 icons,
					// for example, only ids 0..15 load. Any other request is dropped with no
					// callback.
					if (context != null && iconArray != null && request != null && request.resourceId >= 0 && request.resourceId < 16777215) {
						if (request.resourceId < iconArray.length()) {
							try {
								image = iconArray.getDrawable(request.resourceId);

								if (image != null)
								{

									// The cache is filled before delivery is posted, so later rows
									// hit the cache.
									iconLoader.cache.put(request.resourceId, image);
									iconLoader.handler.post(new DrawableDeliveryRunnable(this, request, image));

								}
							} catch (final Resources.NotFoundException exc)
							{
							}
						}
					}
				}
			}
		}
	}
}
