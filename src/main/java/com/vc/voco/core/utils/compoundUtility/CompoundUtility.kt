package com.vc.voco.core.utils.compoundUtility

/**
 * Parameter key "version", private to this file.
 */
private const val EVENT_VERSION = "version"
