/*
 * Shows a restaurant's location as a static map image with its address written over it. One Google
 * Maps Static API URL is built from the coordinates, the requested pixel size and a fixed style
 * string. Coil's AsyncImage fetches and draws that image, and a Text is stacked on top of it
 * inside the same Box.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * width and height only set the pixel size requested from the map service. The on-screen size
 * comes from modifier and the image's fillMaxWidth. latitude and longitude both centre the map and
 * place the marker.
 */
@Composable
fun RestaurantOnMap(
    modifier: Modifier = Modifier,
    width : Int = 400,
    height : Int = 200,
    latitude : Double,
    longitude : Double,
    address : String
){
    // Sent unchanged as the key query parameter at the end of the URL.
    val staticMapAPIKey = "YOUR_STATIC_MAPS_API_KEY"
    // Starts with an ampersand so it can be appended straight after the size parameter. Each style
    // entry is its own query parameter, with its separators already URL-encoded.
    val mapStyle = "&style=element:geometry%7Ccolor:0xe6e6e6&style=element:labels.icon%7Cvisibility:off&style=element:labels.text.fill%7Ccolor:0x616161&style=element:labels.text.stroke%7Ccolor:0xf5f5f5&style=feature:administrative%7Cvisibility:on&style=feature:administrative%7Celement:labels.text%7Ccolor:0xeaeaea%7Csaturation:0%7Clightness:0%7Cvisibility:on&style=feature:administrative%7Celement:labels.text.fill%7Ccolor:0x7b989c%7Cvisibility:on&style=feature:administrative.land_parcel%7Celement:labels.text.fill%7Ccolor:0xbdbdbd&style=feature:landscape%7Ccolor:0xe6e6e6%7Csaturation:0%7Clightness:0%7Cvisibility:on&style=feature:landscape.natural.landcover%7Celement:geometry.fill%7Chue:0x00ff66%7Cvisibility:off&style=feature:landscape.man_made%7Celement:geometry%7Ccolor:0xFDF9F4&style=feature:poi%7Cvisibility:off&style=feature:poi%7Celement:geometry%7Ccolor:0xeeeeee&style=feature:poi%7Celement:labels.text.fill%7Ccolor:0x757575&style=feature:poi.attraction%7Celement:geometry.fill%7Cvisibility:off&style=feature:poi.park%7Celement:geometry%7Ccolor:0xe5e5e5&style=feature:poi.park%7Celement:geometry.fill%7Ccolor:0x99e696%7Clightness:15%7Cvisibility:on&style=feature:poi.park%7Celement:labels%7Ccolor:0xff0000%7Cvisibility:off&style=feature:poi.park%7Celement:labels.text.fill%7Ccolor:0x9e9e9e&style=feature:road%7Cvisibility:on&style=feature:road%7Celement:geometry%7Ccolor:0xffffff&style=feature:road.arterial%7Celement:geometry%7Clightness:100&style=feature:road.arterial%7Celement:labels.icon%7Cvisibility:off&style=feature:road.arterial%7Celement:labels.text.fill%7Ccolor:0x757575&style=feature:road.highway%7Celement:geometry%7Ccolor:0xffffff%7Clightness:-5&style=feature:road.highway%7Celement:geometry.stroke%7Ccolor:0xffffff%7Cweight:2&style=feature:road.highway%7Celement:labels.icon%7Cweight:0.5&style=feature:road.highway%7Celement:labels.text.fill%7Ccolor:0x616161&style=feature:road.local%7Clightness:45&style=feature:road.local%7Celement:geometry%7Clightness:100&style=feature:road.local%7Celement:labels.text.fill%7Ccolor:0x9e9e9e&style=feature:transit.line%7Cweight:0.5&style=feature:transit.line%7Celement:geometry%7Ccolor:0xe5e5e5&style=feature:transit.station%7Celement:geometry%7Ccolor:0xeeeeee&style=feature:water%7Ccolor:0x63aecc%7Csaturation:-20%7Clightness:45%7Cvisibility:on&style=feature:water%7Celement:geometry%7Ccolor:0x63aecc%7Csaturation:-20%7Clightness:45&style=feature:water%7Celement:labels.text.fill%7Ccolor:0x9e9e9e"

    // Zoom is fixed at 16. With the default size and a point at 51.5, -0.12, the URL carries
    // center=51.5,-0.12 and size=400x200. The marker is placed at those same coordinates, so it
    // sits at the centre of the image.
    val restaurantMapLocation = "https://maps.googleapis.com/maps/api/staticmap?zoom=16&center=$latitude,$longitude&size=${width}x${height}$mapStyle&markers=icon:https://cdn.example/images/search/static-business-marker.png%7C${latitude},${longitude}&key=$staticMapAPIKey"

    // Box draws its children in order, so the address Text, added second, is painted over the map.
    Box(
        modifier = modifier
    ) {
        // Crop scales the fetched image to cover the bounds it is given and trims the overflow
        // instead of leaving empty bands.
        AsyncImage(
            model = restaurantMapLocation,
            contentDescription = "Map Location",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        // Anchored to the lower left corner of the Box, inset 16dp from the left and 22dp from the
        // bottom. No maxLines is set, so a long address wraps onto more lines.
        Text(
            text = address,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 22.dp),
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight(450),
                textDecoration = TextDecoration.Underline
            )
        )
    }
}
