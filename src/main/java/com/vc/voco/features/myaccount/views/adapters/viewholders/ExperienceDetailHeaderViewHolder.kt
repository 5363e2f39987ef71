/*
 * Binds one header string into a recycled row's TextView.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R

class ExperienceDetailHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val header = v.findViewById<TextView>(R.id.textView)
    fun bind(header: String) {
        // The parameter shadows the field of the same name, so the field is reached through this.
        this.header.text = header
    }
}
