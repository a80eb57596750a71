/*
 * Hides a view by setting it to GONE when an animation ends. It holds the view only through a weak
 * reference, so the listener does not keep it alive, and if the view has already been collected
 * the end event does nothing.
 */
package com.mivorio.dev405493.app541470;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideViewOnAnimationEnd implements Animation.AnimationListener {
	final WeakReference<View> viewRef;
	final int visibility;

	public HideViewOnAnimationEnd(View view) {
		viewRef = new WeakReference<View>(view);
		visibility = View.GONE;
	}

	public final void onAnimationEnd(Animation animation) {
		View v = this.viewRef.get();
		if (v != null)
			v.setVisibility(this.visibility);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
