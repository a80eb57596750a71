/*
 * Contract for supplying an array of class names for a Context.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;

public interface ClassNameProvider
{
	String[] getClassNamesArray(Context context);
}
