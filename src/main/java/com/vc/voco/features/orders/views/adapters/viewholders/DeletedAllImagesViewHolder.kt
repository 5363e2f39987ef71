/*
 * Wraps a row view as a plain RecyclerView holder with no binding.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DeletedAllImagesViewHolder(v: View) : RecyclerView.ViewHolder(v)
