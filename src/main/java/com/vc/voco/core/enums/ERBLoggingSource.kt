/*
 * Places an ERB event can come from, each with the snake_case rawValue string that stands for it.
 */
package com.vc.voco.core.enums

enum class ERBLoggingSource(val rawValue: String) {
    rdp("rdp"),
    homeWall("home_wall"),
    searchWall("search_wall"),
    mapCarousel("map_carousel"),
    expandedAvailability("expanded_availability")
}
