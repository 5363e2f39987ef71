/*
 * Holds a drawable Int, default 0, and optional text, and extends SeatedBaseApiResponse.
 */
package com.vc.voco.core.recyclerView.items

import com.vc.voco.core.services.SeatedBaseApiResponse

class RecentSearchItem(var drawable: Int = 0, var text: String? = null) : SeatedBaseApiResponse()
