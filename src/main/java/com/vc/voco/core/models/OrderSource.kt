/*
 * Names the two ways an order can be placed: online or by phone call.
 */
package com.vc.voco.core.models

enum class OrderSource {
    ONLINE, PHONE_CALL
}
