package com.mivorio.dev405493.app541470;

/**
 * Stand-in for the Airpush ad service, which is not rebuilt here: never available (see
 * UnavailableAdNetwork).
 */
public final class AirpushNetwork extends UnavailableAdNetwork
{
}
