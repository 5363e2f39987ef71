/*
 * Wraps one map position and the restaurants located there as a clustering item, carrying the
 * reward, anchor and label values its marker needs. A selected index tracks which restaurant of
 * the list is shown: the carousel step method advances it, and getMarkerOptions reads it when it
 * builds the icon through SeatedMapIcon.
 */
package com.vc.voco.core.utils.mapMarkerClustering

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.bribenor.data.dto.Restaurant

class MarkerItem(
    private val lat: Double,
    private val lng: Double,
    private val restaurantList: List<Restaurant>,
    private val title: String = "",
    private val snippet: String,
    val reward: Int,
    val anchorX: Float,
    val anchorY: Float,
    val marketText: String
) : ClusterItem {

    override fun getPosition(): LatLng {
        return LatLng(lat, lng)
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getSnippet(): String? {
        return snippet
    }

    fun getRestaurants(): List<Restaurant> {
        return restaurantList
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty or index is out of range.
     */
    fun getRestaurant(index: Int = 0): Restaurant {
        return restaurantList[index]
    }

    var selectedIndex = 0

    /**
     * Linear search that returns the first index whose id matches, or (false, -1) when none does.
     */
    fun isRestaurantPresent(id: Int): Pair<Boolean, Int> {
        restaurantList.forEachIndexed { index, restaurant ->
            if (restaurant.id == id) {
                return Pair(true, index)
            }
        }

        return Pair(false, -1)
    }

    /**
     * Returns the offset to move the carousel by: 1 when advancing, or a jump back to the first
     * item when already at the last. With three restaurants and selectedIndex 2, the index resets
     * to 0 and -2 is returned; with one restaurant it returns 0.
     */
    fun getNextPositionInMapCarousal(): Int {
        return if (selectedIndex == restaurantList.size - 1) {
            selectedIndex = 0
            -(restaurantList.size - 1)
        } else {
            ++selectedIndex
            1
        }
    }

    /**
     * The icon reflects the current selectedIndex, and zIndex 1 puts these markers below the
     * renderer's items, which use 2.
     */
    fun getMarkerOptions(context: Context, markerText: String): MarkerOptions {
        val icon = BitmapDescriptorFactory.fromBitmap(
            SeatedMapIcon.getMarkerBitmap(
                context = context,
                restaurantList = restaurantList,
                selectedIndex = selectedIndex,
                markerText = markerText
            )
        )

        return MarkerOptions()
            .position(position)
            .snippet(snippet)
            .icon(icon)
            .zIndex(1.0f)
            .anchor(anchorX, anchorY)
    }
}
