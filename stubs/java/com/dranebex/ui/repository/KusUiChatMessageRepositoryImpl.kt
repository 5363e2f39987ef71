// Stand-in for the support-chat SDK's chat message repository, which no registry serves: it
// keeps the loaded messages of one conversation, oldest first, and pages through the chat
// provider with the project's fetchChatMessagesPages.
package com.dranebex.ui.repository

import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.ui.model.KusSplitChatMessage

interface KusChatProvider {
    suspend fun fetchChatMessages(
        conversationId: String,
        page: Int,
        limit: Int,
        startTimeToken: Long? = null
    ): KusResult<List<KusSplitChatMessage>>

    suspend fun getChatMessagesBeforeTimestamp(
        conversationId: String,
        before: Long?,
        limit: Int
    ): KusResult<List<KusSplitChatMessage>>
}

class KusUiChatMessageRepositoryImpl(internal val chatProvider: KusChatProvider) {

    enum class PagingStep { PUBNUB_INITIAL, PUBNUB, HISTORICAL, DONE_FETCHING }

    internal var pagingStep: PagingStep = PagingStep.PUBNUB_INITIAL
    internal var containsFirstMessage: Boolean = false

    internal val _chatMessagesList = MutableLiveData<KusResult<List<KusSplitChatMessage>>>()
    val chatMessagesList: List<KusSplitChatMessage>
        get() = (_chatMessagesList.value as? KusResult.Success)?.data.orEmpty()

    suspend fun fetchChatMessages(conversationId: String) {
        fetchChatMessagesPages(isRefreshing = false, conversationId = conversationId)
    }

    internal fun KusResult.Success<List<KusSplitChatMessage>>.processMessages(): List<KusSplitChatMessage> {
        if (data.any { it.isFirstMessage }) containsFirstMessage = true
        return data.sortedWith(ChatMessageSortComparator())
    }

    internal fun replaceChatMessages(messages: List<KusSplitChatMessage>) {
        _chatMessagesList.postValue(KusResult.Success(messages))
    }

    internal fun prependChatMessages(messages: List<KusSplitChatMessage>) {
        _chatMessagesList.postValue(KusResult.Success(messages + chatMessagesList))
    }

    internal fun getFirstMsgPubnubTimeToken(): Long? = chatMessagesList.firstOrNull()?.pubnubTimeToken

    internal fun getFirstMsgCreatedAt(): Long? = chatMessagesList.firstOrNull()?.createdAt
}
