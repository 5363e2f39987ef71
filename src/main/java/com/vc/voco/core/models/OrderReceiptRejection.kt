/*
 * Three receipt rejection outcomes, where FREEPASS sits alongside the soft and hard kinds.
 */
package com.vc.voco.core.models

enum class OrderReceiptRejection {
    SOFTREJECTION, HARDREJECTION, FREEPASS
}
