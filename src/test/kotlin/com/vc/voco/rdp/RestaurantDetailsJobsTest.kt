package com.vc.voco.rdp

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BusinessReview
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.R
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.dashboard.DeviceServices
import com.vc.voco.features.myaccount.AccountTestBase
import com.vc.voco.features.myaccount.views.dialogfragments.WebViewDialogFragment
import com.vc.voco.features.search.viewmodels.AddToShareableViewModel
import com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment
import com.vc.voco.features.search.views.bottomsheets.AddToShareableBottomSheet
import com.vc.voco.features.search.views.dialogfragments.BusinessReviewsDialog
import com.vc.voco.features.search.views.dialogfragments.CreateShareableListDialog
import com.vc.voco.rdp.ui.RestaurantDetailsBottomSheet
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.vc.voco.Finger
import com.vc.voco.ProgramTestRunner
import com.vc.voco.Screens
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * One test a job of the restaurant details sheet (J35-J42), each started as the program starts
 * it: a stored session, then DashboardActivity with the business deep link the program passes
 * (actionValue navigate_to_business_id), which opens the sheet from the Browse tab, against the
 * backend replacement. Maya (New York) has activated 101 (booking provider TableLine) and 105 (no
 * provider); her list 7001 "Maya's Date Spots" holds 101 and 104. Retrofit answers on the main
 * thread, as on a phone (the reviews dialog's list grows from its answers).
 */
@RunWith(ProgramTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [com.vc.voco.features.search.SearchByTextJobTest.PhoneRetrofit::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestaurantDetailsJobsTest : AccountTestBase() {

    @Before
    fun connectThePhone() = DeviceServices.connect()

    @Test
    fun j35_seeARestaurantsDetails() {
        signIn()
        val sheet = openDetails(101)
        val hours = JSONObject(api("GET", "v1/business/101/opening-hours").second)

        waitUntil("the opening hours") { sheet.labels().contains(hours.getJSONArray("monday").getString(0)) }
        val labels = sheet.labels()
        assertTrue(labels.contains("Lantern Trattoria"))
        assertTrue(labels.contains("112 Perry Lane, New York, NY 10014"))
        assertTrue(labels.contains("Map Location"))
        assertTrue(labels.contains("Mon"))
        // Activated this month with a booking provider: the activated bar offers the reservation.
        assertTrue(labels.contains("RESERVATIONS"))
        Screens.draw(sheet.requireDialog().window!!.decorView, "j35_details")
    }

    @Test
    fun j36_shareARestaurant() {
        signIn()
        val sheet = openDetails(101)

        sheet.click("Share")
        val activity = sheet.requireActivity() as DashboardActivity
        // The dashboard may ask for the location permission at any moment: the chooser is picked out.
        var found: Intent? = null
        waitUntil("the chooser") {
            found = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            found != null
        }
        val chooser = found!!
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = text.substringAfterLast(": ")
        assertTrue(text.startsWith("Lantern Trattoria is on Seated!"))
        // The link is the referral link the server made for this user and restaurant, not the
        // restaurant's own branch link.
        assertTrue(link.startsWith(server.baseUrl()))
        assertFalse(link.endsWith("links/business/101"))
        assertEquals(200, api("GET", "v1/referral-links?url=" + link).first)
        assertEquals("content://com.vc.voco.fileprovider/images/ic_launcher.png", send.clipData!!.getItemAt(0).uri.toString())

        // The system reports the app the user picked to the selector receiver, which logs it.
        val picked = PackageInfo().apply {
            packageName = "com.messenger.example"
            applicationInfo = ApplicationInfo().apply { packageName = "com.messenger.example"; nonLocalizedLabel = "Messenger" }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(picked)
        // Android 15 hands the chooser's sender on under its result key.
        val sender = (chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, android.content.IntentSender::class.java)
            ?: chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER", android.content.IntentSender::class.java))!!
        sender.sendIntent(
            activity, 0,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.messenger.example", "Main")),
            null, null
        )
        waitUntil("the share completed event") {
            server.model().events().any { it.toString().contains("Lantern Trattoria") && it.toString().contains("essenger") }
        }
    }

    @Test
    fun j37_readItsReviews() {
        signIn()
        // Nine more reviews from Maya's visits: with the two seeded ones, two pages of ten.
        repeat(9) { i -> review(101, "Visit number ${i + 1} was lovely") }
        val sheet = openDetails(101)

        waitUntil("the reviews section") { sheet.labels().contains("Reviews") }
        sheet.click("SEATED REVIEWS")
        val dialog = sheet.requireActivity().waitFor<BusinessReviewsDialog>()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        assertEquals("Lantern Trattoria", dialog.requireView().findViewById<TextView>(R.id.textViewBusinessName).text.toString())
        // Ten fit on this tall screen, so the list may ask for the next page at once.
        waitUntil("the first page") { reviews(list).size >= 10 }
        Screens.draw(dialog.requireDialog().window!!.decorView, "j37_reviews")
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil("the second page") { reviews(list).size == 11 }
        assertTrue(reviews(list).any { it.body == "Lovely room, a little loud on Fridays." })
        assertTrue(reviews(list).any { it.body == "Visit number 9 was lovely" })

        tap(dialog.requireView().findViewById(R.id.imageButtonBackArrow))
        waitUntil("the reviews closed") { sheet.requireActivity().find<BusinessReviewsDialog>() == null }
    }

    @Test
    fun j38_viewItsPhotos() {
        signIn()
        val sheet = openDetails(101)

        waitUntil("the photos") { sheet.labels().contains("Restaurant Image") }
        sheet.click("Restaurant Image")
        val gallery = sheet.requireActivity().waitFor<ImageGalleryDetailBottomSheetDialogFragment>()
        val root = gallery.requireDialog().window!!.decorView
        assertEquals("Lantern Trattoria", root.findViewById<TextView>(R.id.textView).text.toString())
        val photos = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The details sheet's photos: the hero image of the restaurant.
        waitUntil("the gallery's photos") { photos.adapter?.itemCount == 1 }
        // The photo itself, loaded from the backend's media into the gallery's row.
        waitUntil("the photo on screen") { (photos.getChildAt(0) as? ImageView)?.drawable != null }
        Screens.draw(root, "j38_gallery")

        tap(Finger.byWord(root, "Close"))
        waitUntil("the gallery closed") { sheet.requireActivity().find<ImageGalleryDetailBottomSheetDialogFragment>() == null }
    }

    @Test
    fun j39_openItsMenu() {
        signIn()
        val sheet = openDetails(101)

        waitUntil("the menu link") { sheet.labels().contains("VIEW MENU") }
        sheet.click("VIEW MENU")
        val page = sheet.requireActivity().waitFor<WebViewDialogFragment>()
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        // A PDF menu opens through the document viewer.
        assertEquals(
            "https://docs.google.com/gview?embedded=true&url=https://menus.example/lantern-trattoria.pdf",
            shadowOf(web).lastLoadedUrl
        )
        assertEquals("Lantern Trattoria", page.requireView().findViewById<TextView>(R.id.restaurantName).text.toString())
    }

    @Test
    fun j40_getDirections() {
        signIn()
        val sheet = openDetails(101)

        waitUntil("the directions button") { sheet.labels().contains("GET DIRECTIONS") }
        sheet.click("GET DIRECTIONS")
        val activity = sheet.requireActivity()
        waitUntil("the maps app") { shadowOf(activity).peekNextStartedActivity() != null }
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("geo:40.733600,-74.002700?q=40.733600,-74.002700(Lantern Trattoria)", maps.dataString)
    }

    @Test
    fun j41_bookAtThePartnersSite() {
        signIn()
        val sheet = openDetails(101)

        waitUntil("the activated bar") { sheet.labels().contains("RESERVATIONS") }
        sheet.click("RESERVATIONS")
        val activity = sheet.requireActivity()
        waitUntil("the browser") { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://booking.example/lantern-trattoria", browser.dataString)
    }

    @Test
    fun j42_saveItToOneOfMyLists() {
        signIn()
        val sheet = openDetails(105)

        waitUntil("the heart") { sheet.heart() != null }
        // A double tap (the heart has no debounce): the second lands inside the half second it waits for its animation.
        sheet.heart()!!.tapNode()
        sheet.heart()!!.config[SemanticsActions.OnClick].action!!.invoke()
        var lists = sheet.requireActivity().waitFor<AddToShareableBottomSheet>()
        var root = lists.requireDialog().window!!.decorView
        waitUntil("my lists") { texts(root.findViewById(R.id.createListRecycler)).contains("Maya's Date Spots") }
        assertEquals(1, sheet.requireActivity().allFragments().count { it is AddToShareableBottomSheet })
        Screens.draw(root, "j42_add_to_list")
        // Closed by its cross, then opened again.
        tap(root.findViewById(R.id.closeButton))
        waitUntil("the sheet closed") { sheet.requireActivity().find<AddToShareableBottomSheet>() == null }
        sheet.heart()!!.tapNode()
        lists = sheet.requireActivity().waitFor<AddToShareableBottomSheet>()
        root = lists.requireDialog().window!!.decorView
        val rows = root.findViewById<RecyclerView>(R.id.createListRecycler)
        waitUntil("my lists again") { texts(rows).contains("Maya's Date Spots") }
        answersHeldUntil("the sheet collecting the add", { _: Unit ->
            lists.model<AddToShareableViewModel>("viewModel")!!.getAddBusinessToShareableListsObservable().subscriptionCount.value == 2
        }) { tap(rowWith(rows, "Maya's Date Spots")) }

        waitUntil("the added-to popup") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textEndShareablePopup)?.text?.toString() == "Maya's Date Spots"
        }
        val list = JSONObject(api("GET", "v1/shareable-lists/7001").second)
        assertTrue(list.toString().contains("105"))
    }

    // ------------------------------------------------------------- rules the jobs rest on

    @Test
    fun shareFallsBackToTheRestaurantsOwnLinkWhenNoReferralLinkCanBeMade() {
        signIn()
        val sheet = openDetails(101)
        // Without the user's id no referral link can be asked for.
        prefs.remove(SeatedPrefManager.Keys.User.USER_ID)

        sheet.click("Share")
        val activity = sheet.requireActivity()
        // The dashboard's permission request may be started before the chooser.
        var chooser: Intent? = null
        waitUntil("the chooser") {
            val next = shadowOf(activity).nextStartedActivity
            if (next?.action == Intent.ACTION_CHOOSER) chooser = next
            chooser != null
        }
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(server.baseUrl() + "links/business/101"))
    }

    @Test
    fun theRatingPageOpensAsItIs() {
        signIn()
        val sheet = openDetails(101)

        waitUntil("the rating") { sheet.labels().contains("1,310 Reviews") }
        sheet.click("1,310 Reviews")
        val page = sheet.requireActivity().waitFor<WebViewDialogFragment>()
        // Not a PDF: no document viewer in front of it.
        assertEquals("https://maps.example/place/101", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun withoutABookingProviderTheActivatedBarGivesDirections() {
        signIn()
        val sheet = openDetails(105)

        waitUntil("the activated bar") { sheet.nodes().any { it.isClickable() && it.label() == "DIRECTIONS" } }
        // The bar's button: the last "DIRECTIONS" on the sheet, below the map's.
        sheet.nodes().last { it.isClickable() && it.label() == "DIRECTIONS" }.tapNode()
        val activity = sheet.requireActivity()
        waitUntil("the maps app") { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("geo:"))
    }

    @Test
    fun creatingAListFromTheSheetSavesTheRestaurantInIt() {
        signIn()
        val sheet = openDetails(102)

        waitUntil("the heart") { sheet.heart() != null }
        Screens.draw(sheet.requireDialog().window!!.decorView, "j35_not_activated")
        sheet.heart()!!.tapNode()
        val lists = sheet.requireActivity().waitFor<AddToShareableBottomSheet>()
        val rows = lists.requireDialog().window!!.decorView.findViewById<RecyclerView>(R.id.createListRecycler)
        waitUntil("the rows") { (rows.adapter?.itemCount ?: 0) > 1 }
        tap(rows.getChildAt(0)) // "Create list"
        // Closed by its word, then opened again.
        tap(Finger.byWord(sheet.requireActivity().waitFor<CreateShareableListDialog>().requireDialog().window!!.decorView, "Close"))
        waitUntil("the dialog closed") { sheet.requireActivity().find<CreateShareableListDialog>() == null }
        tap(rows.getChildAt(0))
        val create = sheet.requireActivity().waitFor<CreateShareableListDialog>()
        val root = create.requireDialog().window!!.decorView
        root.findViewById<EditText>(R.id.textCreateShareableListName).setText("Izakaya nights")
        Screens.draw(root, "j42_create_list")
        // Typing the name takes the user longer than the half second the safe click waits for.
        Thread.sleep(600)
        tap(root.findViewById(R.id.buttonSaveShareableListName))

        waitUntil("the added-to popup") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textEndShareablePopup)?.text?.toString() == "Izakaya nights"
        }
        val mine = api("GET", "v1/shareable-lists/subscriptions?pageNumber=0&pageLimit=10").second
        assertTrue(mine.contains("Izakaya nights"))
    }

    // ------------------------------------------------------------- helpers

    private fun openDetails(businessId: Int): RestaurantDetailsBottomSheet {
        val activity = launchDashboard(hashMapOf("navigate_to_business_id" to businessId.toString())).get()
        val sheet = activity.waitFor<RestaurantDetailsBottomSheet>()
        waitUntil("the details of $businessId") { sheet.dialog?.isShowing == true && sheet.nodes().isNotEmpty() }
        return sheet
    }

    /** A review of the restaurant by Maya: a visit there, then the visit's survey with stars and text. */
    private fun review(businessId: Int, text: String) {
        val visit = server.model().recordMeal(user.id, businessId, 40.0, null)
        val body = """{"reservationId":$visit,"responses":[{"id":3,"type":"rating_and_review","answer":{"rating":4,"review":"$text"}}]}"""
        assertEquals(200, api("POST", "v1/survey-response", body).first)
    }

    private fun reviews(list: RecyclerView): List<BusinessReview> {
        val adapter = list.adapter ?: return emptyList()
        val field = adapter.javaClass.getDeclaredField("list").apply { isAccessible = true }
        return (field.get(adapter) as List<*>).filterIsInstance<BusinessReview>()
    }

    private fun rowWith(rows: RecyclerView, text: String): View =
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(text) }

    /** The sheet's Compose semantics, merged as a screen reader sees them. */
    private fun DialogFragment.nodes(): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        dialog?.window?.decorView?.let { walk(it) }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun SemanticsNode.label(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }.joinToString(" ")

    private fun SemanticsNode.isClickable(): Boolean = config.getOrNull(SemanticsActions.OnClick)?.action != null

    private fun DialogFragment.labels(): List<String> =
        nodes().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }

    private fun SemanticsNode.tapNode() {
        settle(1)
        config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun DialogFragment.click(label: String) {
        nodes().first { it.isClickable() && it.label().contains(label) }.tapNode()
    }

    /** The heart of the photo header, found by its word. */
    private fun DialogFragment.heart(): SemanticsNode? =
        nodes().firstOrNull { it.isClickable() && it.label() == "Add to list" }
}
