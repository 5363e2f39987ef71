/*
 * Binding wires the row's purchaseRedeemButton to the supplied callback through
 * setOnSafeClickListener, so clicks run onRedeemClick.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener

class NoPurchaseViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val redeemButton = v.findViewById<Button>(R.id.purchaseRedeemButton)

    /**
     * This runs on every bind, so a recycled row picks up the current caller's callback.
     */
    fun bind(onRedeemClick: () -> Unit) {
        redeemButton.setOnSafeClickListener {
            onRedeemClick()
        }
    }
}
