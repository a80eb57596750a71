package com.mivorio.dev405493.app541470;

/**
 * Tells ShareCheckAdapter whether sharing is currently allowed.
 */
public abstract interface ShareEligibility {
    public abstract boolean isEligible();
}
