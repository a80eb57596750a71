/*
 * Carries a freshly loaded drawable back to the requester. It is posted to the loader's handler
 * and hands the drawable to the request's callback, skipping requests that have none.
 */
package com.mivorio.dev405493.app541470;

import android.graphics.drawable.Drawable;

final class DrawableDeliveryRunnable implements Runnable {
	final IconLoaderRunnable loader;
	final IconRequest request;
	final Drawable drawable;

	DrawableDeliveryRunnable(final IconLoaderRunnable loader, final IconRequest request, final Drawable image) {
		this.loader = loader;
		this.request = request;
		this.drawable = image;
	}

	@Override
	public final void run() {
		if (request.callback != null) {
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
