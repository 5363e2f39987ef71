/*
 * Shows a title and a detail text. When subDetail is not empty, it is added to the detail after a
 * space, and only that added part is colored grey.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.features.myaccount.views.adapters.ExperienceContentCell

class ExperienceDetailContentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val contentTitle = v.findViewById<TextView>(R.id.textViewTitle)
    private val contentDetail = v.findViewById<TextView>(R.id.textViewDetail)

    fun bind(content: ExperienceContentCell){
        contentTitle.text = content.title
        // This plain assignment comes first, so an empty subDetail leaves no span from an earlier
        // bind of this reused holder.
        contentDetail.text = content.detail
        if (content.subDetail.isNotEmpty()){
            val textString = contentDetail.text.toString() + " " + content.subDetail
            val spannableString = SpannableString(textString)
            // The span starts at the total length minus the subDetail length, so the space keeps
            // the default color. For example, "Seats" plus "(2)" gives "Seats (2)" with length 9,
            // and the span covers 6 to 9.
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(contentTitle.context, R.color.grey)),
                spannableString.length - content.subDetail.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            contentDetail.text = spannableString
        }
    }
}
