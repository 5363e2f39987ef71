package com.vc.voco.features.myaccount.views.adapters

// Sub title text cell with its subscription channel
data class SubTitleCell(
    var subTitleText: String,
    var subscriptionChannel: String
)
