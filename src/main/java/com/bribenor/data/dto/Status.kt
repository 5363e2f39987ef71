/*
 * Defines five status values, made serializable through java.io so they can be stored or passed.
 */
package com.bribenor.data.dto

import java.io.Serializable

enum class Status : Serializable {
    PENDING,
    ACCEPTED,
    DECLINED,
    UNKNOWN,
    ME
}
