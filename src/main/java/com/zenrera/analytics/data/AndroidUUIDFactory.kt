/*
 * Produces random version-4 UUID strings in the standard hyphenated text form.
 */
package com.zenrera.analytics.data

import java.util.UUID

internal class AndroidUUIDFactory : UUIDFactory {
    override fun makeUUID(): String = UUID.randomUUID().toString()
}
