/*
 * Chooses an ad network by a weighted random draw, steps through a fixed fallback order, and
 * forwards activity lifecycle events to every network object built so far. Networks live in static
 * fields and are built lazily by the get...Network helpers, so chooseNetwork,
 * getNextFallbackNetwork and the dispatchers share one instance per network. chooseNetwork fills
 * in missing shares, turns them into running cut-offs on a 0 to 99 scale and draws a number. It
 * also resets the fallback position, which each later getNextFallbackNetwork call moves forward.
 * The configLoaded and testMode flags decide whether AdMob and LeadBolt take part at all.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdNetworkManager implements FallbackListener {
	/**
	 * Network instances are null until first requested, and the lifecycle dispatchers skip any
	 * that are still null.
	 */
	private static AdMobNetwork adMobNetwork;

	static {
		adMobNetwork = null;
		facebookNetwork = null;
		leadBoltNetwork = null;
		amazonNetwork = null;
		adIQuityNetwork = null;
		adZerkNetwork = null;
		mobPartnerNetwork = null;
		millennialMediaNetwork = null;
		javascriptAdNetwork = null;
		fallbackNoOpNetwork = null;
		startAppNetwork = null;
		fallbackNoOpNetworkTwo = null;
		airpushNetwork = null;
		airpush360Network = null;
		fallbackNoOpNetworkThree = null;
		configLoaded = false;
		currentFallbackIndex = 0;
		percentagesInitialized = false;

		// countNetworks sees configLoaded as false just above, and sees testMode as false because
		// its block runs later. It returns 2, so maxFallbackIndex is max(2, 9) = 9.
		maxFallbackIndex = Math.max(countNetworks(), 9);
	}

	private static MobPartnerNetwork mobPartnerNetwork;
	private static MillennialMediaNetwork millennialMediaNetwork;
	private static AdZerkNetwork adZerkNetwork;
	private static AdIQuityNetwork adIQuityNetwork;
	private static AmazonNetwork amazonNetwork;
	private static StartAppNetwork startAppNetwork;
	private static AirpushNetwork airpushNetwork;
	private static Airpush360Network airpush360Network;

	/**
	 * Forwards create to each network already built; the null checks skip networks that the
	 * get...Network helpers have not created yet.
	 */
	static void dispatchCreate(Activity activity) {
		if (adMobNetwork != null)
			adMobNetwork.dispatchCreate(activity);
		if (facebookNetwork != null)
			facebookNetwork.dispatchCreate(activity);
		if (millennialMediaNetwork != null)
			millennialMediaNetwork.dispatchCreate(activity);
		if (mobPartnerNetwork != null)
			mobPartnerNetwork.dispatchCreate(activity);
		if (adZerkNetwork != null)
			adZerkNetwork.dispatchCreate(activity);
		if (javascriptAdNetwork != null)
			javascriptAdNetwork.dispatchCreate(activity);
		if (leadBoltNetwork != null)
			leadBoltNetwork.dispatchCreate(activity);
		if (adIQuityNetwork != null)
			adIQuityNetwork.dispatchCreate(activity);
		if (amazonNetwork != null)
			amazonNetwork.dispatchCreate(activity);
		if (fallbackNoOpNetwork != null)
			fallbackNoOpNetwork.dispatchCreate(activity);
		if (startAppNetwork != null)
			startAppNetwork.dispatchCreate(activity);
		if (fallbackNoOpNetworkTwo != null)
			fallbackNoOpNetworkTwo.dispatchCreate(activity);
		if (airpushNetwork != null)
			airpushNetwork.dispatchCreate(activity);
		if (airpush360Network != null)
			airpush360Network.dispatchCreate(activity);
		if (fallbackNoOpNetworkThree != null)
			fallbackNoOpNetworkThree.dispatchCreate(activity);
	}

	private static JavascriptAdNetwork javascriptAdNetwork;
	private static FacebookNetwork facebookNetwork;
	private static LeadBoltNetwork leadBoltNetwork;
	private static FallbackNoOpNetwork fallbackNoOpNetwork;
	private static FallbackNoOpNetworkTwo fallbackNoOpNetworkTwo;
	private static FallbackNoOpNetworkThree fallbackNoOpNetworkThree;
	/**
	 * When true, AdMob is left out of the count, the split, the cut-offs, the pick and fallback
	 * slot 1; resetState sets it back to false.
	 */
	private static boolean configLoaded;
	/**
	 * Last fallback slot reached; 0 means no slot has been tried since the last chooseNetwork pick
	 * or resetFallbackIndex.
	 */
	private static int currentFallbackIndex;
	/**
	 * Highest slot the fallback scan checks; it is fixed once, during class setup.
	 */
	private static final int maxFallbackIndex;
	/**
	 * Only when configLoaded was true are the cut-offs set back to -1 and percentagesInitialized
	 * cleared. The shares keep their values and are split again only if their sum is no longer
	 * 100. Example: under a loaded config Facebook held 100 and AdMob -1; after the reset AdMob
	 * counts again, the sum is 99, and the next chooseNetwork splits 50/50.
	 */
	static void resetState() {
		if (configLoaded) {
			percentagesInitialized = false;
			adMobCutOff = -1;
			facebookCutOff = -1;
			millennialMediaCutOff = -1;
			mobPartnerCutOff = -1;
			adZerkCutOff = -1;
			javascriptAdCutOff = -1;
			leadBoltCutOff = -1;
			adIQuityCutOff = -1;
			amazonCutOff = -1;
			samsungAdHubCutOff = -1;
			appLovinCutOff = -1;
			startAppCutOff = -1;
			airpushCutOff = -1;
			airpush360CutOff = -1;
			staticAdCutOff = -1;
		}
		configLoaded = false;
	}

	/**
	 * Same forwarding as dispatchCreate, for the resume event.
	 */
	static void dispatchResume(Activity activity) {
		if (adMobNetwork != null)
			adMobNetwork.dispatchResume(activity);
		if (facebookNetwork != null)
			facebookNetwork.dispatchResume(activity);
		if (millennialMediaNetwork != null)
			millennialMediaNetwork.dispatchResume(activity);
		if (mobPartnerNetwork != null)
			mobPartnerNetwork.dispatchResume(activity);
		if (adZerkNetwork != null)
			adZerkNetwork.dispatchResume(activity);
		if (javascriptAdNetwork != null)
			javascriptAdNetwork.dispatchResume(activity);
		if (leadBoltNetwork != null)
			leadBoltNetwork.dispatchResume(activity);
		if (adIQuityNetwork != null)
			adIQuityNetwork.dispatchResume(activity);
		if (amazonNetwork != null)
			amazonNetwork.dispatchResume(activity);
		if (fallbackNoOpNetwork != null)
			fallbackNoOpNetwork.dispatchResume(activity);
		if (startAppNetwork != null)
			startAppNetwork.dispatchResume(activity);
		if (fallbackNoOpNetworkTwo != null)
			fallbackNoOpNetworkTwo.dispatchResume(activity);
		if (airpushNetwork != null)
			airpushNetwork.dispatchResume(activity);
		if (airpush360Network != null)
			airpush360Network.dispatchResume(activity);
		if (fallbackNoOpNetworkThree != null)
			fallbackNoOpNetworkThree.dispatchResume(activity);
	}

	/**
	 * Same forwarding as dispatchCreate, for the destroy event.
	 */
	static void dispatchDestroy(Activity activity) {
		if (adMobNetwork != null)
			adMobNetwork.dispatchDestroy(activity);
		if (facebookNetwork != null)
			facebookNetwork.dispatchDestroy(activity);
		if (millennialMediaNetwork != null)
			millennialMediaNetwork.dispatchDestroy(activity);
		if (mobPartnerNetwork != null)
			mobPartnerNetwork.dispatchDestroy(activity);
		if (adZerkNetwork != null)
			adZerkNetwork.dispatchDestroy(activity);
		if (javascriptAdNetwork != null)
			javascriptAdNetwork.dispatchDestroy(activity);
		if (leadBoltNetwork != null)
			leadBoltNetwork.dispatchDestroy(activity);
		if (adIQuityNetwork != null)
			adIQuityNetwork.dispatchDestroy(activity);
		if (amazonNetwork != null)
			amazonNetwork.dispatchDestroy(activity);
		if (fallbackNoOpNetwork != null)
			fallbackNoOpNetwork.dispatchDestroy(activity);
		if (startAppNetwork != null)
			startAppNetwork.dispatchDestroy(activity);
		if (fallbackNoOpNetworkTwo != null)
			fallbackNoOpNetworkTwo.dispatchDestroy(activity);
		if (airpushNetwork != null)
			airpushNetwork.dispatchDestroy(activity);
		if (airpush360Network != null)
			airpush360Network.dispatchDestroy(activity);
		if (fallbackNoOpNetworkThree != null)
			fallbackNoOpNetworkThree.dispatchDestroy(activity);
	}

	// No network does any work for this event; each one is only looked up.
	static void dispatchPause() {
		if (adMobNetwork != null) {
			AdMobNetwork network = adMobNetwork;
		}
		if (facebookNetwork != null) {
			FacebookNetwork network = facebookNetwork;
		}
		if (millennialMediaNetwork != null) {
			MillennialMediaNetwork network = millennialMediaNetwork;
		}
		if (mobPartnerNetwork != null) {
			MobPartnerNetwork network = mobPartnerNetwork;
		}
		if (adZerkNetwork != null) {
			AdZerkNetwork network = adZerkNetwork;
		}
		if (javascriptAdNetwork != null) {
			JavascriptAdNetwork network = javascriptAdNetwork;
		}
		if (leadBoltNetwork != null) {
			LeadBoltNetwork network = leadBoltNetwork;
		}
		if (adIQuityNetwork != null) {
			AdIQuityNetwork network = adIQuityNetwork;
		}
		if (amazonNetwork != null) {
			AmazonNetwork network = amazonNetwork;
		}
		if (fallbackNoOpNetwork != null) {
			FallbackNoOpNetwork network = fallbackNoOpNetwork;
		}
		if (startAppNetwork != null) {
			StartAppNetwork network = startAppNetwork;
		}
		if (fallbackNoOpNetworkTwo != null) {
			FallbackNoOpNetworkTwo network = fallbackNoOpNetworkTwo;
		}
		if (airpushNetwork != null) {
			AirpushNetwork network = airpushNetwork;
		}
		if (airpush360Network != null) {
			Airpush360Network network = airpush360Network;
		}
		if (fallbackNoOpNetworkThree != null) {
			FallbackNoOpNetworkThree network = fallbackNoOpNetworkThree;
		}
	}

	// No network does any work for this event; each one is only looked up.
	static void dispatchStop() {
		if (adMobNetwork != null) {
			AdMobNetwork network = adMobNetwork;
		}
		if (facebookNetwork != null) {
			FacebookNetwork network = facebookNetwork;
		}
		if (millennialMediaNetwork != null) {
			MillennialMediaNetwork network = millennialMediaNetwork;
		}
		if (mobPartnerNetwork != null) {
			MobPartnerNetwork network = mobPartnerNetwork;
		}
		if (adZerkNetwork != null) {
			AdZerkNetwork network = adZerkNetwork;
		}
		if (javascriptAdNetwork != null) {
			JavascriptAdNetwork network = javascriptAdNetwork;
		}
		if (leadBoltNetwork != null) {
			LeadBoltNetwork network = leadBoltNetwork;
		}
		if (adIQuityNetwork != null) {
			AdIQuityNetwork network = adIQuityNetwork;
		}
		if (amazonNetwork != null) {
			AmazonNetwork network = amazonNetwork;
		}
		if (fallbackNoOpNetwork != null) {
			FallbackNoOpNetwork network = fallbackNoOpNetwork;
		}
		if (startAppNetwork != null) {
			StartAppNetwork network = startAppNetwork;
		}
		if (fallbackNoOpNetworkTwo != null) {
			FallbackNoOpNetworkTwo network = fallbackNoOpNetworkTwo;
		}
		if (airpushNetwork != null) {
			AirpushNetwork network = airpushNetwork;
		}
		if (airpush360Network != null) {
			Airpush360Network network = airpush360Network;
		}
		if (fallbackNoOpNetworkThree != null) {
			FallbackNoOpNetworkThree network = fallbackNoOpNetworkThree;
		}
	}

	/**
	 * Does nothing; no network receives low-memory events.
	 */
	static void dispatchLowMemory() {
	}

	/**
	 * When true, LeadBolt joins the count, the split, the cut-offs, the pick and fallback slot 5.
	 */
	private static final boolean testMode;
	/**
	 * When false, chooseNetwork skips all work and returns null.
	 */
	private static final boolean enabled;

	/**
	 * Each network's share of 100; -1 means not yet set, and chooseNetwork fills only the AdMob,
	 * Facebook and LeadBolt shares.
	 */
	private static int adMobPercentage;
	private static int facebookPercentage;
	private static int millennialMediaPercentage;
	private static int mobPartnerPercentage;
	private static int adZerkPercentage;
	private static int javascriptAdPercentage;
	private static int staticAdPercentage;
	private static int leadBoltPercentage;
	private static int adIQuityPercentage;
	private static int amazonPercentage;
	private static int samsungAdHubPercentage;
	private static int appLovinPercentage;
	private static int startAppPercentage;
	private static int airpushPercentage;
	private static int airpush360Percentage;

	/**
	 * Exclusive upper bounds for the 0 to 99 draw, built as running sums of the shares in AdMob,
	 * Facebook, LeadBolt order; -1 means not computed, and no draw can fall below it.
	 */
	private static int adMobCutOff;
	private static int facebookCutOff;
	private static int millennialMediaCutOff;
	private static int mobPartnerCutOff;
	private static int adZerkCutOff;
	private static int javascriptAdCutOff;
	private static int leadBoltCutOff;
	private static int adIQuityCutOff;
	private static int amazonCutOff;
	private static int samsungAdHubCutOff;
	private static int appLovinCutOff;
	private static int startAppCutOff;
	private static int airpushCutOff;
	private static int airpush360CutOff;
	private static int staticAdCutOff;

	/**
	 * While false, chooseNetwork recomputes the cut-offs from the current shares.
	 */
	private static boolean percentagesInitialized;

	static {
		testMode = false;
		enabled = true;
		adMobPercentage = -1;
		facebookPercentage = -1;
		millennialMediaPercentage = -1;
		mobPartnerPercentage = -1;

		adZerkPercentage = -1;
		javascriptAdPercentage = -1;

		leadBoltPercentage = -1;
		adIQuityPercentage = -1;
		amazonPercentage = -1;
		samsungAdHubPercentage = -1;
		appLovinPercentage = -1;
		startAppPercentage = -1;
		airpushPercentage = -1;
		airpush360Percentage = -1;
		staticAdPercentage = -1;

		adMobCutOff = -1;
		facebookCutOff = -1;
		millennialMediaCutOff = -1;
		mobPartnerCutOff = -1;

		adZerkCutOff = -1;
		javascriptAdCutOff = -1;
		leadBoltCutOff = -1;
		adIQuityCutOff = -1;
		amazonCutOff = -1;
		samsungAdHubCutOff = -1;
		appLovinCutOff = -1;
		startAppCutOff = -1;
		airpushCutOff = -1;
		airpush360CutOff = -1;
		staticAdCutOff = -1;

		percentagesInitialized = false;
}

	/**
	 * Counts the networks in the random split: AdMob unless configLoaded is set, Facebook always,
	 * and LeadBolt in testMode. Because Facebook always counts, the result is at least 1, so the
	 * division in chooseNetwork never divides by zero.
	 */
	private static int countNetworks() {
		int result = 0;

		if (!configLoaded) {
			result++;
		}

		result++;

		if (testMode) {
			result++;
		}

		return result;
	}

	/**
	 * Each helper builds its network on first use and returns that same instance afterwards.
	 */
	private static AdNetwork getAdMobNetwork() {
		if (adMobNetwork == null)
			adMobNetwork = new AdMobNetwork();
		return adMobNetwork;
	}

	private static AdNetwork getFacebookNetwork() {
		if (facebookNetwork == null)
			facebookNetwork = new FacebookNetwork("YOUR_FACEBOOK_PLACEMENT_ID");

		return facebookNetwork;
	}

	private static AdNetwork getLeadBoltNetwork() {
		if (leadBoltNetwork == null)
			leadBoltNetwork = new LeadBoltNetwork();
		return leadBoltNetwork;
	}

	@Override
	public final void resetFallbackIndex() {
		currentFallbackIndex = 0;
	}

	/**
	 * Moves one step past the current fallback position and scans up to maxFallbackIndex for the
	 * next slot that has a network. Slot 1 is AdMob unless configLoaded is set, slot 3 is
	 * Facebook, slot 5 is LeadBolt in testMode, and the other slots are empty. Example from 0 with
	 * the default flags: the first call picks AdMob at 1, the second picks Facebook at 3, and the
	 * third scans 4 to 9, finds nothing and leaves the position at 4. A null container does
	 * nothing.
	 */
	@Override
	public final void getNextFallbackNetwork(final Activity activity,
			final View container) {
		if (container != null) {
			AdNetwork network = null;

			int index;
			// The pre-increment moves the position forward even when no slot matches, so a slot
			// already tried is not offered again.
			for (index = ++currentFallbackIndex; index <= maxFallbackIndex; index++) {
				if (!configLoaded && index == 1) // AdMob
				{
					currentFallbackIndex = index;
					network = getAdMobNetwork();
					break;
				}

				if (index == 3) // Facebook Audience Network
				{
					currentFallbackIndex = index;
					network = getFacebookNetwork();
					break;
				}

				if (testMode && index == 5) // Lead Bolt
				{
					currentFallbackIndex = index;
					network = getLeadBoltNetwork();
					break;
				}
			}

			if (network != null) {
				// The network's listener is set to this manager, its FallbackListener, and shown
				// is cleared before the new attempt.
				network.listener = this;
				network.shown = false;
			}
						
			if(network != null)
			{
				// The network's getPriority value is the id used to find its anchor view inside
				// the container; without a match nothing is shown, but the position stays
				// advanced.
				View anchor = ViewFinder.findById(container, network.getPriority());
				if(anchor != null)
				{
					network.tryShowInView(activity, anchor);
				}
			}
		}
	}

	/**
	 * Draws a number from 0 to 99 and returns the network whose cut-off range holds it. Returns
	 * null when disabled or when no range holds the draw.
	 */
	public final AdNetwork chooseNetwork() {
		AdNetwork network = null;

		if (enabled) {
			Random random = new Random();
			int value = random.nextInt(100);
			int countNetworks = countNetworks();
			int totalPercentage = (configLoaded ? 0 : adMobPercentage)
					+ facebookPercentage;

			if (testMode) {
				totalPercentage += leadBoltPercentage;
			}

			// When the shares do not add up to 100, as at first when both are -1 and sum to -2,
			// they are split evenly and the remainder goes to the first network in the split.
			// Example: AdMob and Facebook get 100 / 2 = 50 each; with LeadBolt as well, each gets
			// 33 plus a remainder of 1 for the first, giving 34, 33, 33.
			if (totalPercentage != 100 && countNetworks > 0) {
				int remainder = 100 % countNetworks;
				int percent = countNetworks != 1 ? (100 / countNetworks) : 100;

				if (!configLoaded) {
					adMobPercentage = percent + remainder;
					// Zeroing the remainder keeps it from being added to a second network.
					remainder = 0;
				}

				facebookPercentage = percent + remainder;
				remainder = 0;

				if (testMode) {
					leadBoltPercentage = percent + remainder;
				}
			}

			// Cut-offs are running sums: shares of 50 and 50 give cut-offs of 50 and 100, so a
			// draw below 50 picks AdMob and a draw from 50 to 99 picks Facebook.
			if (!percentagesInitialized) {
				int startingValue = 0;

				if (!configLoaded) {
					adMobCutOff = startingValue + adMobPercentage;
					startingValue += adMobPercentage;
				}

				facebookCutOff = startingValue + facebookPercentage;
				startingValue += facebookPercentage;

				if (testMode) {
					leadBoltCutOff = startingValue + leadBoltPercentage;
					startingValue += leadBoltPercentage;
				}
			}

			// The flag checks match the ones above, so a network left out of the split cannot be
			// picked through an old cut-off.
			if (!configLoaded && value < adMobCutOff) {
				network = getAdMobNetwork();
			} else if (value < facebookCutOff) {
				network = getFacebookNetwork();
			} else if (testMode && value < leadBoltCutOff) {
				network = getLeadBoltNetwork();
			}

			if (network != null) {
				network.listener = this;
				network.shown = false;
				// A fresh pick restarts the fallback order from its first slot.
				currentFallbackIndex = 0;
			}
		}

		return network;
	}
}
