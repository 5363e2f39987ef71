package com.bribenor.data.dto

import com.bribenor.data.util.SeatedDateTimeUtils

data class Restaurant(
    var id: Int = 0,
    var name: String = "",
    var priceRating: Int = 0,
    var availableSeatingOption: SeatingPreference = SeatingPreference.UNKNOWN,
    var neighborhood: NeighborhoodFilter = NeighborhoodFilter(),
    var image: Image = Image(),
    var rdpImage: Image = Image(),
    var images: List<Image> = emptyList(),
    var tags: List<Tag> = emptyList(),
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var yelpRating: Double = 0.0,
    var placesRating: Double = 0.0,
    var city: City = City(),
    var baseReward: Int? = 0,
    var maxReward: Int? = 0,
    var branchNavigationLink: String = "",
    var yelpBusinessUrl: String = "",
    var placesBusinessUrl: String = "",
    var yelpReviewCount: Int = 0,
    var placesReviewCount: Int = 0,
    var menuUrl: String = "",
    var thoughts: String = "",
    var isSurging: Boolean = false,
    var isDineIn: Boolean = false,
    var isWalkInOnly: Boolean = false,
    var phoneNumbers: List<BusinessPhoneNumber> = emptyList(),
    var providerName: String = "",
    var primaryCuisine: PrimaryCuisine = PrimaryCuisine(),
    var openMessage: String = "",
    var closeMessage: String = "",
    var address: String = "",
    var averageRewardsEarned: Double? = null,
    var goodFor: List<String> = emptyList(),
    var memberFavorites: List<String> = emptyList(),
    var businessReviews: List<FeaturedReview> = emptyList(),
    var isVisited: Boolean? = false,
    var userActivation: UserActivation? = null,
    var primaryBookingProvider: PrimaryBookingProvider? = null,
    var weeklyRewards: List<DayRewardRate>? = emptyList(),
    var matchedTag: String? = null,
    var primaryErbProvider: BusinessERBType? = null,
    var primaryErbId: String? = null
) : SeatedBaseApiResponse() {

    // Hero image logic:
    // Always fetch ALL hero images, then prepend the primary rdpImage if it exists.
    // The primary photo comes first, then the rest of the gallery.
    val imagesForRDP: List<Image> get() {
        // 1. Get ALL hero images from the list (regardless of whether rdpImage exists)
        val heroImages = images.filter { it.category.equals("hero", ignoreCase = true) }

        // 2. Combine them
        // If rdpImage is valid, put it first. Then add all the other heroes.
        // If rdpImage is missing/blank, just use the hero images.
        val combinedList = if (rdpImage.url.isNotBlank()) {
            // rdpImage goes first so that distinctBy, which keeps the first entry per URL, keeps
            // it over a hero copy with the same URL.
            listOf(rdpImage) + heroImages
        } else {
            heroImages
        }

        // 3. Remove duplicates (in case rdpImage is also in the images list)
        return combinedList.distinctBy { it.url }
    }

    val atmosphereImages: List<Image> get() {
        return images.filter { it.category.equals("atmosphere", ignoreCase = true) }
    }

    // maxReward wins whenever it is non-null, even at 0; baseReward is used only when maxReward is
    // null. Example: max=null, base=5 gives 5; max=0, base=5 gives 0.
    val reward: Int get() =
        maxReward ?: baseReward ?: 0

    val todayRate: Int? get() {
        val todayRate = weeklyRewards?.firstOrNull {
            // A null day is checked as an empty string. If several entries match today, the first
            // one wins.
            SeatedDateTimeUtils.checkIfToday(it.day ?: "")
        }
        // This is null when weeklyRewards is null or empty, or when no entry matches today.
        return todayRate?.rewardPercentage
    }

    fun getIsSurging(): Boolean =
        isSurging

    // A userActivation whose activationType is null still counts as inactive.
    fun isActive(): Boolean =
        userActivation?.activationType != null

    // The time slots the map carousel card shows; null when the response carries none.
    var slotsData: SlotsContainerDTO? = null
}
