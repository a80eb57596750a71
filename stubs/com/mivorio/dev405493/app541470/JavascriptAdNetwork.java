package com.mivorio.dev405493.app541470;

/**
 * Stand-in for the JavascriptAd ad service, which is not rebuilt here: never available (see
 * UnavailableAdNetwork).
 */
public final class JavascriptAdNetwork extends UnavailableAdNetwork
{
}
