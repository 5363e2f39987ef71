// Stand-in for the support-chat SDK's tracking token store, which no registry serves: it keeps
// the current token in memory.
package com.dranebex.core.repository

import com.dranebex.core.models.KusTrackingToken

class KusTrackingTokenRepository {
    private var token: KusTrackingToken? = null

    fun getToken(): KusTrackingToken? = token

    fun saveTrackingToken(trackingToken: KusTrackingToken) {
        token = trackingToken
    }

    fun clear() {
        token = null
    }
}
