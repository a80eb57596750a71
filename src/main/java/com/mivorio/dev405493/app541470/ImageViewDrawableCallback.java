package com.mivorio.dev405493.app541470;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Delivers a loaded drawable to an ImageView only while the view still carries the integer tag it
 * was requested for. A recycled row therefore never receives another row's icon.
 */
public final class ImageViewDrawableCallback implements DrawableCallback
{
	private final SoftReference<ImageView> viewRef;
	private final int tagId;

	public ImageViewDrawableCallback(final ImageView view, final int tagId)
	{
		// A soft reference lets the view be reclaimed under memory pressure while a load is
		// pending.
		this.viewRef = new SoftReference<ImageView>(view);
		this.tagId = tagId;
	}

	@Override
	public final void onDrawableLoaded(Drawable loadedDrawable)
	{
		final ImageView view = viewRef.get();
		if (null != view)
		{
			// assert: view is still alive
			final Object viewTagValue = view.getTag();
			if (null != viewTagValue)
			{
				// assert: view has tag set
				if (viewTagValue instanceof Integer)
				{
					// assert: view tag is of the expected type
					final int viewTagId = (Integer) viewTagValue;
					if (viewTagId == tagId)
					{
						// assert: view tag holds the expected id for which the drawable was requested
						view.setTag(null);
						// The tag was cleared just above, so any later delivery for the same id is
						// dropped.
						view.setImageDrawable(loadedDrawable);
					}
				}
			}
		}
	}
}
