package com.vc.voco.features.search

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.ProgramTestRunner
import com.vc.voco.Screens
import org.robolectric.annotation.GraphicsMode
import com.vc.voco.R
import com.vc.voco.features.dashboard.DeviceServices
import com.vc.voco.features.myaccount.AccountTestBase
import com.vc.voco.features.search.views.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * J30, search by text, a popular cuisine or a recent search, from the program's start (a stored session, then the Browse tab), against
 * the backend replacement. The suggestions' view model answers the adapter straight from Retrofit's
 * callbacks, so Retrofit delivers them on the main thread as on a phone (PhoneRetrofit).
 */
@RunWith(ProgramTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [SearchByTextJobTest.PhoneRetrofit::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchByTextJobTest : AccountTestBase() {

    @Before
    fun connectThePhone() = DeviceServices.connect()

    @Test
    fun j30_searchByText() {
        val fragment = browseTab()
        val suggestions = openSearch(fragment, "Popular Cuisines")
        fragment.requireView().findViewById<EditText>(R.id.editTextSearch).setText("izakaya")
        waitUntil("the suggestions") { texts(suggestions).contains("Kumo Izakaya") }

        // "See all results" searches the text.
        Screens.draw(fragment.requireActivity().window.decorView, "j30_suggestions")
        tap(row(suggestions, "See all results"))
        waitUntil("the search results") { fragment.isSearchSheetActive() && searchResults(fragment) == listOf(102) }
        assertTrue(api("GET", "v1/recent-searches").second.contains("izakaya"))
        Screens.draw(fragment.requireActivity().window.decorView, "j30_results")
    }

    @Test
    fun j30_searchByAPopularCuisine() {
        val fragment = browseTab()
        // The popular cuisines come shuffled: the user picks Mexican by its name.
        tap(row(openSearch(fragment, "Popular Cuisines", "Mexican"), "Mexican"))
        waitUntil("the Mexican results") { fragment.isSearchSheetActive() && searchResults(fragment) == listOf(103) }
        assertEquals("1", fragment.requireView().findViewById<TextView>(R.id.appliedFiltersCount).text.toString())
    }

    @Test
    fun j30_searchARecentSearchAgain() {
        val fragment = browseTab { api("GET", "v1/search/map?query=kumo") }
        tap(row(openSearch(fragment, "Recent Searches", "kumo", "Popular Cuisines"), "kumo"))
        waitUntil("the search results") { fragment.isSearchSheetActive() && searchResults(fragment) == listOf(102) }
    }

    /** Maya, signed in (after [before]), on the Browse tab once its wall is in. */
    private fun browseTab(before: () -> Unit = {}): SearchFragment {
        signIn()
        before()
        val fragment = launchDashboard(hashMapOf("navigate_to_browse" to "navigate_to_browse")).get().waitFor<SearchFragment>()
        waitUntil("the wall") { wallRestaurants(fragment).isNotEmpty() }
        return fragment
    }

    /**
     * A tap on the search bar opens the suggestions; returns them once they show [shown] and all the
     * opening's answers are in (a late one rebuilds the list, under a typed text's or a row's tap).
     */
    private fun openSearch(fragment: SearchFragment, vararg shown: String): RecyclerView {
        val search = fragment.requireView().findViewById<EditText>(R.id.editTextSearch)
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val suggestions = fragment.requireView().findViewById<RecyclerView>(R.id.seatedSearchViewRecyclerView)
        val client = GlobalContext.get().get<OkHttpClient>()
        waitUntil("the suggestions ${shown.toList()}") { texts(suggestions).containsAll(shown.toList()) }
        waitUntil("the opening's answers") { client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0 }
        waitUntil("the suggestions ${shown.toList()}") { texts(suggestions).containsAll(shown.toList()) }
        return suggestions
    }

    private fun row(suggestions: RecyclerView, text: String): View =
        (0 until suggestions.childCount).map { suggestions.getChildAt(it) }.first { texts(it) == listOf(text) }

    /**
     * Retrofit picks its platform by the VM's name: on a phone (Dalvik) it answers enqueued calls on
     * the main thread, on the host on OkHttp's threads, where the app's callbacks would change a
     * shown list while the main thread lays it out. Its own phone set-up runs here instead.
     */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    class PhoneRetrofit {
        companion object {
            @JvmStatic
            @Implementation
            fun __staticInitializer__() {
                val vm = System.getProperty("java.vm.name")
                System.setProperty("java.vm.name", "Dalvik")
                try {
                    Shadow.directInitialize(Class.forName("retrofit2.Platform", false, PhoneRetrofit::class.java.classLoader))
                } finally {
                    System.setProperty("java.vm.name", vm)
                }
            }
        }
    }
}
