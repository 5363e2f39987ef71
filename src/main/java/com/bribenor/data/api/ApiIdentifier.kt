/*
 * Tags each API call so that failure and no-network callbacks can tell which request they concern.
 */
package com.bribenor.data.api

enum class ApiIdentifier {
    POPULAR_SEARCHES,
    SEARCH_RECOMMENDATIONS,
    PLACES_SUGGESTIONS,
    SEARCH_RESULTS,
    API_BROWSE_WALL,
    SEARCH_MAP_RESULTS,
    SEARCH_FILTERS,
    BUSINESS_REVIEWS,
    UPDATE_USER,
    RECENT_SEARCHES,
    LOG_CUSTOM_EVENT,
    GET_DRANEBEX_TOKEN,
    GET_CITY_REWARD_RANGE,
    LOG_ERB_EVENT,
    ADD_AND_DELETE_INVITEES_RESERVATION
}
