/*
 * Draws a toggle switch whose checked state comes from the view model's toggleUiState flow. Each
 * change is passed back through that state's onToggleChange callback rather than kept locally.
 * Resource colors and dimensions are read inside the composable and handed to ToggleSwitchButton.
 * Two composable lambdas supply the labels for each state: an icon plus uppercased activated text
 * when checked, and uppercased browse-all text when unchecked. The preview starts Koin itself
 * before requesting the view model.
 */
package com.vc.voco.features.search.views.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.features.search.modules.searchViewModelModule
import com.vc.voco.features.search.viewmodels.ActivationToggleViewModel
import com.vc.voco.ui.widget.ToggleSwitchButton
import java.util.Locale
import org.koin.androidx.compose.getViewModel
import org.koin.core.context.startKoin


@Composable
fun ActivationBrowseAllToggle(modifier: Modifier = Modifier, viewModel: ActivationToggleViewModel) {

    // collectAsState recomposes this function whenever the flow emits a new state, so isChecked
    // and the callback stay current.
    val uiState = viewModel.toggleUiState.collectAsState()
    val trackColor = colorResource(R.color.toggletrackColor)
    val thumbColor = colorResource(R.color.bright_yellow)
    val borderLineHeight = dimensionResource(R.dimen._21sdp)
    val thumWidthHeight = dimensionResource(R.dimen._74sdp)
    val thumType = dimensionResource(R.dimen._4sdp)

    // The switch holds no state of its own; it shows uiState's isChecked, so a tap only moves the
    // switch once the view model emits an updated state.
    ToggleSwitchButton(
        isChecked = uiState.value.isChecked,
        onCheckedChange = {uiState.value.onToggleChange(it)},
        modifier = modifier,
        trackColor = trackColor,
        thumbColor = thumbColor,
        thumbHeight = borderLineHeight,
        thumbWidth = thumWidthHeight,
        thumbPadding = thumType,
        checkedContent = activatedContent,
        uncheckedContent = browseAllContent)
}


@Preview
@Composable
private fun Preview() {
    // The preview has no application context, so Koin is started here with the search view models
    startKoin {
        modules(searchViewModelModule)
    }
    // getViewModel resolves the view model through the Koin context started just above.
    val vm = getViewModel<ActivationToggleViewModel>()
    ActivationBrowseAllToggle(viewModel = vm)
}

/**
 * Declared as var, so these label lambdas can be reassigned, which changes the content for every
 * toggle that reads them afterwards.
 */
internal var browseAllContent: @Composable () -> Unit = @Composable {
    Spacer(
        modifier = Modifier.width(
            width = dimensionResource(id = R.dimen._5sdp)
        )
    )

    // Uppercasing with Locale.ROOT keeps the text independent of the device locale, for example
    // avoiding the Turkish dotted-I mapping.
    Text(
        text = stringResource(id = R.string.browse_all).uppercase(
            locale = Locale.ROOT
        ),

        color = colorResource(id = R.color.black),
        fontSize = dimensionResource(id = R.dimen._7ssp)
            .value.sp,
        fontFamily = FontFamily(
            Font(resId = R.font.circularstd_bold)
        ),
        letterSpacing = 0.5.sp,
        lineHeight = dimensionResource(id = R.dimen._9ssp)
            .value.sp,
        maxLines = 1
    )
}

internal var activatedContent: @Composable () -> Unit = @Composable {
    // Centers the icon, spacer and label vertically and horizontally within the row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        Image(
            painter = painterResource(
                id = R.drawable.ic_surge_strokes
            ), contentDescription = "Done",
            modifier = Modifier
                .width(width = dimensionResource(id = R.dimen._5sdp))
                .height(height = dimensionResource(id = R.dimen._10sdp))
        )

        Spacer(
            modifier = Modifier.width(
                width = dimensionResource(id = R.dimen._2sdp)
            )
        )

        // fontSize and lineHeight take the raw numeric value of the dimension resources and
        // reinterpret it as sp, so a value of 7 becomes 7.sp.
        Text(
            text = stringResource(id = R.string.activated).uppercase(
                locale = Locale.ROOT
            ),

            color = colorResource(id = R.color.black),
            fontSize = dimensionResource(id = R.dimen._7ssp)
                .value.sp,
            fontFamily = FontFamily(
                Font(resId = R.font.circularstd_bold)
            ),
            letterSpacing = 0.5.sp,
            lineHeight = dimensionResource(id = R.dimen._9ssp)
                .value.sp,
            maxLines = 1
        )
    }
}
