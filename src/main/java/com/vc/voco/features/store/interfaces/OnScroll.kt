/*
 * Callback pair a scrolling view uses to hide or show the balance.
 */
package com.vc.voco.features.store.interfaces

interface OnScroll {
    fun onHideBalance()
    fun onShowBalance()
}
