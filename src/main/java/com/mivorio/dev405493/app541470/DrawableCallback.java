/*
 * Receives a Drawable once an asynchronous icon load completes.
 */
package com.mivorio.dev405493.app541470;

import android.graphics.drawable.Drawable;

public interface DrawableCallback
{
	void onDrawableLoaded(Drawable image);
}
