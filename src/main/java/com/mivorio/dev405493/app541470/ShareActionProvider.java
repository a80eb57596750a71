/*
 * Refills the Share sub-menu each time it is prepared. ShareIntentFactory queries the text/plain
 * send targets for the app name, and each target becomes an item with its own label and icon; all
 * items share one click listener. isEligible runs the same query and only checks that the result
 * is non-empty.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Action provider of the common Share item: its sub-menu lists the share targets for the app's
 * name. Sharing is allowed while there is at least one target.
 */
public final class ShareActionProvider extends ActionProvider implements ShareEligibility
{
	final Context context;
	final String factoryKey;
	ShareEligibility shareEligibility;

	public ShareActionProvider(final Context context)
	{
		super(context);
		this.context = context;
		this.factoryKey = context.getString(R.string.app_name);
		this.shareEligibility = this;
	}

	@Override
	public final boolean isEligible()
	{
		// The package manager is queried on every call, so a newly installed target counts at
		// once.
		return !ShareIntentFactory.create(context, factoryKey).targets.isEmpty();
	}

	@Override
	public final View onCreateActionView()
	{
		// No custom view is supplied, so the item shows as a plain entry that opens the sub-menu.
		return null;
	}

	@Override
	public final boolean hasSubMenu()
	{
		return true;
	}

	@Override
	public final void onPrepareSubMenu(final SubMenu subMenu)
	{
		// Clearing first keeps repeated preparations from stacking duplicate items.
		subMenu.clear();
		if (new ShareCheckAdapter(this).isEnabled())
		{
			final PackageManager packageManager = context.getPackageManager();
			final List<ResolveInfo> targets = ShareIntentFactory.create(context, factoryKey).targets;
			final ShareItemClickListener listener = new ShareItemClickListener(this);
			for (int i = 0; i < targets.size(); i++)
			{
				final ResolveInfo target = targets.get(i);
				// The item id and order are the target's position in the list, the same index that
				// ShareIntentFactory.forItem takes; for example, the third target gets id 2.
				subMenu.add(0, i, i, target.loadLabel(packageManager))
						.setIcon(target.loadIcon(packageManager))
						.setOnMenuItemClickListener(listener);
			}
		}
	}
}
