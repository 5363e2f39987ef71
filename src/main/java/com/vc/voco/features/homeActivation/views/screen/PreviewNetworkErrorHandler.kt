package com.vc.voco.features.homeActivation.views.screen

import android.view.View
import com.bribenor.data.dto.SeatedNetworkErrorModel

/**
 * Network error handler for preview. Accepts the error model and retry listener
 * but takes no action since this is a static preview.
 */
fun PreviewNetworkErrorHandler(): (SeatedNetworkErrorModel, View.OnClickListener?) -> Unit = { _, _ -> }
