package com.vc.voco.rdp.di

import android.view.View
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.rdp.ui.screen.RestaurantDetailsViewModel

/*
* Parameters used by the RestaurantDetailsScreen view model
* */
internal data class RestaurantDetailsViewModelParams(
    val restaurant: Restaurant,
    val carouselProperties: CarouselProperties?,
    val source: CommonEventConstants.RDPSourceName,
    val sourceSuffix: String?,
    val shareableListItem: ShareableListItem?,
    val onEvent: (RestaurantDetailsViewModel.Event) -> Unit,
    val onModalEvent: (Top25ModalEventType) -> Unit,
    val onUpdateCallback: (() -> Unit)?,
    val doOnError: (SeatedNetworkErrorModel, View.OnClickListener?) -> Unit,
)
