/*
 * Handles activation types for previews by ignoring every type it is given.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.bribenor.data.enums.ActivationType

object MonthlySpecialSheetPreviewActivationTypeHandler : (ActivationType) -> Unit {
    override fun invoke(type: ActivationType) {
        // Empty handler for previews
    }
}
