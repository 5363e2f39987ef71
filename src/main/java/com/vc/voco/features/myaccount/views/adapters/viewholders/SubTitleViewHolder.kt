/*
 * Shows a section subtitle row. The TextView is looked up once when the holder is created, and
 * each bind writes the cell's text in upper case using Locale.ROOT, so the result does not depend
 * on the device language.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.features.myaccount.views.adapters.SubTitleCell
import java.util.Locale

class SubTitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewSubTitle: TextView = v.findViewById(R.id.textViewSubTitle)


    fun bind(item:SubTitleCell){
        textViewSubTitle.text = item.subTitleText.uppercase(Locale.ROOT)
    }
}
