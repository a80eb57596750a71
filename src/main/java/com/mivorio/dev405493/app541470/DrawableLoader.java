/*
 * Resolves a drawable resource by its name at run time, instead of through a compiled R id.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader
{
	/**
	 * The app's drawable of that name, or null when there is none.
	 */
	public Drawable getDrawable(final Context context, final String name)
	{
		final Resources res = context.getResources();
		// getIdentifier answers 0 when no drawable has that name, and this check turns 0 into
		// null.
		final int id = res.getIdentifier(name, "drawable", context.getPackageName());
		return id != 0 ? res.getDrawable(id) : null;
	}
}
