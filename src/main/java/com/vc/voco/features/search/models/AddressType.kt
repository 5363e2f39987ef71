package com.vc.voco.features.search.models

import java.io.Serializable

/**
 * LocationViewModel titles Pickup "Pickup", any other or a null type "NA". Delivery is the old restaurant page's
 * delivery address.
 */
enum class AddressType : Serializable {
    Pickup,
    Delivery
}
