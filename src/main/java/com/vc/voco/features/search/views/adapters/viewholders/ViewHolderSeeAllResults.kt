/*
 * Holds the row view for a see-all item; bind leaves that view unchanged.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderSeeAllResults(v: View) : RecyclerView.ViewHolder(v) {
    fun bind() {
    }

}
