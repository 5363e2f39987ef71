/*
 * Embeds PickerAndSlotsFragment in Compose by inflating a binding layout that contains it, then
 * passes the fragment the given state.
 */
package com.vc.voco.rdp.legacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.vc.voco.databinding.LayoutFragmentContainerPickerAndSlotsBinding

@Composable
fun PickerAndSlots(
    modifier: Modifier = Modifier,
    state: PickerAndSlotsState
) {
    AndroidViewBinding(LayoutFragmentContainerPickerAndSlotsBinding::inflate, modifier = modifier) {
        // This update block can run again on recomposition, so initialize may receive repeated
        // calls.
        val fragment = fragmentContainerView.getFragment<PickerAndSlotsFragment>()
        fragment.initialize(state)
    }
}
