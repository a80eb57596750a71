/*
 * Empty final class with no members or behaviour.
 */
package com.mivorio.dev405493.app541470;

public final class Placeholder
{
}
