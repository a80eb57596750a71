/*
 * Runs on each page load of the Website346975 WebView, setting the activity's loadingFlag and
 * progressVisible and toggling the spinner to match.
 */
package com.mivorio.dev405493.app541470;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the activity's loading state and refresh spinner in step with page loads, and shows
 * dialog 0 when a page fails to load.
 */
final class Website346975WebClient extends WebViewClient
{
	final Website346975 activity;

	Website346975WebClient(final Website346975 activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon)
	{
		// Start sets both flags true and finish sets both false, so here they move as a pair; the
		// chrome client changes only progressVisible.
		activity.loadingFlag = true;
		activity.progressVisible = true;
		activity.showRefreshProgress();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url)
	{
		activity.loadingFlag = false;
		activity.progressVisible = false;
		activity.hideRefreshProgress();
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl)
	{
		// Dialog id 0 is the page-load error that DialogFactory.createDialog describes.
		activity.showDialog(0);
	}
}
