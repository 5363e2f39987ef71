/*
 * Binds a city name and styles it by selection state. A selected row gets dark text and a location
 * icon at the end, and an unselected row gets grey text and no icon.
 */
package com.vc.voco.features.onboarding.views.adapters.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.City
import com.vc.voco.R

class SelectCityViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val cityName: TextView = v.findViewById(R.id.item_city_name)


    fun bind(city: City, isSelected: Boolean) {
        cityName.text = city.name
        // Both branches set the color and the drawable, so a recycled view never keeps the
        // previous city's styling.
        if (isSelected) {
            stateSelected(cityName.context)
        } else {
            stateUnselected(cityName.context)
        }
    }

    private fun stateSelected(context: Context) {
        cityName.setTextColor(ContextCompat.getColor(context, R.color.lightTextBlack))
        cityName.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_location),
            null
        )
    }

    private fun stateUnselected(context: Context) {
        cityName.setTextColor(ContextCompat.getColor(context, R.color.grey))
        // Passing all nulls clears any end icon left over from an earlier selected bind.
        cityName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

}
