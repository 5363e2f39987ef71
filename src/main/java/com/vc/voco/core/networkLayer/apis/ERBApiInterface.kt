/*
 * Declares the provider slot calls with per-call headers. The path is passed whole, encoded so its
 * slashes stay unescaped; the leading slash resolves it from the host root and drops any path in
 * the base URL.
 */
package com.vc.voco.core.networkLayer.apis

import com.bribenor.data.dto.ResyDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ERBApiInterface {

    /**
     * Sends the map as a JSON body and returns the untyped response map.
     */
    @POST("/{pathUrl}")
    fun getSlotsFromOpenTable(
        @Path(value = "pathUrl", encoded = true) pathUrl: String,
        @Body data: Map<String, @JvmSuppressWildcards Any?>,
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards String>
    ): Call<Map<String, Any>>

    /**
     * Sends the map as query parameters and parses the reply into ResyDTO.
     */
    @GET("/{pathUrl}")
    fun getSlotsFromResy(
        @Path(value = "pathUrl", encoded = true) pathUrl: String,
        @QueryMap data: Map<String, @JvmSuppressWildcards Any?>,
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards String>
    ): Call<ResyDTO>
}
