// Stand-in for the support-chat SDK's tracking token model, which no registry serves: the token
// the chat server hands out, read from JSON with Moshi's reflective adapter (hence plain Java).
package com.dranebex.core.models;

public final class KusTrackingToken {
    public final String token;

    public KusTrackingToken(String token) {
        this.token = token;
    }
}
