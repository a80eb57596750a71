/*
 * Declares a single yes-or-no check on whether sharing is allowed.
 */
package com.mivorio.dev405493.app541470;

public interface ShareEligibility {
    boolean isEligible();
}
