/*
 * Holds a row's title TextView and fills it from the MainTitleCell's mainTitleText each time the
 * row is bound.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.features.myaccount.views.adapters.MainTitleCell

class MainTitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewTitle= v.findViewById<TextView>(R.id.textViewTitle)
    fun bind(item:MainTitleCell){
        textViewTitle.text = item.mainTitleText
    }
}
