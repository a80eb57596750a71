/*
 * Holds both values in final fields that the constructor sets once, so a request cannot be
 * retargeted after it is built.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.content.Intent;

/**
 * The parent activity and the intent that ActivityHooks.launch starts from it.
 */
final class LaunchRequest
{
	final Activity parent;
	final Intent intent;

	LaunchRequest(final Activity parent, final Intent intent)
	{
		this.parent = parent;
		this.intent = intent;
	}
}
