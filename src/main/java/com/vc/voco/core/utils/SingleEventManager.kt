/*
 * Passes one-off events through a rendezvous Channel read as a flow, so each value reaches only
 * one collector. send launches on Dispatchers.IO and waits there until the value is taken.
 * collectLatest cancels an action that is still running when a newer value arrives.
 */
package com.vc.voco.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SingleEventManager<T>() {
    private val _event = Channel<T>()
    private val event = _event.receiveAsFlow()

    fun send(data: T, coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            _event.send(data)
        }
    }

    fun collectLatest(coroutineScope: CoroutineScope, action: suspend (data: T) -> Unit): Job {
        return coroutineScope.launch {
            event.collectLatest { data ->
                action(data)
            }
        }
    }
}
