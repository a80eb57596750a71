package com.mivorio.dev405493.app541470;

/**
 * Stand-in for the AdZerk ad service, which is not rebuilt here: never available (see
 * UnavailableAdNetwork).
 */
public final class AdZerkNetwork extends UnavailableAdNetwork
{
}
