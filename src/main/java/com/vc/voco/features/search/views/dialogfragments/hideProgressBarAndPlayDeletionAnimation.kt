/*
 * Ends the waiting state, then starts the deletion animation and logout.
 */
package com.vc.voco.features.search.views.dialogfragments

internal fun DeleteAccountDialogFragment.hideProgressBarAndPlayDeletionAnimation() {
    hideProgressBar()
    playDeletionAnimationAndLogOutUser()
}
