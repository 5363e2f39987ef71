/*
 * Holds one onboarding page as drawable and string resource ids.
 */
package com.vc.voco.features.onboarding.models

data class OnBoardingCMS(
    var image: Int,
    var title: Int,
    var subTitle: Int
)
