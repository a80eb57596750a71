/*
 * Draws the launcher screen with Robolectric's native graphics and reports what it shows.
 * DashboardTest.startLauncher starts the activity, and DashboardTest.waitForIcons runs before
 * anything is read or drawn. Then the text of every shown, non-empty TextView is printed, and the
 * decor view is drawn into a bitmap and written as a PNG.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: runs the app in Robolectric, its host. Starts the manifest's
 * launcher activity, prints the texts on the screen and writes a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		final Activity activity = DashboardTest.startLauncher();
		DashboardTest.waitForIcons(activity);
		final View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + activity.getClass().getName());
		printTexts(screen);
		// The bitmap takes the decor view's size. A decor view with zero width or height makes
		// createBitmap throw.
		final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path comes from the screenshot.file system property. If it is unset, getProperty
		// gives null and opening the stream throws.
		try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot.file")))
		{
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + System.getProperty("screenshot.file"));
	}

	/**
	 * Depth-first, pre-order walk. isShown skips views hidden by themselves or by an ancestor.
	 */
	private static void printTexts(final View view)
	{
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
		{
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
