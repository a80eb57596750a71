/*
 * Handles a share menu click by building an intent for the clicked item's id from the provider's
 * context and factory key. It starts the intent when one comes back and always reports the click
 * as handled.
 */
package com.mivorio.dev405493.app541470;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements
		MenuItem.OnMenuItemClickListener {
	final ShareActionProvider provider;

	ShareItemClickListener(ShareActionProvider provider) {
		this.provider = provider;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		Intent shareIntent = ShareIntentFactory.create(provider.context, provider.factoryKey).forItem(item.getItemId());
		if (shareIntent != null) {
			this.provider.context.startActivity(shareIntent);
		}
		return true;
	}
}
