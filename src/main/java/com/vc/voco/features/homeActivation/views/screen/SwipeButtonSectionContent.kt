/*
 * Shows the uppercase label of a swipe button, choosing between two strings by whether the state's
 * activatedMap has any entries. The text uses a bold font and sizes taken from dimension
 * resources.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25State

class SwipeButtonSectionContent(
    private val state: LastMonthTop25State
) {
    /**
     * Being an invoke operator, an instance is called like a function inside a composable, and the
     * given modifier goes straight to the Text.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {

        // "Activate all" while nothing has been activated yet, otherwise "Activate"
        val text = stringResource(
            if (state.activatedMap.isNotEmpty()) {
                R.string.activate
            } else {
                R.string.activate_all
            }
        ).uppercase()

        val circularStdBold = FontFamily(Font(R.font.circularstd_bold))

        // dimensionResource returns Dp, so .value.sp keeps the number and changes the unit: a
        // resource of 12.0 dp becomes 12.0 sp.
        val fontSize = dimensionResource(R.dimen._10ssp).value.sp
        val lineHeight = dimensionResource(R.dimen._13ssp).value.sp

        Text(
            text = text,
            modifier = modifier,
            color = Color.Black,
            fontSize = fontSize,
            fontFamily = circularStdBold,
            lineHeight = lineHeight
        )
    }
}
