/*
 * Contract for an icon store that maps int ids to Drawables.
 */
package com.mivorio.dev405493.app541470;

import android.graphics.drawable.Drawable;

public interface IconCache
{
	Drawable get(int id);

	void put(int id, Drawable image);

	boolean contains(int id);
}
