/*
 * Parcelable creator that yields new AudioItem objects and typed AudioItem arrays of the requested
 * size.
 */
package com.mivorio.dev405493.app541470;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel source)
	{
		return new AudioItem();
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new AudioItem[size];
	}
}
