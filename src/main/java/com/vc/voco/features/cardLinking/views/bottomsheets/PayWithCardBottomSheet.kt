/*
 * Bottom sheet that shows the user's linked cards with a message chosen from their state.
 * getInstance packs the cards into the arguments, setUp unpacks them into
 * PayWithLinkedCardViewModel, and initViews reads them back to fill the card view and texts. The
 * parent fragment, stored as the view model's callback on attach, receives taps on the card area.
 */
package com.vc.voco.features.cardLinking.views.bottomsheets

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.bribenor.data.dto.CardItemResponse
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetPayWithCardBinding
import com.vc.voco.features.cardLinking.viewmodels.PayWithLinkedCardViewModel
import com.vc.voco.features.cardLinking.views.LinkedCardView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayWithCardBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetPayWithCardBinding>(false) {

    private val viewModel: PayWithLinkedCardViewModel by viewModel()

    companion object {
        const val TAG = "PayWithCardBottomSheet"
        const val CARDS_LIST = "cards_list"

        fun getInstance(cardsList: List<CardItemResponse>): PayWithCardBottomSheet {
            val bottomSheet = PayWithCardBottomSheet()
            val bundle = Bundle()
            // The cast throws if the caller's list is not an ArrayList, so callers must pass an
            // ArrayList-backed list; the cast gives putSerializable a Serializable value.
            bundle.putSerializable(CARDS_LIST, cardsList as ArrayList<CardItemResponse>)
            bottomSheet.arguments = bundle
            return bottomSheet
        }

    }

    interface ManageCardClickListener {
        fun onAddNewCardClick()
        fun onMangeCardClick()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_pay_with_card
    }

    override fun setUp() {
        // On Android 13 and later the typed getSerializable is used, and older versions use the
        // deprecated form. Either way, non-card entries are dropped, and missing arguments give an
        // empty list.
        viewModel.setCardsData(arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(CARDS_LIST, ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(CARDS_LIST) as? ArrayList<*>
            }
        }?.filterIsInstance<CardItemResponse>().orEmpty())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement ManageCardClickListener; with no parent, or a parent
        // of another type, the cast throws during attach.
        viewModel.setCardManageCallback(parentFragment as ManageCardClickListener)
    }

    override fun initViews(binding: BottomSheetPayWithCardBinding) {
        binding.linkedCardView.initView(viewModel.getCardsData())

        // Expiry takes precedence over card count: with two cards and an expired check, the
        // expired title and description are shown.
        if (LinkedCardView.isCardExpired()) {
            binding.textViewTitle.text =
                resources.getString(R.string.your_linked_card_is_expired)
            binding.textViewDescription.text =
                resources.getString(R.string.add_a_new_eligible_credit_card_to_earn_rewards)
        } else {
            // Two or more cards give the plural texts; one card or none gives the singular ones.
            if (viewModel.getCardsData().size > 1) {
                binding.textViewTitle.text =
                    resources.getString(R.string.pay_with_any_linked_card_to_earn)
                binding.textViewDescription.text =
                    resources.getString(R.string.use_one_of_your_linked_cards_to_pay)
            } else {
                binding.textViewTitle.text =
                    resources.getString(R.string.pay_with_your_linked_card_to_earn)
                binding.textViewDescription.text =
                    resources.getString(R.string.use_your_linked_card_to_pay)
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.buttonGotIt.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        binding.layoutCardDetailsCard.setOnSafeClickListener {
            // The same expiry check routes the tap: an expired card leads to adding a new card,
            // otherwise to managing cards, and a null callback makes the tap do nothing.
            if (LinkedCardView.isCardExpired()) {
                viewModel.getCardManageCallback()?.onAddNewCardClick()
            } else {
                viewModel.getCardManageCallback()?.onMangeCardClick()
            }
        }
    }

}
