/*
 * Keeps one static, lazily created instance per ad network and forwards activity lifecycle events
 * to each instance that exists. Every dispatcher walks the networks in the same fixed order. All
 * state is static, so every FallbackManager shares both the instances and the fallback position.
 * getNextFallbackNetwork advances that position and scans the remaining indices for a network. It
 * then wires the chosen network back to this manager as its listener, swaps the parent view for
 * that network's layout and asks the network to show itself there. resetFallbackIndex restarts the
 * scan from the beginning.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.view.View;

public final class FallbackManager implements FallbackListener
{
	/**
	 * An instance is created the first time its network is selected and is reused after that.
	 * Every dispatcher skips fields that are still null.
	 */
	private static MillennialMediaNetwork millennialMediaNetwork = null;
	private static MobPartnerNetwork mobPartnerNetwork = null;
	private static AdZerkNetwork adZerkNetwork = null;
	private static JavascriptAdNetwork javascriptAdNetwork = null;
	private static LeadBoltNetwork leadBoltNetwork = null;
	private static AdIQuityNetwork adIQuityNetwork = null;
	private static AdMobNetwork adMobNetwork = null;
	private static FacebookNetwork facebookNetwork = null;
	private static AmazonNetwork amazonNetwork = null;
	private static FallbackNoOpNetwork fallbackNoOpNetwork = null;
	private static StartAppNetwork startAppNetwork = null;
	private static FallbackNoOpNetworkTwo fallbackNoOpNetworkTwo = null;
	private static AirpushNetwork airpushNetwork = null;
	private static FallbackNoOpNetworkThree fallbackNoOpNetworkThree = null;
	private static Airpush360Network airpush360Network = null;

	/**
	 * Shared by all instances. It only grows between resets, because each scan starts one past it
	 * and the selection branch stores an index at least that large.
	 */
	private static int currentFallbackIndex = 0;

	/**
	 * A compile-time constant that feeds maxFallbackIndex and gates the selection branch below.
	 */
	private static final boolean testMode = false;
	/**
	 * With testMode false this is max(0, 9) = 9, so a scan covers indices 1 through 9.
	 */
	private static final int maxFallbackIndex = Math.max(testMode ? 1 : 0, 9);

	static void release()
	{
	}

	@Override
	public final void resetFallbackIndex()
	{
		// Lets the next getNextFallbackNetwork call scan again from index 1.
		currentFallbackIndex = 0;
	}

	@Override
	public final void getNextFallbackNetwork(final Activity activity, final View parentView)
	{
		// With no parent view there is nothing to replace, so the index is left unchanged.
		if (parentView != null)
		{
			AdNetwork availableNetwork = null;
			// The pre-increment moves past the last choice. From 0 the loop tries 1 through 9.
			// Once the index has reached 9, the loop starts at 10 and does not run until a reset.
			for (int i = ++currentFallbackIndex; i <= maxFallbackIndex; i++)
			{
				if (testMode && i == -1)
				{
					// Recording i makes the next call continue after the network chosen here.
					currentFallbackIndex = i;
					if (leadBoltNetwork == null)
					{
						leadBoltNetwork = new LeadBoltNetwork();
					}
					availableNetwork = leadBoltNetwork;
					break;
				}
			}

			// Setting the listener lets the network report back to this manager, and active marks
			// it as the one in use.
			if (availableNetwork != null)
			{
				// assign listener for subsequent events and mark the network active
				availableNetwork.listener = this;
				availableNetwork.active = true;
			}

			if (availableNetwork != null)
			{
				// The value from getPriority is passed as the layout for the replacement. The
				// network is asked to show itself only when a replacement view comes back.
				final View replacementView = ViewReplacer.replaceWithLayout(parentView, availableNetwork.getPriority());
				if (replacementView != null)
				{
					availableNetwork.tryShowInView(activity, replacementView);
				}
			}
		}
	}

	/**
	 * Forwards onCreate to each network already created. The order here is shared by
	 * dispatchResume and dispatchDestroy.
	 */
	static void dispatchCreate(final Activity activity)
	{
		if (adMobNetwork != null)
		{
			adMobNetwork.onCreate(activity);
		}
		if (facebookNetwork != null)
		{
			facebookNetwork.onCreate(activity);
		}
		if (millennialMediaNetwork != null)
		{
			millennialMediaNetwork.onCreate(activity);
		}
		if (mobPartnerNetwork != null)
		{
			mobPartnerNetwork.onCreate(activity);
		}
		if (adZerkNetwork != null)
		{
			adZerkNetwork.onCreate(activity);
		}
		if (javascriptAdNetwork != null)
		{
			javascriptAdNetwork.onCreate(activity);
		}
		if (leadBoltNetwork != null)
		{
			leadBoltNetwork.onCreate(activity);
		}
		if (adIQuityNetwork != null)
		{
			adIQuityNetwork.onCreate(activity);
		}
		if (amazonNetwork != null)
		{
			amazonNetwork.onCreate(activity);
		}
		if (fallbackNoOpNetwork != null)
		{
			fallbackNoOpNetwork.onCreate(activity);
		}
		if (startAppNetwork != null)
		{
			startAppNetwork.onCreate(activity);
		}
		if (fallbackNoOpNetworkTwo != null)
		{
			fallbackNoOpNetworkTwo.onCreate(activity);
		}
		if (airpushNetwork != null)
		{
			airpushNetwork.onCreate(activity);
		}
		if (airpush360Network != null)
		{
			airpush360Network.onCreate(activity);
		}
		if (fallbackNoOpNetworkThree != null)
		{
			fallbackNoOpNetworkThree.onCreate(activity);
		}
	}

	// No network does any work for this event.
	static void dispatchPause()
	{
	}

	/**
	 * Same walk as dispatchCreate, calling onResume on each existing network.
	 */
	static void dispatchResume(final Activity activity)
	{
		if (adMobNetwork != null)
		{
			adMobNetwork.onResume(activity);
		}
		if (facebookNetwork != null)
		{
			facebookNetwork.onResume(activity);
		}
		if (millennialMediaNetwork != null)
		{
			millennialMediaNetwork.onResume(activity);
		}
		if (mobPartnerNetwork != null)
		{
			mobPartnerNetwork.onResume(activity);
		}
		if (adZerkNetwork != null)
		{
			adZerkNetwork.onResume(activity);
		}
		if (javascriptAdNetwork != null)
		{
			javascriptAdNetwork.onResume(activity);
		}
		if (leadBoltNetwork != null)
		{
			leadBoltNetwork.onResume(activity);
		}
		if (adIQuityNetwork != null)
		{
			adIQuityNetwork.onResume(activity);
		}
		if (amazonNetwork != null)
		{
			amazonNetwork.onResume(activity);
		}
		if (fallbackNoOpNetwork != null)
		{
			fallbackNoOpNetwork.onResume(activity);
		}
		if (startAppNetwork != null)
		{
			startAppNetwork.onResume(activity);
		}
		if (fallbackNoOpNetworkTwo != null)
		{
			fallbackNoOpNetworkTwo.onResume(activity);
		}
		if (airpushNetwork != null)
		{
			airpushNetwork.onResume(activity);
		}
		if (airpush360Network != null)
		{
			airpush360Network.onResume(activity);
		}
		if (fallbackNoOpNetworkThree != null)
		{
			fallbackNoOpNetworkThree.onResume(activity);
		}
	}

	// No network does any work for this event.
	static void dispatchStop()
	{
	}

	/**
	 * Same walk as dispatchCreate, calling onDestroy on each existing network.
	 */
	static void dispatchDestroy(final Activity activity)
	{
		if (adMobNetwork != null)
		{
			adMobNetwork.onDestroy(activity);
		}
		if (facebookNetwork != null)
		{
			facebookNetwork.onDestroy(activity);
		}
		if (millennialMediaNetwork != null)
		{
			millennialMediaNetwork.onDestroy(activity);
		}
		if (mobPartnerNetwork != null)
		{
			mobPartnerNetwork.onDestroy(activity);
		}
		if (adZerkNetwork != null)
		{
			adZerkNetwork.onDestroy(activity);
		}
		if (javascriptAdNetwork != null)
		{
			javascriptAdNetwork.onDestroy(activity);
		}
		if (leadBoltNetwork != null)
		{
			leadBoltNetwork.onDestroy(activity);
		}
		if (adIQuityNetwork != null)
		{
			adIQuityNetwork.onDestroy(activity);
		}
		if (amazonNetwork != null)
		{
			amazonNetwork.onDestroy(activity);
		}
		if (fallbackNoOpNetwork != null)
		{
			fallbackNoOpNetwork.onDestroy(activity);
		}
		if (startAppNetwork != null)
		{
			startAppNetwork.onDestroy(activity);
		}
		if (fallbackNoOpNetworkTwo != null)
		{
			fallbackNoOpNetworkTwo.onDestroy(activity);
		}
		if (airpushNetwork != null)
		{
			airpushNetwork.onDestroy(activity);
		}
		if (airpush360Network != null)
		{
			airpush360Network.onDestroy(activity);
		}
		if (fallbackNoOpNetworkThree != null)
		{
			fallbackNoOpNetworkThree.onDestroy(activity);
		}
	}
}
