/*
 * Three order preferences, with NONE giving an explicit value instead of null.
 */
package com.vc.voco.core.models

enum class OrderPreference {
    ONLINE,
    PHONE,
    NONE
}
