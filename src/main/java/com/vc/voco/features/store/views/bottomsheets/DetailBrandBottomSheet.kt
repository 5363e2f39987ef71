/*
 * Shows one brand's gift cards as counter rows and lets the user pick quantities that stay within
 * each denomination's stock and the user's balance, then passes the selection to a checkout sheet.
 * setUp loads the Brand, the optional list position and the processing-fee variant from the
 * activity-scoped StoreViewModel into DetailBrandViewModel. initViews inflates one row per price
 * and tags it with its Price, and the plus and minus handlers write counts into viewModel.cardList
 * and then refresh the cart adapter, the total and the continue button. Row alpha works as state:
 * clicks act only on rows at alpha 1, and the first plus tap dims rows with a different price
 * until the cart empties or is cleared.
 */
package com.vc.voco.features.store.views.bottomsheets

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.Price
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.adjustHeightForAndroid15
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.BottomSheetBrandDetailBinding
import com.vc.voco.features.store.viewmodels.DetailBrandViewModel
import com.vc.voco.features.store.viewmodels.StoreViewModel
import com.vc.voco.features.store.views.adapters.StoreCardAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Built through getInstance so its arguments carry the Brand and position; without a Brand
 * argument setUp never calls setBrand.
 */
class DetailBrandBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetBrandDetailBinding>(true, false) {

    /**
     * Koin scopes this view model to the sheet, while storeViewModel belongs to the hosting
     * activity and is shared with the screens it hosts.
     */
    private val viewModel: DetailBrandViewModel by viewModel<DetailBrandViewModel>()
    private val storeViewModel: StoreViewModel by activityViewModel<StoreViewModel>()

    /**
     * Starts with a single LoadingItem, which the first updateList call replaces with the contents
     * of cardList2.
     */
    private var storeCardAdapter: StoreCardAdapter = StoreCardAdapter(listOf(LoadingItem()))
    /**
     * Kept alongside the cart view's visibility so showCart and hideCart play their slide
     * animation only once per change.
     */
    private var isCartVisible = false

    override fun setupDialog(dialog: Dialog, style: Int) {
        adjustHeightForAndroid15()
        super.setupDialog(dialog, style)
    }

    override fun setUp() {
        // API 33 and above use the typed getSerializable; older versions use the untyped call with
        // a safe cast, so a value of the wrong type becomes null and setBrand is skipped.
        arguments?.let {
            val brand =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        BRAND,
                        Brand::class.java
                    )
                } else {
                    it.getSerializable(BRAND) as? Brand
                }
            brand?.let { viewModel.setBrand(it) }
        }
        // The fee variant and amount are set only when the store screen already has a variate
        // group; otherwise the view model keeps its own values.
        storeViewModel.processingFeeVariateGroup?.let {
            viewModel.setProcessingFeeAbVariant(it)
            viewModel.setProcessingFee(it)
        }
        // Position is read the same way and is null when getInstance got none; it is passed
        // through even when null.
        viewModel.setBrandDetailScreenEventObject(arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        POSITION,
                        Int::class.javaObjectType
                    )
                } else {
                    getSerializable(POSITION) as? Int
                }
            })
        // Sent only after the event object has been set on the line above.
        viewModel.sendBrandDetailScreenViewed()
        // The fee details row stays hidden unless the fee is nonzero and the brand is chargeable.
        if (viewModel.processingFee != 0.0 && viewModel.getBrand().isProcessingFeeChargeable) {
            binding.processingFeeDetails.show()
        }
    }

    override fun initViews(binding: BottomSheetBrandDetailBinding) {
        // The "$%,d" format groups thousands, so a balance of 1234 shows as $1,234.
        binding.textViewBalance.text = String.format("$%,d", viewModel.balance)
        // Collects every row so each click handler can change the alpha of the other rows.
        val viewList: ArrayList<View> = ArrayList()
        for (price in viewModel.prices) {
            // Inflated with attachToRoot false so the row itself is returned; addView attaches it
            // at the end of the loop.
            val view =
                layoutInflater.inflate(
                    R.layout.counter_view,
                    binding.viewCredits,
                    false
                )
            viewList.add(view)
            view.findViewById<TextView>(R.id.textViewDetail).text = price.priceString
            // onPositiveClicked reads this tag to compare each row's price.price with the tapped
            // one.
            view.tag = price
            view.findViewById<View>(R.id.imageViewCountMinus).setOnSafeClickListener {
                onNegativeClicked(
                    view,
                    price,
                    viewList
                )
            }
            view.findViewById<View>(R.id.imageViewCountPlus).setOnSafeClickListener {
                onPositiveClicked(
                    view,
                    viewList,
                    price
                )
            }
            binding.viewCredits.addView(view)
        }
        binding.giftCardsTitle.visibility = if (viewModel.prices.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imageViewBrandImage.loadUrl(viewModel.brandBackgroundImageURL)
        binding.webViewRedeemDes.settings.javaScriptEnabled = true
        viewModel.instruction?.let {
            binding.webViewRedeemDes.loadDataWithBaseURL("", it, "text/html", "UTF-8", "");
        }
        context?.let {
            binding.webViewRedeemDes.setBackgroundColor(ContextCompat.getColor(it, R.color.lightestBrown))
        }
        binding.imageViewBrandName.loadUrl(viewModel.brandImageURL)
        val color= Color.parseColor("#FFFFFF") // Convert hex value to Color
        binding.imageViewBrandName.setColorFilter(color)
        binding.cartDetails.adapter = storeCardAdapter
        // Dims the minus button on every row whose count text reads "0", which at this point is
        // whatever text the row layout starts with.
        adjustAlphaForAllNegativeViews(viewList)
        binding.clearButton.setOnSafeClickListener { resetAllCreditSelection(viewList) }
    }

    override fun setListeners() {
        binding.imageViewDownArrow.setOnSafeClickListener { this.dismissAllowingStateLoss() }
        binding.continueButton.setOnSafeClickListener {
            // Passes a copy of cardList2, so later changes in this sheet do not alter the list
            // handed to checkout.
            this
                .openBottomSheet(
                    GiftCardCheckoutBottomSheet.newInstance(
                        ArrayList(viewModel.cardList2),
                        viewModel.getBrand(),
                        viewModel.computeProcessingFee(),
                        storeViewModel.processingFeeVariateGroup?.variateId,
                        viewModel.processingFeeAbVariant,
                        viewModel.processingFeeVariateGroupType
                    ),
                    "bottom_sheet_gift_card_checkout"
                )
            // The checkout-preview event object is set before its send call.
            viewModel.setCheckOutPreviewEventObject()
            viewModel.sendCheckoutPreviewContinueTap()
        }
        binding.processingFeeDetails.setOnSafeClickListener {
            // Set before the sheet is built, because getInstance reads
            // processingFeeInfoSheetViewedEventObject from the view model.
            viewModel.setProcessingFeeInfoSheetViewedEventObject()
            this
                .openBottomSheet(
                    ProcessingFeeInfoSupportingRestaurantBottomSheet.getInstance(viewModel.processingFeeInfoSheetViewedEventObject),
                    "bottom_sheet_processing_fee_info_supporting_restaurant"
                )
        }
        // Navigates the activity's nav host to the account destination with an empty bundle; this
        // sheet is not dismissed here.
        binding.goToPurchases.setOnSafeClickListener {
            activity?.let {
                it.findNavController(R.id.nav_host_fragment)?.navigate(
                    R.id.navigation_account,
                    Bundle()
                )
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_brand_detail
    }

    private fun onPositiveClicked(child: View, childList: ArrayList<View>, price: Price) {
        // Only an enabled row reacts, and the tap-tracking calls at the end run on every tap, even
        // on a dimmed row or at the stock limit.
        if (child.alpha == 1f) {
            // First disable all the other views and enable -ve count view of this price
            var previousCount: Int
            var newCount: Int
            // Rows with another price value are dimmed, which locks selection to one denomination,
            // and every minus button is made active again.
            for (nc in childList) {
                if (price.price != (nc.tag as Price).price) {
                    nc.alpha = 0.5f
                }
                nc.findViewById<View>(R.id.imageViewCountMinus).alpha = 1f
            }
            // Check if using this count the count is greater than the availableCount
            child.findViewById<TextView>(R.id.textViewCount).run {
                previousCount = text.toString().toInt()
                newCount = previousCount + 1
                // With availabilityCount 3, a count of 2 becomes 3 and the plus icon is dimmed.
                // The next tap gives 4, which fails this check, so nothing changes; the dimmed
                // plus still takes clicks.
                if (newCount <= price.availabilityCount) {
                    // The total is read only after the map is updated, so it already includes the
                    // new count.
                    viewModel.cardList[price] = newCount
                    storeCardAdapter.updateList(viewModel.cardList2)
                    val cartTotal = viewModel.cartTotal
                    binding.cartTotal.text = String.format("$%,d", cartTotal)
                    updateContinueButtonAndCartTotal(cartTotal)
                    text = newCount.toString()
                    binding.processingFeeAmount.text = "$" + viewModel.computeProcessingFee()
                    if (viewModel.cardList2.isNotEmpty()) showCart()
                    if (newCount == price.availabilityCount) child.findViewById<View>(R.id.imageViewCountPlus).alpha = 0.5f
                    // Keeps a row near the bottom of the screen visible once the cart panel slides
                    // up.
                    autoScrollUpPageIfRequired(child)
                }
            }
        }
        // The price is cut to an Int for the event.
        viewModel.setAddCodeButtonEventObject(price.price.toInt())
        viewModel.sendCodeButtonTap()
    }

    private fun onNegativeClicked(child: View, price: Price, childList: ArrayList<View>) {
        var previousCount: Int?
        var newCount: Int
        // A dimmed row ignores minus taps, like plus.
        if (child.alpha == 1f) {
            // Check if using this count the count is greater than the availableCount
            val textView: TextView = child.findViewById<TextView>(R.id.textViewCount)
            previousCount = textView.text.toString().toInt()
            child.findViewById<View>(R.id.imageViewCountPlus).alpha = 1f
            newCount = previousCount.minus(1)
            // Clamps at zero: a count of "0" gives -1, which becomes 0, so the map never holds a
            // negative count.
            newCount = if (newCount > -1) newCount else 0
            if (newCount <= price.availabilityCount) {
                viewModel.cardList[price] = newCount
                storeCardAdapter.updateList(viewModel.cardList2)
                val cartTotal = viewModel.cartTotal
                binding.cartTotal.text = String.format("$%,d", cartTotal)
                updateContinueButtonAndCartTotal(cartTotal)
                binding.processingFeeAmount.text = "$" + viewModel.computeProcessingFee()
                textView.text = newCount.toString()
            }
            // Rows are re-enabled only once cardList2 is empty, which returns every row to alpha
            // 1 and dims the minus buttons on zero rows.
            if (viewModel.cardList2.isEmpty()) {
                hideCart()
                for (nc in childList) {
                    nc.alpha = 1f
                }
                adjustAlphaForAllNegativeViews(childList)
            }
        }
    }

    private fun showCart() {
        // Repeated plus taps do not replay the slide-up while the cart is already showing.
        if (!this.isCartVisible && binding.purchaseCartDialog.visibility != View.VISIBLE) {
            // The 150 ms duration replaces whatever duration the animation resource defines.
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
            animation.duration = 150
            binding.purchaseCartDialog.show()
            binding.purchaseCartDialog.startAnimation(animation)
            this.isCartVisible = true
            binding.emptyView.show()
        }
    }

    private fun hideCart() {
        if (this.isCartVisible && binding.purchaseCartDialog.visibility == View.VISIBLE) {
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            animation.duration = 150
            // The slide-down starts and the view is marked gone right away.
            binding.purchaseCartDialog.startAnimation(animation)
            binding.purchaseCartDialog.gone()
            this.isCartVisible = false
            binding.emptyView.gone()
        }
    }

    private fun autoScrollUpPageIfRequired(child: View) {
        val viewCoordinates: IntArray = intArrayOf(0, 0)
        child.getLocationOnScreen(viewCoordinates)
        // Uses the default display's metrics rather than the window's.
        val displayManager: DisplayManager = context?.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val defaultDisplay: Display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        val defaultDisplayContext = context?.createDisplayContext(defaultDisplay)
        val displayMetrics: DisplayMetrics? = defaultDisplayContext?.resources?.displayMetrics
        if (displayMetrics != null) {
            // Integer maths: a height of 2400 px gives 2400 / 3 * 2 = 1600. A row whose top sits
            // at y 1900 is scrolled by 1900 - 1600 + 100 = 400 px.
            val scrollVisibleHeight = displayMetrics.heightPixels / 3 * 2
            if (scrollVisibleHeight < viewCoordinates[1]) binding.nestedScrollView.smoothScrollBy(
                0,
                viewCoordinates[1] - scrollVisibleHeight + 100
            )
        }
    }

    private fun adjustAlphaForAllNegativeViews(childList: ArrayList<View>) {
        for (nc: View in childList) {
            // Compares the displayed text with "0", so it relies on the count text always being
            // set as a plain string of digits.
            if (nc.findViewById<TextView>(R.id.textViewCount).text == "0") {
                nc.findViewById<View>(R.id.imageViewCountMinus).alpha = 0.5f
            }
        }
    }

    /**
     * Resets every row to count 0 and full alpha, then clears the selection map.
     */
    private fun resetAllCreditSelection(childList: ArrayList<View>) {
        for (nc: View in childList) {
            nc.findViewById<TextView>(R.id.textViewCount).text = "0"
            nc.findViewById<View>(R.id.imageViewCountPlus).alpha = 1f
            nc.alpha = 1f
        }
        adjustAlphaForAllNegativeViews(childList)
        showGiftCardRemovedDialogue()
        hideCart()
        viewModel.cardList.clear()
    }

    private fun updateContinueButtonAndCartTotal(total: Int) {
        // A total equal to the balance is allowed. With a balance of 100, a total of 150 shows
        // INSUFFICIENT FUNDS, disables the button, halves its alpha and turns the total red.
        val result = if (total > viewModel.balance) "INSUFFICIENT FUNDS" else "CONTINUE"
        binding.continueButton.text = result
        binding.continueButton.isEnabled = total <= viewModel.balance
        binding.continueButton.alpha = if (total > viewModel.balance) 0.5f else 1f
        val currentAmountText = binding.cartTotal
        // Rebuilt from the text already set, so the colour span covers the whole formatted amount.
        val builder = SpannableStringBuilder(binding.cartTotal.text)
        val color = if (total > viewModel.balance) Color.RED else ContextCompat.getColor(binding.root.context, R.color.lightTextBlack)
        builder.setSpan(ForegroundColorSpan(color), 0, binding.cartTotal.text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        currentAmountText.text = builder
    }

    private fun showGiftCardRemovedDialogue() {
        val giftCardAlertDialog = binding.giftCardAlertDialog
        giftCardAlertDialog.show()
        // The alert fades in while shrinking from 1.5x to its normal size over 300 ms.
        val animatorShow: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                giftCardAlertDialog,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1f)
            )
        animatorShow.interpolator = DecelerateInterpolator()
        animatorShow.duration = 300
        animatorShow.startDelay = 0

        animatorShow.start()
        val animator: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                giftCardAlertDialog,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f)
            )
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        // The 700 ms delay leaves the alert fully shown for about 400 ms after the entry animation
        // ends, before it fades and grows back to 1.5x.
        animator.startDelay = 700
        animator.start()
        // Registered after start, but the animator cannot end before its 700 ms delay has passed,
        // so the listener is always in place. The view is hidden only at the end so later calls
        // start from a gone view.
        animator.doOnEnd { giftCardAlertDialog.gone() }
    }

    companion object {
        const val TAG = "bottom_sheet_brand_detail"
        const val BRAND = "brand"
        const val BRAND_NAME = "brand_name"
        const val POSITION = "position"

        fun getInstance(brand: Brand, position: Int? = null): DetailBrandBottomSheet {
            val fragment = DetailBrandBottomSheet()
            fragment.arguments = Bundle().apply {
                putSerializable(BRAND, brand)
                // Position is stored even when null, and setUp then reads it back as null.
                putSerializable(POSITION, position)
            }
            return fragment
        }
    }
}
