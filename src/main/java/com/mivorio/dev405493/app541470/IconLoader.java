/*
 * Holds the state shared by the gallery adapter and IconLoaderRunnable. This is the request queue,
 * guarded by its own monitor, along with the cache, weak references to the context and icon typed
 * array, and the worker thread. The Handler is bound to the Looper of the thread that builds the
 * loader, so the loader must be constructed on a thread with a Looper, and deliveries posted
 * through it run on that thread.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader
{
	final Handler handler;
	final IconLoaderRunnable loaderRunnable;
	final ArrayList<IconRequest> pendingRequests;
	final IconCache cache;

	WeakReference<Context> contextRef = null;
	/**
	 * Weak, so the array may vanish. The runnable then calls reloadIcons to obtain it again.
	 */
	WeakReference<TypedArray> iconArrayRef = null;

	private int iconArrayResId = 0;

	/**
	 * Replaced by the runnable with a fresh, unstarted thread each time the queue runs dry, and
	 * started by the adapter.
	 */
	Thread loaderThread;

	public final void recycleIcons()
	{
		if (iconArrayRef != null)
		{
			final TypedArray iconArray = iconArrayRef.get();
			if (iconArray != null)
			{
				iconArray.recycle();
			}
		}
	}

	public final void reloadIcons(Resources resources)
	{
		// The old array is recycled before a new one is obtained, so the two are never held
		// together.
		recycleIcons();

		if (resources != null) {
			iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayResId));
		}
	}

	IconLoader(final IconCache cache, final Context context)
	{
		handler = new Handler();
		loaderRunnable = new IconLoaderRunnable(this);
		this.cache = cache;
		this.pendingRequests = new ArrayList<IconRequest>();
		// This is the same array the constructor obtains below and that reloadIcons later obtains
		// again.
		this.iconArrayResId = R.array.activity_000_icons;
		this.loaderThread = new Thread(loaderRunnable);
		contextRef = new WeakReference<Context>(context);
		final Resources resources = context.getResources();
		if (resources != null) {
			iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
		}
	}
}
