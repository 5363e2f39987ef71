/*
 * Draws restaurant markers on a GoogleMap without ever grouping them, because
 * shouldRenderAsCluster always returns false. Along the way it records in clusterItems the grey
 * items and each group's members except its highest-reward item. onBeforeClusterItemRendered uses
 * that list to hide names. Entries stay until clearClusterItems runs.
 */
package com.vc.voco.core.utils

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.vc.voco.core.utils.mapMarkerClustering.MarkerItem

class SeatedRenderer(
    context: Context,
    val map: GoogleMap,
    clusterManager: ClusterManager<MarkerItem>
) : DefaultClusterRenderer<MarkerItem>(context, map, clusterManager) {

    private val clusterItems = ArrayList<MarkerItem>()
    private var mContext: Context? = context

    fun clearClusterItems() {
        clusterItems.clear()
    }

    fun getMarkers(): List<Marker?> {
        val markers = ArrayList<Marker?>()
        for (item in clusterItems) {
            // getMarker yields null for items that have no marker on the map.
            markers.add(getMarker(item))
        }
        return markers
    }

    override fun onBeforeClusterItemRendered(item: MarkerItem, markerOptions: MarkerOptions) {
        // Items that would show a grey pin are kept in the grey group instead
        val addedInCluster = item.isLocationAvailable() || !item.restaurant.shouldShowGreyPin()

        if (!addedInCluster) {
            clusterItems.add(item)
        }

        // Show the name only for standalone items when zoomed in
        val showName = addedInCluster && !clusterItems.contains(item) && (map.cameraPosition.zoom > 13.75)

        val markerBitmap = SeatedMapIcon.getMarkerBitmap(
            mContext!!,
            item.restaurant,
            "${item.reward}",
            false,
            item.isLocationAvailable(),
            showName
        )
        val markerIcon = BitmapDescriptorFactory.fromBitmap(markerBitmap)
        markerOptions.position(item.position)
            .icon(markerIcon)
            .snippet(item.snippet)
            .title(item.title)
            .anchor(item.anchorX, item.anchorY)
            .zIndex(if (addedInCluster) 2f else 1f)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean {
        clusterItems.addAll(cluster.items)
        // This local list shadows the field, hence this.clusterItems below; it keeps only items
        // that would not show a grey pin.
        val clusterItems = cluster.items.filter { !(!it.isLocationAvailable() && it.restaurant.shouldShowGreyPin()) }

        // Remove max reward item from cluster group and render this separated in map.
        if (clusterItems.isNotEmpty()) {
            // On a reward tie maxByOrNull picks the first item, and remove drops only its first
            // occurrence.
            clusterItems.maxByOrNull { it.reward }?.let {
                this.clusterItems.remove(it)
            }
        } else {
            cluster.items.maxByOrNull { it.reward }?.let {
                this.clusterItems.remove(it)
            }
        }

        return false
    }
}
