/*
 * Hosts a WebView screen under an ActionBarSherlock action bar. onCreate configures the WebView
 * and picks one source to show: first an asset page named by the NAVIGATION_PAGE intent extra,
 * then saved WebView state, and otherwise the URL held in a string resource. Lifecycle callbacks
 * are forwarded to ActivityHooks. Cookie syncing follows the resume/pause pair, which relies on
 * onCreate having created the CookieSyncManager first. The refresh menu item reloads the page, and
 * progressVisible lets a spinner requested before the menu exists appear once onCreateOptionsMenu
 * runs.
 */
package com.mivorio.dev405493.app541470;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website346974 extends SherlockActivity {
	WebView webView;

	/**
	 * -1 marks the style as not chosen yet; onCreate fills it from ActionBarHelper, and onStart
	 * reapplies it on each start.
	 */
	int actionBarStyle = -1;
	private static DrawableLoader drawableLoader = new DrawableLoader();
	/**
	 * Null until onCreateOptionsMenu runs, so the progress helpers below do nothing before the
	 * menu is built.
	 */
	private MenuItem refreshItem;
	private int pendingStyle = -1;
	boolean loadingFlag = false;
	boolean progressVisible = false;
	boolean geolocationEnabled = false;
	/**
	 * One flag drives the four zoom and viewport settings in onCreate; it is read only there, so
	 * changing it later does not affect an existing WebView.
	 */
	private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewLifecycle(String name) {
		if (webView != null) {
			try {
			    // The public no-argument method is looked up by name; where WebView lacks it,
			    // NoSuchMethodException is caught and nothing happens.
			    Method m = WebView.class.getMethod(name);
			    m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Swaps the refresh icon for the indeterminate progress layout; hideRefreshProgress passes
	 * null to bring the icon back.
	 */
	protected final void showRefreshProgress()
	{
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshProgress() {
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(null);
		}
	}



	@Override
	public void onBackPressed() {
		// Hooks run first because the default back handling may finish the activity.
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.website346974);
        
		if (actionBarStyle == -1)
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false,
					drawableLoader.getDrawable(this, "gallery"));
			ActionBarHelper.applyActionBarStyle(this, actionBar, actionBarStyle);
		}
		
		// Must run before onResume and onPause call CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		
		webView.setWebChromeClient(new Website346974ChromeClient(this));

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Website346974WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Website346974DownloadListener(this));

		// getStringExtra returns null when the extra is absent, so the test below treats both null
		// and empty as no page.
		String pageToLoad = "";
		Intent launchIntent = this.getIntent();
		if (launchIntent != null) {
			pageToLoad = launchIntent
					.getStringExtra("com.mivorio.dev405493.app541470.NAVIGATION_PAGE");
		}

		if (pageToLoad != null && !pageToLoad.equals("")) {
			String filename = "file:///android_asset/Website346974" + pageToLoad;
			webView.loadUrl(filename);
		} else {
			// A given page wins over saved state, so a recreated activity that still carries the
			// extra reloads that page instead of restoring its back/forward list.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(this.getString(R.string.Website346974_webview_content));
			}
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
		ActivityHooks.setupContentLayout(this, layout, ScrollDirection.NONE);
		
		StartupHelper.onActivityCreated(this);
	}
	   
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		switch(id)
		{
		// Dialog id 0 is built by DialogFactory; any other id goes to the platform default.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addCommonMenuItems(inflater, menu);
		// Stored so showRefreshProgress and hideRefreshProgress can reach it; the check below
		// restores a spinner that was requested earlier.
		refreshItem = menu.findItem(R.id.refresh);
		if (this.progressVisible) {
			showRefreshProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		
		ActivityHooks.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		// Back first walks the WebView history; only when there is no page to go back to does the
		// key reach the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			handled = true;

			break;

		default:
			// ActionBarHelper gets the first chance at the shared items; super handles whatever it
			// declines.
			handled = ActionBarHelper.handleMenuItem(this, item);
			if (!handled)
				handled = super.onOptionsItemSelected(item);
			break;
		}
		return (handled);
	}

	@Override
	protected void onPause()
	{
		// Pause mirrors onResume in reverse: the hooks are told first here and last there.
		ActivityHooks.onActivityPause(this);
		
		super.onPause();
		invokeWebViewLifecycle("onPause");

		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		invokeWebViewLifecycle("onResume");

		CookieSyncManager.getInstance().startSync();
		
		ActivityHooks.onActivityResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The base state (views, action bar) is saved too. onCreate restores the WebView
		// state only when no page extra was given.
		super.onSaveInstanceState(outState);
		// Writes the back/forward list into the same Bundle that onCreate later hands to
		// restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		ActivityHooks.onActivityStart(this);
		
		// Reapplies the style computed in onCreate each time the activity becomes visible.
		ActionBarHelper.updateActionBarStyle(getSupportActionBar(), actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStop(this);
	}
}
