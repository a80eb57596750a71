/*
 * Passes WebView load progress on to its Website346978 activity.
 */
package com.mivorio.dev405493.app541470;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the refresh spinner while the page's progress is below 100 and hides it at 100.
 */
final class Website346978ChromeClient extends WebChromeClient
{
	final Website346978 activity;

	Website346978ChromeClient(final Website346978 activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(final WebView view, final int newProgress)
	{
		// The flag is shared with Website346978WebClient, which also sets it on page start and
		// finish; for example, 10 keeps it true and 100 clears it.
		activity.progressVisible = newProgress < 100;
		if (activity.progressVisible)
		{
			activity.showRefreshProgress();
		}
		else
		{
			activity.hideRefreshProgress();
		}
	}
}
