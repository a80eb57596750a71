/*
 * Adds one int, the panel's visibility, to the standard view state. onSaveInstanceState wraps the
 * parent state in SavedState, and writeToParcel appends the int after it. onRestoreInstanceState
 * unwraps the two in the same order.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A panel that slides in and out; HidePanelOnAnimationEnd hides it when it has slid out. Its
 * visibility is kept across a saved and restored state.
 */
public class SlidingPanel extends LinearLayout
{
	public SlidingPanel(final Context context)
	{
		super(context);
	}

	public SlidingPanel(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		final SavedState state = new SavedState(super.onSaveInstanceState());
		state.visibility = getVisibility();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state)
	{
		// The cast expects the object this class saved; a state of any other type throws
		// ClassCastException.
		final SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		setVisibility(savedState.visibility);
	}

	static class SavedState extends BaseSavedState
	{
		public static final Parcelable.Creator CREATOR = new SlidingPanelSavedStateCreator();

		int visibility;

		SavedState(final Parcelable superState)
		{
			super(superState);
		}

		SavedState(final Parcel source)
		{
			super(source);
			// Read after the parent's fields, in the same order that writeToParcel writes them;
			// changing the order on either side would misread the parcel.
			visibility = source.readInt();
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeInt(visibility);
		}
	}
}
