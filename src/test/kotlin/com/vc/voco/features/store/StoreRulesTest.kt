/*
 * Tests of the cart and processing-fee arithmetic, and of the purchase's refusals. The arithmetic
 * tests take DetailBrandViewModel and GiftCardCheckoutViewModel from Koin's global context after a
 * signed-in dashboard start. They set a brand with $10 and $25 prices and a fee group, fill
 * cardList with counts, and read computeProcessingFee and cartTotal. The two last tests drive the
 * brand sheet and the checkout on the screen instead, checking the balance limit, the stock limit
 * and a refusal from the server.
 */
package com.vc.voco.features.store

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.Price
import com.bribenor.data.dto.ProcessingFeeVariateGroup
import com.vc.voco.ProgramStart
import com.vc.voco.R
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.AccountTestBase
import com.vc.voco.features.store.viewmodels.DetailBrandViewModel
import com.vc.voco.features.store.viewmodels.GiftCardCheckoutViewModel
import com.vc.voco.features.store.views.bottomsheets.DetailBrandBottomSheet
import com.vc.voco.features.store.views.bottomsheets.GiftCardCheckoutBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.vc.voco.ProgramTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The cart and processing-fee rules the gift-card purchase (J59) rests on, and its refusals. */
@RunWith(ProgramTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StoreRulesTest : AccountTestBase() {

    /**
     * Both prices allow up to 9 codes, more than any test puts in the cart.
     */
    private val ten = Price(rewardValueId = 1, price = 10.0, availabilityCount = 9, priceString = "$10")
    private val twentyFive = Price(rewardValueId = 2, price = 25.0, availabilityCount = 9, priceString = "$25")

    /** The view models of a running program: a signed-in user past the launch screen. */
    private fun detail(chargeable: Boolean = true): DetailBrandViewModel {
        // The program must be running before Koin is asked for the view model, so the launch comes
        // before GlobalContext.get().
        signIn()
        ProgramStart.launch(DashboardActivity::class.java)
        return GlobalContext.get().get<DetailBrandViewModel>().apply {
            setBrand(Brand(id = 7, name = "Any", pricing = arrayListOf(ten, twentyFive), isProcessingFeeChargeable = chargeable))
        }
    }

    /**
     * Group id 3 for every case; only the value, the type and whether it is on change.
     */
    private fun group(type: String, value: String, enabled: Boolean = true) = ProcessingFeeVariateGroup(3, value, type, enabled)

    @Test
    fun anIntegerFeeIsChargedPerCodeAndRoundedUpPerLine() {
        val viewModel = detail()
        viewModel.setProcessingFee(group("Integer", "1.5"))
        viewModel.cardList[ten] = 3
        // $1.50 a code × 3 = 4.5, rounded up to 5.
        assertEquals(5, viewModel.computeProcessingFee())
        viewModel.cardList[twentyFive] = 1
        // The $25 line adds 1.5, rounded up to 2 on its own line: 5 + 2 = 7. One rounding over the
        // whole cart would give 6.
        assertEquals(7, viewModel.computeProcessingFee())
        // 3 × $10 + 1 × $25 + the 7 fee = 62.
        assertEquals(30 + 25 + 7, viewModel.cartTotal)
    }

    @Test
    fun aPercentageFeeIsAShareOfEachLineRoundedUp() {
        val viewModel = detail()
        viewModel.setProcessingFee(group("Percentage", "5"))
        viewModel.cardList[twentyFive] = 3
        // 5% of the $75 line (3 × $25) is 3.75, rounded up to 4.
        assertEquals(4, viewModel.computeProcessingFee())
        // 75 + 4 = 79.
        assertEquals(79, viewModel.cartTotal)
    }

    @Test
    fun noFeeForABrandThatChargesNoneOrAGroupThatIsOff() {
        val free = detail(chargeable = false)
        free.setProcessingFee(group("Integer", "2"))
        free.cardList[ten] = 2
        // The brand is not fee-chargeable, so the Integer group is ignored and the total is just 2
        // × $10 = 20.
        assertEquals(0, free.computeProcessingFee())
        assertEquals(20, free.cartTotal)

        val off = detail()
        off.setProcessingFee(group("Integer", "2", enabled = false))
        off.cardList[ten] = 2
        // A disabled group gives no fee even for a chargeable brand.
        assertEquals(0, off.computeProcessingFee())

        // The checkout takes no fee for a brand that charges none, whatever it is handed.
        val checkout = GlobalContext.get().get<GiftCardCheckoutViewModel>()
        checkout.setBrand(Brand(id = 7, name = "Any", isProcessingFeeChargeable = false))
        checkout.processingFee = 4
        // The setter does not keep the 4, since the brand charges no fee.
        assertEquals(0, checkout.processingFee)
    }

    @Test
    fun anUnreadableOrUnknownFeeKeepsTheFeeBefore() {
        val viewModel = detail()
        viewModel.setProcessingFee(group("Integer", "2"))
        // Neither "two" nor the type "Tiered" replaces the $2 group set first.
        viewModel.setProcessingFee(group("Integer", "two"))
        viewModel.setProcessingFee(group("Tiered", "9"))
        viewModel.cardList[ten] = 1
        // One code at the kept $2 fee = 2.
        assertEquals(2, viewModel.computeProcessingFee())
    }

    @Test
    fun aCartAboveTheBalanceCantContinueAndACodePastItsStockIsNotAdded() {
        signIn()
        val activity = launchDashboardOnBrand("2")
        // The limits below are measured against this $40 balance.
        waitUntil("the balance") { prefs.getDouble("balance") == 40.0 }
        val sheet = activity.waitFor<DetailBrandBottomSheet>()
        val fifty = rows(sheet.binding.viewCredits).first { it.detail() == "$50" }

        // $50 + $2 fee is above the $40 balance.
        tap(fifty.findViewById(R.id.imageViewCountPlus))
        // One $50 code plus the $2 fee = $52, over the $40 balance, so the button reads
        // INSUFFICIENT FUNDS and is disabled.
        assertEquals("$52", sheet.binding.cartTotal.text.toString())
        assertEquals("INSUFFICIENT FUNDS", sheet.binding.continueButton.text.toString())
        assertFalse(sheet.binding.continueButton.isEnabled)

        // Only five $50 codes are left: a sixth tap changes nothing.
        repeat(5) { tap(fifty.findViewById(R.id.imageViewCountPlus)) }
        // The count stops at the five codes in stock.
        assertEquals("5", fifty.findViewById<TextView>(R.id.textViewCount).text.toString())

        // Back to one $15 code: $15 + $2 fits.
        repeat(5) { tap(fifty.findViewById(R.id.imageViewCountMinus)) }
        val fifteen = rows(sheet.binding.viewCredits).first { it.detail() == "$15" }
        tap(fifteen.findViewById(R.id.imageViewCountPlus))
        // One $15 code plus the $2 fee = $17, which the $40 balance covers.
        assertEquals("$17", sheet.binding.cartTotal.text.toString())
        assertEquals("CONTINUE", sheet.binding.continueButton.text.toString())
        assertTrue(sheet.binding.continueButton.isEnabled)
    }

    @Test
    fun theServerRefusingThePurchaseShowsTheErrorAndSpendsNothing() {
        signIn()
        val activity = launchDashboardOnBrand("1")
        val sheet = activity.waitFor<DetailBrandBottomSheet>()
        // One $25 code of brand 1 goes to the checkout.
        tap(rows(sheet.binding.viewCredits).first { it.detail() == "$25" }.findViewById(R.id.imageViewCountPlus))
        tap(sheet.binding.continueButton)
        val checkout = activity.waitFor<GiftCardCheckoutBottomSheet>()

        // The balance was spent elsewhere meanwhile.
        server.model().credit(user.id, -30, "Spent on another device")
        swipe(checkout.binding.swipeButton.swipeBtn)
        // The latest dialog must be showing and not a bottom sheet, so it is the error and not the
        // brand or checkout sheet.
        waitUntil("the error") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() !is com.google.android.material.bottomsheet.BottomSheetDialog }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("doesn't cover") })
        // The swipe's loader no longer covers the sheet.
        assertEquals(View.GONE, checkout.binding.videoView.visibility)
        // The balance stays at 10: the refused purchase took nothing.
        assertEquals(10L, server.model().balance(user.id))
        // A refusal keeps the user on the store instead of moving to the purchases tab.
        assertEquals(R.id.navigation_store, activity.destination())
    }

    /**
     * Every direct child, in layout order.
     */
    private fun rows(container: ViewGroup): List<View> = (0 until container.childCount).map { container.getChildAt(it) }

    /**
     * The value text of a credit row, used to pick a row by amount.
     */
    private fun View.detail(): String = findViewById<TextView>(R.id.textViewDetail).text.toString()
}
