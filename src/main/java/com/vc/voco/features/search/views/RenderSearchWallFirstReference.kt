/*
 * Calls SearchFragment.renderSearchWall whenever this no-argument callback is invoked.
 */
package com.vc.voco.features.search.views

private class RenderSearchWallFirstReference(
    private val searchFragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        searchFragment.renderSearchWall()
    }
}
