/*
 * Single-constant enum whose only value is Phone, with ordinal zero.
 */
package com.bribenor.data.enums

enum class LoginType {
    Phone
}
