/*
 * Mutable holder of three optional integers for image, title and subtitle.
 */
package com.bribenor.data.dto

data class GuideLines(
    var image: Int? = null,
    var title: Int? = null,
    var subTitle: Int? = null
)
