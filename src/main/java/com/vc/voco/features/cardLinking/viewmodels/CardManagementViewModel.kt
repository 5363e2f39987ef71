package com.vc.voco.features.cardLinking.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.CardsDeleteResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.CardsRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.PaginationHandler
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.usecase.ValidateErroneousCardsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CardManagementViewModel(
    private val cardRepo: CardsRepo,
    private val validateErroneousCardsUseCase: ValidateErroneousCardsUseCase,
    private val commonEventUtility: CommonEventUtility,
) : ViewModel() {

    // Logging callback, invoked with the total card count after the cards are fetched.
    var onCardsDetailsFetchedLogEvent: ((Int) -> Unit)? = null

    /**
     * Starts as Loading so collectors show a loading state before the first page arrives.
     */
    private val _cardsListResponseFlow =
        MutableStateFlow<Resource<ArrayList<Any>>>(Resource.Loading())
    val cardsListResponseFlow: StateFlow<Resource<ArrayList<Any>>> = _cardsListResponseFlow


    /**
     * With no replay, a value emitted while nothing is collecting is dropped, so the screen must
     * be collecting before the request is made.
     */
    private val _cardSharedFlow = MutableSharedFlow<Resource<CardItemResponse>>()
    var cardDataResponseFlow: SharedFlow<Resource<CardItemResponse>> = _cardSharedFlow.asSharedFlow()

    private val _cardDeleteSharedFlow = MutableSharedFlow<Resource<CardsDeleteResponse?>>()
    val cardDeleteResponseFlow = _cardDeleteSharedFlow.asSharedFlow()

    private val cardsPaginationHandler = PaginationHandler(
        fetchPage = { params -> cardRepo.fetchCardsList(params) },
        extractItems = { it!!.list },
        extractMetaData = { it!!.metaData }
    )

    private var includeErroneousCardsInList = true
    private var cardsCollectJob: Job? = null

    fun getCardById(cardId: Int) {
        viewModelScope.launch {
            when (val response = cardRepo.fetchCardDetails(cardId)) {
                null, is Resource.Loading -> {}
                is Resource.Success -> _cardSharedFlow.emit(Resource.Success(response.data))
                is Resource.Failure -> {
                    // Failures are cast to SeatedNetworkErrorModel, and the endpoint template is
                    // set so the consumer can tell which call failed.
                    val error = response.throwable as SeatedNetworkErrorModel
                    error.endPoint = "/v1/card/{id}"
                    _cardSharedFlow.emit(Resource.Failure(error))
                }
            }
        }
    }

    fun deleteCardById(cardId: Int) {
        viewModelScope.launch {
            when (val response = cardRepo.deleteCard(cardId)) {
                is Resource.Loading -> {}
                is Resource.Success -> _cardDeleteSharedFlow.emit(Resource.Success(response.data))

                is Resource.Failure -> {
                    val error = response.throwable as SeatedNetworkErrorModel
                    error.endPoint = "/v1/card/{id}"
                    _cardDeleteSharedFlow.emit(Resource.Failure(error))
                }
            }

        }
    }

    /**
     * Fetches a list of cards asynchronously through the pagination handler and emits the
     * result to [cardsListResponseFlow].
     *
     * @param resetPagination If `true`, pagination starts over with a fresh API call;
     * otherwise the next page is fetched.
     * @param includeErroneousCards If `true`, the erroneous cards returned by
     * [ValidateErroneousCardsUseCase] are added to the list and to the total count.
     */
    fun getCards(resetPagination: Boolean = false, includeErroneousCards: Boolean = true) {
        includeErroneousCardsInList = includeErroneousCards
        viewModelScope.launch {
            if (resetPagination) {
                cardsPaginationHandler.freshApiCall(this)
            } else {
                cardsPaginationHandler.fetchNextPage(this)
            }
        }
        if (cardsCollectJob != null) return
        cardsCollectJob = viewModelScope.launch {
            // Collecting a StateFlow never completes, so this single collector keeps running until
            // viewModelScope is cancelled and handles every pagination state.
            cardsPaginationHandler.uiState.collect { state ->
                when (state.response) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Assumes the handler's data holds only CardItemResponse items; the copy
                        // below is typed Any so other row types can be mixed in.
                        val data = state.response.data as ArrayList<CardItemResponse>
                        // Copied so that adding erroneous cards and the loading item never changes
                        // the handler's own list.
                        val totalCards = ArrayList<Any>(data)

                        var totalCount = state.totalItems

                        // Only add the erroneous cards if the 'includeErroneousCards' flag is true,
                        // and only once the last page is in: a stored card may be on a page not
                        // yet loaded.
                        if (includeErroneousCardsInList && !state.hasMoreItems) {
                            val erroneousCards =
                                validateErroneousCardsUseCase.invoke(data)
                            totalCards.addAll(erroneousCards)
                            // For example, 25 total from the server plus 2 erroneous cards gives
                            // 27, as the list holds the 25 cards plus those 2.
                            totalCount += erroneousCards.size
                        }

                        // Counts erroneous cards too, so the first-time keys are cleared even if
                        // every card is erroneous.
                        if (totalCards.isNotEmpty())
                            resetFirstTimeFlowKeys()

                        // Trigger the logging callback if it has been provided.
                        onCardsDetailsFetchedLogEvent?.invoke(totalCount.toInt())

                        // The loading row is added after the count is logged, so it is never
                        // counted; it is always the last item.
                        if (state.hasMoreItems) {
                            val loadingItem = LoadingItem()
                            loadingItem.animation = R.drawable.dot_animation
                            totalCards.add(loadingItem)
                        }
                        _cardsListResponseFlow.emit(Resource.Success(totalCards))
                    }

                    is Resource.Failure -> {
                        val error = state.response.throwable as SeatedNetworkErrorModel
                        error.endPoint = "/v1/cards"
                        _cardsListResponseFlow.emit(Resource.Failure(error))
                    }
                }
            }
        }
    }

    fun fetchMore() {
        // Does nothing once the last page is reached.
        if ((cardsPaginationHandler.uiState.value).hasMoreItems) {
            getCards(resetPagination = false)
        }
    }

    fun deleteStoredCardsInPreferences() {
        // Overwrite with an empty list
        cardRepo.saveCardsToPreferences(arrayListOf())
    }

    private fun resetFirstTimeFlowKeys() {
        cardRepo.deleteFirstTimeKeys()
    }

    fun shouldShowCardLinkingCarousal(): Boolean {
        return cardRepo.shouldShowCardLinkingCarousal()
    }

    fun getCardsFromPreferences(): ArrayList<CardItemResponse> {
        return cardRepo.getCardsFromPreferences()
    }

    fun saveCardsToPreferences(cards: ArrayList<CardItemResponse>) {
        cardRepo.saveCardsToPreferences(cards)
    }

    fun sendLinkCreditCardCTA(source: CommonEventConstants.LinkCreditCardCTAEventSourceAttributes) {
        commonEventUtility.sendLinkCreditCardCTA(source)
    }

    fun sendLinkedCardsScreenView(cardCount: Int) {
        commonEventUtility.sendLinkedCardsScreenView(cardCount)
    }

    /**
     * The bookings tab asks for the cards' activity link beside the cards (forced when
     * requireRefresh). No route or reader of an activity link exists in this version, so nothing
     * is fetched.
     */
    fun getActivityLink(requireRefresh: Boolean) {
    }

}
