/*
 * Takes a snapshot of the package manager's answer once per create call. forItem then turns a menu
 * item id back into the base send intent, aimed at that one target.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The share targets for a text: the activities that take an ACTION_SEND of text/plain. Item ids
 * are positions in that list.
 */
final class ShareIntentFactory
{
	final Intent sendIntent;
	final List<ResolveInfo> targets;

	private ShareIntentFactory(final Intent sendIntent, final List<ResolveInfo> targets)
	{
		this.sendIntent = sendIntent;
		this.targets = targets;
	}

	static ShareIntentFactory create(final Context context, final String key)
	{
		final Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, key);
		return new ShareIntentFactory(sendIntent, context.getPackageManager().queryIntentActivities(sendIntent, 0));
	}

	/**
	 * The ACTION_SEND aimed at target itemId, or null when there is no such target.
	 */
	final Intent forItem(final int itemId)
	{
		// Negative ids, and ids at or past the list size, give null; for example, 3 on a
		// three-target list.
		if (itemId < 0 || itemId >= targets.size())
		{
			return null;
		}
		final ActivityInfo target = targets.get(itemId).activityInfo;
		// Copying keeps sendIntent untargeted for later calls, and setClassName pins the copy to
		// one package and activity.
		return new Intent(sendIntent).setClassName(target.packageName, target.name);
	}
}
