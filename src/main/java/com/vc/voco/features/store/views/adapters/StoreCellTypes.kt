package com.vc.voco.features.store.views.adapters

import com.vc.voco.R

/**
 * Defines the different cell types and their corresponding layouts for the store.
 * This object centralizes the constants used for identifying and inflating views in the
 * store's RecyclerView adapter.
 */
object StoreCellTypes {
    /** Layout for the "My Balance" item. */
    @JvmField
    val MY_BALANCE_ITEM_TYPE_LAYOUT = R.layout.item_store_balance

    /** Layout for a brand item. */
    @JvmField
    val BRAND_ITEM_TYPE_LAYOUT = R.layout.item_brand_view

    /** Layout for an experience item. */
    @JvmField
    val EXPERIENCE_ITEM_TYPE_LAYOUT = R.layout.experience_list_item_view

    /** Layout for a feature item. */
    @JvmField
    val FEATURE_ITEM_TYPE_LAYOUT = R.layout.feature_list_item_view

    /**
     * Layout for a featured brand item, paired with FEATURE_BRAND_ITEM_TYPE.
     */
    @JvmField
    val FEATURE_BRAND_ITEM_TYPE_LAYOUT = R.layout.feature_brand_list_item_view

    /** Layout for a section header. */
    @JvmField
    val HEADER_TYPE_LAYOUT = R.layout.header_list_item_view

    /** Numerical view type for the "My Balance" item. */
    const val MY_BALANCE_ITEM_TYPE = 101

    /** Numerical view type for a brand item. */
    const val BRAND_ITEM_TYPE = 102

    /** Numerical view type for an experience item. */
    const val EXPERIENCE_ITEM_TYPE = 103

    /** Numerical view type for a feature item. */
    const val FEATURE_ITEM_TYPE = 104

    /**
     * Numerical view type for a featured brand item. The type values 101 to 106 must stay
     * distinct, because each one selects a single layout.
     */
    const val FEATURE_BRAND_ITEM_TYPE = 105

    /** Numerical view type for a section header. */
    const val HEADER_ITEM_TYPE = 106
}
