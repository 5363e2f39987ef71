package com.dranebex.ui.repository

import com.dranebex.core.models.KusResult
import com.dranebex.core.utils.log.KusLog

/**
 * This is the main algorithm responsible for chat window paging.
 * The algorithm fetches messages via API in 3 different steps.
 *
 * The first step is [PagingStep.PUBNUB_INITIAL].
 * In this step fetchChatMessages is called from [chatProvider] without a startTimeToken,
 * requesting a page of 100 messages. The fetched messages replace the current list.
 */
internal suspend fun KusUiChatMessageRepositoryImpl.fetchChatMessagesPages(
    isRefreshing: Boolean,
    conversationId: String
) {
    // A refresh always restarts from the newest page, even after DONE_FETCHING.
    if (isRefreshing) {
        pagingStep = KusUiChatMessageRepositoryImpl.PagingStep.PUBNUB_INITIAL
    }

    when (pagingStep) {
        KusUiChatMessageRepositoryImpl.PagingStep.PUBNUB_INITIAL -> {
            // Reset before loading so the step chosen below reflects only this fresh page.
            containsFirstMessage = false
            KusLog.kusLogDebug("KusUiChatMessageRepository fetching recent messages")
            val messages = chatProvider.fetchChatMessages(conversationId, 1, 100)
            // On error the step is left unchanged, so the next call retries the same request.
            when (messages) {
                is KusResult.Success -> {
                    val processedMessages = messages.processMessages()
                    replaceChatMessages(processedMessages)
                    KusLog.kusLogDebug("KusUiChatMessageRepository fetched ${processedMessages.size} messages during $pagingStep")

                    // Continue fetching immediately with the next step.
                    pagingStep = if (containsFirstMessage) {
                        KusUiChatMessageRepositoryImpl.PagingStep.DONE_FETCHING
                    } else if (messages.dataOrNull?.size == 100) {
                        KusUiChatMessageRepositoryImpl.PagingStep.PUBNUB
                    } else {
                        KusUiChatMessageRepositoryImpl.PagingStep.HISTORICAL
                    }
                    // Chains straight into the next step. The chain stops at DONE_FETCHING or
                    // after one HISTORICAL page.
                    fetchChatMessages(conversationId)
                }
                is KusResult.Error -> _chatMessagesList.postValue(messages)
                else -> {}
            }
        }

        /**
         * The second step is [PagingStep.PUBNUB].
         * In this step the PubNub time token of the first loaded message is used as
         * the starting time token for the new fetch of 100 messages, which are prepended.
         */
        KusUiChatMessageRepositoryImpl.PagingStep.PUBNUB -> {
            val startTimeToken = getFirstMsgPubnubTimeToken()
            // With no token on the first loaded message, PubNub paging cannot continue, so skip to
            // history.
            if (startTimeToken == null) {
                // If we have to go straight to fetching historical messages, we should set the pagingStep appropriately
                pagingStep = KusUiChatMessageRepositoryImpl.PagingStep.HISTORICAL
                fetchChatMessages(conversationId)
                return
            }
            KusLog.kusLogDebug("KusUiChatMessageRepository fetching recent messages with startTimeToken $startTimeToken")

            val messages = chatProvider.fetchChatMessages(conversationId, 1, 100, startTimeToken)
            when (messages) {
                is KusResult.Success -> {
                    val processedMessages = messages.processMessages()
                    // Prepended, since each page is older than everything already loaded.
                    prependChatMessages(processedMessages)
                    KusLog.kusLogDebug("KusUiChatMessageRepository fetched ${processedMessages.size} messages during $pagingStep")

                    pagingStep = if (containsFirstMessage) {
                        KusUiChatMessageRepositoryImpl.PagingStep.DONE_FETCHING
                    } else if (messages.dataOrNull?.size == 100) {
                        KusUiChatMessageRepositoryImpl.PagingStep.PUBNUB
                    } else {
                        KusUiChatMessageRepositoryImpl.PagingStep.HISTORICAL
                    }
                    fetchChatMessages(conversationId)
                }
                is KusResult.Error -> _chatMessagesList.postValue(messages)
                else -> {}
            }
        }

        /**
         * The third step is [PagingStep.HISTORICAL].
         * In this step the createdAt value of the first loaded message is used
         * to fetch up to 100 messages created before that date. The time token values are not used at all.
         */
        KusUiChatMessageRepositoryImpl.PagingStep.HISTORICAL -> {
            KusLog.kusLogDebug("KusUiChatMessageRepository fetching historical messages")
            val firstMsgCreatedAt = getFirstMsgCreatedAt()
            // Requests only messages older than the earliest one already loaded.
            val messages = chatProvider.getChatMessagesBeforeTimestamp(
                conversationId,
                firstMsgCreatedAt,
                100
            )
            when (messages) {
                is KusResult.Success -> {
                    val processedMessages = messages.processMessages()

                    prependChatMessages(processedMessages)
                    KusLog.kusLogDebug("KusUiChatMessageRepository fetched ${processedMessages.size} messages during $pagingStep")

                    // We keep on fetching History messages until we reach the first message or we have reached the end of message history anyway.
                    pagingStep = if (containsFirstMessage || messages.data.size < 100) {
                        KusUiChatMessageRepositoryImpl.PagingStep.DONE_FETCHING
                    } else {
                        KusUiChatMessageRepositoryImpl.PagingStep.HISTORICAL
                    }
                }
                is KusResult.Error -> _chatMessagesList.postValue(messages)
                else -> {}
            }
        }

        /**
         * The fourth and last step is [PagingStep.DONE_FETCHING].
         * When we have reached the end of chat message pagination and no more
         * API calls should be triggered.
         */
        KusUiChatMessageRepositoryImpl.PagingStep.DONE_FETCHING -> KusLog.kusLogDebug("Done fetching messages for conversation")
    }
}
