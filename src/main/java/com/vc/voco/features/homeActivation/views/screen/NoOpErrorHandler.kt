/*
 * An error callback that ignores both the error model and the optional click listener, then
 * returns Unit.
 */
package com.vc.voco.features.homeActivation.views.screen

import android.view.View

import com.bribenor.data.dto.SeatedNetworkErrorModel

private object NoOpErrorHandler : (SeatedNetworkErrorModel, View.OnClickListener?) -> Unit {
    override fun invoke(model: SeatedNetworkErrorModel, listener: View.OnClickListener?) = Unit

}
