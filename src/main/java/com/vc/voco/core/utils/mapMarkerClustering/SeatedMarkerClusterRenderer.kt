/*
 * Draws every clustering item as its own marker and decides which of them show the restaurant
 * name. shouldRenderAsCluster always returns false, and as a side effect fills clusterItems with
 * the items whose name stays hidden. onBeforeClusterItemRendered then shows a name only for items
 * not in that list, once the camera zoom exceeds the threshold. The list grows across calls until
 * clearClusterItems empties it.
 */
package com.vc.voco.core.utils.mapMarkerClustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class SeatedMarkerClusterRenderer(
    context: Context, val map: GoogleMap, clusterManager: ClusterManager<MarkerItem>
) : DefaultClusterRenderer<MarkerItem>(context, map, clusterManager) {

    private val clusterItems = arrayListOf<MarkerItem>()
    private var mContext = context

    companion object {
        const val BUSINESS_NAME_CAMERA_ZOOM_THRESHOLD = 13.75
    }

    fun clearClusterItems() {
        clusterItems.clear()
    }

    /**
     * getMarker comes from DefaultClusterRenderer and looks up the marker drawn for each item.
     */
    fun getMarkers(): List<Marker> {
        return clusterItems.map {
            getMarker(it)
        }
    }

    /**
     * zIndex 2 draws these above markers built by MarkerItem.getMarkerOptions, which use 1.
     */
    override fun onBeforeClusterItemRendered(item: MarkerItem, markerOptions: MarkerOptions) {
        val shouldShowName =
            !clusterItems.contains(item) && map.cameraPosition.zoom > BUSINESS_NAME_CAMERA_ZOOM_THRESHOLD
        val icon = BitmapDescriptorFactory.fromBitmap(
            SeatedMapIcon.getMarkerBitmap(
                context = mContext,
                restaurantList = item.getRestaurants(),
                showName = shouldShowName,
                markerText = item.marketText
            )
        )
        markerOptions.position(item.position).icon(icon).snippet(item.snippet).title(item.title)
            .anchor(item.anchorX, item.anchorY)
            .zIndex(2.0f)
    }

    /**
     * Every item is added, then the highest-reward item is taken out, then lower-reward items with
     * no other lower-reward item closer than 6620 are taken out. For rewards A=10, B=5, C=5 with B
     * and C near each other, A is removed and B and C stay hidden. If B and C were far apart, both
     * would be removed and would show names too. Other items tied with the maximum reward are not
     * checked and stay in the list.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean {
        var marker: MarkerItem?
        clusterItems.addAll(cluster.items)
        if (cluster.items.isNotEmpty()) {
            marker = cluster.items.maxByOrNull { it.reward }
            marker?.let { clusterItems.remove(marker) }
            val maxReward = cluster.items.map { it.reward }.maxOrNull()
            if (cluster.items.size > 1) try {
                clusterItems.removeAll(
                    removingMarkerWithReasonableDistance(cluster.items.filter {
                        it.reward < maxReward ?: 0
                    }).toSet()
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable(e.message + "shouldRenderAsCluster removeAll error in read write"))
            }
        } else {
            marker = cluster.items.maxByOrNull { it.reward }
            marker?.let { clusterItems.remove(marker) }
        }
        return false
    }

    /**
     * Great-circle distance by the haversine formula, with degrees converted to radians, so the
     * result is in miles.
     */
    private fun haversineDistance(mk1: MarkerItem, mk2: MarkerItem): Double {
        val r = 3958.8 // Earth's radius in miles

        val rlat1 = mk1.position.latitude * (PI / 180)
        val rlat2 = mk2.position.latitude * (PI / 180)

        val difflat = rlat2 - rlat1
        val difflon = (mk2.position.longitude - mk1.position.longitude) * (PI / 180)

        val d =
            2 * r * asin(
                sqrt(
                    sin(difflat / 2) * sin(difflat / 2) + cos(rlat1) * cos(
                        rlat2
                    ) * sin(
                        difflon / 2
                    ) * sin(difflon / 2)
                )
            )
        return d
    }

    /**
     * Pairwise O(n²) check: an item is kept only if every other item in the list is at least 6620
     * away.
     */
    private fun removingMarkerWithReasonableDistance(cluster: List<MarkerItem>): ArrayList<MarkerItem> {
        val finalResult = arrayListOf<MarkerItem>()
        for (i in cluster.indices) {
            var isDistanceReasonable = true
            for (j in cluster.indices) {
                if (j != i && haversineDistance(cluster[i], cluster[j]) < 6620) {
                    isDistanceReasonable = false
                    break
                }
            }
            if (isDistanceReasonable) {
                finalResult.add(cluster[i])
            }
        }
        return finalResult
    }
}
