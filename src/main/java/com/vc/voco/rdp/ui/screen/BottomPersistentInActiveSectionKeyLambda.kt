/*
 * Maps each Int to itself, so an input of 5 yields 5.
 */
package com.vc.voco.rdp.ui.screen

internal object BottomPersistentInActiveSectionKeyLambda : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return it
    }

}
