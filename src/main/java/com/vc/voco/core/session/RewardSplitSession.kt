/*
 * Shared counters of contacts added from the list or manually; nothing here resets them.
 */
package com.vc.voco.core.session

object RewardSplitSession {
    var contactsAddedFromContactList = 0
    var contactsAddedManually = 0
}
