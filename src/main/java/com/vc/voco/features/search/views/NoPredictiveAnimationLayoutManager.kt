/*
 * A LinearLayoutManager that reports no predictive item animation support, so RecyclerView skips
 * predictive pre-layout.
 */
package com.vc.voco.features.search.views

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NoPredictiveAnimationLayoutManager(
    context: Context
) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
