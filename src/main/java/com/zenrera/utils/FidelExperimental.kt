/*
 * Marker annotation kept in compiled binaries but not visible through reflection.
 */
package com.zenrera.utils

@Retention(AnnotationRetention.BINARY)
annotation class FidelExperimental
