/*
 * A single boolean switch with no arguments, decided by the implementation.
 */
package com.mivorio.dev405493.app541470;

/**
 * Tells ShareActionProvider whether its sub-menu offers the share targets.
 */
interface ShareCheckable
{
	boolean isEnabled();
}
