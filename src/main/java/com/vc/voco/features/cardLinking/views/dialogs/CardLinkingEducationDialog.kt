/*
 * Shows a three-page swipeable education carousel that leads into card linking, inside a dialog
 * fragment. setUp reads the event source and presentation mode from the arguments, asks the view
 * model for a config value and builds the adapter, while the list stays hidden and the button
 * stays disabled. initViews picks the window animation and attaches a snapping pager. setListeners
 * moves between pages and tracks the visible page from scroll callbacks, firing one screen-view
 * event per page change. setObservers puts the config rate into the pay-with-card item when the
 * flow emits and then reveals the list.
 */
package com.vc.voco.features.cardLinking.views.dialogs

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenrera.Fidel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedDialogBindingFragment
import com.vc.voco.core.extensions.disable
import com.vc.voco.core.extensions.enable
import com.vc.voco.core.extensions.formatConfigPercentage
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.DialogCardLinkingEducationBinding
import com.vc.voco.features.cardLinking.viewmodels.CardLinkingEducationViewModel
import com.vc.voco.features.cardLinking.views.adapters.CardLinkingEducationRecyclerAdapter
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationLinkAnEligibleCardItem
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationPayWithYourCardItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardLinkingEducationDialog : SeatedDialogBindingFragment<DialogCardLinkingEducationBinding>() {
    /**
     * Index of the page treated as shown. It starts at 0 and is changed only by the scroll
     * listener while a scroll is settling. It drives the continue button, the progress bar and the
     * screen-view events.
     */
    private var currentPosition: Int = 0
    override fun getLayout(): Int = R.layout.dialog_card_linking_education
    /**
     * Defaults to false and is overwritten from the arguments in setUp. initViews reads it, so it
     * must be set before initViews runs.
     */
    private var isBottomSheetBehaviour = false
    /**
     * Set only through newInstance as an instance field, not through the arguments bundle.
     */
    private var cardLinkedCallback: ((cardLinked: Boolean) -> Unit)? = null
    override fun getProgressBar(): ImageView = binding.progressBar

    private val viewModel: CardLinkingEducationViewModel by viewModel()

    var educationAdapter: CardLinkingEducationRecyclerAdapter? = null

    override fun setUp() {
        // Its result arrives through seatedNoBookingConfigSharedFlow in setObservers, which hides
        // the progress bar, shows the list and enables the button.
        viewModel.fetchNoBookingConfigValue()
        // Hidden and disabled until the first emission of any kind, Success or Failure, so
        // continue cannot be pressed before the rate text is filled in.
        binding.cardLinkingRecyclerView.alpha = 0f
        binding.buttonContinue.disable()
        showProgressBar()
        // get source from received arguments (bundle) and set up locally
        arguments?.also { b ->
            val source = when {
                // On API 33 and above the typed getSerializable is used. Older versions use the
                // untyped call with a safe cast, so a missing or wrongly typed value gives null
                // and leaves viewModel.source unchanged.
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> {
                    b.getSerializable(SOURCE, CommonEventConstants.LinkCreditCardCTAEventSourceAttributes::class.java)
                }
                else -> {
                    @Suppress("DEPRECATION")
                    b.getSerializable(SOURCE) as? CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
                }
            }
            source?.let {
                viewModel.source = it
            }
        }
        arguments?.also { b ->
            val isBottomSheetBehaviour = when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> {
                    // The boxed class is used because the bundle stores a java.lang.Boolean, and
                    // the primitive boolean class would not match it.
                    b.getSerializable(IS_BOTTOM_SHEET, Boolean::class.javaObjectType)
                }
                else -> {
                    @Suppress("DEPRECATION")
                    b.getSerializable(IS_BOTTOM_SHEET) as? Boolean
                }
            }
            isBottomSheetBehaviour?.let {
                this.isBottomSheetBehaviour=it
            }
        }

        // Update card linking education items to include dynamic values
        val educationItems = viewModel.educationItems
        // Mutates the first matching item in place before the adapter is built. Any further items
        // of that type keep their title.
        educationItems.filterIsInstance<CardEducationLinkAnEligibleCardItem>()
            .firstOrNull()
            ?.apply {
                title = resources.getString(R.string.link_an_eligible_card_earn_rewards)
            }

        educationAdapter = CardLinkingEducationRecyclerAdapter(educationItems)
    }


    override fun initViews(binding: DialogCardLinkingEducationBinding) {
        //Set background animation according to bottom sheet behavior

        if (isBottomSheetBehaviour) {
            // In bottom-sheet mode the window uses the default full-screen animation and the back
            // arrow is not rotated. Otherwise the window enters and exits from the right and the
            // arrow is turned 90 degrees.
            dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogStyle
            binding.imageViewBack.rotation = 0f
        } else {
            dialog?.window?.attributes?.windowAnimations =
                R.style.FullScreenDialogStyleEnterFromRightAndExitToRight

            binding.imageViewBack.rotation = 90f

        }

        binding.cardLinkingRecyclerView.adapter = educationAdapter
        // Snapping makes each fling end with a settling phase on one page, which is the only phase
        // in which the scroll listener updates currentPosition.
        PagerSnapHelper().attachToRecyclerView(binding.cardLinkingRecyclerView)

        // Fire screen view event for the current page
        fireCardLinkingEducationScreenViewEvent(currentPosition)
    }

    override fun setListeners() {
        super.setListeners()

        binding.imageViewBack.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        binding.buttonContinue.setOnSafeClickListener {
            // The page count of 3 is fixed here. On pages 0 and 1 the button scrolls to the next
            // page. On page 2 it starts Fidel from the host activity and sends the CTA event
            // without dismissing this dialog.
            if (currentPosition + 1 < 3) {
                binding.cardLinkingRecyclerView.smoothScrollToPosition(currentPosition + 1)

            } else {
                requireActivity().run {
                    Fidel.start(this)
                    viewModel.sendLinkCreditCardCTA()
                }
            }
        }

        binding.cardLinkingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // True only while the state is SETTLING, so finger drags alone never change the
            // current page.
            private var stateSettling = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The page is picked by scroll direction. For example, settling forward from page
                // 0, the last visible position becomes 1 as soon as page 1 enters the view.
                val position = if (dx < 0) layoutManager.findFirstVisibleItemPosition()
                else layoutManager.findLastVisibleItemPosition()

                if (stateSettling && position != currentPosition) {
                    fireCardLinkingEducationScreenViewEvent(position)
                    currentPosition = position
                    // Maps pages 0, 1 and 2 to progress 34, 67 and 100.
                    binding.cardEducationProgressBar.progress =
                        ((currentPosition + 1) * 33) + 1

                    // Only the last page shows the link label with a plus icon. Every other page
                    // resets the label to continue and clears the icon.
                    if (currentPosition == 2) {
                        binding.buttonContinue.text = getString(R.string.link_credit_card)
                        binding.buttonContinue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_plus_white_round, 0, 0, 0)
                    } else {
                        binding.buttonContinue.text = getString(R.string.continue_button)
                        binding.buttonContinue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                stateSettling = newState == RecyclerView.SCROLL_STATE_SETTLING
            }
        })
    }

    override fun setObservers() {
        super.setObservers()
        // When the card-linked signal arrives, the callback receives false and the dialog closes.
        CardLinkedUtility.getCardLinkedCallback(lifecycleScope) {
            cardLinkedCallback?.invoke(false)
            dismissAllowingStateLoss()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle re-collects each time the fragment reaches STARTED.
                // collectLatest cancels the handling of an older emission when a newer one
                // arrives.
                viewModel.seatedNoBookingConfigSharedFlow.collectLatest { resource ->
                    hideProgressBar()
                    binding.cardLinkingRecyclerView.alpha = 1f
                    binding.buttonContinue.enable()
                    // On Success the rate is padded with spaces, for example " 5% ". Loading and
                    // Failure give a single space, so the format string always gets an argument.
                    val rate = when (resource) {
                        is Resource.Loading -> " "
                        is Resource.Success -> " ${resource.data.formatConfigPercentage()}% "
                        is Resource.Failure -> " "
                    }

                    // Update education items and refresh adapter
                    educationAdapter?.apply {
                        // Only the first pay-with-card item gets the formatted description. The
                        // list is then passed to updateList.
                        val updatedItems = viewModel.educationItems
                        updatedItems.filterIsInstance<CardEducationPayWithYourCardItem>()
                            .firstOrNull()
                            ?.apply {
                                description = resources.getString(
                                    R.string.activate_restaurants_to_earn_higher_rewards,
                                    rate
                                )
                            }
                        updateList(updatedItems)
                    }
                    // Refreshes position 1, with the item at index 1 passed as the payload. This
                    // relies on the pay-with-card item sitting second in the list.
                    educationAdapter?.notifyItemChanged(1, viewModel.educationItems[1])
                }
            }
        }
    }

    /**
     * Positions 0 and 1 send their own event. Any other value sends the third-screen event.
     */
    private fun fireCardLinkingEducationScreenViewEvent(currentPosition: Int) {
        when (currentPosition) {
            0 -> viewModel.sendCardLinkingEducationScreen1View()
            1 -> viewModel.sendCardLinkingEducationScreen2View()
            else -> viewModel.sendCardLinkingEducationScreen3View()
        }
    }

    companion object {
        const val TAG = "CardLinkingEducationDialog"
        const val SOURCE = "Source"
        const val IS_BOTTOM_SHEET = "is_bottom_sheet"

        /**
         * The source and the flag go into the arguments bundle. The callback is only assigned to
         * the new instance's field.
         */
        fun newInstance(
            isBottomSheetBehaviour: Boolean = false,
            source: CommonEventConstants.LinkCreditCardCTAEventSourceAttributes,
            cardLinkedCallback: ((Boolean) -> Unit)
        ): CardLinkingEducationDialog {
            return CardLinkingEducationDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(SOURCE, source)
                    putSerializable(IS_BOTTOM_SHEET, isBottomSheetBehaviour)
                }
                this.cardLinkedCallback = cardLinkedCallback
            }
        }
    }
}
