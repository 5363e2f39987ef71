/*
 * Renders a restaurant map marker into a Bitmap by inflating a layout, filling and styling its
 * views, then measuring and drawing the view off-screen. The layout is chosen from the number of
 * restaurants and, for a single one, from its activation type. The private helpers swap the pin
 * drawable and the text style for the selected or unselected, single or grouped state. Callers
 * wrap the result with BitmapDescriptorFactory; every call inflates a fresh view, and no state is
 * kept between calls.
 */
package com.vc.voco.core.utils.mapMarkerClustering

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R

object SeatedMapIcon {
    @SuppressLint("InflateParams")
    fun getMarkerBitmap(
        context: Context,
        restaurantList: List<Restaurant>,
        isSelected: Boolean = false,
        showName: Boolean = false,
        shouldAnimate: Boolean = false,
        scaleX: Float = 0.5f,
        scaleY: Float = 0.5f,
        selectedIndex: Int = 0,
        markerText: String
    ): Bitmap {

        // The list must not be empty, since getMarkerLayout reads its first element; for a single
        // restaurant selectedIndex must also be a valid index.
        val view: View =
            View.inflate(context, getMarkerLayout(restaurantList), null)
        val markerImageView = view.findViewById<ImageView>(R.id.imageView)
        val markerTextView = view.findViewById<TextView>(R.id.textViewRewardPercentage)
        val nameTextView = view.findViewById<TextView>(R.id.restaurantName)
        // These two views are handled with safe calls, so a layout without them still renders.
        val imageViewSurging = view.findViewById<ImageView>(R.id.imageViewSurging)
        val monthlySpecialMarkerDate = view.findViewById<TextView>(R.id.textViewMarkerMonth)

        // Scale is applied only when shouldAnimate is set; with the default arguments the pin is
        // then drawn at half size.
        if (shouldAnimate) {
            markerImageView.scaleX = scaleX
            markerImageView.scaleY = scaleY
        }

        // A group shows its count, e.g. "3" and "3 Restaurants" for three items; a single
        // restaurant shows markerText and its own name.
        markerTextView.text =
            if (restaurantList.size > 1) restaurantList.size.toString() else markerText
        nameTextView.text = if (restaurantList.size > 1) {
            "${restaurantList.size} Restaurants"
        } else {
            restaurantList[selectedIndex].name
        }
        // INVISIBLE rather than GONE keeps the name's layout space, so the bitmap has the same
        // size whether or not the name is shown.
        nameTextView.visibility = if (showName) View.VISIBLE else View.INVISIBLE

        monthlySpecialMarkerDate?.text = SeatedDateTimeUtils.getCurrentMonthInitials()

        // Selected states switch to white, larger text; the single unselected state sets the text
        // to black at 10sp in makeNonSelectedMarker.
        if (restaurantList.size > 1) {
            if (isSelected) {
                makeMultiSelectedMarker(markerImageView, context)
                markerTextView.setTextColor(Color.WHITE)
                markerTextView.textSize = 15f
            } else {
                makeMultiNonSelectedMarker(markerImageView, context)
            }
        } else {
            if (isSelected) {
                makeSelectedMarker(markerImageView, context, restaurantList[selectedIndex].isActive())
                markerTextView.setTextColor(Color.WHITE)
                markerTextView.textSize = 15f
                monthlySpecialMarkerDate?.textSize = 10f
                scaleView(imageViewSurging, 1.1f)
            } else {
                monthlySpecialMarkerDate?.textSize = 9f
                scaleView(imageViewSurging, 1.0f)
                makeNonSelectedMarker(markerImageView, context, markerTextView)
            }
        }

        // UNSPECIFIED lets the view take its natural size. Laying it out at the origin is needed
        // before drawing because the view is never attached to a window.
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        view.background?.draw(canvas)
        view.draw(canvas)

        return bitmap
    }

    private fun scaleView(view: View?, scale: Float) {
        view?.scaleX = scale
        view?.scaleY = scale
    }

    /**
     * Two or more restaurants use the compound layout. Otherwise the first restaurant's activation
     * type picks the favourites, specials or default layout, and a null activation falls through
     * to the default.
     */
    private fun getMarkerLayout(restaurantList: List<Restaurant>): Int {
        return if (restaurantList.size > 1) {
            R.layout.view_compound_restaurant_custom_marker
        } else {
            when (restaurantList[0].userActivation?.activationType) {
                ActivationType.TOP_ACTIVATION -> {
                    R.layout.view_monthly_favourites_marker
                }

                ActivationType.LIST_ACTIVATION -> {
                    R.layout.view_monthly_specials_marker
                }

                else -> {
                    R.layout.view_custom_marker
                }
            }
        }
    }

    private fun makeMultiSelectedMarker(markerImageView: ImageView, context: Context) {
        markerImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_map_compound_marker_selected
            )
        )
    }

    private fun makeMultiNonSelectedMarker(markerImageView: ImageView, context: Context) {
        markerImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_map_compound_marker_unselected
            )
        )
    }

    private fun makeSelectedMarker(
        markerImageView: ImageView,
        context: Context,
        isActivated: Boolean
    ) {

        // Assumes the pin sits in a ConstraintLayout, and the cast throws otherwise. The pixel
        // margin is set before getMarkerBitmap measures the view, so it shows in the bitmap.
        val layoutParams = markerImageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = if (isActivated) 10 else 0
        markerImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_map_marker_selected
            )
        )
    }

    private fun makeNonSelectedMarker(
        markerImageView: ImageView,
        context: Context,
        markerTextView: TextView
    ) {
        markerTextView.setTextColor(Color.BLACK)
        markerTextView.textSize = 10f
        markerImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_map_marker_unselected
            )
        )
    }
}
