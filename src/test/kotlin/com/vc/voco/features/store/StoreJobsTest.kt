/*
 * Robolectric tests of the store and the purchases tab, each run through DashboardActivity against
 * the backend's model. They use AccountTestBase's sign-in, launch, wait, tap and swipe helpers. A
 * test signs in, opens the dashboard through an extra or a store link, waits for the fragment or
 * bottom sheet it needs, and acts on it. It then checks both the views and the server model's
 * balance. Where a tab collects from a flow that keeps no value for a late collector,
 * answersHeldUntil holds the backend's answers until that tab is collecting. The tall qualifier
 * leaves room for the rows that the childCount-based helpers count.
 */
package com.vc.voco.features.store

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.gson.JsonParser
import com.vc.voco.ProgramStart
import com.vc.voco.R
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.AccountTestBase
import com.vc.voco.features.myaccount.views.MyAccountFragment
import com.vc.voco.features.myaccount.views.PurchasesTabFragment
import com.vc.voco.features.myaccount.views.adapters.viewholders.BrandRewardViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PurchaseBalanceViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PurchaseBrandsViewHolder
import com.vc.voco.features.myaccount.views.bottomsheets.BalanceDetailBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.BrandRewardBottomSheet
import com.vc.voco.features.myaccount.views.dialogfragments.BrandDetailDialog
import com.vc.voco.features.myaccount.views.dialogfragments.ExperienceDetailDialog
import com.vc.voco.features.store.viewmodels.BrandsViewModel
import com.vc.voco.features.store.viewmodels.ExperienceViewModel
import com.vc.voco.features.store.views.BrandsFragment
import com.vc.voco.features.store.views.ExperiencesFragment
import com.vc.voco.features.store.views.StoreFragment
import com.vc.voco.features.store.views.adapters.viewholders.BrandViewHolder
import com.vc.voco.features.store.views.bottomsheets.DetailBrandBottomSheet
import com.vc.voco.features.store.views.bottomsheets.DetailExperienceBottomSheet
import com.vc.voco.features.store.views.bottomsheets.GiftCardCheckoutBottomSheet
import com.vc.voco.features.store.views.bottomsheets.ProcessingFeeInfoSupportingRestaurantBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.vc.voco.ProgramTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** One test a job of the store and the purchases tab (J58-J62, J22), each started as the program starts it: a stored session and the store's deep links. */
@RunWith(ProgramTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class StoreJobsTest : AccountTestBase() {

    /**
     * J58: a brand link opens the store, lists the brands and opens the named brand's sheet on its
     * own.
     */
    @Test
    fun j58_browseGiftCardBrandsAndOpenTheLinkedBrand() {
        signIn()
        // Brand id 2 is the one the link names; the dashboard opens on the store tab for it.
        val activity = launchDashboardOnBrand("2")

        assertEquals(R.id.navigation_store, activity.destination())
        val store = activity.waitFor<StoreFragment>()
        val brands = activity.waitFor<BrandsFragment>()
        // Balance, "Featured", the featured carousel, "All brands", then the city's five brands.
        waitUntil("the brands") { brandRows(brands.binding.recyclerViewBrands).size == 5 }
        assertTrue(texts(brands.binding.recyclerViewBrands).containsAll(listOf("FEATURED", "ALL BRANDS")))
        // The two tab titles are read in tab order, so the order is checked as well as the names.
        assertEquals(listOf("BRANDS", "EXPERIENCES"), (0 until 2).map { store.binding.tabLayoutStore.getTabAt(it)!!.text.toString() })

        // The brand the link names opens on its own, with its values.
        val sheet = activity.waitFor<DetailBrandBottomSheet>()
        assertEquals(listOf("$15", "$50"), rows(sheet.binding.viewCredits).map { it.detail() })
        com.vc.voco.Screens.draw(activity.window.decorView, "j58_store")
        // A bottom sheet draws in its own dialog window, so it is captured from that window, not
        // the activity's.
        com.vc.voco.Screens.draw(sheet.requireDialog().window!!.decorView, "j58_brand_sheet")
        tap(com.vc.voco.Finger.byWord(sheet.binding.root, "View my purchases"))
        // The sheet's purchases button switches the bottom navigation to the account tab.
        assertEquals(R.id.navigation_account, activity.destination())
    }

    /**
     * J59: buys two $15 codes of a fee-charging brand with the reward balance, then lands on the
     * purchases tab.
     */
    @Test
    fun j59_buyAGiftCardWithTheRewardBalance() {
        signIn()
        val activity = launchDashboard().get()
        // The balance must reach 40 before the store opens, since the totals and the balance row
        // below depend on it.
        waitUntil("the balance") { prefs.getDouble("balance") == 40.0 }
        // The store tab is selected inside the hold, so the brands list is answered only once the
        // brands tab collects it.
        answersHeldUntil("the brands tab collecting", { _: Unit -> brandsCollecting(activity) }) {
            activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_store
        }
        val store = activity.waitFor<StoreFragment>()
        val brands = activity.waitFor<BrandsFragment>()
        // The fee group arrives apart from the list; the fee amounts below need both.
        waitUntil("the brands and the fee") {
            store.viewModel.processingFeeVariateGroup != null && brandRows(brands.binding.recyclerViewBrands).size == 5
        }
        assertTrue(texts(brands.binding.recyclerViewBrands).contains("$40"))

        // The second brand, Cinema Central, charges the $1.50-a-code fee: two $15 codes are $30 and $3.
        tap(brandRows(brands.binding.recyclerViewBrands)[1])
        val sheet = activity.waitFor<DetailBrandBottomSheet>()
        val fifteen = rows(sheet.binding.viewCredits).first { it.detail() == "$15" }
        // The cart and its controls show only while it holds a code.
        tap(fifteen.findViewById(R.id.imageViewCountPlus))
        assertTrue(sheet.binding.continueButton.isShown)
        tap(fifteen.findViewById(R.id.imageViewCountMinus))
        // After the count goes back to zero, none of the continue, clear or total views may be
        // shown.
        assertFalse(sheet.binding.continueButton.isShown || sheet.binding.clearButton.isShown || sheet.binding.cartTotal.isShown)
        tap(fifteen.findViewById(R.id.imageViewCountPlus))
        tap(fifteen.findViewById(R.id.imageViewCountPlus))
        assertEquals("2", fifteen.findViewById<TextView>(R.id.textViewCount).text.toString())
        // 2 codes × $1.50 = $3.
        assertEquals("$3", sheet.binding.processingFeeAmount.text.toString())
        // $30 of codes + $3 fee = $33.
        assertEquals("$33", sheet.binding.cartTotal.text.toString())
        assertEquals("CONTINUE", sheet.binding.continueButton.text.toString())
        // The cart's line reads as one row: the card's value, how many, what they cost.
        val line = sheet.binding.cartDetails.getChildAt(0) as android.view.ViewGroup
        assertEquals(listOf("$15", "x2", "$30"), texts(line))
        // Every child of the line has the same top, so the three texts sit on one row.
        assertEquals(1, (0 until line.childCount).map { line.getChildAt(it).top }.distinct().size)
        com.vc.voco.Screens.draw(sheet.requireDialog().window!!.decorView, "j59_brand_sheet")

        // The fee's row explains the fee.
        tap(sheet.binding.processingFeeDetails)
        val fee = activity.waitFor<ProcessingFeeInfoSupportingRestaurantBottomSheet>()
        waitUntil("the fee's explanation") { fee.dialog?.isShowing == true }
        com.vc.voco.Screens.draw(fee.requireDialog().window!!.decorView, "j59_fee_info")
        tap(fee.binding.gotIt)
        // find returns null once the fee sheet is dismissed and removed.
        waitUntil("the fee's explanation to close") { activity.find<ProcessingFeeInfoSupportingRestaurantBottomSheet>() == null }

        tap(sheet.binding.continueButton)
        val checkout = activity.waitFor<GiftCardCheckoutBottomSheet>()
        // The checkout carries over the sheet's total, fee included.
        assertEquals("$33", checkout.binding.cartTotal.text.toString())
        com.vc.voco.Screens.draw(checkout.requireDialog().window!!.decorView, "j59_checkout")
        swipe(checkout.binding.swipeButton.swipeBtn)

        // The server's balance drops from 40 to 40 − 33 = 7 once the purchase goes through.
        waitUntil("the purchase") { server.model().balance(user.id) == 7L }
        waitUntil("the purchases tab") { activity.destination() == R.id.navigation_account }
        // The purchases tab is opened with the bought brand's name in its arguments.
        assertEquals("Cinema Central", activity.find<MyAccountFragment>()!!.arguments?.getString("brand_name"))
    }

    /**
     * J60: the experience link opens the experiences tab and the linked experience's sheet.
     */
    @Test
    fun j60_browseExperiencesAndOpenTheLinkedExperience() {
        signIn()
        val activity = experienceLink()

        val store = activity.waitFor<StoreFragment>()
        val experiences = activity.waitFor<ExperiencesFragment>()
        waitUntil("the experiences") { texts(experiences.binding.recyclerViewExperiences).contains("Chef's Table Night") }
        // Index 1 is the second tab, EXPERIENCES, selected by the link.
        assertEquals(1, store.binding.viewPagerStore.currentItem)

        val sheet = activity.waitFor<DetailExperienceBottomSheet>()
        assertEquals("Chef's Table Night", sheet.binding.textViewName.text.toString())
        assertTrue(texts(sheet.binding.viewDetail).contains("112 Perry Lane, New York, NY 10014"))

        // Closed, then opened again by the row's Details.
        tap(sheet.binding.imageViewDownArrow)
        waitUntil("the sheet closed") { activity.find<DetailExperienceBottomSheet>() == null }
        com.vc.voco.Screens.draw(activity.window.decorView, "j60_experiences")
        tap(com.vc.voco.Finger.byWord(experiences.binding.recyclerViewExperiences, "Details"))
        assertEquals("Chef's Table Night", activity.waitFor<DetailExperienceBottomSheet>().binding.textViewName.text.toString())
    }

    /**
     * J61: buys one $75 seat of the linked experience with the reward balance.
     */
    @Test
    fun j61_buyAnExperienceWithTheRewardBalance() {
        signIn()
        // The same user showed a $40 balance in J59; with this $60 credit it reaches $100, so a
        // $75 seat leaves 25.
        server.model().credit(user.id, 60, "Birthday bonus")
        val activity = experienceLink()
        val sheet = activity.waitFor<DetailExperienceBottomSheet>()

        val seat = rows(sheet.binding.viewCredits).first { it.detail() == "$75" }
        tap(seat.findViewById(R.id.imageViewCountPlus))
        // One seat makes the price the seat's $75.
        assertEquals("$75", sheet.binding.textViewPrice.text.toString())
        assertEquals(activity.getString(R.string.reward_balance), sheet.binding.textView.text.toString())
        com.vc.voco.Screens.draw(sheet.requireDialog().window!!.decorView, "j61_experience_sheet")
        // Experiences are bought straight from the sheet, with no separate checkout sheet or
        // swipe.
        tap(sheet.binding.buttonPurchase)

        waitUntil("the purchase") { server.model().balance(user.id) == 25L }
        waitUntil("the purchases tab") { activity.destination() == R.id.navigation_account }
        // The experience's name goes to the purchases tab through its arguments, as the brand's
        // name did in J59.
        assertEquals("Chef's Table Night", activity.find<MyAccountFragment>()!!.arguments?.getString("experience_name"))

        // The bought experience opens in the purchases tab; Done closes it.
        val bought = activity.waitFor<ExperienceDetailDialog>()
        com.vc.voco.Screens.draw(bought.requireDialog().window!!.decorView, "j61_bought_experience")
        tap(com.vc.voco.Finger.byWord(bought.requireDialog().window!!.decorView, "Done"))
        waitUntil("the experience closed") { activity.find<ExperienceDetailDialog>() == null }
    }

    /**
     * J62: two gift cards bought through the API appear in the purchases tab, and one code is
     * opened and copied.
     */
    @Test
    fun j62_viewMyPurchasesOpenAGiftCardCodeAndCopyIt() {
        signIn()
        // api returns the status first and the body second. Each purchase buys one code of one
        // reward value: 11 of brand 1, then 31 of brand 3.
        assertEquals(200, api("POST", "v3/user/rewards/brands/1/purchase", """{"rewards":[{"rewardValueId":11,"quantity":1}]}""").first)
        assertEquals(200, api("POST", "v3/user/rewards/brands/3/purchase", """{"rewards":[{"rewardValueId":31,"quantity":1}]}""").first)
        // The navigate_to_purchases extra opens the dashboard on the account tab.
        val activity = launchDashboard(hashMapOf("navigate_to_purchases" to "navigate_to_purchases")).get()

        assertEquals(R.id.navigation_account, activity.destination())
        val purchases = activity.waitFor<PurchasesTabFragment>()
        val list = purchases.binding.purchaseTabRecyclerView
        // Both cards are counted only once laid out as list children.
        waitUntil("both cards") { holders<PurchaseBrandsViewHolder>(list).size == 2 }
        // The later card lies over the earlier one, which still shows its top; both lie inside the list.
        val cards = holders<PurchaseBrandsViewHolder>(list).map { it.itemView }
        assertTrue(cards.all { it.isShown && it.top >= 0 && it.bottom <= list.height })
        assertTrue(cards[1].top > cards[0].top)
        // The balance row names what it shows; its arrow opens the balance as the row does.
        val balance = holders<PurchaseBalanceViewHolder>(list).single().itemView
        // The second text is a dollar sign followed by the server's current balance for the user.
        assertEquals(listOf("Reward balance", "$${server.model().balance(user.id)}"), texts(balance, shown = true))
        com.vc.voco.Screens.draw(activity.window.decorView, "j62_purchases")
        tap(balance.findViewById(R.id.balanceDetailButton))
        // The balance sheet is dismissed so the card tap that follows reaches the list.
        activity.waitFor<BalanceDetailBottomSheet>().dismiss()
        tap(cards.first())

        // The code stays hidden until it is opened, which marks it used on the server.
        val dialog = activity.waitFor<BrandDetailDialog>()
        waitUntil("the codes") { holders<BrandRewardViewHolder>(dialog.binding.brandDetailRecyclerView).size == 1 }
        // The server returns an empty code before the code is opened.
        assertEquals("", rewardCode())
        val row = holders<BrandRewardViewHolder>(dialog.binding.brandDetailRecyclerView).first().itemView
        // An unopened code carries its mark until it is opened.
        assertTrue(row.findViewById<android.widget.ImageView>(R.id.rewardOpened).run { isShown && drawable != null })
        com.vc.voco.Screens.draw(dialog.requireDialog().window!!.decorView, "j62_codes")
        tap(row.findViewById(R.id.brandRewardOpenButton))
        val sheet = activity.waitFor<BrandRewardBottomSheet>()
        // After the open button the server returns the code, the same one the sheet shows.
        val code = rewardCode()
        // The code, once opened, is twelve characters long.
        assertEquals(12, code.length)
        assertEquals(code, sheet.binding.rewardCode.text.toString())
        // The amount shows as two texts, the sign and the number.
        assertEquals(listOf("$", "20"), texts(sheet.binding.rewardAmountContainer, shown = true))
        assertEquals("How to redeem", sheet.binding.redeemTitle.text.toString())
        com.vc.voco.Screens.draw(sheet.requireDialog().window!!.decorView, "j62_code_sheet")

        tap(sheet.binding.copyCodeButton)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // Copying puts the code as the clip's first item.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(sheet.binding.closeButton)
        waitUntil("the code sheet closed") { activity.find<BrandRewardBottomSheet>() == null }
    }

    /**
     * J62: a user with no balance gets a prompt in the balance row whose button opens browse.
     */
    @Test
    fun j62_aUserWithNoBalanceIsPromptedToBookAMeal() {
        // OMAR is signed in in place of the default user, and this user has no rewards.
        signIn(OMAR)
        val activity = launchDashboard(hashMapOf("navigate_to_purchases" to "navigate_to_purchases")).get()
        val list = activity.waitFor<PurchasesTabFragment>().binding.purchaseTabRecyclerView
        // The balance row is only polled for, since it appears once the user's balance has been
        // answered.
        waitUntil("the prompt") { holders<PurchaseBalanceViewHolder>(list).isNotEmpty() }
        val prompt = holders<PurchaseBalanceViewHolder>(list).single().itemView
        assertEquals(listOf("You have no rewards yet", "Earn rewards when you dine at great restaurants", "Book a table"), texts(prompt, shown = true))
        com.vc.voco.Screens.draw(activity.window.decorView, "j62_no_balance")
        tap(com.vc.voco.Finger.byWord(prompt, "Book a table"))
        assertEquals(R.id.navigation_browse, activity.destination())
    }

    /**
     * The experience link (Chef's Table Night): the experiences tab asks for the list and the linked
     * experience as it opens and collects the answers on worker threads, from flows that keep none
     * for a later collector. A device's network answers after the screen has started; the backend
     * holds its answers until the tab collects them here too.
     */
    private fun experienceLink(): DashboardActivity {
        // The program is started first; the link is then opened inside the hold.
        ProgramStart.launch(DashboardActivity::class.java)
        // The hold ends only when both the list flow and the single-experience flow have at least
        // one collector, so neither answer is dropped.
        return answersHeldUntil("the experiences tab collecting", { activity: DashboardActivity ->
            activity.find<ExperiencesFragment>()?.model<ExperienceViewModel>("viewModel")
                ?.let { it.experienceListSharedFlow.subscriptionCount.value > 0 && it.experienceSharedFlow.subscriptionCount.value > 0 } == true
        }) { launchDashboard(hashMapOf("navigate_to_experience_id" to "61")).get() }
    }

    /** The code of the first gift card the server lists (the latest bought, the first card). */
    private fun rewardCode(): String =
        JsonParser.parseString(api("GET", "v1/user/rewards").second).asJsonObject
            .getAsJsonArray("brands")[0].asJsonObject.getAsJsonArray("data")[0].asJsonObject.get("rewardCode").asString

    /**
     * Only children currently laid out are seen; filterIsInstance keeps the holders of type H and
     * drops the rest.
     */
    private inline fun <reified H : RecyclerView.ViewHolder> holders(list: RecyclerView): List<H> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<H>()

    /**
     * J22: a completed purchase leads to the in-app review flow being launched over the dashboard.
     */
    @Test
    @Config(shadows = [PlayStoreReview::class])
    fun j22_inAppReviewIsAskedForAfterAPurchase() {
        signIn()
        // launchedOn lives in a companion object and outlives a test, so it is emptied first.
        PlayStoreReview.launchedOn.clear()
        val activity = launchDashboardOnBrand("1")
        val sheet = activity.waitFor<DetailBrandBottomSheet>()
        tap(rows(sheet.binding.viewCredits).first { it.detail() == "$10" }.findViewById(R.id.imageViewCountPlus))
        tap(sheet.binding.continueButton)
        val checkout = activity.waitFor<GiftCardCheckoutBottomSheet>()
        swipe(checkout.binding.swipeButton.swipeBtn)
        // 30 is the $40 balance less the $10 code.
        waitUntil("the purchase") { server.model().balance(user.id) == 30L }
        // The confirmation has begun once the pre-confirmation layout's alpha falls below 1.
        waitUntil("the purchase's confirmation") { checkout.binding.preConfirmationLayout.alpha < 1f }

        // The review flow is launched over the dashboard 4 s after the purchase.
        assertTrue(PlayStoreReview.launchedOn.isEmpty())
        // Advancing 5 seconds passes the 4-second delay, so exactly one launch on the dashboard is
        // recorded.
        settle(5)
        assertEquals(listOf<Activity>(activity), PlayStoreReview.launchedOn)
    }

    /** The phone's Play Store review service, which the host lacks: its own fake, recording where the flow is launched. */
    @Implements(ReviewManagerFactory::class)
    class PlayStoreReview {
        companion object {
            /**
             * Static and shared by every test that uses this shadow; J22 clears it before use.
             */
            val launchedOn = ArrayList<Activity>()

            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
                override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                    launchedOn.add(activity)
                    return super.launchReviewFlow(activity, reviewInfo)
                }
            }
        }
    }

    /** Whether the brands tab collects its list: the store asks for it before, and the flow keeps no answer. */
    private fun brandsCollecting(activity: DashboardActivity): Boolean =
        activity.find<BrandsFragment>()?.model<BrandsViewModel>("viewModel")?.brandsListSharedFlow?.subscriptionCount?.value == 1

    /**
     * Rows are kept by their holder type, so only brand rows count, not headers or the carousel.
     */
    private fun brandRows(list: RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it) is BrandViewHolder }

    /**
     * Every direct child, in layout order.
     */
    private fun rows(container: android.view.ViewGroup): List<View> = (0 until container.childCount).map { container.getChildAt(it) }

    /**
     * Each credit row shows its value in textViewDetail, which is how rows are picked, such as
     * "$15".
     */
    private fun View.detail(): String = findViewById<TextView>(R.id.textViewDetail).text.toString()
}
