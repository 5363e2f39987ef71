/*
 * A FrameLayout that shows the first card from a list of linked cards, in one of two modes. With a
 * reward-method click callback, it shows a reward-method row; otherwise it shows a details button.
 * The companion's fields are shared by every instance and set from outside. initView reads
 * totalCardsCount, so setTotalCardsCount must run first for the "more cards" count to appear. Once
 * attached to a window, the view listens for reward-method selections through RewardMethodUtility.
 * For a selection with a matching booking id, it fades the card details out or in and then calls
 * updateRewardMethodUI.
 */
package com.vc.voco.features.cardLinking.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.enums.RewardMethodType
import com.vc.voco.R
import com.vc.voco.core.extensions.populateData
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.show
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.RewardMethodUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.LinkedCardViewBinding

/**
 * The AttributeSet parameter is non-null, so the view is built by layout inflation or with
 * explicit attributes.
 */
class LinkedCardView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private lateinit var binding: LinkedCardViewBinding

    /**
     * Set to true only when initView gets a rewardMethodOnClick, and never reset. It gates whether
     * selection events animate this view.
     */
    private var showRewardMethodType = false
    /**
     * Compared with the booking id carried by each selection event, so only the matching view
     * reacts. A null id matches only events whose id is also null.
     */
    private var bookingId: Long? = null

    companion object {
        /**
         * Static, so isCardExpired() reports the card last rendered by any instance, not by a
         * particular one.
         */
        private var isExpiredCardView: Boolean = false
        /**
         * Stays null until setTotalCardsCount is called. initView treats null as 0, which hides
         * the count text.
         */
        private var totalCardsCount: Int? = null

        fun isCardExpired(): Boolean = isExpiredCardView

        fun setTotalCardsCount(count: Int) {
            this.totalCardsCount = count
        }

        /** Set by the bookings tab: whether a locked card is under review. */
        private var isReviewLockedCard: Boolean = false

        fun setReviewLockedCard(isReviewLocked: Boolean) {
            this.isReviewLockedCard = isReviewLocked
        }

        /** Cleared by the bookings tab once the cards have loaded. */
        var isComeFromDefaultCard: Boolean = false

    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true for attachToRoot adds the inflated layout as this FrameLayout's child.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // inflate view and attach it to this FrameLayout
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.linked_card_view, this, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription runs at attach time. If no lifecycle owner is found in the view tree,
        // nothing subscribes and selections never animate this view.
        onRewardMethodSelected(lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope)
    }

    fun initView(
        cardsList: List<CardItemResponse>,
        bookingId: Long? = null,
        buttonText: String = resources.getString(R.string.details),
        defaultRewardMethodType: RewardMethodType? = null,
        rewardMethodOnClick: (() -> Unit)? = null,
    ) {
        // bookingId is stored even when the list is empty. An empty list leaves the UI unchanged.
        this.bookingId = bookingId
        if (cardsList.isNotEmpty())
            // Only the first card is drawn. The rest appear only as the count from
            // totalCardsCount.
            initCardUI(
                cardToShow = cardsList.first(),
                linkedCount = totalCardsCount ?: 0,
                buttonText = buttonText,
                rewardMethodOnClick = rewardMethodOnClick,
                defaultRewardMethodType = defaultRewardMethodType
            )
    }

    private fun initCardUI(
        cardToShow: CardItemResponse,
        linkedCount: Int,
        buttonText: String,
        rewardMethodOnClick: (() -> Unit)?,
        defaultRewardMethodType: RewardMethodType?
    ) {
        with(binding.layoutCardDetails) {
            // Fills the card layout and passes it the two remote-config instruction sets.
            populateData(
                cardToShow,
                getMIDConfigs(),
                getCardIntegrationInstructions()
            )
        }

        // Stored in the shared companion flag rather than per view.
        isExpiredCardView = cardToShow.isCardExpired()

        rewardMethodOnClick?.let { clickCallBack ->
            showRewardMethodType = true
            binding.run {
                // This reads the expired label's visibility, so it must run after populateData has
                // set that visibility.
                layoutCardDetails.textViewManage.visibility =
                    if (layoutCardDetails.textViewCardExpired.visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                layoutRewardMethod.show()
                buttonDetails.gone()
                separatorViewButton.gone()
                setupRewardMethodListener(clickCallBack)
                // The default method is applied directly, without an animation.
                defaultRewardMethodType?.let {
                    updateRewardMethodUI(it)
                }

                // The count leaves out the card on screen. For example, a total of 3 shows the
                // string with 2. In reward mode the count replaces the expiry text, not the count
                // label.
                if (linkedCount > 1) {
                    layoutCardDetails.textViewCardExpiry.text =
                        resources.getString(R.string.count_linked_cards, linkedCount - 1)
                }
            }
        } ?: run {
            binding.buttonDetails.text = buttonText
            // An expired card overrides the caller's buttonText with the add-new-card text and
            // hides the count.
            if (isExpiredCardView) {
                binding.buttonDetails.text = resources.getString(R.string.add_new_card)
                binding.layoutCardDetails.textViewCardCount.gone()
            } else if (linkedCount > 1) {
                binding.layoutCardDetails.textViewCardCount.apply {
                    show()
                    text = this.resources.getString(R.string.count_linked_cards, linkedCount - 1)

                }
            } else {
                binding.layoutCardDetails.textViewCardCount.gone()
            }
        }
    }

    private fun setupRewardMethodListener(clickCallback: () -> Unit) {
        binding.layoutRewardMethod.setOnSafeClickListener { clickCallback() }
    }

    private fun onRewardMethodSelected(lifecycleScope: LifecycleCoroutineScope?) {
        lifecycleScope?.let { scope ->
            RewardMethodUtility.getRewardSelectedCallback(scope) { (method, bookingId) ->
                if (showRewardMethodType && bookingId == this.bookingId)
                    animateRewardMethod(method)
            }
        }
    }

    private fun animateRewardMethod(method: RewardMethodType) {
        // Fade the card details out before switching to receipt
        if (method == RewardMethodType.RECEIPT) {
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                binding.layoutCardDetails.root,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 350L
                startDelay = 100L
            }
            animator.start()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    updateRewardMethodUI(method)
                }
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
        } else { // Fade the card details back in for any other method
            // For any other method, the details fade from 0 to 1 over 400 ms after a 200 ms delay.
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                binding.layoutCardDetails.root,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 400L
                startDelay = 200L
            }

            animator.start()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // The label is updated and the details are shown for CARD as the fade-in
                    // starts, so the rise in alpha can be seen.
                    updateRewardMethodUI(method)
                }
                override fun onAnimationEnd(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
        }
    }

    private fun updateRewardMethodUI(method: RewardMethodType) {
        // Resets alpha so details left at 0 by the receipt fade are opaque the next time they are
        // shown.
        binding.layoutCardDetails.root.alpha = 1f
        binding.textViewRewardMethod.text = method.value
        // For methods other than CARD and RECEIPT, only the label text changes and visibility
        // stays as it was.
        when(method){
            RewardMethodType.CARD -> {
                binding.layoutCardDetails.root.show()
            }
            RewardMethodType.RECEIPT -> {
                binding.layoutCardDetails.root.gone()
            }
            else -> {}
        }
    }

    /**
     * Both getters read remote config each time they are called, once per initView.
     */
    private fun getMIDConfigs() = RemoteConfigUtility.getMissingMIDInstructionsConfig()
    private fun getCardIntegrationInstructions() = RemoteConfigUtility.getLinkedCardIntegrationInstructionsConfig()
}
