/*
 * Lists the three card networks, and getShortFormattedName maps each to a short display label.
 */
package com.bribenor.data.dto

enum class CardTypes(val rawValue: String) {
    MASTERCARD("MASTERCARD"),
    VISA("VISA"),
    AMEX("AMEX");


    fun getShortFormattedName() : String {
        // This when covers every constant with no else branch, so adding a constant requires a
        // label here.
        return when(this) {
            VISA -> "Visa"
            MASTERCARD -> "MC"
            AMEX -> "Amex"
        }
    }
}
