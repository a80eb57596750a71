/*
 * Holds one shared ConstructorToken, created once when the class initializes.
 */
package com.mivorio.dev405493.app541470;

final class TokenHolder
{
	public static final ConstructorToken TOKEN = new ConstructorToken();
}
