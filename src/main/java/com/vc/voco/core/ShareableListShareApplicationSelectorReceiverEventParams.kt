/*
 * Holds the share event's fields as process-wide mutable state, which the share receiver reads
 * when a target is chosen. Values stay until overwritten, and unset fields are passed on as null.
 */
package com.vc.voco.core

import com.vc.voco.core.utils.compoundUtility.CommonEventConstants

@Suppress("SpellCheckingInspection")
object ShareableListShareApplicationSelectorReceiverEventParams {
    var shareableListId: Int? = null
    var shareableListName: String? = null
    var numberOfBusinesses: Int? = null
    var businessesShared: List<String>? = null
    var businessIdsShared: List<Int>? = null
    var sharedBy: String? = null
    var ownedBy: String? = null
    var source: CommonEventConstants.ShareableListShareSource? = null
}
