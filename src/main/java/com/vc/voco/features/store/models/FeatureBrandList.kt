package com.vc.voco.features.store.models

import java.util.ArrayList

/**
 * Data class to hold a list of [FeatureBrand] objects.
 *
 * @property list An ArrayList containing the featured brands.
 */
data class FeatureBrandList(
    val list: ArrayList<FeatureBrand> = ArrayList(),
)
