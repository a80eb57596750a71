package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

/*
 * Subclasses need to implement this to take advantage of the fallback manager for notification of ad events.
 */
public abstract class AdNetwork
{
	/** The listener for events from this ad network */
	FallbackListener listener;
	/** Set when the fallback manager activates this network. */
	boolean active = false;
	private boolean ready = false;
	/** Cleared by AdNetworkManager before each new attempt with this network. */
	boolean shown = false;

	/** Perform ad network specific actions when the activity is being created. */
	protected void onCreate(final Activity instance)
	{
	}

	protected abstract boolean isAvailable();

	protected abstract boolean tryShowInView(final Activity activity, final View parent);

	/**
	 * Used as a layout resource id: loadBanner inflates it and FallbackManager passes it to
	 * ViewReplacer.
	 */
	protected abstract int getPriority();

	/** Perform ad network specific actions when the activity is being resumed. */
	protected void onResume(final Activity instance)
	{
	}

	/** Perform ad network specific actions when the activity is being destroyed. */
	protected void onDestroy(final Activity instance)
	{
	}

	/** AdNetworkManager's names for onCreate, onResume and onDestroy. */
	final void dispatchCreate(final Activity instance)
	{
		onCreate(instance);
	}

	final void dispatchResume(final Activity instance)
	{
		onResume(instance);
	}

	final void dispatchDestroy(final Activity instance)
	{
		onDestroy(instance);
	}

	/**
	 * Returns true only when a view was inflated and added. A null activity or container, an
	 * unavailable network or a missing inflater returns false and adds nothing.
	 */
	public boolean loadBanner(final Activity activity, final ViewGroup bannerContainer, final ScrollDirection scrollDirection)
	{
		boolean ok = false;

		if (activity != null && bannerContainer != null)
		{

			LayoutInflater inflater = activity.getLayoutInflater();
			int layoutId = this.getPriority();

			View view = null;
			if (isAvailable() && inflater != null)
			{
				// Inflated without a parent, then added to the container. The view is added
				// whatever tryShowInView returns.
				view = inflater.inflate(layoutId, null);
				if (view != null)
				{
					tryShowInView(activity, view);
				}
			}

			if (view != null)
			{
				bannerContainer.addView(view);

				switch (scrollDirection)
				{
					case DOWN:
						// Only on small screens: 20 s (20000 ms) after loading, the banner slides
						// down by its own height over 500 ms. HideViewOnAnimationEnd is the
						// listener that runs at the end.
						if (ScreenUtils.isSmallScreen(activity))
						{
							final Handler animationDelayHandler = new Handler();
							final TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);

							animation.setDuration(500);
							animation.setInterpolator(new AccelerateInterpolator(1.0f));
							animation.setAnimationListener(new HideViewOnAnimationEnd(view));
							final StartAnimationRunnable startAnimationRunnable = new StartAnimationRunnable(view, animation);
							// StartAnimationRunnable holds the view weakly, so the 20 s delay does
							// not keep a removed banner alive. It also skips a view that is GONE
							// by then.
							animationDelayHandler.postDelayed(startAnimationRunnable, 20000L);
						}
						break;
					case UP:
						// Mirrors DOWN: a Y delta of -1.0 moves the banner up by its own height.
						if (ScreenUtils.isSmallScreen(activity))
						{
							final Handler animationDelayHandler = new Handler();
							final TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);

							animation.setDuration(500);
							animation.setInterpolator(new AccelerateInterpolator(1.0f));
							animation.setAnimationListener(new HideViewOnAnimationEnd(view));
							final StartAnimationRunnable startAnimationRunnable = new StartAnimationRunnable(view, animation);
							animationDelayHandler.postDelayed(startAnimationRunnable, 20000L);
						}
						break;
					// Other directions get no animation, but the banner still counts as loaded.
					default:
						break;
				}

				ok = true;
			}
		}

		return ok;
	}
}
