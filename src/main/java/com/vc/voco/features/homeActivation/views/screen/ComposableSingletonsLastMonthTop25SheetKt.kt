/*
 * Defines parameterless composable lambdas for the last-month top-25 sheet: a grid item spacer,
 * two wrappers that hand the activated and non-activated button composables to slot parameters,
 * and a yellow pill banner. Each is a top-level val, so one instance is reused on every use.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vc.voco.R
import com.vc.voco.ui.extension.drawColoredShadow

import java.util.Locale

/**
 * The receiver is the grid item scope, so this is meant to be passed as the content of a lazy grid
 * item.
 */
internal val lastMonthTop25GridSpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(Modifier.height(22.dp))
}

/**
 * Wraps ActivatedButton so it fits a composable slot that expects no arguments.
 */
internal val activatedButtonContent: @Composable () -> Unit = {
    ActivatedButton()
}

internal val nonActivatedButtonContent: @Composable () -> Unit = {
    NonActivatedButton()
}

// Yellow rounded banner with a shadow showing the "activated" label.
internal val activatedBanner: @Composable () -> Unit = {
    Box(
        Modifier
            .padding(horizontal = dimensionResource(id = R.dimen._13sdp))
            .padding(bottom = dimensionResource(id = R.dimen._30sdp))
            .fillMaxWidth()
            .drawColoredShadow(Color.Black, 0.25f, 50.dp, 10.dp)
            .height(dimensionResource(id = R.dimen._48sdp))
            .background(
                colorResource(id = R.color.bright_yellow),
                RoundedCornerShape(50)
            ), Alignment.Center, false
    ) {
        // The label is upper-cased with Locale.ROOT, so its case mapping does not change with the
        // device language. The box centers it. Padding comes first in the modifier chain, so the
        // shadow, the height and the yellow background all sit inside the side and bottom margins.
        // RoundedCornerShape(50) is a percentage, which gives fully rounded ends.
        Text(
            stringResource(id = R.string.activated).uppercase(Locale.ROOT),
            color = colorResource(id = R.color.black),
            fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            lineHeight = dimensionResource(id = R.dimen._13ssp).value.sp
        )
    }
}
