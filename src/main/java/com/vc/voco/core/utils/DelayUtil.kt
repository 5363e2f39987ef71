/*
 * Runs a block on the main thread after a delay, without blocking the caller.
 */
package com.vc.voco.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun runDelayed(
    delayInMillis: Long,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    block: () -> Unit
) {
    // launch returns at once; cancelling the scope before the delay ends skips block.
    coroutineScope.launch {
        withContext(Dispatchers.IO) {
            delay(delayInMillis)
        }
        withContext(Dispatchers.Main){
            block()
        }
    }
}
