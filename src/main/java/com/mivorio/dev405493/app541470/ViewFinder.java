/*
 * Thin static wrapper over View.findViewById, which searches the container itself and all of its
 * descendants.
 */
package com.mivorio.dev405493.app541470;

import android.view.View;

public final class ViewFinder
{
	/**
	 * The view with the given id inside the container, or null when there is none.
	 */
	public static View findById(final View container, final int id)
	{
		return container.findViewById(id);
	}
}
