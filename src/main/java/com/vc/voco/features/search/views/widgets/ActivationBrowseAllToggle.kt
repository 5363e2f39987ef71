package com.vc.voco.features.search.views.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.vc.voco.R
import com.vc.voco.features.search.modules.searchViewModelModule
import com.vc.voco.features.search.viewmodels.ActivationToggleViewModel
import com.vc.voco.ui.widget.ToggleSwitchButton
import org.koin.androidx.compose.getViewModel
import org.koin.core.context.startKoin

@Composable
fun ActivationBrowseAllToggle(modifier: Modifier = Modifier, viewModel: ActivationToggleViewModel) {

    // Recomposes whenever toggleUiState emits, so the checked flag and its handler come from the
    // same state object.
    val uiState = viewModel.toggleUiState.collectAsState()
    val trackColor = colorResource(R.color.toggletrackColor)
    val thumbColor = colorResource(R.color.bright_yellow)
    val borderLineHeight = dimensionResource(R.dimen._21sdp)
    val thumWidthHeight = dimensionResource(R.dimen._74sdp)
    val thumType = dimensionResource(R.dimen._4sdp)

    ToggleSwitchButton(
        isChecked = uiState.value.isChecked,
        onToggleChange = {uiState.value.onToggleChange(it)},
        modifier = modifier,
        trackColor = trackColor,
        thumbColor = thumbColor,
        borderLineHeight = borderLineHeight,
        thumWidthHeight = thumWidthHeight,
        thumType = thumType,
        checkedContent = {},
        uncheckedContent = {})
}


@Preview
@Composable
private fun Preview() {
    // The preview has no application context, so Koin is started here with the search view models
    startKoin {
        modules(searchViewModelModule)
    }
    val vm = getViewModel<ActivationToggleViewModel>()
    ActivationBrowseAllToggle(viewModel = vm)
}
