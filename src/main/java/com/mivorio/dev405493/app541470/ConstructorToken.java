/*
 * Empty marker type whose package-private constructor keeps its creation inside this package.
 */
package com.mivorio.dev405493.app541470;

public final class ConstructorToken
{
	ConstructorToken()
	{
	}
}
