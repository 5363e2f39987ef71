package com.vc.voco.core.recyclerView.items

/**
 * A section title row in a mixed list; a null text shows an empty title.
 */
class SeparatorItem(var text: String? = null)
