/*
 * Merges shared resource flows into one Boolean flow that is true only while each flow's latest
 * resource is a success, keeps it, and collects it in a given scope. combineFlows must run before
 * collectLatest, or collectLatest collects nothing.
 */
package com.vc.voco.core.utils

import com.bribenor.data.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FlowChainingManager {

    private var combinedFlow: Flow<Boolean>? = null

    fun <T> combineFlows(resourceFlows: List<SharedFlow<Resource<T>>>): Flow<Boolean> {
        // combine emits only once every source flow has emitted at least once, then re-checks all
        // latest values on each new emission.
        combinedFlow = combine(resourceFlows) { resources ->
            resources.all { resource ->
                resource is Resource.Success
            }
        }
        return combinedFlow!!
    }

    fun collectLatest(coroutineScope: CoroutineScope, action: suspend (Boolean) -> Unit) {
        coroutineScope.launch {
            combinedFlow?.collectLatest(action)
        }
    }
}
