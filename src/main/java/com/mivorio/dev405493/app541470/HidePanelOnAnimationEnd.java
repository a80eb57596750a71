package com.mivorio.dev405493.app541470;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelOnAnimationEnd implements Animation.AnimationListener {
	final SlidingPanel panel;

	HidePanelOnAnimationEnd(SlidingPanel panel) {
		this.panel = panel;
	}

	public final void onAnimationEnd(Animation animation) {
		// GONE, as in HideViewOnAnimationEnd, so the panel hides once its animation finishes.
		panel.setVisibility(View.GONE);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
