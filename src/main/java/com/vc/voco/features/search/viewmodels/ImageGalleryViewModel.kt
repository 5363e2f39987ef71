/*
 * Holds gallery screen state: selected position, restaurant name and images, with non-null
 * defaults.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.Image

class ImageGalleryViewModel : ViewModel(){
    var selectedPosition: Int? = 0
    var restaurantName: String? = ""
    var imageList: List<Image>? = emptyList()
}
