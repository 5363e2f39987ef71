/*
 * Holds only a callback to run when its call to action is clicked.
 */
package com.vc.voco.features.store.views.adapters

data class NoCardsLinkedItem(val onCtaClicked: () -> Unit)
