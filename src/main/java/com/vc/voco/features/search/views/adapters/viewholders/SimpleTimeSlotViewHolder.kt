/*
 * Draws one time-slot chip, setting its text, text colour and background from a
 * RestaurantTimeSlot. Outside a dynamic category, a bogus slot is greyed out and shows a fixed
 * zero-time label. Any other slot is styled by its type as a clock time, a walk-in label or an
 * ellipsis.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.TimeSlotType

@SuppressLint("SetTextI18n")
class SimpleTimeSlotViewHolder(val v: View) : RecyclerView.ViewHolder(v)
{
    private val textView = v.findViewById<TextView>(R.id.textViewTimeSlot)
    private val background = v.findViewById<ConstraintLayout>(R.id.background)

    fun bind(item: RestaurantTimeSlot,isInsideDynamicCategory: Boolean, isMapCarousalCard : Boolean=false)
    {
        if(isMapCarousalCard){
            // Map carousel cards use smaller 10 sp text.
            textView.textSize = 10f
        }
        // The infix and on Booleans gives the same result as &&; inside a dynamic category a bogus
        // slot falls through to the normal branch by type.
        if (item.timeSlot.isBogus and (!isInsideDynamicCategory)){
            textView.setTextColor(ContextCompat.getColor(v.context, R.color.lightGrey))
            textView.text = itemView.resources.getString(R.string.zero_time)
            background.background = ContextCompat.getDrawable(background.context, R.drawable.ic_background_color_ebe7e3_corner_4dp)
        } else {
            textView.setTextColor(ContextCompat.getColor(v.context, R.color.lightTextBlack))
            when (item.type) {
                TimeSlotType.SimpleTime -> {

                    // The slot string is parsed with isUTC false, then formatted with the pattern
                    // h:mm a, a 12-hour clock time with an AM/PM marker.
                    val dateSlotStr = item.timeSlot.slotAsIfUtc
                    val dateTime = SeatedDateTimeUtils.parseServerDate(dateSlotStr, isUTC = false)

                    textView.text =
                        SeatedDateTimeUtils.convertDateString(dateTime, "h:mm a", false)
                    background.background = ContextCompat.getDrawable(background.context, R.drawable.ic_borderonly_background_color_ebe7e3_corner_4dp)
                }
                // Both walk-in types share one label and the yellow background.
                TimeSlotType.SimpleWalkIn, TimeSlotType.SimpleWalkInNow -> {

                    textView.text = itemView.resources.getString(R.string.walk_in_2)
                    background.background = ContextCompat.getDrawable(background.context, R.drawable.ic_background_yellow)
                }
                TimeSlotType.Dots -> {
                    // An ellipsis chip uses the same outlined background as a plain time.
                    textView.text =  "..."
                    background.background = ContextCompat.getDrawable(background.context, R.drawable.ic_borderonly_background_color_ebe7e3_corner_4dp)
                }
                else -> {}
            }
        }

    }
}
