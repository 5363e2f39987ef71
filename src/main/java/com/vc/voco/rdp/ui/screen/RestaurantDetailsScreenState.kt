/*
 * Bundles the data shown on the restaurant details screen with the callbacks it calls on user
 * actions, so one value can be passed down and replaced as a whole.
 */
package com.vc.voco.rdp.ui.screen

import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.BusinessOpeningHoursResponse
import com.bribenor.data.dto.DayRewardRate
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.UserActivation
import com.bribenor.data.resource.Resource
import com.vc.voco.features.homeActivation.viewModels.Top25FullModalState
import com.vc.voco.rdp.ui.widget.AtmosphereGalleryState
import com.vc.voco.rdp.ui.widget.RdpImagesState

/**
 * As a data class, equals compares the lambda fields by reference, so two states built with
 * freshly created callbacks are unequal even when their data matches; activationState is the only
 * var property, so every other field changes only through copy().
 */
data class RestaurantDetailsScreenState(
    var activationState: UserActivation,
    val restaurant: Restaurant,
    val weeklyRates: List<DayRewardRate>,
    val rdpImagesState: RdpImagesState,
    val openingHours: Resource<BusinessOpeningHoursResponse>,
    val atmosphereGalleryState: AtmosphereGalleryState,
    val persistPromo: Resource<ApplicablePromo?>,
    val showCardLinking: Boolean,
    val onGooglePlacesRatingClick: () -> Unit,
    val onMenuClick: () -> Unit,
    val onDirectionsClick: () -> Unit,
    val onMapClick: () -> Unit,
    val onReviewsClick: () -> Unit,
    val onReviewsScroll: (Int) -> Unit,
    val onHowRewardsWorkClick: () -> Unit,
    val onPersistPromoClick: () -> Unit,
    val onLinkACardClick: () -> Unit,
    val onPersistBottomClick: (Boolean) -> Unit,
    val onPersistActivatedBottomClick: () -> Unit,
    val modalState: Top25FullModalState,
    val canActivate: Boolean,
    val isLoading: Boolean,
    val isActivationInProgress: Boolean,
)
