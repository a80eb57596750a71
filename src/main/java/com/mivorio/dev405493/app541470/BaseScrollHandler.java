/*
 * Abstract contract for scroll reactions: subclasses say whether they act, give a default
 * position, choose which views to skip, and answer one scroll of a container in a given direction.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reacts to the scrolling of a container that holds a banner.
 */
public abstract class BaseScrollHandler
{
	protected abstract boolean isEnabled();

	protected abstract int getDefaultPosition();

	protected abstract boolean shouldIgnore(Activity activity, View view);

	public abstract boolean onScroll(Activity activity, ViewGroup container, ScrollDirection direction);
}
