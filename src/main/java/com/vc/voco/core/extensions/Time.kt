/*
 * Holds one mutable, process-wide Long, starting at 0, shared by all callers.
 */
package com.vc.voco.core.extensions

object Time {
    var lastTimeClick = 0L
}
