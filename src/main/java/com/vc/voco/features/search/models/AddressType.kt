package com.vc.voco.features.search.models

import java.io.Serializable

/**
 * Pickup is the only constant; LocationViewModel titles a null type "NA".
 */
enum class AddressType : Serializable {
    Pickup
}
