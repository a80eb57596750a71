/*
 * Decides whether the display counts as small by comparing its pixel height, inclusive, against
 * 500; for example, a height of 480 counts as small and 800 does not.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static boolean isSmallScreen(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            // Activities fill the new metrics from their default display, while other contexts use
            // their resource metrics instead.
            if (context instanceof Activity) {
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            } else {
                Resources res = context.getResources();
                if (res != null) {
                    metrics = res.getDisplayMetrics();
                }
            }
        }
        // Without a context or metrics the screen is not treated as small
        return context != null && metrics != null && metrics.heightPixels <= 500;
    }
}
