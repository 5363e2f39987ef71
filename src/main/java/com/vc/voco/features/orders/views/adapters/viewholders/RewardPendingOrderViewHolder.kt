/*
 * An order row holder that relies entirely on the inherited base bind.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View

class RewardPendingOrderViewHolder(private val v: View) :
    OrderViewHolder(v)
