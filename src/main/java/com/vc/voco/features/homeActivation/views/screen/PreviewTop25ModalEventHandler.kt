package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.core.enums.Top25ModalEventType

/**
 * Top25 modal event handler for preview. No action taken since this is a static preview.
 */
fun PreviewTop25ModalEventHandler(): (Top25ModalEventType) -> Unit = {}
