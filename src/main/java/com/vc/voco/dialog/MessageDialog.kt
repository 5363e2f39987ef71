/*
 * Fills the Material 3 AlertDialog slots from a DialogState and forwards dismiss requests to it.
 */
package com.vc.voco.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vc.voco.ui.widget.button.Button

/**
 * A message dialog drawn from [DialogState]: title, body and one call-to-action button.
 */
@Composable
fun MessageDialog(
    modifier: Modifier = Modifier,
    state: DialogState
) {
    // No dismiss button is given; tapping outside or pressing back only calls
    // state.onDismissRequest, and the dialog stays until the caller stops showing it.
    AlertDialog(
        onDismissRequest = state.onDismissRequest,
        confirmButton = { Button(state = state.cta) },
        modifier = modifier,
        title = { Text(text = state.title) },
        text = { Text(text = state.body) }
    )
}
