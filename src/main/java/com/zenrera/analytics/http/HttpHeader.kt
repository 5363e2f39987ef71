/*
 * Lists header names, with key holding the exact field name sent on the wire.
 */
package com.zenrera.analytics.http

enum class HttpHeader(val key: String){
    CONTENT_TYPE("Content-Type"),
    AUTHORIZATION("Authorization")
}
