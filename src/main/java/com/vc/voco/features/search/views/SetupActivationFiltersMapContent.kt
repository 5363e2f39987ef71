package com.vc.voco.features.search.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vc.voco.features.search.views.widgets.ActivationMapFiltersView

internal class SetupActivationFiltersMapContent(private val fragment: SearchFragment) {
    @Composable
    fun invoke() {
        // Same view as the bottom-sheet content, drawn here with its shadow (haveShadow true).
        ActivationMapFiltersView(Modifier, true, fragment.activationFiltersViewModel)
    }
}
