/*
 * Reports sharing as enabled only when the provider has a ShareEligibility set and that object
 * says eligible; otherwise it returns false.
 */
package com.mivorio.dev405493.app541470;

final class ShareCheckAdapter implements ShareCheckable {
	ShareCheckAdapter(ShareActionProvider provider) {
		this.provider = provider;
	}

	final ShareActionProvider provider;

	public final boolean isEnabled() {
		boolean result = false;
		if (provider.shareEligibility != null) {
			result = this.provider.shareEligibility.isEligible();
		}
		return result;
	}
}
