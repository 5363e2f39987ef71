/*
 * Holds a tap-to-add row whose view needs no binding.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TapToAddViewHolder(v: View) : RecyclerView.ViewHolder(v) {

}
