/*
 * A no-op callback that ignores every Top25ModalEventType it receives.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.core.enums.Top25ModalEventType

object PreviewTop25ModalEventType : (Top25ModalEventType) -> Unit {
    override fun invoke(type: Top25ModalEventType) { }
}
