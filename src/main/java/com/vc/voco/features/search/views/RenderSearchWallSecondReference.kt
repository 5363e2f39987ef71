/*
 * No-argument function object; each invoke calls SearchFragment.renderSearchWall on the held
 * fragment.
 */
package com.vc.voco.features.search.views

private class RenderSearchWallSecondReference(
    private val searchFragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        searchFragment.renderSearchWall()
    }
}
