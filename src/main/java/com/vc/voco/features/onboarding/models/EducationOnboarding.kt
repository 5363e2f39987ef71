/*
 * Holds an integer image value with title and subtitle strings, none of which have defaults.
 */
package com.vc.voco.features.onboarding.models

data class EducationOnboarding(
    var image: Int,
    var title:String,
    var subTitle: String
)
