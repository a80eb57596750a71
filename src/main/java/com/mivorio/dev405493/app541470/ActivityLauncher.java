/*
 * Starts screens either from a ready Intent or from a class name taken relative to the app's
 * package. Both paths call ActivityHooks.prepareLaunch and then ActivityHooks.launch with a
 * LaunchRequest that wraps the parent and the intent. A named class that is not an Activity is
 * instead created reflectively, and its runIntent methods are called on it.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher
{
	private static final String TAG = "ActivityLauncher";

	public static void launchIntent(final Activity parent, final Intent newIntent)
	{
		// The class-name path below uses the same two calls in the same order.
		ActivityHooks.prepareLaunch();
		ActivityHooks.launch(parent, new LaunchRequest(parent, newIntent));
	}

	public static void launchActivity(final Activity parent, final String activityClass, final String tag)
	{
		// The name is joined to the package with a dot. For example, package a.b with
		// activityClass "ui.Main" gives a.b.ui.Main.
		final String className = parent.getPackageName() + "." + activityClass;
		try
		{
			final Class<?> klass = Class.forName(className);
			if (Activity.class.isAssignableFrom(klass))
			{
				final Intent newIntent = new Intent(parent, klass);
				// With CLEAR_TOP, a launch of an activity already in the task closes the
				// activities above it instead of stacking a second copy.
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ActivityHooks.prepareLaunch();
				ActivityHooks.launch(parent, new LaunchRequest(parent, newIntent));
			}
			else
			{
				// Any other class needs an accessible no-arg constructor. Every declared method
				// named runIntent is invoked with the parent, and exceptions thrown inside it are
				// logged.
				final Object instance = klass.newInstance();
				for (final Method method : klass.getDeclaredMethods())
				{
					if (method.getName().equals("runIntent"))
					{
						try
						{
							method.invoke(instance, parent);
						}
						catch (InvocationTargetException ite)
						{
							Log.e(TAG, "runIntent of '" + className + "' failed.", ite.getCause());
						}
					}
				}
			}
		}
		catch (ClassNotFoundException cnfe)
		{
			// Unknown names and failed instantiation are logged, with nothing launched.
			final String message = "Unknown class '" + className + "' for '" + tag + "' activity.";
			Log.e(TAG, message);
		}
		catch (InstantiationException ie)
		{
			Log.e(TAG, "Cannot create '" + className + "' for '" + tag + "'.", ie);
		}
		catch (IllegalAccessException iae)
		{
			Log.e(TAG, "Cannot create '" + className + "' for '" + tag + "'.", iae);
		}
	}
}
