/*
 * Binds an Address to a RecyclerView row, choosing the marker icon for the current location and
 * the plain location icon otherwise. The address goes on the first line, and a second line shows
 * whichever of city and state are present.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.models.Address

class SelectedLocationViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val imageView: ImageView = v.findViewById(R.id.imageViewLocationOrAddress)
    private val textViewName: TextView = v.findViewById(R.id.textViewAddress)
    private val textViewCityAndState: TextView = v.findViewById(R.id.textViewCityAndState)

    fun bind(item: Address) {
        if (item.isCurrentLocation) {
            imageView.setImageResource(R.drawable.ic_location_marker)
        } else {
            imageView.setImageResource(R.drawable.ic_location)
        }
        textViewName.text = item.address
        // Both non-empty are joined with a comma and a space; if only one is non-empty it is shown
        // alone; if neither is, the second line is hidden.
        if (!item.city.isNullOrEmpty() && !item.state.isNullOrEmpty()) {
            textViewCityAndState.text = "${item.city}, ${item.state}"
            textViewCityAndState.visibility = View.VISIBLE
        } else if (!item.city.isNullOrEmpty()) {
            textViewCityAndState.text = item.city
            textViewCityAndState.visibility = View.VISIBLE
        } else if (!item.state.isNullOrEmpty()) {
            textViewCityAndState.text = item.state
            textViewCityAndState.visibility = View.VISIBLE
        } else {
            // The text is cleared as well as hidden, so a recycled row keeps no city or state from
            // an earlier item.
            textViewCityAndState.text = ""
            textViewCityAndState.visibility = View.GONE
        }
    }
}
