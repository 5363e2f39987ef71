package com.vc.voco.features.search.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vc.voco.features.search.views.widgets.ActivationMapFiltersView

internal class SetupActivationFiltersTrueContent(private val fragment: SearchFragment) {
    @Composable
    fun invoke() {
        // Same view as the false variant; only the boolean argument is true.
        ActivationMapFiltersView(Modifier, true, fragment.activationFiltersViewModel)
    }
}
