package com.mivorio.dev405493.app541470;

/**
 * Playback state of the player.
 */
enum PlaybackState
{
	/**
	 * Declaration order fixes ordinal(): Stopped is 0, Preparing 1, Playing 2 and Paused 3.
	 */
	Stopped, Preparing, Playing, Paused
}
