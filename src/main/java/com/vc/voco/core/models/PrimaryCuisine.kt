/*
 * A cuisine entry with a mutable id, name and branch navigation link, which default to zero and
 * empty.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PrimaryCuisine(
    var id: Int = 0,
    var name: String = "",
    var branchNavigationLink: String = ""
) : SeatedBaseApiResponse()
