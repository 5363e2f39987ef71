package com.vc.voco.features.homeActivation

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkingNativePopUpBottomSheet
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenViewModel
import com.vc.voco.features.homeActivation.views.fragment.HomeFragment
import com.vc.voco.features.homeActivation.views.fragment.LastMonthTop25BottomSheet
import com.vc.voco.features.homeActivation.views.fragment.MonthlySpecialBottomSheet
import com.vc.voco.features.homeActivation.views.fragment.Top25DetailBottomSheet
import com.vc.voco.features.myaccount.AccountTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.vc.voco.ProgramTestRunner
import com.vc.voco.Screens
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Model
import java.net.HttpURLConnection
import java.net.URL
import java.time.Clock
import java.time.Duration
import java.time.Instant

/**
 * One test a job of the Home tab (J23-J28), each started as the program starts it: a stored
 * session, then DashboardActivity (its first tab is Home) with the extras the program passes,
 * against the backend replacement. Then the rules the jobs rest on. New York (Maya's city) has
 * restaurants 101-105 and the specials lists 501 (101, 104) and 502 (102, 103, 105); Maya has
 * activated 101 and 105 this month.
 */
@RunWith(ProgramTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest : AccountTestBase() {

    /**
     * Each test is a new process on a device, but Compose's main-thread dispatcher lives for the JVM: when a test
     * ends with its dispatch asked for, the looper's reset drops that message while the dispatcher still counts
     * it as pending, so a later test's screens would never recompose. It asks afresh here.
     */
    @Test
    fun j23_seeTheHomeTab() {
        signIn()
        val activity = dashboard()

        waitForText(activity, "Lantern Trattoria") // this month's favourites
        waitForText(activity, "Pasta Month") // the city's specials lists
        waitForText(activity, "Groups Welcome")
        waitForText(activity, "Kumo Izakaya") // the explore list: restaurants not activated yet
        Screens.draw(activity.window.decorView, "j23_home")
        assertTrue(texts(activity).contains("LINK A CARD TO EARN REWARDS"))
        assertEquals(null, exploreCard(activity, "Seoul Garden House"))
    }

    @Test
    fun j24_activateARestaurant() {
        signIn()
        linkCard()
        val activity = dashboard()
        waitForText(activity, "Kumo Izakaya")

        click(exploreCard(activity, "Kumo Izakaya")!!, "ACTIVATE")

        waitUntil("the activation") { server.model().favourites(user.id, 2).contains(102) }
        waitUntil("the card shown as activated") { exploreCard(activity, "Kumo Izakaya")?.let { textsUnder(it).contains("ACTIVE") } == true }
        waitUntil("the favourites reloaded") { homeState(activity).monthlyFavoritesList.data?.businesses?.map { it.id } == listOf(101, 105, 102) }
    }

    @Test
    fun j25_activateAMonthlySpecialsList() {
        signIn()
        linkCard()
        val activity = dashboard()
        waitForText(activity, "Pasta Month")

        click(card(activity, "Pasta Month")!!, "ACTIVATE")

        waitUntil("the list activated") { specialActivated(501) }
        waitUntil("the list shown as activated") { card(activity, "Pasta Month")?.let { textsUnder(it).contains("ACTIVE") } == true }
        assertFalse(specialActivated(502))
    }

    @Test
    fun j26_seeMyMonthlyFavouritesAndSortThem() {
        signIn()
        server.model().activateFavourite(user.id, 102, Instant.now())
        val activity = dashboard()
        waitForText(activity, "VIEW ALL")

        click(activity, "VIEW ALL")
        val sheet = activity.waitFor<Top25DetailBottomSheet>()
        waitUntil("the favourites and the restaurants near the user") {
            sheetTexts(sheet).containsAll(listOf("Lantern Trattoria", "Seoul Garden House", "Kumo Izakaya", "Casa Nopal"))
        }

        click(sheet, "Price")
        waitUntil("the favourites by price") { favouritesOrder(sheet).lastOrNull() == "Lantern Trattoria" }
        click(sheet, "Rewards")
        waitUntil("the favourites by reward") { favouritesOrder(sheet) == listOf("Seoul Garden House", "Lantern Trattoria", "Kumo Izakaya") }
    }

    @Test
    fun j27_seeLastMonthsTop25() {
        signIn()
        // A month later on the server: Maya's favourites are last month's.
        server.model().setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(32)))
        val activity = dashboard()
        waitForText(activity, "Choose from last month’s top 25")

        click(activity, "Choose from last month’s top 25")
        val sheet = activity.waitFor<LastMonthTop25BottomSheet>()
        waitUntil("last month's favourites") { sheetTexts(sheet).containsAll(listOf("Lantern Trattoria", "Seoul Garden House")) }
        assertFalse(sheetTexts(sheet).contains("Kumo Izakaya"))
        // The counter: none of this month's top 25 activated yet.
        assertTrue(sheetTexts(sheet).containsAll(listOf("0", "/25")))
        Screens.draw(sheet.requireDialog().window!!.decorView, "j27_last_month")
    }

    @Test
    fun j28_seeAMonthlySpecialsList() {
        signIn()
        val activity = dashboard()
        waitForText(activity, "Groups Welcome")

        clickNode(card(activity, "Groups Welcome")!!)
        val sheet = activity.waitFor<MonthlySpecialBottomSheet>()
        waitUntil("the list's restaurants") {
            sheetTexts(sheet).containsAll(listOf("Groups Welcome", "Kumo Izakaya", "Casa Nopal", "Seoul Garden House"))
        }
        assertFalse(sheetTexts(sheet).contains("Harbor & Vine"))
    }

    @Test
    fun theCityButtonShowsTheWholeCodeOfTheCity() {
        signIn(LENA) // Boston
        val activity = dashboard()

        waitUntil("the city button") { nodes(activity).any { textOf(it) == listOf("BOS") } }
        assertEquals("BOS", shown(nodes(activity).first { textOf(it) == listOf("BOS") }))
    }

    @Test
    fun withoutALinkedCardTheCardLinkingSheetComesFirst() {
        signIn()
        val activity = dashboard()
        waitForText(activity, "Kumo Izakaya")

        click(exploreCard(activity, "Kumo Izakaya")!!, "ACTIVATE")

        activity.waitFor<CardLinkingNativePopUpBottomSheet>()
        settle()
        assertFalse(server.model().favourites(user.id, 2).contains(102))
    }

    @Test
    fun atTheLimitTheTop25ModalShowsInsteadOfActivating() {
        signIn()
        linkCard()
        serverConfig().addProperty("topFavouritesLimit", 2) // Maya's two favourites fill it
        val activity = dashboard()
        waitForText(activity, "Kumo Izakaya")

        click(exploreCard(activity, "Kumo Izakaya")!!, "ACTIVATE")

        waitForText(activity, "Your monthly favorites are full")
        assertFalse(server.model().favourites(user.id, 2).contains(102))
    }

    @Test
    fun aSpecialsListDeepLinkOpensThatList() {
        signIn()
        val activity = dashboard(
            hashMapOf("navigate_to_monthly_specials_detail" to "", "special_list_id" to "501", "city_id" to "2")
        )

        val sheet = activity.waitFor<MonthlySpecialBottomSheet>()
        waitUntil("the list's restaurants") {
            sheetTexts(sheet).containsAll(listOf("Pasta Month", "Lantern Trattoria", "Harbor & Vine"))
        }
    }

    @Test
    fun aNewUserWithACardSeesRestaurantsToStartWith() {
        signIn(OMAR)
        linkCard()
        val activity = dashboard()

        waitForText(activity, "START ACTIVATING")
        waitUntil("the city's restaurants in the carousel") { texts(activity).contains("Kumo Izakaya") }
    }

    @Test
    fun pullToRefreshShowsWhatChangedAndStops() {
        signIn()
        val activity = dashboard()
        waitForText(activity, "Casa Nopal")
        server.model().activateFavourite(user.id, 103, Instant.now())

        pullDown(homeView(activity))

        waitUntil("the favourites reloaded") { homeState(activity).monthlyFavoritesList.data?.businesses?.map { it.id } == listOf(101, 105, 103) }
        waitUntil("the explore list without Casa Nopal") { exploreCard(activity, "Kumo Izakaya") != null && exploreCard(activity, "Casa Nopal") == null }
        waitUntil("the spinner gone") { !homeState(activity).pullToRefreshState.isRefreshing }
    }

    @Test
    fun aRefusedActivationShowsTheServersMessage() {
        signIn()
        linkCard()
        serverConfig().addProperty("activationsLimit", 2) // the server's own limit, below the app's
        val activity = dashboard()
        waitForText(activity, "Kumo Izakaya")

        click(exploreCard(activity, "Kumo Izakaya")!!, "ACTIVATE")

        waitUntil("the error dialog") {
            ShadowDialog.getShownDialogs().any { dialog ->
                textsOfView(dialog.window!!.decorView).any { it.contains("limit of 2 favourites") }
            }
        }
        assertFalse(server.model().favourites(user.id, 2).contains(102))
    }

    @Test
    fun aFailedLoadShowsTheServersMessage() {
        signIn()
        // A link to a specials list that is gone from the server.
        val activity = dashboard(
            hashMapOf("navigate_to_monthly_specials_detail" to "", "special_list_id" to "599", "city_id" to "2")
        )

        waitUntil("the error dialog") {
            ShadowDialog.getShownDialogs().any { dialog -> textsOfView(dialog.window!!.decorView).any { it.contains("List not found") } }
        }
        assertEquals(null, activity.find<MonthlySpecialBottomSheet>())
    }

    // ---------------------------------------------------------------- helpers

    private fun dashboard(actionValue: HashMap<String, String>? = null): DashboardActivity {
        val activity = launchDashboard(actionValue).get()
        activity.waitFor<HomeFragment>()
        return activity
    }

    /** Links a card for the signed-in user the way the card SDK does (its enrolment route). */
    private fun linkCard() {
        val connection = URL(server.sdkRoot() + "/programs/p1/cards").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("fidel-key", "pk_test_home")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        val body = """{"number":"4242424242424242","expMonth":12,"expYear":2035,"countryCode":"USA",""" +
            """"termsOfUse":true,"metaData":{"userId":"${user.id}"}}"""
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertTrue(connection.responseCode < 300)
    }

    private fun specialActivated(id: Long): Boolean =
        api("GET", "v1/monthly-specials?city=2").second.let { json ->
            com.google.gson.JsonParser.parseString(json).asJsonArray.any {
                it.asJsonObject["id"].asLong == id && it.asJsonObject["userActivated"].asBoolean
            }
        }

    private fun serverConfig(): JsonObject =
        Model::class.java.getDeclaredField("config").apply { isAccessible = true }.get(server.model()) as JsonObject

    private fun homeView(activity: DashboardActivity): View = activity.find<HomeFragment>()!!.requireView()

    private fun homeState(activity: DashboardActivity) =
        ViewModelProvider(activity.find<HomeFragment>()!!.viewModelStore, object : ViewModelProvider.Factory {})[
            HomeTabScreenViewModel::class.java].uiState.value

    /** A drag from the top of the Home list downwards, as a user pulls to refresh. */
    private fun pullDown(view: View) {
        val x = view.width / 2f
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 50f, 0))
        for (step in 1..20) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, x, 50f + step * 60f, 0))
            idle()
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 400, MotionEvent.ACTION_UP, x, 1250f, 0))
        idle()
    }

    // Compose screens are read through their semantics, as a user sees them.

    private fun composeRoots(view: View): List<ViewRootForTest> {
        val out = ArrayList<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Every semantics node of the activity's window and of the dialogs it shows. */
    private fun nodes(activity: DashboardActivity): List<SemanticsNode> =
        nodesOf(listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView })

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodesOf(views: List<View>): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        // A device lays Compose out in its draw pass, which Robolectric does not run.
        views.flatMap { composeRoots(it) }.forEach {
            it.measureAndLayoutForTest()
            walk(it.semanticsOwner.unmergedRootSemanticsNode)
        }
        return out
    }

    /** What a text node draws of its text: the characters up to the end of its last laid-out line. */
    private fun shown(node: SemanticsNode): String {
        val layouts = ArrayList<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val layout = layouts.single()
        return layout.layoutInput.text.text.substring(0, layout.getLineEnd(layout.lineCount - 1, visibleEnd = true))
    }

    private fun textOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun texts(activity: DashboardActivity): List<String> = nodes(activity).flatMap { textOf(it) }

    private fun sheetTexts(sheet: DialogFragment): List<String> =
        nodesOf(listOf(sheet.requireDialog().window!!.decorView)).flatMap { textOf(it) }

    private fun textsUnder(node: SemanticsNode): List<String> = textOf(node) + node.children.flatMap { textsUnder(it) }

    private fun clickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null

    /** The innermost clickable node that holds [text]. */
    private fun clickableWith(nodes: List<SemanticsNode>, text: String): SemanticsNode? =
        nodes.filter { clickable(it) && textsUnder(it).contains(text) }.minByOrNull { textsUnder(it).size }

    /** The card (an outer clickable node) of the restaurant or list named [name]. */
    private fun card(activity: DashboardActivity, name: String): SemanticsNode? =
        nodes(activity).filter {
            val texts = textsUnder(it)
            clickable(it) && texts.contains(name) && (texts.contains("ACTIVATE") || texts.contains("ACTIVE"))
        }.minByOrNull { textsUnder(it).size }

    /** The explore list's card of a restaurant (the list below the specials). */
    private fun exploreCard(activity: DashboardActivity, name: String): SemanticsNode? = card(activity, name)

    private fun clickNode(node: SemanticsNode) {
        settle(1)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun click(activity: DashboardActivity, text: String) = clickNode(clickableWith(nodes(activity), text)!!)

    private fun click(sheet: DialogFragment, text: String) =
        clickNode(clickableWith(nodesOf(listOf(sheet.requireDialog().window!!.decorView)), text)!!)

    /** Clicks the clickable node holding [text] inside [container]. */
    private fun click(container: SemanticsNode, text: String) {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        walk(container)
        clickNode(clickableWith(all.drop(1), text)!!)
    }

    /** The Home list composes what is on screen: it is scrolled down until [text] shows, from its end back to the top. */
    private fun waitForText(activity: DashboardActivity, text: String) {
        waitUntil(text) {
            if (texts(activity).contains(text)) return@waitUntil true
            val list = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            val range = list?.config?.get(SemanticsProperties.VerticalScrollAxisRange)
            if (range != null && range.value() >= range.maxValue()) list.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
            else list?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
            false
        }
    }

    /** The names of the favourites rows in the sheet, top to bottom. */
    private fun favouritesOrder(sheet: DialogFragment): List<String> {
        val favourites = listOf("Lantern Trattoria", "Seoul Garden House", "Kumo Izakaya")
        return sheetTexts(sheet).takeWhile { it != "Nearby restaurants" }.filter { it in favourites }
    }

    private fun textsOfView(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    companion object {
        const val LENA = "6175550190"
    }
}
