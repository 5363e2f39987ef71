package com.vc.voco.features.homeActivation.views.screen

/**
 * Empty handler for preview. No action taken since this is a static preview.
 */
fun PreviewEmptyHandler(): () -> Unit = {}
