/*
 * Exercises the ad code under Robolectric. A page's lifecycle leaves its content untouched, and
 * AdNetworkManager draws AdMob and Facebook evenly and walks a fixed fallback chain. loadBanner
 * adds a view only for an available network that has a container, and the lifecycle dispatch
 * methods call each network hook exactly once. AvailableNetwork always reports itself available
 * and counts the hooks it receives.
 */
package com.mivorio.dev405493.app541470;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Ads: network choice, fallback chain, banner loading and lifecycle dispatch. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	/** An available network whose banner is the spinner layout; counts its lifecycle calls. */
	static final class AvailableNetwork extends AdNetwork
	{
		/**
		 * Each counter goes up once per call of its hook; lifecycleDispatchReachesTheNetwork
		 * expects each one to end at 1.
		 */
		int created;
		int resumed;
		int destroyed;

		@Override
		protected boolean isAvailable()
		{
			return true;
		}

		@Override
		protected boolean tryShowInView(final Activity activity, final View parent)
		{
			return false;
		}

		@Override
		protected int getPriority()
		{
			return R.layout.actionbar_indeterminate_progress;
		}

		@Override
		protected void onCreate(final Activity instance)
		{
			created++;
		}

		@Override
		protected void onResume(final Activity instance)
		{
			resumed++;
		}

		@Override
		protected void onDestroy(final Activity instance)
		{
			destroyed++;
		}
	}

	@Test
	public void openingAndLeavingAPageAddsNoBanner()
	{
		final ActivityController<Website346975> controller = Robolectric.buildActivity(Website346975.class).setup();
		final LinearLayout content = (LinearLayout) controller.get().findViewById(R.id.contentLayout);
		// The content layout starts with exactly one child and still has one after pause, stop and
		// destroy, so neither setup nor teardown inserts a banner.
		assertEquals(1, content.getChildCount());
		controller.pause().stop().destroy();
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void chooseNetworkSplitsEvenlyAndFallbackWalksAdMobThenFacebook()
	{
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final LinearLayout container = new LinearLayout(activity);
		final AdNetworkManager manager = new AdNetworkManager();
		AdNetwork adMob = null;
		AdNetwork facebook = null;
		int adMobCount = 0;
		for (int i = 0; i < 1000; i++)
		{
			final AdNetwork network = manager.chooseNetwork();
			// Every chosen network points its listener back at the manager that chose it.
			assertSame(manager, network.listener);
			if (network instanceof AdMobNetwork)
			{
				adMob = network;
				adMobCount++;
			}
			else if (network instanceof FacebookNetwork)
			{
				facebook = network;
			}
			else
			{
				fail("unexpected network " + network);
			}
		}
		// 50/50 cut-offs: 1000 draws land far inside 400..600 (more than six standard deviations).
		assertTrue("AdMob drawn " + adMobCount + " times", adMobCount > 400 && adMobCount < 600);

		// A fresh choice starts the chain, and both shown flags are then forced true so that each
		// step's clearing can be seen.
		manager.chooseNetwork();
		adMob.shown = true;
		facebook.shown = true;
		// With a null container the step does nothing, so AdMob stays shown.
		manager.getNextFallbackNetwork(activity, null);
		assertTrue(adMob.shown);
		// The first real step clears AdMob's flag and leaves Facebook's; the next step clears
		// Facebook's.
		manager.getNextFallbackNetwork(activity, container);
		assertFalse(adMob.shown);
		assertTrue(facebook.shown);
		manager.getNextFallbackNetwork(activity, container);
		assertFalse(facebook.shown);
		adMob.shown = true;
		facebook.shown = true;
		// Past both networks the chain is exhausted, so a third step leaves both flags as they
		// were set.
		manager.getNextFallbackNetwork(activity, container);
		assertTrue(adMob.shown && facebook.shown);

		// A new choice restarts the chain at AdMob.
		manager.chooseNetwork();
		adMob.shown = true;
		manager.getNextFallbackNetwork(activity, container);
		assertFalse(adMob.shown);
		// There are no assertions here: these lines pass only if dispatching to the networks made
		// above completes without throwing.
		AdNetworkManager.dispatchCreate(activity);
		AdNetworkManager.dispatchResume(activity);
		AdNetworkManager.dispatchDestroy(activity);
	}

	@Test
	public void loadBannerAddsOnlyAnAvailableNetworksView()
	{
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final LinearLayout container = new LinearLayout(activity);
		final AvailableNetwork available = new AvailableNetwork();
		// A null parent gives false even though the network is available.
		assertFalse(available.loadBanner(activity, null, ScrollDirection.NONE));
		// AdMobNetwork's loadBanner returns false here, and the container stays empty.
		assertFalse(new AdMobNetwork().loadBanner(activity, container, ScrollDirection.NONE));
		assertEquals(0, container.getChildCount());

		// On a small screen a DOWN banner slides away 20 s after it loaded, and is then hidden.
		assertTrue(ScreenUtils.isSmallScreen(activity));
		assertTrue(available.loadBanner(activity, container, ScrollDirection.DOWN));
		assertEquals(1, container.getChildCount());
		final View banner = container.getChildAt(0);
		// At 19 s of main-looper time, the 20 s timer has not yet fired.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Two more seconds bring the clock to 21 s, past the timer, so the banner is GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void lifecycleDispatchReachesTheNetwork()
	{
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final AvailableNetwork network = new AvailableNetwork();
		// Calls the network's own dispatch methods, not the manager's static ones.
		network.dispatchCreate(activity);
		network.dispatchResume(activity);
		network.dispatchDestroy(activity);
		assertEquals(1, network.created);
		assertEquals(1, network.resumed);
		assertEquals(1, network.destroyed);
	}
}
