/*
 * Gives callers a provider API service, or null, from provider configuration.
 */
package com.vc.voco.core.networkLayer.apis

import com.bribenor.data.dto.ERBProviderV1

interface ERBClientInterface {
    fun getRetrofit(erbProviderV1: ERBProviderV1): ERBApiInterface?
}
