package com.vc.voco.features.search

import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.resource.Resource
import com.vc.voco.ProgramTestRunner
import com.vc.voco.R
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.AccountTestBase
import com.vc.voco.features.search.viewmodels.SearchResultViewModel
import com.vc.voco.features.search.views.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J30, search by text, from the program's start (a stored session, then the Browse tab), against
 * the backend replacement. Kept apart from BrowseJobsTest while the suggestions list fails under
 * the host (listed in build/not-in-build.txt).
 */
@RunWith(ProgramTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SearchByTextJobTest : AccountTestBase() {

    @Before
    fun connectThePhone() = DeviceNetwork.connect()

    @Test
    fun j30_searchByText() {
        signIn()
        val activity = dashboard(browse())
        val fragment = activity.waitFor<SearchFragment>()
        waitUntil("the wall") { wallRestaurants(fragment).isNotEmpty() }

        // A tap on the search bar opens the suggestions, then the text is typed.
        val search = fragment.requireView().findViewById<EditText>(R.id.editTextSearch)
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        search.setText("izakaya")
        val suggestions = fragment.requireView().findViewById<RecyclerView>(R.id.seatedSearchViewRecyclerView)
        waitUntil("the suggestions") { texts(suggestions).contains("Kumo Izakaya") }

        // "See all results" searches the text.
        val seeAll = (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
            .first { suggestions.getChildViewHolder(it).itemViewType == SEE_ALL_RESULTS }
        tap(seeAll)
        waitUntil("the search results") { fragment.isSearchSheetActive() && searchResults(fragment) == listOf(102) }
        assertTrue(api("GET", "v1/recent-searches").second.contains("izakaya"))
    }

    private fun browse() = hashMapOf("navigate_to_browse" to "navigate_to_browse")

    private fun dashboard(actionValue: HashMap<String, String>): DashboardActivity = launchDashboard(actionValue).get()

    private fun wallRestaurants(fragment: SearchFragment): List<Restaurant> {
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewWall).adapter ?: return emptyList()
        val field = adapter.javaClass.getDeclaredField("list").apply { isAccessible = true }
        return (field.get(adapter) as List<*>).filterIsInstance<Restaurant>()
    }

    /** The restaurants the search's map request brought back, by id (the host has no map renderer). */
    private fun searchResults(fragment: SearchFragment): List<Int> {
        val delegate = SearchFragment::class.java.getDeclaredField("searchResultVM\$delegate").apply { isAccessible = true }
        val answer = ((delegate.get(fragment) as Lazy<*>).value as SearchResultViewModel).mapRestaurantList.value
        return ((answer as? Resource.Success)?.data?.first ?: emptyList()).map { it.id }.sorted()
    }

    companion object {
        /** SearchRecyclerViewAdapter's view type of the "see all results" row. */
        const val SEE_ALL_RESULTS = 9
    }
}
