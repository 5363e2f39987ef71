package com.vc.voco.core.utils.erbErrorLoggingUtility

/**
 * ERBErrorLoggingConstants
 */
object ERBErrorLoggingConstants
