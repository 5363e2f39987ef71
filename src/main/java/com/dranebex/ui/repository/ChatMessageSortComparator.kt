package com.dranebex.ui.repository

import com.dranebex.ui.model.KusSplitChatMessage

internal class ChatMessageSortComparator : Comparator<KusSplitChatMessage> {
    /**
     * Compares two ChatMessages by createdAt, falling back to importedAt when
     * createdAt is not greater than 0.
     */
    override fun compare(chat1: KusSplitChatMessage, chat2: KusSplitChatMessage): Int {
        // A null createdAt throws here. A null importedAt sorts before any time, since
        // compareValues puts null first.
        val m1CreatedAt = if (chat1.createdAt!! > 0) chat1.createdAt else chat1.importedAt
        val m2CreatedAt = if (chat2.createdAt!! > 0) chat2.createdAt else chat2.importedAt

        return compareValues(m1CreatedAt, m2CreatedAt)
    }
}
