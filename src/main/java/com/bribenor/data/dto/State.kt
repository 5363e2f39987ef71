/*
 * Four constants, whose declaration order fixes each one's ordinal value.
 */
package com.bribenor.data.dto

enum class State { CONFIRMED, CANCELLED, MODIFIED, PENDING }
