/*
 * A bare holder that looks up no child views and binds no data.
 */
package com.vc.voco.features.uploadreceipt.views.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NextSelectionViewHolder(v: View) : RecyclerView.ViewHolder(v)
