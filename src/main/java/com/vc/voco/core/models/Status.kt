/*
 * Five status values whose ordinals run from PENDING at zero to ME at four.
 */
package com.vc.voco.core.models

enum class Status {
    PENDING,
    ACCEPTED,
    DECLINED,
    UNKNOWN,
    ME
}
