/*
 * Three callbacks with no arguments, so implementers must read the new values elsewhere.
 */
package com.vc.voco.features.search.listeners

interface SeatedPartyDateTimePickerListener {
    fun onDateChanged()
    fun onPartSizeChanged()
    fun onTimeChanged()
}
