/*
 * Lets an audio item travel wherever a Parcelable is required, while writing nothing to the
 * parcel.
 */
package com.mivorio.dev405493.app541470;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item of the player. It carries no data through a parcel: AudioItemCreator makes a
 * fresh one.
 */
final class AudioItem implements Parcelable
{
	/**
	 * Android finds this field by the name CREATOR when it reads the parcel back.
	 */
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	AudioItem()
	{
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags)
	{
	}
}
