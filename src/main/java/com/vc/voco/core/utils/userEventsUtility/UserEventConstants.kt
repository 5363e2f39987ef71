/*
 * Groups event names as const strings and parameter keys and values as nested enums; the string
 * that gets sent is each case's rawValue, not its Kotlin name, as when UserEventsUtility sends
 * ReservationIntentSource.rawValue as its "source" value. Only UserEventCondition carries no
 * string.
 */
package com.vc.voco.core.utils.userEventsUtility

object UserEventConstants {
    const val HOW_IT_WORKS_BUTTON_CLICK = "how_it_works_button_click"
    const val PUSH_NOTIFICATIONS = "push_notifications"

    const val SPLASH_SCREEN_LAUNCH = "splash_screen_launch"
    const val SPLASH_SCREEN_LAUNCH_BRANCH_RESOLUTION = "splash_screen_launch_branch_resolution"
    const val SPLASH_SCREEN_CLOSED = "splash_screen_closed"
    const val REGISTER_TOKEN_TO_BRAZE = "register_token_to_braze"
    const val EVENT_NAME_VIEWED_CONTENT = "event_name_viewed_content"

    /**
     * Case names and raw values are spelled differently (homeWall is "home_wall"), so code that
     * needs the sent string must read rawValue, not name.
     */
    enum class CarouselClickLocationSource(val rawValue: String) {
        carousel( "carousel"),
        map( "map"),
        homeWall( "home_wall"),
        carouselSeeAll( "carousel_see_all"),
        searchWall( "search_wall"),
        searchRecommendations( "search_recommendations"),
        activeBookings( "active_bookings"),
        pastBookings( "past_bookings"),
        /**
         * rdp maps to "restaurant_details" here but to "rdp" in ReservationIntentSource, so the
         * same case name gives different strings in each enum.
         */
        rdp( "restaurant_details")
    }

    enum class CarouselParameterNames(val rawValue: String) {
        clickLocation("click_location"),
        cardPosition("card_position"),
        carouselPosition("carousel_position"),
        category("category")
    }

    enum class UserEventCondition {
        Log,
        LogWithoutParams,
        DoNotLog
    }

    enum class UserEventBaseParam(val rawValue: String) {
        properties("properties"),
        build("build"),
        os("os"),
        outerData("data")
    }

    enum class EventNameViewedContentParameters(val rawValue: String) {
        businessId("business_id"),
        source("source"),
        origin("origin"),
        positionInResults("position_in_results"),
        rewardPercentageDineIn("reward_percentage_dine_in"),
        surgingDineIn("surging_dine_in"),

        userLatitude("user_latitude"),
        userLongitude("user_longitude"),

        /**
         * These four keys repeat CarouselParameterNames with identical strings, so changing one
         * enum without the other makes the two key sets differ.
         */
        clickLocation("click_location"),
        cardPosition("card_position"),

        carouselPosition("carousel_position"),

        category("category")
    }

    /** Where a reservation or walk-in was started from (the old restaurant page). */
    enum class ReservationIntentSource(val rawValue: String) {
        rdp("rdp")
    }
}
