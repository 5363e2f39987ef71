/*
 * Response pairing a MetaData block with a list of Order objects.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class RejectedOrders(val metaData: MetaData,val objects: List<Order>) :
    SeatedBaseApiResponse()
