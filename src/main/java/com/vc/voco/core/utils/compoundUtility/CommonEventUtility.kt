package com.vc.voco.core.utils.compoundUtility

/**
 * File-private, so visible only within CommonEventUtility.kt.
 */
private const val EVENT_VERSION = "version"
