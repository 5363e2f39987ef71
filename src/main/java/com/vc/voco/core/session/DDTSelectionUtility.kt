package com.vc.voco.core.session

import com.bribenor.data.prefs.SeatedPrefManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps the dine-in / delivery / pickup choice of the product bar (SeatedDDTPickerView) on the
 * device, saved under the selection's enum name.
 */
object DDTSelectionUtility : KoinComponent {
    private val ddtPreferences: SeatedPrefManager by inject()
    private val USER_DDT_SELECTION = "pref_ddt_selection"

    fun saveUserDDTSelections(selection: String) {
        ddtPreferences.put(USER_DDT_SELECTION, selection)
    }
}
