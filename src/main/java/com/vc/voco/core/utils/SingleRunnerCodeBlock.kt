/*
 * Runs the first block passed to run and ignores every later call on the same instance.
 */
package com.vc.voco.core.utils

class SingleRunnerCodeBlock {
    private var hasAlreadyExecuted = false

    fun run(codeBlock: () -> Unit) {
        if (!hasAlreadyExecuted) {
            hasAlreadyExecuted = true
            codeBlock()
        }
    }
}
