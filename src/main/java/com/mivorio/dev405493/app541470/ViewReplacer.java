/*
 * Swaps a view for a freshly inflated layout in the same parent slot, returning the new view, or
 * null when the old view, inflater or parent is missing.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewReplacer {
    public static View replaceWithLayout(View oldView, int newLayoutId) {
        if (oldView != null) {
            LayoutInflater inflater = (LayoutInflater)oldView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                ViewGroup parent = (ViewGroup)oldView.getParent();
                if (parent != null) {
                    // The index is read before removal so the new view takes the old one's
                    // position among its siblings.
                    int index = parent.indexOfChild(oldView);
                    parent.removeView(oldView);
                    View newView = inflater.inflate(newLayoutId, parent, false);
                    parent.addView(newView, index);
                    return newView;
                }
            }
        }
        return null;
    }
}
