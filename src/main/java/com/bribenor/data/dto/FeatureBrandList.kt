/*
 * Wraps a mutable list of featured brands, empty by default.
 */
package com.bribenor.data.dto

data class FeatureBrandList(
    val list: ArrayList<FeatureBrand> = arrayListOf()
)
