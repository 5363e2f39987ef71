/*
 * Wraps a shared flow so events sent in one coroutine scope reach subscribers collecting in
 * others.
 */
package com.vc.voco.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

class BroadcastEventManager<T> {
    /**
     * With no replay, an event emitted while nobody is subscribed is dropped.
     */
    private val _event = MutableSharedFlow<T>()

    fun send(data: T, coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            _event.emit(data)
        }
    }

    fun subscribe(coroutineScope: CoroutineScope, action: suspend (data: T) -> Unit) {
        coroutineScope.launch {
            // collectLatest cancels an action still running when a newer event arrives.
            _event.collectLatest(action)
        }
    }
}
