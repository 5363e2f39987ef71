/*
 * Mutable holder for a category name, position and business ids; every field starts null.
 */
package com.vc.voco.core.models

class Result {
    var businessId: List<Int>? = null
    var position: Int? = null
    var categoryName: String? = null
}
