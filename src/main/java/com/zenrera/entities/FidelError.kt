package com.zenrera.entities

import java.util.Date

/**
 * Error raised by the SDK.
 *
 * @property type The kind of error.
 * @property message The error message.
 * @property date Time the error was created, in milliseconds since the epoch.
 */
data class FidelError(
    @JvmField val type: FidelErrorType,
    override val message: String,
    @JvmField val date: Long = Date().time
) : Throwable(message)
