package com.vc.voco.features.myaccount.views.adapters

/**
 * Row for view type 201 in NotificationsAdapter.
 */
data class MainTitleCell(
    var mainTitleText: String
)
