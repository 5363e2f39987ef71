/*
 * Holds a shared, mutable base URL; when non-null, ERB slot fetches target it.
 */
package com.vc.voco.core.networkLayer.endpoint

object MockEndPoint {
    var erbMockApiEndpoint: String? = null
}
