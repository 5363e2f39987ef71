/*
 * Shows a MessageDialog built from the view model's city dialog state whenever that state is
 * non-null, and nothing while it is null, recomposing on each emission.
 */
package com.vc.voco.core.city

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.vc.voco.dialog.MessageDialog
import com.vc.voco.features.search.viewmodels.CityPickerViewModel

@Composable
fun CityDialogWrapper(viewModel: CityPickerViewModel) {
    val dialogState = viewModel.cityDialogState.collectAsState().value

    dialogState?.let {
        MessageDialog(
            Modifier,
            dialogState
        )
    }
}
