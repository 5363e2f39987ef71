/*
 * Composes the activation browse-all toggle with 5 dp padding on all sides, bound to the
 * fragment's activationToggleViewModel as read whenever invoke runs.
 */
package com.vc.voco.features.search.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vc.voco.features.search.views.widgets.ActivationBrowseAllToggle

internal class SetupActivatedBrowseToggleContent(private val fragment: SearchFragment) {
    @Composable
    fun invoke() {
        ActivationBrowseAllToggle(Modifier.padding(5.dp), fragment.activationToggleViewModel)
    }
}
