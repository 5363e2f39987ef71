/*
 * Holds data for an error row. ViewHolderErrorItem reads only text.
 */
package com.vc.voco.core.recyclerView.items

class ErrorItem {
    var text: String? = null
    var drawable: Int = 0
}
