package com.vc.voco.features.rewards

import android.Manifest
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vc.voco.Finger
import com.vc.voco.R
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.AddOtherNumberBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.ViewReceiptBottomSheet
import com.vc.voco.features.myaccount.AccountTestBase
import com.vc.voco.features.myaccount.views.bottomsheets.BalanceDetailBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.GuideLinesFragment
import com.vc.voco.features.myaccount.views.bottomsheets.RecipientExperienceBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.RewardAnnouncementBottomSheetVariantA
import com.vc.voco.features.myaccount.views.bottomsheets.TakeBackBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.TakeBackConfirmationBottomSheet
import com.vc.voco.features.myaccount.viewmodels.BalanceViewModel
import com.vc.voco.features.rewardEducation.views.RewardEducationWithCardLinkingBottomSheet
import com.vc.voco.features.rewardSplitting.RewardSplittingAddContactBottomSheet
import com.vc.voco.features.rewardSplitting.RewardSplittingExperienceBottomSheet
import com.vc.voco.features.rewardSplitting.RewardSplittingNotifyGuestBottomSheet
import com.vc.voco.features.rewards.views.RewardsFragment
import com.vc.voco.features.uploadreceipt.views.bottomsheet.RestaurantFeedbackBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.vc.voco.ProgramStart
import com.vc.voco.ProgramTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * One test a job of the rewards area (J48-J57), each started as the program starts it: a stored
 * session, then DashboardActivity (the rewards tab, or the push and deep-link extras the program
 * passes), against the backend replacement. Maya starts with $40; a meal at Kumo Izakaya (8%)
 * for $200 earns her $16.
 */
@RunWith(ProgramTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class RewardsJobsTest : AccountTestBase() {

    @Test
    fun j48_theRewardsTabShowsTheBalanceAndTheMeals() {
        signIn()
        meal()
        val tab = rewardsTab()

        waitUntil("the balance and the meal history") {
            composeTexts(tab.requireView()).let { "$56" in it && KUMO in it }
        }
        assertTrue(composeTexts(tab.requireView()).contains("Meal history"))
    }

    @Test
    fun j49_balanceHistoryPagesThroughTheEntries() {
        signIn()
        repeat(11) { meal() }
        val tab = rewardsTab()
        waitUntil("the meal history") { KUMO in composeTexts(tab.requireView()) }

        val sheet = fullHistory(tab)
        val list = view(sheet).findViewById<RecyclerView>(R.id.recyclerViewBalanceHistory)
        // Ten rows a page and a loading row; the list asks for the next page (the welcome balance)
        // as its end shows, and the loading row goes with the last page.
        waitUntil("the first page") { (list.adapter?.itemCount ?: 0) >= 11 }
        list.scrollToPosition(10)
        waitUntil("both pages") { list.adapter?.itemCount == 12 }
        assertEquals("$216", view(sheet).findViewById<TextView>(R.id.textViewBalanceAmount).text.toString())
        list.scrollToPosition(11)
        waitUntil("the welcome balance") { texts(list).contains("Welcome balance") }
    }

    @Test
    fun j50_takeBackASplitReward() {
        signIn()
        val mealId = meal()
        assertEquals(200, api("POST", "v1/user/balance/transaction", SPLIT.format(mealId, "Sam Guest", "5550100199")).first)
        val activity = openTakeBack("Reward sent to Sam G.")

        tap(Finger.byWord(view(takeBackSheet(activity)), "Remind"))
        assertSmsCarriesSharedRewardLink(activity)
        tap(Finger.byWord(view(takeBackSheet(activity)), "Take back"))
        activity.waitFor<TakeBackConfirmationBottomSheet>()
        assertTrue(api("GET", "v1/user/balance/history").second.contains("Reward taken back from Sam"))
        assertEquals(56L, server.model().balance(user.id))
    }

    @Test
    fun aRewardTheGuestRedeemedMeanwhileStaysWithTheGuest() {
        signIn()
        val mealId = meal()
        assertEquals(200, api("POST", "v1/user/balance/transaction", SPLIT.format(mealId, "Omar Haddad", OMAR)).first)
        val activity = openTakeBack("Reward sent to Omar H.")

        // Omar signs in (and so redeems it) while Maya's history still shows the reward unclaimed.
        assertEquals(200, api("POST", "v1/accounts/login", """{"phoneNumber": "$OMAR", "password": "tacos2024"}""", "").first)
        tap(view(takeBackSheet(activity)).findViewById(R.id.takeBackButton))
        val oops = activity.waitFor<TakeBackConfirmationBottomSheet>()
        waitUntil("the redeemed message") {
            view(oops).findViewById<TextView>(R.id.titleText).text.toString() == activity.getString(R.string.oops)
        }
        assertEquals(48L, server.model().balance(user.id))
    }

    @Test
    fun j51_viewAMealReceipt() {
        signIn()
        meal()
        val tab = rewardsTab()
        waitUntil("the meal history") { KUMO in composeTexts(tab.requireView()) }

        // The receipt sheet asks for the meal's images as it opens.
        val sheet = answersHeldUntil("the receipt sheet collecting", { sheet: ViewReceiptBottomSheet ->
            (sheet.model<DetailBookingViewModel>("bookingViewModel")?.imagesObservable?.subscriptionCount?.value ?: 0) > 0
        }) {
            composeClick(tab.requireView(), KUMO)
            tab.requireActivity().waitFor<ViewReceiptBottomSheet>()
        }
        val pager = view(sheet).findViewById<ViewPager>(R.id.viewPagerImages)
        waitUntil("the receipt image") { pager.adapter?.count == 1 }
        com.vc.voco.Screens.draw(view(sheet), "j51_receipt")

        tap(Finger.byWord(view(sheet), "Close"))
        waitUntil("the receipt closed") { !sheet.isAdded }
    }

    @Test
    fun j52_learnHowRewardsWork() {
        signIn()
        val activity = dashboard(hashMapOf("navigate_to_rewards_education_carousel" to "true"))
        val sheet = activity.waitFor<RewardEducationWithCardLinkingBottomSheet>()
        val next = view(sheet).findViewById<View>(R.id.buttonNext)

        // The no-booking reward rate from the server fills the first page and enables Next.
        waitUntil("the reward rate") { next.isEnabled }
        tap(next)
        val pages = view(sheet).findViewById<RecyclerView>(R.id.rewardEducationRecyclerView)
        waitUntil("the first page") { texts(pages).any { it.contains("5%") } }
        assertEquals(View.VISIBLE, view(sheet).findViewById<View>(R.id.educationLayout).visibility)
        com.vc.voco.Screens.draw(view(sheet), "j52_education")

        // The pages lie side by side: Next turns them one by one, the last reads Start earning and closes the sheet.
        val layout = pages.layoutManager as LinearLayoutManager
        tap(Finger.byWord(view(sheet), "Next"))
        waitUntil("the second page") { layout.findFirstCompletelyVisibleItemPosition() == 1 }
        tap(Finger.byWord(view(sheet), "Next"))
        waitUntil("the last page") { layout.findFirstCompletelyVisibleItemPosition() == 2 }
        com.vc.voco.Screens.draw(view(sheet), "j52_education_last")
        tap(Finger.byWord(view(sheet), "Start earning"))
        waitUntil("the sheet closed") { activity.find<RewardEducationWithCardLinkingBottomSheet>() == null }
    }

    @Test
    fun j53_rewardAnnouncementAndSurvey() {
        signIn()
        val mealId = meal()
        val activity = dashboard(hashMapOf(
            "navigate_to_receipt_approval_screen" to "true", "reservation_id" to mealId.toString()
        ))

        // The popup is the program's message dialog with its own layout; an error would show the same ids.
        fun popup(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<TextView>(R.id.message)?.text?.toString() == "Congrats"
        }
        waitUntil("the congrats popup") { popup() != null }
        val popup: Dialog = popup()!!
        com.vc.voco.Screens.draw(popup.window!!.decorView, "j53_congrats")
        tap(popup.findViewById(R.id.negativeButton))
        val survey = activity.waitFor<RestaurantFeedbackBottomSheet>()
        val view = view(survey)

        // Two multiple-choice questions, then the rating.
        repeat(2) {
            waitUntil("a question's answers") { view.findViewById<View>(R.id.textViewOption) != null }
            tap(view.findViewById(R.id.textViewOption))
        }
        waitUntil("the rating") { view.findViewById<View>(R.id.fiveStar) != null }
        // Submit stays disabled until a star is picked.
        assertFalse(view.findViewById<View>(R.id.submitButton).isEnabled)
        com.vc.voco.Screens.draw(view, "j53_rating")
        // A written review, left by the editor's Close button, goes with the rating.
        tap(view.findViewById(R.id.reviewButton))
        view.findViewById<EditText>(R.id.reviewInput).setText("Great ramen")
        tap(view.findViewById(R.id.closeButton))
        tap(view.findViewById(R.id.fiveStar))
        tap(view.findViewById(R.id.submitButton))
        waitUntil("the stored review") { api("GET", "v1/user/reviews").second.contains(KUMO) }
        // Maya's seeded Kumo review answers the wait above at once: the new review is waited for by its text.
        waitUntil("the review text stored") { api("GET", "v1/user/reviews").second.contains("\"body\":\"Great ramen\"") }
    }

    @Test
    fun j54_rewardSheetWithTheSplitCta() {
        signIn()
        val mealId = meal()
        val activity = splitCtaDashboard(mealId)

        val sheet = activity.waitFor<RewardAnnouncementBottomSheetVariantA>()
        // The arrival video plays to its end, then the amount counts up.
        shadowOf(view(sheet).findViewById<VideoView>(R.id.rewardsArrivalVideoView)).onCompletionListener.onCompletion(null)
        settle(5)
        assertEquals(View.VISIBLE, view(sheet).findViewById<View>(R.id.splitYourRewardButton).visibility)
        assertEquals("16", view(sheet).findViewById<TextView>(R.id.rewardAmount).text.toString())
        assertEquals("$", view(sheet).findViewById<TextView>(R.id.dollarSign).text.toString())
        com.vc.voco.Screens.draw(view(sheet), "j54_reward_sheet")
    }

    @Test
    fun j55_splitARewardWithAGuest() {
        signIn()
        val mealId = meal()
        val activity = splitCtaDashboard(mealId)
        // Add a guest by number.
        val split = addGuestByNumber(activity, "Sam Guest")

        // An even split gives Sam half, each row reading its name and share (the rows bind on the
        // next frames, which the paused Choreographer runs as the clock moves on); the swipe sends it.
        val rows = view(split).findViewById<RecyclerView>(R.id.recyclerViewRewardSplitSection)
        waitUntil("the split's rows") { texts(rows) == listOf("Me", "$8", "−", "+", "Remove", "Sam G.", "$8", "−", "+", "Remove") }
        com.vc.voco.Screens.draw(view(split), "j55_split")
        swipe(view(split).findViewById(R.id.swipe_btn))
        val notify = activity.waitFor<RewardSplittingNotifyGuestBottomSheet>()
        com.vc.voco.Screens.draw(view(notify), "j55_notify")
        assertTrue(api("GET", "v1/user/balance/history").second.contains("Reward sent to Sam"))
        tap(Finger.byWord(view(notify), "Notify guest"))
        assertSmsCarriesSharedRewardLink(activity)
        assertEquals(48L, server.model().balance(user.id))
    }

    @Test
    fun j55_theServerKeepsTheGuestsWholeLastName() {
        signIn()
        val activity = splitCtaDashboard(meal())
        val split = addGuestByNumber(activity, "Sam Van Guest")
        val rows = view(split).findViewById<RecyclerView>(R.id.recyclerViewRewardSplitSection)
        waitUntil("the split's rows") { texts(rows) == listOf("Me", "$8", "−", "+", "Remove", "Sam V.", "$8", "−", "+", "Remove") }
        swipe(view(split).findViewById(R.id.swipe_btn))
        activity.waitFor<RewardSplittingNotifyGuestBottomSheet>()

        // The reward the server keeps for the guest names them as typed: first name Sam, last name Van Guest.
        val sent = com.google.gson.JsonParser.parseString(api("GET", "v1/user/balance/history").second).asJsonObject
            .getAsJsonArray("userBalanceHistory").map { it.asJsonObject }.first { it.get("message").asString == "Reward sent to Sam" }
        assertEquals("Sam", sent.get("receiverFirstName").asString)
        assertEquals("Van Guest", sent.get("receiverLastName").asString)
    }

    @Test
    fun j56_receiveASplitReward() {
        signIn()
        val activity = dashboard(hashMapOf(
            "show_reward_split_recipient_sheet" to "true", "reward_amount" to "7", "sender_first_name" to "maya"
        ))

        val sheet = activity.waitFor<RecipientExperienceBottomSheet>()
        assertEquals("7", view(sheet).findViewById<TextView>(R.id.rewardAmount).text.toString())
        assertTrue(view(sheet).findViewById<TextView>(R.id.titleText).text.contains("Maya"))
        com.vc.voco.Screens.draw(view(sheet), "j56_recipient")
        tap(Finger.byWord(view(sheet), "Shop the store"))
        assertEquals(R.id.navigation_store, activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
    }

    @Test
    fun j57_dineInGuidelines() {
        signIn()
        val activity = dashboard(hashMapOf("navigate_to_guidelines_dine_in" to "true", "isSilentPush" to "true"))

        val sheet = activity.waitFor<GuideLinesFragment>()
        val title = view(sheet).findViewById<TextView>(R.id.guidelines_steps_title)
        assertEquals(activity.getString(R.string.dine_in_guidelines), title.text.toString())
        // Next scrolls the steps on; the first step's title takes the sheet's title.
        com.vc.voco.Screens.draw(view(sheet), "j57_guidelines")
        tap(Finger.byWord(view(sheet), "Next"))
        waitUntil("the first step") { title.text.toString() == activity.getString(R.string.arrive_on_time) }
    }

    @Test
    fun aSplitWithoutAGuestIsRefusedBeforeTheServer() {
        signIn()
        val mealId = meal()
        val activity = splitCtaDashboard(mealId)
        val announcement = activity.waitFor<RewardAnnouncementBottomSheetVariantA>()
        tap(view(announcement).findViewById(R.id.splitYourRewardButton))
        val split = activity.waitFor<RewardSplittingExperienceBottomSheet>()

        swipe(view(split).findViewById(R.id.swipe_btn))
        settle()
        assertTrue(texts(view(split)).contains(activity.getString(R.string.atleast_one_to_split)))
        assertFalse(api("GET", "v1/user/balance/history").second.contains("Reward sent"))
        assertEquals(56L, server.model().balance(user.id))
    }

    @Test
    fun withTheContactsPermissionTheContactsSheetAsksForNoAccess() {
        signIn()
        val mealId = meal()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = splitCtaDashboard(mealId)
        val contacts = openContactsSheet(activity).second
        ShadowChoreographer.setPaused(true)
        settle()
        // The prompt to allow access and its button stay hidden: the contacts list shows instead.
        assertTrue(view(contacts).findViewById<View>(R.id.contactsList).isShown)
        assertFalse(view(contacts).findViewById<View>(R.id.connectContactsText).isShown)
        assertFalse(view(contacts).findViewById<View>(R.id.connectButton).isShown)
    }

    @Test
    fun aRotationClosesTheSplitsContactsSheet() {
        signIn()
        val screen = splitCtaScreen(meal())
        openContactsSheet(screen.get())

        // The system recreates the dashboard and its sheets (a rotation); the contacts sheet
        // held its guests and callback only in the shown instance, so the new one closes.
        screen.recreate()
        settle()
        val activity = screen.get()
        assertFalse(activity.isFinishing || activity.isDestroyed)
        assertTrue("the contacts sheet came back", activity.allFragments().none { it is RewardSplittingAddContactBottomSheet })
    }

    @Test
    fun aRotationClosesTheSplitsNotifySheet() {
        signIn()
        val screen = splitCtaScreen(meal())
        val split = addGuestByNumber(screen.get(), "Sam Guest")
        val rows = view(split).findViewById<RecyclerView>(R.id.recyclerViewRewardSplitSection)
        waitUntil("the split's rows") { texts(rows).contains("Sam G.") }
        swipe(view(split).findViewById(R.id.swipe_btn))
        screen.get().waitFor<RewardSplittingNotifyGuestBottomSheet>()

        // Recreated, the notify sheet would have no recipients: Done and Notify guest would do nothing.
        ShadowChoreographer.setPaused(false)
        settle() // the frame the paused clock still holds
        screen.recreate()
        settle()
        val activity = screen.get()
        assertFalse(activity.isFinishing || activity.isDestroyed)
        assertTrue("the notify sheet came back", activity.allFragments().none { it is RewardSplittingNotifyGuestBottomSheet })
    }

    /** A meal paid at Kumo Izakaya without a linked card (so with a receipt): $16 of reward. */
    private fun meal(): Long = server.model().recordMeal(user.id, 102, 200.0, null)

    /**
     * The reward sheet link: the dashboard asks for the meal while it starts and shows the sheet when the
     * answer comes. A device's network answers after the screen has started; the backend holds its
     * answers until then here too.
     */
    private fun splitCtaDashboard(mealId: Long): DashboardActivity = splitCtaScreen(mealId).get()

    private fun splitCtaScreen(mealId: Long): ActivityController<DashboardActivity> {
        ProgramStart.launch(DashboardActivity::class.java)
        return synchronized(server.model()) {
            launchDashboard(hashMapOf(
                "navigate_to_rewards_sheet_v2_split_cta" to "true", "reward_amount" to "16",
                "product_id" to mealId.toString(), "product_type" to "DINE_IN", "party_size" to "2"
            ))
        }
    }

    /** Splits the announced reward and opens the split sheet's contacts sheet: both sheets. */
    private fun openContactsSheet(activity: DashboardActivity): Pair<RewardSplittingExperienceBottomSheet, RewardSplittingAddContactBottomSheet> {
        val announcement = activity.waitFor<RewardAnnouncementBottomSheetVariantA>()
        tap(Finger.byWord(view(announcement), "Split your reward"))
        val split = activity.waitFor<RewardSplittingExperienceBottomSheet>()
        val add = view(split).findViewById<View>(R.id.addRecipientButtonSection)
        assertTrue(texts(add).contains(activity.getString(R.string.add_recipient)))
        com.vc.voco.Screens.draw(view(split), "j55_split_empty")
        tap(add)
        return split to activity.waitFor<RewardSplittingAddContactBottomSheet>()
    }

    /** The dashboard as the program opens it, with the extras it passes. */
    /** Adds the guest [name] by number (5550100199) on the contacts sheet and continues to the split sheet. */
    private fun addGuestByNumber(activity: DashboardActivity, name: String): RewardSplittingExperienceBottomSheet {
        val (split, contacts) = openContactsSheet(activity)
        // The number sheet's layout listener moves its Add button on every layout, so it lays out
        // again every frame. Robolectric runs an unpaused Choreographer's frames at once, moving
        // the clock on, so the looper would never go idle; paused, frames follow the looper's clock
        // as a display's vsync does.
        ShadowChoreographer.setPaused(true)
        tap(Finger.byWord(view(contacts), "Add a contact"))
        val number = activity.waitFor<AddOtherNumberBottomSheet>()
        view(number).findViewById<EditText>(R.id.editTextName).setText(name)
        view(number).findViewById<EditText>(R.id.editText).setText("5550100199")
        // The Add button (the sheet's one button) has no id.
        val add = (number.binding.root as ViewGroup).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.first { it is android.widget.Button }
        }
        waitUntil("the Add button") { add.isEnabled }
        tap(add)
        tap(view(contacts).findViewById(R.id.continueButton))
        return split
    }

    private fun dashboard(extras: HashMap<String, String>? = null): DashboardActivity = launchDashboard(extras).get()

    private fun rewardsTab(): RewardsFragment {
        val activity: DashboardActivity = dashboard()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_rewards
        return activity.waitFor()
    }

    /** The rewards tab's full history, then Take back on the row reading [row]. */
    private fun openTakeBack(row: String): DashboardActivity {
        val tab = rewardsTab()
        waitUntil("the meal history") { KUMO in composeTexts(tab.requireView()) }
        val list = view(fullHistory(tab)).findViewById<RecyclerView>(R.id.recyclerViewBalanceHistory)
        waitUntil(row) { texts(list).contains(row) }
        val item = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(row) }
        com.vc.voco.Screens.draw(item.rootView, "j49_history")
        // A pending split: a grey line parts its flag from its expiry.
        assertTrue(item.findViewById<View>(R.id.flagDivider).let { it.isShown && it.background != null })
        tap(Finger.byWord(item, "Take back"))
        return tab.requireActivity() as DashboardActivity
    }

    /**
     * The take-back sheet, once it collects the server's answer: it starts collecting on a worker
     * thread as it opens, and its flow keeps no answer for a collector that comes later.
     */
    private fun takeBackSheet(activity: DashboardActivity): TakeBackBottomSheet {
        val sheet = activity.waitFor<TakeBackBottomSheet>()
        waitUntil("the take-back sheet collecting") {
            (sheet.model<BalanceViewModel>("viewModel")?.cancelTransaction?.subscriptionCount?.value ?: 0) > 0
        }
        return sheet
    }

    /** The rewards tab's full history: the sheet asks for its first page as it opens. */
    private fun fullHistory(tab: RewardsFragment): BalanceDetailBottomSheet =
        answersHeldUntil("the history collecting", { sheet: BalanceDetailBottomSheet ->
            (sheet.model<BalanceViewModel>("viewModel")?.balanceObservable?.subscriptionCount?.value ?: 0) > 0
        }) {
            composeClick(tab.requireView(), "VIEW FULL HISTORY")
            tab.requireActivity().waitFor<BalanceDetailBottomSheet>()
        }

    /** The SMS the screen composes ends with the link the link service made for the user's shared reward. */
    private fun assertSmsCarriesSharedRewardLink(activity: DashboardActivity) {
        waitUntil("the SMS") { shadowOf(activity).peekNextStartedActivity()?.action == android.content.Intent.ACTION_SEND }
        val link = shadowOf(activity).nextStartedActivity.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.lines().last()
        val data = server.model().linkData(link)!!
        assertEquals("reward_split", data.get("~channel").asString)
        assertEquals(user.firstName, data.get("sender_first_name").asString)
    }

    /** A sheet's views live in its dialog's window (the base classes set the dialog's content). */
    private fun view(sheet: DialogFragment): View = sheet.requireDialog().window!!.decorView

    private fun composeNodes(root: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out.addAll(v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun composeTexts(root: View): List<String> =
        composeNodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** A tap on the composable showing [text]: the nearest clickable node holding it. */
    private fun composeClick(root: View, text: String) {
        settle(1)
        var node: SemanticsNode? = composeNodes(root).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        idle()
    }

    companion object {
        const val KUMO = "Kumo Izakaya"
        const val SPLIT = """{"productId": %d, "productType": "DINE_IN", "rewardReceiverList":
            [{"name": "%s", "phoneNumber": "%s", "phonePrefix": "1", "rewardAmountInDollar": 8}]}"""
    }
}
