/*
 * Wraps android.util.Log under one tag, prefixing each message with the thread name and the
 * caller's file, line and method taken from the stack trace; every level method checks the enabled
 * flag first, and while it is false nothing is built or written.
 */
package com.bribenor.data.logger

import android.util.Log

object SeatedLogger {
    private const val TAG = "Seated App"

    private val Logs_Enabled = false

    private fun buildMsg(msg: String): String {
        // Index 4 is counted from the stack-trace call, so it lands on the caller's frame only
        // when buildMsg is reached directly from one level method; an extra wrapper layer would
        // report the wrong frame.
        val traceElements = Thread.currentThread().stackTrace[4]
        return ("[ "
                + Thread.currentThread().name
                + ": "
                + traceElements.fileName
                + ": "
                + traceElements.lineNumber
                + ": "
                + traceElements.methodName
                + "() ] ===> "
                + msg)
    }

    fun v( msg: String) {
        if (Logs_Enabled) Log.v(TAG, buildMsg(msg))
    }

    fun d(msg: String) {
        if (Logs_Enabled) Log.d(TAG, buildMsg(msg))
    }

    fun i( msg: String) {
        if (Logs_Enabled) Log.i(TAG, buildMsg(msg))
    }

    fun w( msg: String) {
        if (Logs_Enabled) Log.w(TAG, buildMsg(msg))
    }

    fun w( msg: String, e: Exception) {
        if (Logs_Enabled) Log.w(TAG, buildMsg(msg), e)
    }

    fun e( msg: String) {
        if (Logs_Enabled) Log.e(TAG, buildMsg(msg))
    }

    fun e( msg: String, e: Exception) {
        if (Logs_Enabled) Log.e(TAG, buildMsg(msg), e)
    }
}
