package com.vc.voco.core.networkLayer.endpoint

/**
 * Headers sent beside the provider's authorization on the ERB slot requests (ERBNetworkService);
 * the apiKey itself comes from the provider config.
 */
object ERBEndpointConstants {
    // OpenTable slots are a POST with a JSON body
    val otHeaders: Map<String, String> = mapOf("Content-Type" to "application/json")

    // Resy slots are a GET answered with JSON
    val resyHeaders: Map<String, String> = mapOf("Accept" to "application/json")
}
