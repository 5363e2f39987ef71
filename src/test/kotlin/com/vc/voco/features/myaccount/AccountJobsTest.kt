/*
 * UI tests for the account tab, its referral and list tabs, its promo and list sheets, and its
 * side drawer, run under Robolectric against a stub server. Each test first calls signIn, then
 * seeds the server model with users, tokens, meals, promo uses or list follows. It then launches
 * the dashboard with intent extras that route straight to one screen and waits for that fragment
 * or sheet. Finally it taps real controls and checks both what is on screen and what the server
 * now holds, which it reads back through api. The server, user and prefs are shared with the base
 * class, so seeding must happen before the launch that reads it.
 */
package com.vc.voco.features.myaccount

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.allViews
import androidx.core.view.children
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.Dranebex
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vc.voco.R
import com.vc.voco.ProgramStart
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.PromoViewModel
import com.vc.voco.features.myaccount.views.MyAccountFragment
import com.vc.voco.features.myaccount.views.ReferralTabFragment
import com.vc.voco.features.myaccount.views.ShareableListTabFragment
import com.vc.voco.features.myaccount.views.adapters.viewholders.NotificationsViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PromoViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralPartnerRewardViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralStatusViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.ShareableListDetailViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.ShareableListViewHolder
import com.vc.voco.features.myaccount.views.bottomsheets.AddPromoBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.EditShareableBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.PromoAddedBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.QRScanReferralBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.RewardDetailBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.ShareableListDetailBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.SharedListBottomSheet
import com.vc.voco.features.myaccount.views.dialogfragments.NotificationConfig
import com.vc.voco.features.myaccount.views.dialogfragments.PromotionsDialog
import com.vc.voco.features.myaccount.views.dialogfragments.ReviewsDialog
import com.vc.voco.features.myaccount.views.dialogfragments.WebViewDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import com.vc.voco.ProgramTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Model

/** One test a job of the account screen and its drawer (J63-J72), each started as the program starts it. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class AccountJobsTest : AccountTestBase() {

    @Test
    fun j63_referAFriendFromTheReferralTab() {
        signIn()
        com.vc.voco.features.dashboard.DeviceServices.connect() // online, so the tab's events reach the server
        // A friend signs up with Maya's code.
        val friend = server.model().createUser("Ana", "Ruiz", "ana.ruiz@mail.example", "2125550177", "olives2025", 2)
        val friendToken = server.model().issueToken(friend.id)
        // api returns a pair whose first is the HTTP status and whose second is the body. Passing
        // the friend's token records the code's use against that friend rather than the signed-in
        // user, which is what makes it count as a referral.
        assertEquals(200, api("POST", "v1/promo-code-use", """{"code":"${user.referralCode}"}""", friendToken).first)
        // A second one signs up with it and dines: the first of the five chairs to Partner Status.
        referAFriendWhoDines("Ben", "2125550178")

        // The "Referral" extra routes the launch straight to the account destination and its
        // referral tab, with no taps needed to get there.
        val activity = launchDashboard(hashMapOf("Referral" to "Referral")).get()
        assertEquals(R.id.navigation_account, activity.destination())
        val tab = activity.waitFor<ReferralTabFragment>()
        waitUntil("the referral code") { tab.binding.buttonCopyCode.promoCode.text.toString() == user.referralCode }
        // Two status rows are expected: one for the friend who only signed up and one for the
        // friend who signed up and dined.
        waitUntil("the referred friends") { holders<ReferralStatusViewHolder>(tab.binding.referralSection.recyclerViewPartnerRewards).size == 2 }
        assertTrue(texts(tab.binding.referralSection.root).contains("Ana Ruiz"))
        com.vc.voco.Finger.byWord(tab.binding.referralSection.root, activity.getString(R.string.referral_rewards_earned))
        // Rows are keyed by their first text, which is the friend's full name. If two rows shared
        // a name, associateBy would keep only the last one.
        val rows = holders<ReferralStatusViewHolder>(tab.binding.referralSection.recyclerViewPartnerRewards).associateBy { texts(it.itemView).first() }
        com.vc.voco.Finger.byWord(rows.getValue("Ben Ruiz").itemView, activity.getString(R.string.dined)) // with its mark
        // Partner Status: the title counts the referrals still to go, and Ben's chair of the five is filled.
        val title = com.vc.voco.Finger.byWord(tab.requireView(), "Get 4 More Referrals for Partner Status")
        // The chair images are taken from the second child of the title's parent, so this step
        // depends on that layout order and breaks if the header's children move.
        val chairs = ((title.parent as ViewGroup).getChildAt(1) as ViewGroup).children.map { it as ImageView }.toList()
        assertTrue(chairs.size == 5 && chairs.all(::shows))
        val colours = chairs.map { centre(it) }
        // The last chair is expected to be empty, so any chair whose centre colour differs from
        // the last one counts as filled. For example, colours A,B,B,B,B map to
        // true,false,false,false,false, meaning only the first chair is filled.
        assertEquals(listOf(true, false, false, false, false), colours.map { it != colours.last() })
        // Ana has not dined yet: her row offers a reminder by text.
        tap(com.vc.voco.Finger.byWord(rows.getValue("Ana Ruiz").itemView, activity.getString(R.string.remind)))
        // The reminder opens an sms: view intent with no recipient, which leaves the friend to be
        // chosen in the messaging app.
        assertEquals("sms:", shadowOf(activity).nextStartedActivity.dataString)

        // Tapping the code copies it.
        tap(tab.binding.buttonCopyCode.root)
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(user.referralCode, clipboard.primaryClip!!.getItemAt(0).text.toString())

        com.vc.voco.Screens.draw(activity.window.decorView, "j63-referral-tab")
        tap(word(tab.requireView(), R.string.refer_friends_via_text))
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sms.action)
        assertEquals("sms:", sms.dataString)
        // The message body must end with a newline followed by the user's referral link; any
        // wording before the link is left unchecked.
        assertTrue(sms.getStringExtra("sms_body")!!.endsWith("\n" + user.referralLink))
        // The tap's event counts the friends who signed up and have yet to dine: Ana.
        fun referClick() = server.model().events().firstOrNull { it.get("name").asString == "refer_click" }
        waitUntil("the refer click event") { referClick() != null }
        assertEquals(1, referClick()!!.getAsJsonObject("body").get("referral_signups").asInt)

        tap(word(tab.requireView(), R.string.refer_via_qr_code))
        val qr = activity.waitFor<QRScanReferralBottomSheet>()
        // Only checks that some image was set on the QR view, not what it encodes.
        assertNotNull(qr.binding.qrImage.drawable)
        com.vc.voco.Screens.draw(qr.requireDialog().window!!.decorView, "j63-qr")
    }

    @Test
    fun fiveFriendsWhoDinedMakeMeAPartnerAndListTheirRewards() {
        signIn()
        // Each friend's phone number is derived from the loop index, and their email is built from
        // the phone, so all five accounts are distinct.
        for (i in 0 until 5) referAFriendWhoDines("Friend$i", "212555018$i")
        val activity = launchDashboard(hashMapOf("Referral" to "Referral")).get()
        val tab = activity.waitFor<ReferralTabFragment>()
        // Holders are gathered from every RecyclerView under the tab, since the rewards list is
        // not reached through a binding field.
        fun rows() = tab.requireView().allViews.filterIsInstance<RecyclerView>().flatMap { holders<ReferralPartnerRewardViewHolder>(it) }.toList()
        // Exactly three rows are expected even though five friends dined, which matches the step's
        // own label of a first page.
        waitUntil("the first page of partner rewards") { rows().size == 3 }
        com.vc.voco.Screens.draw(activity.window.decorView, "j63-partner-rewards")
        // Each row's texts, joined with spaces, must read as a name, a two-digit/two-digit pair
        // and a dollar amount, e.g. "Friend3 Ruiz 04/12 $20".
        assertTrue(rows().all { it.itemView.isShown && Regex("Friend\\d Ruiz \\d\\d/\\d\\d \\$\\d+").matches(texts(it.itemView).joinToString(" ")) })
        // The chairs to Partner Status give way to the rewards.
        assertTrue(runCatching { com.vc.voco.Finger.byWord(tab.requireView(), "Get 0 More Referrals for Partner Status") }.isFailure)
    }

    @Test
    fun j64_manageMyRestaurantList() {
        signIn()
        // This meal at restaurant 101 is what later gives that restaurant's row its visited check.
        server.model().recordMeal(user.id, 101, 40.0, null)
        val activity = launchDashboard(hashMapOf("navigate_to_shareable_list" to "navigate_to_shareable_list")).get()
        val lists = activity.waitFor<ShareableListTabFragment>()
        waitUntil("my list") { texts(lists.binding.recyclerViewShareable).contains("Maya's Date Spots") }
        com.vc.voco.Screens.draw(activity.window.decorView, "j64-lists-tab")
        tap(holders<ShareableListViewHolder>(lists.binding.recyclerViewShareable).first().itemView)

        val sheet = activity.waitFor<ShareableListDetailBottomSheet>()
        val restaurants = sheet.binding.recyclerViewShareableListRestaurants
        waitUntil("its restaurants") { holders<ShareableListDetailViewHolder>(restaurants).size == 2 }
        com.vc.voco.Screens.draw(sheet.requireDialog().window!!.decorView, "j64-list-detail")
        // containsAll is given a single name here, so it only checks that this one restaurant is
        // present.
        assertTrue(texts(restaurants).containsAll(listOf("Lantern Trattoria")))
        // Maya dined at Lantern Trattoria, which is surging: its row shows the visited check and the word.
        val lantern = holders<ShareableListDetailViewHolder>(restaurants).first { texts(it.itemView).contains("Lantern Trattoria") }.itemView
        assertTrue(shows(lantern.findViewById(R.id.visitedCheck)))
        assertTrue(lantern.findViewById<View>(R.id.textViewSurgingReward).isShown)
        assertTrue(texts(lantern).contains(activity.getString(R.string.surging)))

        // Rename it.
        tap(sheet.binding.ImageViewEditShareableList)
        val edit = activity.waitFor<EditShareableBottomSheet>()
        edit.binding.textEditShareableListName.setText("Date Nights")
        com.vc.voco.Screens.draw(edit.requireDialog().window!!.decorView, "j64-edit")
        tap(word(edit.requireDialog().window!!.decorView, R.string.save))
        // Reading list 7001 from the server confirms the rename was saved; 7001 is the id of the
        // first list, the one whose detail sheet is open.
        waitUntil("the new name") { list(7001).get("name").asString == "Date Nights" }

        // Swipe a restaurant away; without undo it leaves the list after 3 s.
        val swipe = touchCallback(restaurants)
        // The swipe is delivered by calling the sheet's own ItemTouchHelper callback directly
        // rather than simulating a drag gesture.
        swipe.onSwiped(holders<ShareableListDetailViewHolder>(restaurants).first(), ItemTouchHelper.LEFT)
        idle()
        // The latest dialog is the undo popup the swipe opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The 10 s timeout leaves room for the 3 s undo window. The list is expected to go from
        // two restaurant ids to one.
        waitUntil("the restaurant to leave the list", timeoutMs = 10_000) { list(7001).getAsJsonArray("businessIds").size() == 1 }

        // Delete the list; the undo popup lets it go after 3 s.
        tap(sheet.binding.viewShareableDeleteUnfollow)
        // A 404 on the list's own endpoint means the server has removed it.
        waitUntil("the list to be deleted", timeoutMs = 10_000) { api("GET", "v1/shareable-lists/7001").first == 404 }
        waitUntil("the sheet to close") { activity.find<ShareableListDetailBottomSheet>() == null }
    }

    @Test
    fun undoKeepsMyListAndAListIFollowIsUnfollowedNotDeleted() {
        signIn()
        // Following list 7002 as the signed-in user makes the Lists tab show two lists: the user's
        // own and the one followed.
        assertEquals(200, api("POST", "v1/shareable-lists/subscriptions/add?shareableListId=7002").first)
        val activity = launchDashboard(hashMapOf("navigate_to_shareable_list" to "navigate_to_shareable_list")).get()
        val lists = activity.waitFor<ShareableListTabFragment>()
        waitUntil("both lists") { holders<ShareableListViewHolder>(lists.binding.recyclerViewShareable).size == 2 }
        // Opens a list by its name and returns the detail sheet only once its restaurants have
        // loaded, so the taps that follow act on a filled sheet.
        fun open(name: String): ShareableListDetailBottomSheet {
            tap(holders<ShareableListViewHolder>(lists.binding.recyclerViewShareable).first { texts(it.itemView).contains(name) }.itemView)
            return activity.waitFor<ShareableListDetailBottomSheet>().also { sheet ->
                waitUntil("its restaurants") { holders<ShareableListDetailViewHolder>(sheet.binding.recyclerViewShareableListRestaurants).isNotEmpty() }
            }
        }

        // My own list: delete, then undo within the 3 s.
        val mine = open("Maya's Date Spots")
        tap(mine.binding.viewShareableDeleteUnfollow)
        tap(word(ShadowDialog.getLatestDialog().window!!.decorView, R.string.undo))
        // Sleeping in real time past the 3 s window gives a delete that was not cancelled the
        // chance to reach the server before the check.
        Thread.sleep(3_500)
        settle(1)
        assertEquals(200, api("GET", "v1/shareable-lists/7001").first)
        // Closing this sheet before opening the next means only one detail sheet exists when
        // waitFor looks for it.
        mine.dismissAllowingStateLoss()
        idle()

        // Omar's list: the same button unfollows it and leaves his list alone.
        val followed = open("Brunch Picks")
        tap(followed.binding.viewShareableDeleteUnfollow)
        waitUntil("the unfollow", timeoutMs = 10_000) { !subscribed(7002) }
        // After unfollowing, the list itself still answers 200: the delete/unfollow button only
        // removed the subscription.
        assertEquals(200, api("GET", "v1/shareable-lists/7002").first)
    }

    @Test
    fun anInvalidPromoCodeIsRefusedWithTheServersMessage() {
        signIn()
        val activity = launchDashboard(hashMapOf("navigate_to_enter_promo_code_screen" to "navigate_to_enter_promo_code_screen")).get()
        val add = activity.waitFor<AddPromoBottomSheet>()
        add.binding.editTextPromoCode.setText("NOSUCHCODE")
        tap(word(add.requireDialog().window!!.decorView, R.string.add_promo_submit))
        waitUntil("the error") {
            // The error is accepted from any showing dialog whose texts include "not valid", so
            // the message must come from the server's reply.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).any { t -> t.contains("not valid") } } == true
        }
        // The raw body of the user's promo uses must not mention the refused code, and no
        // confirmation sheet may have opened.
        assertFalse(api("GET", "v1/promo-code-uses").second.contains("NOSUCHCODE"))
        assertNull(activity.find<PromoAddedBottomSheet>())
    }

    @Test
    fun j65_shareARestaurantList() {
        signIn()
        val text = shareMyFirstList()
        assertTrue(text, text.contains("Maya's Date Spots"))
        // The link is the first run of non-space characters that starts with http in the shared
        // text.
        val link = Regex("(http\\S+)").find(text)!!.value
        // The link the server made carries the list, so whoever opens it lands on it.
        assertTrue(link.startsWith(server.baseUrl() + "links/list-"))
    }

    @Test
    fun j65_shareAListWhoseFirstRestaurantHasNoPhotos() {
        signIn()
        // After this call the first restaurant returns no photos, so the share must build its link
        // without any image.
        withoutPhotos(101) // Lantern Trattoria, the first restaurant of Maya's Date Spots
        val text = shareMyFirstList()
        val link = Regex("(http\\S+)").find(text)!!.value
        // linkData being non-null shows the stub server registered the link, so it can be resolved
        // when opened.
        assertTrue(text, link.startsWith(server.baseUrl() + "links/list-") && server.model().linkData(link) != null)
    }

    @Test
    fun j66_openAListSomeoneSharedAndFollowIt() {
        signIn()
        // The extras name the shared list's id and the sharer's first name, which opens the
        // shared-list sheet instead of the Lists tab.
        val activity = launchDashboard(
            hashMapOf("navigate_to_shareable_list" to "navigate_to_shareable_list", "shareable_list" to "7002", "sharer_first_name" to "Omar")
        ).get()

        val shared = activity.waitFor<SharedListBottomSheet>()
        waitUntil("the shared list") { shared.binding.textListName.text.toString() == "Brunch Picks" }
        // The list is not followed yet; the follow must come from the tap on the view-list button
        // below.
        assertFalse(subscribed(7002))
        com.vc.voco.Screens.draw(shared.requireDialog().window!!.decorView, "j66-shared-list")
        tap(word(shared.requireDialog().window!!.decorView, R.string.shared_list_view_list))

        waitUntil("the follow") { subscribed(7002) }
        val detail = activity.waitFor<ShareableListDetailBottomSheet>()
        // The followed list's detail sheet is expected to load three restaurants.
        waitUntil("its restaurants") { holders<ShareableListDetailViewHolder>(detail.binding.recyclerViewShareableListRestaurants).size == 3 }
    }

    @Test
    fun j67_viewMyPromotions() {
        signIn()
        // A used promo (a meal at Lantern Trattoria paid PASTA20 out) and a usable one.
        assertEquals(200, api("POST", "v1/promo-code-use", """{"code":"PASTA20"}""").first)
        server.model().recordMeal(user.id, 101, 60.0, null)
        assertEquals(200, api("POST", "v1/promo-code-use", """{"code":"WELCOME10"}""").first)
        ProgramStart.launch(DashboardActivity::class.java)
        // The dialog asks for the promos before it collects them, and the flow keeps no answer.
        val activity = answersHeldUntil("the promotions collecting", { activity: DashboardActivity ->
            activity.find<PromotionsDialog>()?.model<PromoViewModel>("viewModel")?.promosList?.subscriptionCount?.value == 1
        }) { launchDashboard(hashMapOf("navigate_to_my_promos_screen" to "navigate_to_my_promos_screen")).get() }

        val promotions = activity.waitFor<PromotionsDialog>()
        waitUntil("my promos") { holders<PromoViewHolder>(promotions.binding.promoRecyclerView).size == 2 }
        com.vc.voco.Screens.draw(promotions.requireDialog().window!!.decorView, "j67-promotions")
        // Destructuring follows the order of the codes listed, so the usable row comes first and
        // the used row second.
        val (usable, used) = listOf("WELCOME10", "PASTA20").map { code ->
            holders<PromoViewHolder>(promotions.binding.promoRecyclerView).first { texts(it.itemView).contains(code) }.itemView
        }
        // The usable promo shows its info mark and a yellow bar down its start edge; the used one a check.
        assertTrue(shows(usable.findViewById(R.id.promoInfoButton)))
        // A bar that is not shown at all fails here, because the bar needs both a background and a
        // non-zero laid-out height.
        assertTrue(usable.findViewById<View>(R.id.promoStatusBar).let { it.background != null && it.height > 0 })
        assertTrue(shows(used.findViewById(R.id.promoCheckIcon)))
        tap(usable)
        val detail = activity.waitFor<RewardDetailBottomSheet>()
        assertEquals("WELCOME10", detail.binding.textViewPromoTitle.text.toString())
        assertTrue(texts(detail.binding.root).contains("$30"))
    }

    @Test
    fun j68_addAPromoCode() {
        signIn()
        val activity = launchDashboard(hashMapOf("navigate_to_enter_promo_code_screen" to "navigate_to_enter_promo_code_screen")).get()

        val add = activity.waitFor<AddPromoBottomSheet>()
        add.binding.editTextPromoCode.setText("WELCOME10")
        com.vc.voco.Screens.draw(add.requireDialog().window!!.decorView, "j68-add-promo")
        tap(word(add.requireDialog().window!!.decorView, R.string.add_promo_submit))
        waitUntil("the promo") { api("GET", "v1/promo-code-uses").second.contains("WELCOME10") }
        // The server holds the promo before the confirmation sheet appears, so the looper is given
        // time before waiting for that sheet.
        settle(3)
        val added = activity.waitFor<PromoAddedBottomSheet>()
        assertTrue(texts(added.binding.root).contains("WELCOME10"))
        assertTrue(shows(added.binding.layoutPromo.promoInfoButton))
        com.vc.voco.Screens.draw(added.requireDialog().window!!.decorView, "j68-promo-added")
    }

    @Test
    fun j69_viewMyReviews() {
        signIn()
        val activity = openAccountTab()
        com.vc.voco.Screens.draw(activity.window.decorView, "j69-account-tab")
        tap(word(activity.window.decorView, R.string.drawer_reviews))

        val reviews = activity.waitFor<ReviewsDialog>()
        waitUntil("my review") { texts(reviews.binding.recyclerView).contains("Great skewers, go early to get a seat at the counter.") }
        com.vc.voco.Screens.draw(reviews.requireDialog().window!!.decorView, "j69-reviews")
    }

    @Test
    fun j70_manageNotificationPreferences() {
        signIn()
        val activity = openAccountTab()
        tap(word(activity.window.decorView, R.string.drawer_notifications))

        val settings = activity.waitFor<NotificationConfig>()
        val list = settings.binding.recyclerViewNotificationsPreferences
        waitUntil("the settings") { texts(list).contains("Monthly newsletter") }
        com.vc.voco.Screens.draw(settings.requireDialog().window!!.decorView, "j70-notifications")
        val newsletter = holders<NotificationsViewHolder>(list).first { texts(it.itemView).contains("Monthly newsletter") }
        val toggle = newsletter.itemView.findViewById<SwitchCompat>(R.id.switchButton)
        // The newsletter starts out subscribed, so a single tap turns it off.
        assertTrue(toggle.isChecked)
        tap(toggle)

        // setting returns null when the item is missing, so comparing with false only passes when
        // the server explicitly holds it unsubscribed.
        waitUntil("the choice on the server") { setting("email", "newsletter") == false }
    }

    @Test
    fun j71_chatWithSupportExceptOnStaging() {
        signIn()
        val activity = openAccountTab()
        // The chat library's open count is recorded first, so the checks after each tap measure
        // only that tap's effect.
        val opened = Dranebex.getInstance().openCount
        tap(word(activity.window.decorView, R.string.drawer_help))
        assertEquals(opened + 1, Dranebex.getInstance().openCount)
        // The signed-in user's email is expected to be passed to the chat library as a customer
        // attribute.
        waitUntil("the customer attributes") { Dranebex.getInstance().customerAttributes?.emails?.firstOrNull()?.email == user.email }

        // The app's own gate: no chat on the staging servers.
        prefs.put("selected_environment", "STAG")
        tap(word(activity.window.decorView, R.string.drawer_help))
        // The count is unchanged on staging, and a dialog explaining the refusal is shown instead.
        assertEquals(opened + 1, Dranebex.getInstance().openCount)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Dranebex chat is not supported on Staging"))
    }

    @Test
    fun j72_readTheFaqTermsAndPrivacyPagesAndOpenPrivacyChoices() {
        signIn()
        val activity = openAccountTab()
        // Each drawer item should load its own page in the same web-view dialog type. Each one is
        // dismissed and idled before the next tap, so waitFor finds the new dialog.
        for ((item, url) in listOf(
            R.string.drawer_faqs to "https://faq.app.example/",
            R.string.drawer_terms to "https://app.example/user-terms",
            R.string.drawer_privacy to "https://app.example/privacy"
        )) {
            tap(word(activity.window.decorView, item))
            val page = activity.waitFor<WebViewDialogFragment>()
            // Robolectric's WebView shadow records the last URL passed to loadUrl; nothing is
            // actually fetched.
            waitUntil(url) { shadowOf(page.binding.webView as WebView).lastLoadedUrl == url }
            com.vc.voco.Screens.draw(page.requireDialog().window!!.decorView, "j72-page")
            page.dismissAllowingStateLoss()
            idle()
        }

        // Privacy choices does not use the in-app web view; it starts an external browser intent.
        tap(word(activity.window.decorView, R.string.drawer_privacy_choices))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://app.example/ccpa", browser.dataString)
    }

    private fun openAccountTab(): DashboardActivity {
        val activity = launchDashboard().get()
        // Selecting the bottom navigation item is how a user reaches the account tab, rather than
        // routing there with an intent extra.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_account
        activity.waitFor<MyAccountFragment>()
        // The drawer's items, as a user reaches them: the tab's menu button opens the drawer.
        tap(word(activity.window.decorView, R.string.account_open_menu))
        // Sixty 16 ms frames give about 960 ms of main-looper time, with computeScroll driving the
        // drawer's settling each frame. Without this loop the drawer would still be mid-slide when
        // checked.
        repeat(60) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            activity.drawerLayout.computeScroll()
        }
        // The drawer opens from the END edge, not the start.
        assertTrue(activity.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.END))
        return activity
    }

    /** Taps the share mark of the first list on the Lists tab; the text the share chooser is handed. */
    private fun shareMyFirstList(): String {
        val activity = launchDashboard(hashMapOf("navigate_to_shareable_list" to "navigate_to_shareable_list")).get()
        val lists = activity.waitFor<ShareableListTabFragment>()
        waitUntil("my list") { holders<ShareableListViewHolder>(lists.binding.recyclerViewShareable).isNotEmpty() }
        // Started activities left over from earlier steps are drained, so the next one taken is
        // the chooser.
        while (shadowOf(activity).nextStartedActivity != null) { }
        tap(holders<ShareableListViewHolder>(lists.binding.recyclerViewShareable).first().itemView.findViewById(R.id.ImageViewShareList))

        waitUntil("the share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent under EXTRA_INTENT, and the shared text is that
        // inner intent's EXTRA_TEXT. This typed getParcelableExtra needs API 33 or higher.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** The server keeps no photos of the restaurant [id]: its images come back empty. */
    private fun withoutPhotos(id: Int) {
        // Reflection reaches the stub model's private restaurants map, which is keyed by
        // restaurant id. The !! fails the test if the id is unknown.
        val restaurants = Model::class.java.getDeclaredField("restaurants").apply { isAccessible = true }.get(server.model()) as Map<*, *>
        val restaurant = restaurants[id]!!
        // Replaces the restaurant's photos field with an empty list, so later answers carry no
        // images.
        restaurant.javaClass.getDeclaredField("photos").apply { isAccessible = true }.set(restaurant, emptyList<Any>())
    }

    /** Whether a mark is shown and draws its image. */
    private fun shows(mark: ImageView): Boolean = mark.isShown && mark.drawable != null

    /** A friend who signs up with the user's referral code and has a first meal. */
    private fun referAFriendWhoDines(firstName: String, phone: String) {
        // The friend's email is built from the phone, so passing distinct phones is enough to keep
        // accounts apart.
        val friend = server.model().createUser(firstName, "Ruiz", "$phone@mail.example", phone, "olives2025", 2)
        assertEquals(200, api("POST", "v1/promo-code-use", """{"code":"${user.referralCode}"}""", server.model().issueToken(friend.id)).first)
        // One meal at restaurant 102 is what counts the referral as dined.
        server.model().recordMeal(friend.id, 102, 200.0, null)
    }

    /** The colour a user sees at the middle of [view]. */
    private fun centre(view: View): Int =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(view.width / 2, view.height / 2)

    /** The control under [root] that shows the word [word] (a string resource). */
    private fun word(root: View, word: Int): View = com.vc.voco.Finger.byWord(root, root.context.getString(word))

    /**
     * The whole list as the server returns it, including its name and businessIds.
     */
    private fun list(id: Int): JsonObject = JsonParser.parseString(api("GET", "v1/shareable-lists/$id").second).asJsonObject

    /**
     * A plain substring test on the raw subscriptions body, looking for the list's id field.
     */
    private fun subscribed(id: Int): Boolean = api("GET", "v1/shareable-lists/subscriptions").second.contains("\"id\":$id")

    /**
     * Finds the section for the channel, then the item for the group within it, and returns that
     * item's isSubscribed value, or null when either is missing.
     */
    private fun setting(channel: String, group: String): Boolean? {
        val all = JsonParser.parseString(api("GET", "v1/notification/status").second).asJsonObject
        for (section in all.getAsJsonArray("sectionsList")) {
            if (section.asJsonObject.get("subscriptionChannel").asString != channel) continue
            for (item in section.asJsonObject.getAsJsonArray("sectionItemsList"))
                if (item.asJsonObject.get("subscriptionGroup").asString == group) return item.asJsonObject.get("isSubscribed").asBoolean
        }
        return null
    }

    /** The swipe callback the sheet attached to its list (an ItemTouchHelper is one of the list's decorations). */
    private fun touchCallback(list: RecyclerView): ItemTouchHelper.Callback {
        // The last ItemTouchHelper among the list's decorations is taken, so if several were
        // attached, the most recently added one wins.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().last()
        // mCallback is a private field of ItemTouchHelper, read here by reflection.
        val field = ItemTouchHelper::class.java.getDeclaredField("mCallback")
        field.isAccessible = true
        return field.get(helper) as ItemTouchHelper.Callback
    }

    private inline fun <reified H : RecyclerView.ViewHolder> holders(list: RecyclerView): List<H> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<H>()
}
