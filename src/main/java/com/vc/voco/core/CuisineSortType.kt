package com.vc.voco.core

/**
 * How the server orders the cuisines it returns: by name, or in its own ranking order.
 */
enum class CuisineSortType(val rawValue: String) {
    Name("name"),
    Order("order")
}
