/*
 * Two callbacks: one resets the fallback position, and the other asks for the next network for an
 * activity's container view.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.view.View;

/**
 * Receives an ad network's request for the next network in the fallback chain.
 */
public interface FallbackListener
{
	void resetFallbackIndex();

	void getNextFallbackNetwork(Activity activity, View container);
}
