/*
 * Groups an icon painter with label and title strings for one description item.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.ui.graphics.painter.Painter

public data class DescriptionItemState(
    val icon: Painter,
    val label: String,
    val title: String,
)
