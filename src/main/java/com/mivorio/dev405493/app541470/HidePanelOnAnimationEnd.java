package com.mivorio.dev405493.app541470;

import android.view.animation.Animation;

final class HidePanelOnAnimationEnd implements Animation.AnimationListener {
	final SlidingPanel panel;

	HidePanelOnAnimationEnd(SlidingPanel panel) {
		this.panel = panel;
	}

	public final void onAnimationEnd(Animation animation) {
		// 8 equals View.GONE, the same value HideViewOnAnimationEnd uses, so the panel hides once
		// its animation finishes.
		panel.setVisibility(8);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
