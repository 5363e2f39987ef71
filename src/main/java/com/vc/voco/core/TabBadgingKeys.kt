/*
 * Badge keys for the app and its tabs, where each constant's rawValue is its own name.
 */
package com.vc.voco.core

enum class TabBadgingKeys(val rawValue: String) {
    show_app_badge("show_app_badge"),
    search_tab_badge("search_tab_badge"),
    bookings_tab_badge("bookings_tab_badge"),
    rewards_tab_badge("rewards_tab_badge"),
    store_tab_badge("store_tab_badge"),
    account_tab_badge("account_tab_badge");
}
