/*
 * Stores icons as Bitmaps in Picasso's LruCache, keyed by the decimal string of the int id, so id
 * 7 is stored under "7". get wraps a hit in a new BitmapDrawable built with the context's
 * Resources. The context is held weakly, so the cache never keeps it alive. Once the context is
 * gone, get returns null even though contains still reports the bitmap, which is why
 * IconLoaderRunnable checks both.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache
{
	private WeakReference<Context> contextRef = null;
	private final LruCache cache;

	public LruIconCache(final Context context)
	{
		cache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public final Drawable get(final int id)
	{
		Bitmap bm = this.cache.get(Integer.toString(id));
		Resources res = null;
		if (contextRef != null)
		{
			final Context context = this.contextRef.get();
			if (context != null)
			{
				res = context.getResources();
			}
		}

		return (bm != null && res != null) ? new BitmapDrawable(res, bm) : null;
	}

	@Override
	public final void put(final int id, final Drawable image)
	{
		Bitmap bm = null;
		if (image instanceof BitmapDrawable) {
			bm = ((BitmapDrawable) image).getBitmap();
		}
		else
		{
			// Drawables that are not bitmaps are drawn into an ARGB_8888 bitmap at their intrinsic
			// size. A size of zero or below is raised to 1, so a drawable reporting -1 by -1
			// becomes a 1 by 1 bitmap.
			int width = image.getIntrinsicWidth();
			if (width <= 0)
			{
				width = 1;
			}
			int height =  image.getIntrinsicHeight();
			if (height <= 0)
			{
				height = 1;
			}
			bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bm);
			// The bounds must match the canvas, or the drawable would draw at its previous bounds.
			image.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			image.draw(canvas);
		}

		if (bm != null)
		{
			this.cache.set(Integer.toString(id), bm);
		}
	}

	@Override
	public final boolean contains(final int id)
	{
		boolean result = false;

		if (this.cache.get(Integer.toString(id)) != null)
		{
			result = true;
		}

		return result;
	}
}
