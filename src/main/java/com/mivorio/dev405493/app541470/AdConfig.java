/*
 * Reports ads as always disabled and holds two shared counters that start at zero.
 */
package com.mivorio.dev405493.app541470;

public final class AdConfig
{
	public static boolean isEnabled() {
		return false;
	}
	
	public static int	primaryCount = 0;
	public static int secondaryCount = 0;
}
