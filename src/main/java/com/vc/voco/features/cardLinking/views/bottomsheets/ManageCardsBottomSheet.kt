/*
 * Shows the user's linked payment cards in a bottom sheet, pages in more cards when the list is
 * scrolled to its end, and opens a detail sheet for a card that is tapped or whose id is passed in
 * the arguments. setUp reads the arguments, can start Fidel card entry, asks for a single card and
 * the first page of cards, then attaches the adapter. setObservers collects the view model's list
 * and single-card flows and switches between the list view, the empty view and the progress
 * indicator. After a detail-sheet action or a newly linked card, the list is fetched again and the
 * caller's callback gets true or false respectively.
 */
package com.vc.voco.features.cardLinking.views.bottomsheets

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zenrera.Fidel
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.BottomSheetManageCardsBinding
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.cardLinking.views.adapters.ManageLinkedCardsAdapter
import com.vc.voco.features.cardLinking.views.dialogs.CardLinkingEducationDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageCardsBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetManageCardsBinding>(true, false) {

    companion object {
        const val TAG = "ManageCardsBottomSheet"
        const val CARD_ID = "card_id"

        /**
         * The callback is held in a field rather than in the arguments, and the Bundle attached
         * here starts empty.
         */
        fun newInstance(
            callback: (actionPerformed: Boolean) -> Unit
        ): ManageCardsBottomSheet {
            val manageCardsBottomSheet = ManageCardsBottomSheet()
            val bundle = Bundle()
            manageCardsBottomSheet.callback = callback
            manageCardsBottomSheet.arguments = bundle
            return manageCardsBottomSheet
        }
    }

    /**
     * Receives true from onActionCallback and false from the card-linked callback in setObservers;
     * while null, nobody is told.
     */
    private var callback: ((actionPerformed: Boolean) -> Unit)? = null
    private val viewModel: CardManagementViewModel by viewModel()

    /**
     * Built when the fragment is constructed, so both remote-config instruction values are read
     * once per instance and the list starts empty until the first successful response.
     */
    private val adapter = ManageLinkedCardsAdapter(
        list = arrayListOf(),
        onCardItemClick = { item -> onCardItemClick(item) },
        cardMIDInstructions = RemoteConfigUtility.getMissingMIDInstructionsConfig(),
        cardIntegrationInstructions = RemoteConfigUtility.getLinkedCardIntegrationInstructionsConfig()
    )


    override fun getLayout(): Int = R.layout.bottom_sheet_manage_cards

    override fun getProgressBar(): ImageView = binding.progressBar


    override fun initViews(binding: BottomSheetManageCardsBinding) {
        binding.linkedCardsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once no more downward scrolling is possible.
                // This runs on every scroll callback while at the end, so fetchMore can be called
                // several times in a row.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.fetchMore()
                }
            }
        })
    }

    override fun setUp() {
        // Null when there are no arguments or when "actionValue" is not a HashMap, because of the
        // safe cast on older API levels.
        val value = arguments?.let {
            // The typed getSerializable overload exists from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("actionValue", HashMap::class.java)
            } else {
                it.getSerializable("actionValue") as? HashMap<*, *>
            }
        }
        val childKey = arguments?.getString("childKey")
        // A deep link with this key opens Fidel card entry straight away and logs the call to
        // action with the deeplink source.
        if (childKey == "navigate_to_card_entry") {
            Fidel.start(activity as Activity)
            viewModel.sendLinkCreditCardCTA(LinkCreditCardCTAEventSourceAttributes.deeplink)
        }
        value?.let {
            // The id arrives as text: "42" requests card 42, while text that is not a whole number
            // makes toIntOrNull return null and no card is requested.
            val cardId = value[CARD_ID] as String?
            if (cardId != null) {
                cardId.toIntOrNull()?.let { viewModel.getCardById(it) }
            }
        }
        viewModel.getCards(true)
        binding.linkedCardsRecyclerView.adapter = adapter
    }

    override fun setListeners() {
        super.setListeners()
        with(binding) {
            imageViewBack.setOnSafeClickListener {
                // Fades the button to half opacity and then dismisses. dismissAllowingStateLoss
                // also works after the state has been saved.
                it.startAnimation(AlphaAnimation(1F, 0.5F));dismissAllowingStateLoss()
            }
            emptyView.findViewById<View>(R.id.howItWorks).setOnSafeClickListener {
                val cardLinkingEducationDialog = CardLinkingEducationDialog.newInstance(
                    source = LinkCreditCardCTAEventSourceAttributes.linkedCardTab
                ) {}
                openDialogSheet(cardLinkingEducationDialog, "CardLinkingEducationDialog")
            }
            emptyView.findViewById<View>(R.id.emptyLinkACardButton).setOnSafeClickListener {
                // The view model decides between the education dialog and going straight to Fidel
                // card entry. Only the direct path logs the call to action.
                if (viewModel.shouldShowCardLinkingCarousal()) {
                    val cardLinkingEducationDialog = CardLinkingEducationDialog.newInstance(
                        source = LinkCreditCardCTAEventSourceAttributes.linkedCardTab
                    ) {}
                    openDialogSheet(cardLinkingEducationDialog, "CardLinkingEducationDialog")
                } else {
                    Fidel.start(activity as Activity)
                    viewModel.sendLinkCreditCardCTA(LinkCreditCardCTAEventSourceAttributes.linkedCardTab)
                }
            }
            linkAnotherCardButton.setOnSafeClickListener {
                Fidel.start(activity as Activity)
                viewModel.sendLinkCreditCardCTA(LinkCreditCardCTAEventSourceAttributes.linkedCardTab)
            }
        }
    }

    override fun setObservers() {
        super.setObservers()
        // Each time the view model reports fetched card details, it logs a screen view with them.
        viewModel.onCardsDetailsFetchedLogEvent = {
            viewModel.sendLinkedCardsScreenView(it)
        }
        lifecycleScope.launch {
            // collectLatest drops handling of an older emission if a newer one arrives. The
            // progress indicator is hidden after both success and failure, but not after Loading.
            viewModel.cardsListResponseFlow.collectLatest { response ->
                when (response) {
                    is Resource.Loading -> {
                        showProgressBar()
                    }

                    is Resource.Success -> {
                        // An empty page switches to the empty view without clearing the adapter,
                        // so any rows from earlier updates stay in it.
                        if (response.data.isNotEmpty()) {
                            adapter.updateList(response.data as List<*>)
                            showCardsView()
                        } else {
                            showEmptyView()
                        }
                        hideProgressBar()
                    }

                    is Resource.Failure -> {
                        // Failure is reported through the base class and leaves the empty view
                        // showing.
                        doOnError(response.throwable as SeatedNetworkErrorModel)
                        showEmptyView()
                        hideProgressBar()
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Single-card results are handled only while the sheet is at least STARTED, and
            // collection restarts each time it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cardDataResponseFlow.collectLatest { response ->
                    when (response) {
                        is Resource.Loading -> {

                        }

                        is Resource.Success -> {
                            // Opens the same detail sheet that a tap on a row opens, so cards
                            // reached by id and by tap behave the same.
                            openBottomSheet(
                                LinkedCardDetailViewBottomSheet.newInstance(
                                    linkedCard = response.data
                                ) {
                                    onActionCallback()
                                }, TAG = "LinkedCardDetailViewBottomSheet"
                            )

                        }

                        is Resource.Failure -> {
                            doOnError(response.throwable as SeatedNetworkErrorModel)
                        }
                    }
                }
            }
        }
        // When a card has been linked, the list is fetched again, the progress indicator is shown
        // and the caller receives false.
        CardLinkedUtility.getCardLinkedCallback(
            scope = lifecycleScope,
            callback = {
                viewModel.getCards(true)
                showProgressBar()
                callback?.invoke(false)
            }
        )
    }

    /**
     * The adapter's row tap opens the detail sheet, whose action reports back through
     * onActionCallback.
     */
    private fun onCardItemClick(linkedCard: CardItemResponse) {
        openBottomSheet(
            LinkedCardDetailViewBottomSheet.newInstance(
                linkedCard = linkedCard
            ) {
                onActionCallback()
            }, TAG = "LinkedCardDetailViewBottomSheet"
        )
    }

    private fun showEmptyView() {
        binding.manageCardsView.gone()
        binding.emptyView.show()
    }

    private fun showCardsView() {
        binding.manageCardsView.show()
        binding.emptyView.gone()
    }

    /**
     * Fetches the list again so the change shows, shows the progress indicator until the list flow
     * emits success or failure, and tells the caller that an action was performed.
     */
    private fun onActionCallback() {
        viewModel.getCards(true)
        showProgressBar()
        callback?.invoke(true)
    }

}
