/*
 * Runs every test once for each Website activity. pages() supplies the simple class names, the
 * runner passes each one to the constructor, and open() loads that class from the test's package
 * and takes it through setup(). The checks go through the ShadowWebView of R.id.webView1, which
 * records loads, reloads, go-backs, history and the clients the activity set. The tests drive the
 * activity by calling its WebViewClient, WebChromeClient and DownloadListener directly.
 */
package com.mivorio.dev405493.app541470;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collection;

/** Showing a page, for each of the four Website activities. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsiteTest
{
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> pages()
	{
		return Arrays.asList(new Object[][] { { "Website346974" }, { "Website346975" }, { "Website346977" }, { "Website346978" } });
	}

	private final String name;

	public WebsiteTest(final String name)
	{
		this.name = name;
	}

	private ActivityController<? extends Activity> open(final Intent intent) throws Exception
	{
		// A wrong name throws ClassNotFoundException, and a class that is not an Activity throws
		// ClassCastException. Both surface as test errors.
		final Class<? extends Activity> page = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class);
		return Robolectric.buildActivity(page, intent).setup();
	}

	private static ShadowWebView webView(final Activity page)
	{
		return shadowOf((WebView) page.findViewById(R.id.webView1));
	}

	@Test
	public void loadsDefaultPageOrNavigationPageOrSavedState() throws Exception
	{
		final String assets = "file:///android_asset/" + name;
		// A null intent means no navigation extra, so the default index.html is loaded.
		assertEquals(assets + "/index.html", webView(open(null).get()).getLastLoadedUrl());

		final Intent intent = new Intent().putExtra("com.mivorio.dev405493.app541470.NAVIGATION_PAGE", "/other.html");
		assertEquals(assets + "/other.html", webView(open(intent).get()).getLastLoadedUrl());

		final ActivityController<? extends Activity> controller = open(null);
		webView(controller.get()).pushEntryToHistory(assets + "/saved.html");
		// recreate destroys the activity and rebuilds it with its saved state. The pushed entry,
		// not index.html, must come back as the last loaded URL.
		controller.recreate();
		assertEquals(assets + "/saved.html", webView(controller.get()).getLastLoadedUrl());
	}

	@Test
	public void actionBarShowsTheGalleryIcon() throws Exception
	{
		final ImageView home = (ImageView) open(null).get().getWindow().getDecorView().findViewById(android.R.id.home);
		assertEquals(R.drawable.gallery, shadowOf(home.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void refreshReloadsAndShowsASpinnerWhileLoading() throws Exception
	{
		final Activity page = open(null).get();
		final ShadowWebView webView = webView(page);
		// true means the activity handled R.id.refresh; the reload count then proves that it
		// reloaded the WebView.
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		assertEquals(1, webView.getReloadInvocations());

		final WebView view = (WebView) page.findViewById(R.id.webView1);
		webView.getWebViewClient().onPageStarted(view, "file:///x", null);
		assertTrue(hasSpinner(page.getWindow().getDecorView()));
		// Progress 100 counts as the end of loading and hides the spinner.
		webView.getWebChromeClient().onProgressChanged(view, 100);
		assertFalse(hasSpinner(page.getWindow().getDecorView()));

		// A menu made while a page loads shows the spinner at once; it goes when loading ends.
		webView.getWebViewClient().onPageStarted(view, "file:///x", null);
		page.invalidateOptionsMenu();
		// Idling the main looper runs any posted menu rebuild before the spinner is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(hasSpinner(page.getWindow().getDecorView()));
		webView.getWebViewClient().onPageFinished(view, "file:///x");
		assertFalse(hasSpinner(page.getWindow().getDecorView()));
	}

	@Test
	public void backStepsThroughHistoryThenLeaves() throws Exception
	{
		final Activity page = open(null).get();
		final ShadowWebView webView = webView(page);
		webView.pushEntryToHistory("file:///a.html");
		webView.pushEntryToHistory("file:///b.html");
		// With two history entries, the first Back goes back one page through goBack.
		pressBack(page);
		assertEquals(1, webView.getGoBackInvocations());
		assertFalse(page.isFinishing());
		// With one entry left, Back no longer calls goBack and finishes the activity instead.
		pressBack(page);
		assertEquals(1, webView.getGoBackInvocations());
		assertTrue(page.isFinishing());
	}

	@Test
	public void downloadIsHandedToTheSystemAndLoadErrorShowsDialog() throws Exception
	{
		final Activity page = open(null).get();
		final ShadowWebView webView = webView(page);
		// The arguments are url, user agent, an empty content disposition, mime type and length
		// 10. The page hands the URL to an ACTION_VIEW intent.
		webView.getDownloadListener().onDownloadStart("http://localhost/file.zip", "agent", "", "application/zip", 10);
		final Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/file.zip", started.getDataString());

		webView.getWebViewClient().onReceivedError((WebView) page.findViewById(R.id.webView1), -2, "failed", "file:///x");
		// Reads the last dialog created, which must be showing the page_load_error message.
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.page_load_error), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void homeReturnsToTheDashboard() throws Exception
	{
		final Activity page = open(null).get();
		// A finger on the home icon: a touch at its spot, dispatched through the window's views.
		final View decor = page.getWindow().getDecorView();
		final int[] at = new int[2];
		final View home = decor.findViewById(android.R.id.home);
		home.getLocationInWindow(at);
		// The centre of the home icon in window coordinates. For example, an icon at (0, 24) of
		// size 48×48 gives (24, 48).
		final float x = at[0] + home.getWidth() / 2f;
		final float y = at[1] + home.getHeight() / 2f;
		final long now = SystemClock.uptimeMillis();
		decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// An UP 50 ms later at the same point completes a tap. The view posts its click, which is
		// why the main looper is idled next.
		decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		final Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP brings back a dashboard already in the task, clearing the
		// activities above it, instead of stacking a new one.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	private static void pressBack(final Activity page)
	{
		// Both DOWN and UP are sent because Activity acts on Back only at key up.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static boolean hasSpinner(final View view)
	{
		// Any shown ProgressBar counts as the spinner. The loop stops at the first one found.
		boolean found = view instanceof ProgressBar && view.isShown();
		for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			found = hasSpinner(((ViewGroup) view).getChildAt(i));
		}
		return found;
	}
}
