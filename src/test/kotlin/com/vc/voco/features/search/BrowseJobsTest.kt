package com.vc.voco.features.search

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.findNavController
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.dashboard.DeviceServices
import com.vc.voco.features.myaccount.AccountTestBase
import com.vc.voco.features.promos.PersistPromosDetailsBottomSheet
import com.bribenor.data.resource.Resource
import com.vc.voco.features.search.viewmodels.SearchResultViewModel
import com.vc.voco.features.search.views.SearchFragment
import com.vc.voco.features.search.views.adapters.HomeWallRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderHomeWallDynamicCategoriesResult
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderHomeWallRestaurantResult
import com.vc.voco.features.search.views.bottomsheets.FiltersDetailBottomSheet
import com.vc.voco.rdp.ui.RestaurantDetailsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.vc.voco.ProgramTestRunner
import com.vc.voco.Screens
import com.vc.voco.Finger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.RangeSlider
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import java.time.Instant

/**
 * One test a job of the Browse tab (J29-J34), each started as the program starts it: a stored
 * session, then DashboardActivity with the extras the program passes, against the backend
 * replacement. New York (Maya's city) has restaurants 101-105; Maya has activated 101 and 105.
 * The tab's search view answers its adapter from Retrofit's callbacks: they come on the main thread,
 * as on a phone (PhoneRetrofit); on OkHttp's threads the refused layout request left the tab unlaid.
 */
@RunWith(ProgramTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [SearchByTextJobTest.PhoneRetrofit::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseJobsTest : AccountTestBase() {

    @Before
    fun connectThePhone() = DeviceServices.connect()

    @Test
    fun j29_browseTheWallOfTheCity() {
        signIn()
        val activity = dashboard(browse())
        val fragment = activity.waitFor<SearchFragment>()

        waitUntil("the wall's restaurants") { wallRestaurants(fragment).map { it.id }.sorted() == listOf(101, 102, 103, 104, 105) }
        Screens.draw(activity.window.decorView, "j29_wall")

        // A restaurant's card on the wall opens its details.
        val wall = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewWall)
        val row = (0 until wall.childCount).map { wall.getChildAt(it) }
            .first { wall.getChildViewHolder(it) is ViewHolderHomeWallRestaurantResult }
        val name = row.findViewById<TextView>(R.id.textViewName).text.toString()
        tap(row.findViewById(R.id.card))
        val details = activity.waitFor<RestaurantDetailsBottomSheet>()
        assertEquals(name, (details.requireArguments().getSerializable("restaurant") as Restaurant).name)
    }

    @Test
    fun j29_aLateRecommendationBlockAndANewRowJoinTheWallOnce() {
        signIn()
        val fragment = dashboard(browse()).waitFor<SearchFragment>()
        val wall = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewWall)
        val adapter = wall.adapter as HomeWallRecyclerViewAdapter
        waitUntil("the wall and its block") {
            wallRestaurants(fragment).size == 5 && wall.childCount > 0 && wall.getChildViewHolder(wall.getChildAt(0)) is ViewHolderHomeWallDynamicCategoriesResult
        }
        val rows = wallRestaurants(fragment)
        var told = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })

        // The wall's one page came first (no loader), the recommendation block after it.
        adapter.updateList(rows)
        adapter.loadHomeWall(listOf(RecommendedRestaurantListModel("Near you", rows)) + rows) {}
        assertEquals("the rows the wall was told of", 1, told)
        // A longer list after that last page adds just its new row.
        val newRow = rows.first().copy(id = 106)
        adapter.loadHomeWall(listOf(RecommendedRestaurantListModel("Near you", rows)) + rows + newRow) {}
        assertEquals((rows + newRow).map { it.id }, wallRestaurants(fragment).map { it.id })
        assertEquals(2, told)
    }

    @Test
    fun j31_filterByPrice() {
        signIn()
        val activity = dashboard(browse())
        val fragment = activity.waitFor<SearchFragment>()
        waitUntil("the wall") { wallRestaurants(fragment).isNotEmpty() }

        tap(fragment.requireView().findViewById(R.id.imageViewFilter))
        val sheet = activity.waitFor<FiltersDetailBottomSheet>()
        val prices = sheet.root().findViewById<View>(R.id.priceFiltersView)
            .findViewById<RecyclerView>(R.id.priceFiltersRecyclerView)
        waitUntil("the price options") { prices.childCount == 3 }
        // Drawn as a device draws it: the reward range slider holds its values inside its bounds.
        Screens.draw(sheet.root(), "j31_filters")
        userTap(prices.getChildAt(0)) // "$$"
        val seeRestaurants = sheet.root().findViewById<TextView>(R.id.buttonSeeRestaurants)
        waitUntil("the count of $$ restaurants") { seeRestaurants.text.contains("3") }

        userTap(seeRestaurants)
        waitUntil("the $$ results") { fragment.isSearchSheetActive() && searchResults(fragment) == listOf(102, 103, 105) }
        assertEquals("1", fragment.requireView().findViewById<TextView>(R.id.appliedFiltersCount).text.toString())
    }

    @Test
    fun j32_filterByActivation() {
        signIn()
        server.model().activateFavourite(user.id, 103, Instant.now())
        val activity = dashboard(hashMapOf("navigate_to_home" to "navigate_to_home"))
        // What Home's "start activating" does: the Browse tab with the monthly favourites filter.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.navigation_browse,
            Bundle().apply {
                putString("childKey", "navigate_to_top_activation_filter")
                putBoolean("browse_page_view", true)
            }
        )
        val fragment = activity.waitFor<SearchFragment>()

        waitUntil("the activated restaurants") { fragment.isSearchSheetActive() && searchResults(fragment) == listOf(101, 103, 105) }
        // Top down, apart: the Browse all toggle, the search bar, the activation filters, the map.
        val (toggle, bar, filters, map) = listOf(
            R.id.composeViewActivatedBrowseToggle, R.id.linearLayoutContainerCardView, R.id.composeViewActivationFiltersList, R.id.map
        ).map { onScreen(fragment.requireView().findViewById(it)) }
        assertTrue("$toggle $bar $filters $map", toggle.bottom <= bar.top && bar.bottom <= filters.top && filters.bottom <= map.top)
        // The toggle is as wide as its two halves (its thumb covers one label), not the screen.
        assertTrue("$toggle", toggle.width() < map.width())
        Screens.draw(activity.window.decorView, "j32_activation_filter")

        // The results' sheet lies collapsed at the foot of the map; its header, tapped, opens it half way.
        tap(fragment.requireView().findViewById(R.id.constraintLayoutWall))
        waitUntil("the results half open") { fragment.wallBottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED }
    }

    @Test
    fun j33_openARestaurantFromASharedLink() {
        signIn()
        val activity = dashboard(hashMapOf("~feature" to "rdp_share", "campaign" to "104"))
        activity.waitFor<SearchFragment>()

        val sheet = activity.waitFor<RestaurantDetailsBottomSheet>()
        val restaurant = sheet.requireArguments().getSerializable("restaurant") as Restaurant
        assertEquals(104, restaurant.id)
        assertEquals("Harbor & Vine", restaurant.name)
    }

    @Test
    fun j34_seeTheDineInPromoBubble() {
        signIn()
        assertEquals(200, api("POST", "v1/promo-code-use", """{"code":"WELCOME10"}""").first)
        val activity = dashboard(browse())
        val fragment = activity.waitFor<SearchFragment>()

        val bubble = fragment.requireView().findViewById<View>(R.id.cvPersistPromoBubble)
        waitUntil("the promo bubble") { bubble.visibility == View.VISIBLE && bubble.height > 0 }
        assertEquals("$10", fragment.requireView().findViewById<TextView>(R.id.textViewPromoValue).text.toString())

        tap(bubble)
        val promo = activity.waitFor<PersistPromosDetailsBottomSheet>()
        waitUntil("the promo's details") { promo.dialog?.isShowing == true }
        Screens.draw(promo.requireDialog().window!!.decorView, "j34_promo")
        tap(promo.requireDialog().window!!.decorView.findViewById(R.id.arrowDown))
        waitUntil("the promo closed") { activity.find<PersistPromosDetailsBottomSheet>() == null }
    }

    @Test
    fun resetInTheFiltersSheetDropsTheAppliedFilters() {
        signIn()
        val activity = dashboard(browse())
        val fragment = activity.waitFor<SearchFragment>()
        waitUntil("the wall") { wallRestaurants(fragment).isNotEmpty() }

        tap(fragment.requireView().findViewById(R.id.imageViewFilter))
        var sheet = activity.waitFor<FiltersDetailBottomSheet>()
        val prices = sheet.root().findViewById<View>(R.id.priceFiltersView)
            .findViewById<RecyclerView>(R.id.priceFiltersRecyclerView)
        waitUntil("the price options") { prices.childCount == 3 }
        userTap(prices.getChildAt(2)) // "$$$$"
        userTap(sheet.root().findViewById(R.id.buttonSeeRestaurants))
        waitUntil("the $$$$ results") { fragment.isSearchSheetActive() && searchResults(fragment) == listOf(104) }

        // Opened again from the results' sheet, by its Filters.
        userTap(Finger.byWord(fragment.requireView().findViewById(R.id.bottom_sheet_search_result), "Filters"))
        sheet = activity.waitFor<FiltersDetailBottomSheet>()
        // The user narrows the reward range (New York's runs from 5 to 30%) before resetting; the slider
        // answers a move once, through the state bound to it last.
        val slider = sheet.root().findViewById<RangeSlider>(R.id.rangeSlider)
        waitUntil("the city's reward range") { slider.valueTo == 30f }
        slideEndThumb(slider, 0.4f)
        assertEquals(listOf(5f, 15f), slider.values)
        assertEquals("the slider's change listeners", 1, (RangeSlider::class.java.superclass.getDeclaredField("changeListeners")
            .apply { isAccessible = true }.get(slider) as List<*>).size)
        userTap(sheet.root().findViewById(R.id.reset))
        waitUntil("every restaurant again") { searchResults(fragment) == listOf(101, 102, 103, 104, 105) }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.appliedFiltersCount).visibility)
    }

    /** A tap after the user has looked: more than the half second the safe click waits for passes. */
    private fun userTap(view: View) {
        Thread.sleep(600)
        tap(view)
    }

    /** A finger dragging the slider's end thumb to [fraction] of its track. */
    private fun slideEndThumb(slider: RangeSlider, fraction: Float) {
        settle(1)
        Finger.check(slider)
        val y = slider.height / 2f
        val from = slider.trackSidePadding + slider.trackWidth.toFloat()
        val to = slider.trackSidePadding + slider.trackWidth * fraction
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 16L, action, x, y, 0)
            slider.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, from, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, step)
        touch(MotionEvent.ACTION_UP, to, 11)
        settle(1)
    }

    /** Where [view] lies on the screen. */
    private fun onScreen(view: View): Rect {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The sheet's views: its binding's root is the dialog's content. */
    private fun FiltersDetailBottomSheet.root(): View = requireDialog().window!!.decorView

    private fun browse() = hashMapOf("navigate_to_browse" to "navigate_to_browse")

    private fun dashboard(actionValue: HashMap<String, String>): DashboardActivity =
        launchDashboard(actionValue).get()
}

/** The restaurants the wall's adapter holds (the home wall or the search results). */
internal fun wallRestaurants(fragment: SearchFragment): List<Restaurant> {
    val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewWall).adapter ?: return emptyList()
    val field = adapter.javaClass.getDeclaredField("list").apply { isAccessible = true }
    return (field.get(adapter) as List<*>).filterIsInstance<Restaurant>()
}

/**
 * The restaurants the search's map request brought back, by id. The search wall lists those
 * inside the map's visible region, and the host has no map renderer (no Google Play services),
 * so the map's data stands for the results.
 */
internal fun searchResults(fragment: SearchFragment): List<Int> {
    val delegate = SearchFragment::class.java.getDeclaredField("searchResultVM\$delegate").apply { isAccessible = true }
    val answer = ((delegate.get(fragment) as Lazy<*>).value as SearchResultViewModel).mapRestaurantList.value
    return ((answer as? Resource.Success)?.data?.first ?: emptyList()).map { it.id }.sorted()
}
