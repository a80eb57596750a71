/*
 * Turns a download link in the page into a view request for another app.
 */
package com.mivorio.dev405493.app541470;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the system as ACTION_VIEW on its URL.
 */
final class Website346975DownloadListener implements DownloadListener
{
	final Website346975 activity;

	Website346975DownloadListener(final Website346975 activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength)
	{
		// Only the URL becomes the intent's data, and the system picks the app that opens it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
