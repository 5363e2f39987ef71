package com.vc.voco.features.search.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vc.voco.features.search.views.widgets.ActivationMapFiltersView

internal class SetupActivationFiltersFalseContent(private val fragment: SearchFragment) {
    @Composable
    fun invoke() {
        // Identical to the true variant except the second argument is false.
        ActivationMapFiltersView(Modifier, false, fragment.activationFiltersViewModel)
    }
}
