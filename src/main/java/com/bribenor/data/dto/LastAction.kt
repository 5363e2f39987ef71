/*
 * Actions whose rawValue string is the same as each constant's name.
 */
package com.bribenor.data.dto

enum class LastAction(val rawValue:String) {
    UPLOAD_RECEIPT("UPLOAD_RECEIPT"),
    TALK_TO_AN_AGENT("TALK_TO_AN_AGENT"),
    NO_ACTION("NO_ACTION")
}
