package com.mivorio.dev405493.app541470;

public final class ConstructorToken
{
	private ConstructorToken()
	{
	}

	/**
	 * Package-visible route to the private constructor. The byte argument is ignored.
	 */
	ConstructorToken(final byte unused)
	{
		this();
	}
}
