package com.mivorio.dev405493.app541470;

/**
 * Stand-in for the Facebook ad service, which is not rebuilt here: never available (see
 * UnavailableAdNetwork).
 */
public final class FacebookNetwork extends UnavailableAdNetwork
{
	final String placementId;

	public FacebookNetwork(final String placementId)
	{
		this.placementId = placementId;
	}
}
