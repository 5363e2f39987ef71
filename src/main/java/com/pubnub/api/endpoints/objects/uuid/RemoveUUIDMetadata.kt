/*
 * Deletes the App Context metadata of one UUID through the PubNub objects service. doWork builds
 * the Retrofit delete call and createResponse maps the reply into a removal result carrying its
 * status. The APP_CONTEXT group ties it to that retry group, and operationType labels the request.
 */
package com.pubnub.api.endpoints.objects.uuid

import com.pubnub.api.Endpoint
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNOperationType
import com.pubnub.api.models.consumer.objects.PNRemoveMetadataResult
import com.pubnub.api.models.server.objects_api.EntityEnvelope
import com.pubnub.api.retry.RetryableEndpointGroup
import java.util.HashMap
import retrofit2.Call
import retrofit2.Response

class RemoveUUIDMetadata(
    pubnub: PubNub,
    val uuid: String? = null
) : Endpoint<EntityEnvelope<Any?>, PNRemoveMetadataResult?>(pubnub) {

    override val endpointGroupName: RetryableEndpointGroup
        get() = RetryableEndpointGroup.APP_CONTEXT

    override fun doWork(queryParams: HashMap<String, String>): Call<EntityEnvelope<Any?>> {
        // With no uuid given, the configured userId is used, so a call without a uuid deletes the
        // client's own metadata.
        return pubnub.retrofitManager.objectsService.deleteUUIDMetadata(
            pubnub.configuration.subscribeKey,
            uuid ?: pubnub.configuration.userId.value
        )
    }

    override fun createResponse(input: Response<EntityEnvelope<Any?>>): PNRemoveMetadataResult? {
        // A reply without a body yields null instead of a result.
        val body = input.body() ?: return null
        return PNRemoveMetadataResult(body.status)
    }

    override fun operationType(): PNOperationType = PNOperationType.PNRemoveUUIDMetadataOperation
}
