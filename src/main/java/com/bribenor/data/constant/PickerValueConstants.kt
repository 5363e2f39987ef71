/*
 * Fixed bounds for the party picker: at most 20, at least 1.
 */
package com.bribenor.data.constant

object PickerValueConstants {

    /**
     * Party Picker
     */
    const val PARTY_PICKER_MAX_SIZE = 20
    const val PARTY_PICKER_MIN_SIZE = 1

}
