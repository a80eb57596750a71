/*
 * Supplies a BaseScrollHandler whose overrides all return constants: disabled, default position
 * zero, no view ignored, and every onScroll call answering false without touching the activity or
 * container.
 */
package com.mivorio.dev405493.app541470;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpScrollHandler extends BaseScrollHandler {

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final int getDefaultPosition() {
        return 0;
    }

    @Override
    protected final boolean shouldIgnore(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean onScroll(Activity activity, ViewGroup container, ScrollDirection dir) {
        return false;
    }
}
