/*
 * Returns its Int argument unchanged; for example, 3 maps to 3.
 */
package com.vc.voco.rdp.ui.screen

internal object BottomPersistentActivatedSectionKeyLambda :
    Function1<Int, Int> {
    override operator fun invoke(it: Int): Int {
        return it
    }

}
