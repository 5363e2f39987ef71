package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview on a phone-sized canvas with a background, for the Home tab's widgets.
 */
@Preview(showBackground = true, device = "spec:width=411dp,height=891dp")
annotation class VocoPreview

/**
 * Preview on a compact phone, for widgets that must fit narrow screens.
 */
@Preview(showBackground = true, device = "spec:width=360dp,height=640dp")
annotation class CompactDevicePreview
