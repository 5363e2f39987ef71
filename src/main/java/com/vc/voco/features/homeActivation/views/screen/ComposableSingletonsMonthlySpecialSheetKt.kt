/*
 * Provides shared composable lambdas for the monthly special sheet: two spacers for lazy list
 * items with different heights, and the activated-section widget wrapped with side padding.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vc.voco.features.homeActivation.views.widget.MonthlySpecialsListItemActivatedSection

/**
 * Gives 24 dp of vertical gap, compared with 20 dp for the smaller spacer below.
 */
internal val monthlySpecialLargeSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

internal val monthlySpecialSmallSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
}

/**
 * Pads the widget 10 dp on each side and passes true as its second argument.
 */
internal val monthlySpecialActivatedSection: @Composable () -> Unit = {
    MonthlySpecialsListItemActivatedSection(Modifier.padding(horizontal = 10.dp), true)
}
