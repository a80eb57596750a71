/*
 * Builds a one-button alert that shows the page_load_error message for the given activity.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogFactory
{
	/**
	 * Dialog 0 of the Website activities: the page could not be loaded.
	 */
	public static Dialog createDialog(final Activity activity)
	{
		// A null listener on OK still dismisses the dialog, as all AlertDialog buttons do.
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.page_load_error)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
