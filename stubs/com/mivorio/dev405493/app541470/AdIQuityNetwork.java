package com.mivorio.dev405493.app541470;

/**
 * Stand-in for the AdIQuity ad service, which is not rebuilt here: never available (see
 * UnavailableAdNetwork).
 */
public final class AdIQuityNetwork extends UnavailableAdNetwork
{
}
