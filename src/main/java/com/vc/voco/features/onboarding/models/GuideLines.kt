/*
 * Holds nullable integer image, title and subtitle values, all null by default.
 */
package com.vc.voco.features.onboarding.models

data class GuideLines(
    var image: Int? = null,
    var title: Int? = null,
    var subTitle:Int? = null
)
