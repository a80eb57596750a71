/*
 * Rebuilds SlidingPanel saved state from a Parcel and creates typed arrays of it, as Parcelable
 * unmarshalling needs.
 */
package com.mivorio.dev405493.app541470;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelSavedStateCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel source) {
		return new SlidingPanel.SavedState(source);
	}

	public final Object[] newArray(int size) {
		return new SlidingPanel.SavedState[size];
	}
}
