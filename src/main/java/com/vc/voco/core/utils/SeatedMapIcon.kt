/*
 * Renders a restaurant's map marker into a Bitmap. It inflates a layout, fills in the reward
 * percentage and name, and chooses a pin drawable, then measures and draws the view off-screen.
 * The pin depends on selection, the surge flag, the mode SeatedDDTPickerView reports and whether a
 * location is available. makeNonSelectedMarker holds the shared unselected styling, and
 * convertDpToPx turns dp into pixels.
 */
package com.vc.voco.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.vc.voco.R
import com.vc.voco.core.models.Restaurant
import com.vc.voco.features.search.views.SeatedDDTPickerView

object SeatedMapIcon {

    fun getMarkerBitmap(
        context: Context,
        restaurant: Restaurant,
        rewardValue: String,
        isSelected: Boolean = false,
        isLocationAvailable: Boolean = false,
        showName: Boolean = false
    ): Bitmap {
        val markerLayout = View.inflate(context, R.layout.view_custom_marker, null)
        val markerImageView: ImageView = markerLayout.findViewById<View>(R.id.imageView) as ImageView

        val markerTextView = markerLayout.findViewById<View>(R.id.textViewRewardPercentage) as TextView
        // A reward of "12" is shown as "12%".
        markerTextView.text = "$rewardValue%"

        val markerRestaurantName = markerLayout.findViewById<View>(R.id.textViewRestaurantName) as TextView
        markerRestaurantName.text = restaurant.name

        // INVISIBLE rather than GONE keeps the name's space in the layout, so the bitmap has the
        // same size whether or not the name shows.
        markerRestaurantName.visibility = if (showName) View.VISIBLE else View.INVISIBLE
        // Selected pins always use white 15sp text; the surge flag only changes the drawable.
        if (isSelected) {
            if (restaurant.isSurging) {
                markerImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_map_marker_selected_surge
                    )
                )
                markerTextView.setTextColor(Color.WHITE)
                markerTextView.textSize = 15f
            } else {
                markerImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_map_marker_selected
                    )
                )
                markerTextView.setTextColor(Color.WHITE)
                markerTextView.textSize = 15f
            }
        } else {
            // Dine-in and pick-up show a grey pin with the reward text removed when the restaurant
            // asks for one. Delivery skips that check when a location is available. If no mode is
            // selected, the layout's own image and text styling remain.
            if (SeatedDDTPickerView.isDineInSelected()) {
                if (restaurant.shouldShowGreyPin()) {
                    markerTextView.visibility = View.GONE
                    markerImageView.setImageResource(R.drawable.ic_grey_pin)
                } else {
                    makeNonSelectedMarker(restaurant, markerImageView, context, markerTextView)
                }
            } else if (SeatedDDTPickerView.isPickUpSelected()) {
                if (restaurant.shouldShowGreyPin()) {
                    markerTextView.visibility = View.GONE
                    markerImageView.setImageResource(R.drawable.ic_grey_pin)
                } else {
                    makeNonSelectedMarker(restaurant, markerImageView, context, markerTextView)
                }
            } else if (SeatedDDTPickerView.isDeliverySelected()) {
                if (isLocationAvailable) {
                    makeNonSelectedMarker(restaurant, markerImageView, context, markerTextView)
                } else {
                    if (restaurant.shouldShowGreyPin()) {
                        markerTextView.visibility = View.GONE
                        markerImageView.setImageResource(R.drawable.ic_grey_pin)
                    } else {
                        makeNonSelectedMarker(restaurant, markerImageView, context, markerTextView)
                    }
                }
            }
        }

        // UNSPECIFIED specs let the layout take its natural size. layout() must follow so the
        // children are positioned before drawing, and the bitmap is sized from the measured
        // values.
        markerLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        markerLayout.layout(0, 0, markerLayout.measuredWidth, markerLayout.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            markerLayout.measuredWidth,
            markerLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // The background is drawn first, then the view and its children on top of it.
        markerLayout.background?.draw(canvas)
        markerLayout.draw(canvas)
        return bitmap
    }

    /**
     * Unselected pins use black 10sp text; surge only switches the drawable.
     */
    private fun makeNonSelectedMarker(restaurant: Restaurant, markerImageView: ImageView, context: Context, markerTextView: TextView) {
        if (restaurant.isSurging) {
            markerImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_map_marker_unselected_surge
                )
            )
            markerTextView.setTextColor(Color.BLACK)
            markerTextView.textSize = 10f
        } else {
            markerImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_map_marker_unselected
                )
            )
            markerTextView.setTextColor(Color.BLACK)
            markerTextView.textSize = 10f
        }
    }

    fun convertDpToPx(context: Context, dip: Float): Float {
        // 16 dp on a display with density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dip,
            context.resources.displayMetrics
        )
    }
}
