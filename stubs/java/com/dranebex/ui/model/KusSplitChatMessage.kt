// Stand-in for the support-chat SDK's chat message model, which no registry serves: the fields
// the chat message paging reads (times are epoch milliseconds).
package com.dranebex.ui.model

data class KusSplitChatMessage(
    val id: String,
    val createdAt: Long? = null,
    val importedAt: Long? = null,
    val pubnubTimeToken: Long? = null,
    val isFirstMessage: Boolean = false
)
