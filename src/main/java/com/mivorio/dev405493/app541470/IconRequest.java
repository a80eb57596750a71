/*
 * A queued icon job holding the resource index to load and the callback to notify.
 */
package com.mivorio.dev405493.app541470;

final class IconRequest {
	final IconLoader loader;
	public int resourceId;
	public DrawableCallback callback;

	IconRequest(final IconLoader loader) {
		this.loader = loader;
	}
}
