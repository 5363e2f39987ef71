/*
 * Adds writing to the readable store, which enables index-style assignment.
 */
package com.zenrera.analytics.data

internal interface Repository<KeyType, ValueType>: ReadOnlyRepository<KeyType, ValueType> {
    operator fun set(key: KeyType, value: ValueType)
}
