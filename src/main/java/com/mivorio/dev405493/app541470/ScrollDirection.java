/*
 * Lists the scroll directions that onScroll receives, including NONE.
 */
package com.mivorio.dev405493.app541470;

public enum ScrollDirection {
    NONE,
    DOWN,
    UP
}
