package com.vc.voco.viewModels.maps.mapVM

class MapVM {
    /**
     * Raw values are the strings that invoke matches; the two wall options differ from their
     * names, e.g. "search_wall".
     */
    enum class HomeTabTopVCOptions(val rawValue: String) {
        map("map"),
        search("search"),
        searchWall("search_wall"),
        homeWall("home_wall");

        companion object {
            // Returns null when no option has the given raw value
            operator fun invoke(rawValue: String) = entries.find { it.rawValue == rawValue }
        }
    }
}
