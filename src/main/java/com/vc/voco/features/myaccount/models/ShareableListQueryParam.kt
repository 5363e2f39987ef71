/*
 * Holds four compile-time string keys in a singleton object, used without creating an instance.
 */
package com.vc.voco.features.myaccount.models

object ShareableListQueryParam {
    const val BUSINESS_ID = "businessId"
    const val NAME_ID = "name"
    const val SHAREABLE_LIST_ID = "shareableListId"
    const val USER_ID = "userId"
}
