/*
 * Binds a city's name into a row and styles it as selected or unselected. Each bind fully sets one
 * state.
 */
package com.vc.voco.core.recyclerView.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.City
import com.vc.voco.R
import org.koin.core.component.KoinComponent

class ViewHolderCity(v: View) : RecyclerView.ViewHolder(v), KoinComponent {

    private val textViewCityName: TextView = v.findViewById(R.id.textViewCityName)

    /**
     * Both branches set both colour and icon, so a recycled row never keeps the previous city's
     * look.
     */
    fun bind(city: City, isSelected: Boolean) {
        textViewCityName.text = city.name
        if (isSelected) {
            stateSelected(textViewCityName.context)
        } else {
            stateUnselected(textViewCityName.context)
        }
    }

    /**
     * A selected city gets dark text and a location icon at the end of the text.
     */
    private fun stateSelected(context: Context) {

        textViewCityName.setTextColor(ContextCompat.getColor(context, R.color.lightTextBlack))
        textViewCityName.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_location), null
        )
    }

    private fun stateUnselected(context: Context) {
        textViewCityName.setTextColor(ContextCompat.getColor(context, R.color.grey))
        // Clears the icon that a previous selected bind may have left on this recycled view.
        textViewCityName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

}
