/*
 * Shows a full-screen dialog that pages through three card-linking education slides and lets the
 * user start card linking through Fidel, open Dranebex chat, or go back. setUp copies the
 * serialized source from the arguments into the view model and builds the slide adapter, applying
 * variant A text changes first. initViews then binds that adapter, so it stays null until setUp
 * has run. A scroll listener turns settled page changes into progress bar values. When
 * CardLinkedUtility reports a linked card, the callback given to newInstance receives false and
 * the dialog closes.
 */
package com.vc.voco.features.cardLinking.views.dialogs

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenrera.Fidel
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.NoBookingABVariants
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.NoBookingABTestUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ChatSource
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.DialogCondenseCardLinkingEducationBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.cardLinking.viewmodels.CondenseCardLinkingViewModel
import com.vc.voco.features.cardLinking.views.adapters.CondenseCardLinkingEducationRecyclerAdapter
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationEarnRewardsInMinsItem
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationPayWithLinkedCardItem
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationSpendRewardInSeatedItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class CondenseCardLinkingEducationDialog : SeatedDialogBindingFragment<DialogCondenseCardLinkingEducationBinding>() {

    private val authViewModel: AuthViewModel by viewModel()
    private val viewModel: CondenseCardLinkingViewModel by viewModel()

    private var condenseEducationAdapter: CondenseCardLinkingEducationRecyclerAdapter? = null
    private var cardLinkedCallback: ((isAdded: Boolean) -> Unit)? = null
    /**
     * Index of the slide the progress bar currently reflects, shared with the scroll listener; 0
     * matches the first slide.
     */
    private var currentPosition = 0

    override fun getLayout(): Int = R.layout.dialog_condense_card_linking_education

    override fun setUp() {
        arguments?.let {
            // Android 13 and later use the typed lookup, while older versions use a safe cast. A
            // missing or mismatched value gives null and leaves viewModel.source unchanged.
            val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(SOURCE, LinkCreditCardCTAEventSourceAttributes::class.java)
            } else {
                @Suppress("DEPRECATION")
                (it.getSerializable(SOURCE) as? LinkCreditCardCTAEventSourceAttributes)
            }
            source?.let {
                viewModel.source = it
            }
        }
        val list = listOf(
            CondenseCardEducationPayWithLinkedCardItem(),
            CondenseCardEducationEarnRewardsInMinsItem(),
            CondenseCardEducationSpendRewardInSeatedItem()
        )

        // Under variant A the items are changed before they reach the adapter, so the adapter
        // shows the replaced title and description of the EarnRewardsInMins slide.
        if (NoBookingABTestUtility.getNoBookingABTestVariant() == NoBookingABVariants.variantA) {
            binding.textViewLinkCard.text =  resources.getString(R.string.link_an_eligible_card_earn_rewards)
            binding.tvTile3.text =  resources.getString(R.string.earn_rewards_automatically)
            list.filterIsInstance<CondenseCardEducationEarnRewardsInMinsItem>().firstOrNull()?.apply {
                title = resources.getString(R.string.earn_rewards_without_receipts)
                description = resources.getString(R.string.just_pay_with_your_linked_card_at_any_seated_restaurant)
            }
        }

        condenseEducationAdapter = CondenseCardLinkingEducationRecyclerAdapter(list)
    }

    override fun initViews(binding: DialogCondenseCardLinkingEducationBinding) {
        dialog?.window?.attributes?.windowAnimations =
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
        binding.cardLinkingRecyclerView.adapter = condenseEducationAdapter
        // Snapping makes each fling land on one whole slide, so a visible position can be treated
        // as a page index.
        PagerSnapHelper().attachToRecyclerView(binding.cardLinkingRecyclerView)

        viewModel.sendCardLinkingEducationScreenCondensedView()
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            // Dismissing with state loss allowed avoids an IllegalStateException if the host's
            // state is already saved.
            imageViewBack.setOnSafeClickListener { dismissAllowingStateLoss() }
            buttonLinkCreditCard.setOnSafeClickListener {
                Fidel.start(activity as Activity)
                viewModel.sendLinkCreditCardCTA()
            }
            helpSection.setOnSafeClickListener {
                helpSectionListener()
            }
        }

        binding.cardLinkingRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // True only while a snap animation is settling, so finger-drag scrolls never move the
            // progress bar.
            private var stateSettling = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // When scrolling back (dx negative), the first visible item is the incoming page;
                // otherwise the last visible one is.
                val position = if (dx < 0)
                    layoutManager.findFirstVisibleItemPosition()
                else layoutManager.findLastVisibleItemPosition()

                // Update the progress bar once a page snap settles on a new item
                if (stateSettling && position != currentPosition) {
                    currentPosition = position
                    // Position 0 gives 34, 1 gives 67 and 2 gives 100, so reaching the third slide
                    // fills the bar.
                    binding.cardEducationProgressBar.progress = (currentPosition + 1) * 33 + 1
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                stateSettling = newState == RecyclerView.SCROLL_STATE_SETTLING
            }

        })
    }

    private fun helpSectionListener() {
        // The chat event is logged before the environment check, so it is recorded even when chat
        // does not open.
        viewModel.logAppChatOpened(ChatSource.CondensedCardLinkingEducation)
        // UAT and staging show an alert instead of chat. Elsewhere chat opens only when a user id
        // exists, and a null id does nothing.
        if (authViewModel.isUAT() || authViewModel.isStaging()) {
            SeatedMessageDialog.newInstance(
                activity as Context,
                R.string.alert,
                "Dranebex chat is not supported on Staging"
            ).show()
        } else {
            authViewModel.getUserId()?.let {
                SeatedUtils.setupDranebexUserAttributes(activity as Context, it)
                Dranebex.getInstance().open()
            }
        }
    }

    override fun setObservers() {
        super.setObservers()
        // Each card-linked signal tells the caller false and then closes the dialog, scoped to the
        // fragment's lifecycle.
        CardLinkedUtility.getCardLinkedCallback(lifecycleScope) {
            cardLinkedCallback?.invoke(false)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "CondenseCardLinkingEducationDialog"
        const val SOURCE = "Source"

        fun newInstance(
            source: LinkCreditCardCTAEventSourceAttributes,
            cardLinkedCallback: (isAdded: Boolean) -> Unit,
        ): CondenseCardLinkingEducationDialog {
            // The source goes into the arguments bundle, while the callback is kept only in a
            // field.
            return CondenseCardLinkingEducationDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(SOURCE, source)
                this.cardLinkedCallback = cardLinkedCallback
                arguments = bundle
            }
        }
    }
}
