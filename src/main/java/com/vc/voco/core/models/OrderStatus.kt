/*
 * Names the three states an order can be in: approved, pending or rejected.
 */
package com.vc.voco.core.models

enum class OrderStatus {
    APPROVED, PENDING, REJECTED
}
