/*
 * Runs after the delay set by AdNetwork.loadBanner. The weak reference lets the view be collected
 * meanwhile, and the animation is skipped if the view is gone or set to GONE.
 */
package com.mivorio.dev405493.app541470;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class StartAnimationRunnable implements Runnable
{
	private final WeakReference<View> viewRef;
	private final Animation animation;

	public StartAnimationRunnable(final View view, final Animation animation)
	{
		this.viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}

	@Override
	public final void run()
	{
		final View view = viewRef.get();
		if (view != null && animation != null && view.getVisibility() != View.GONE)
		{
			view.startAnimation(animation);
		}
	}
}
