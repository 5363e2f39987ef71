/*
 * Shows a full-screen dialog for choosing search filters, starting from an optional filter map and
 * query passed in through the fragment arguments. setUp gives both to a view model, then asks it
 * to load the filter list and the result count. Three view-model streams drive the screen: the
 * filter list fills a tabbed pager, results set the count on the confirm button, and loading
 * clears that button. Swiping the pager selects the matching tab, and selecting a tab moves the
 * pager. Confirming passes the view model's current filters to the parent fragment, if it is a
 * FilterSelectedListener, and then closes the dialog.
 */
package com.vc.voco.features.search.views.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import com.bribenor.data.resource.Resource
import com.vc.voco.features.search.views.adapters.FiltersViewPagerAdapter
import org.koin.android.ext.android.getKoin

class FiltersDialogFragment : SeatedBaseDialogFragment<ViewDataBinding>(), TabLayout.OnTabSelectedListener {

    companion object {
        const val TAG: String = "filters_bottom_sheet_fragment"
        const val FILTERS = "filters"
        const val SEARCH_QUERY = "query"

        fun newInstance(filters: Map<String, Any>?, searchQuery: String?): FiltersDialogFragment {
            val filtersBottomSheetFragment = FiltersDialogFragment()
            val args = Bundle()
            // filters is copied into a HashMap so any Map type can be stored; null is stored as
            // null.
            args.putSerializable(
                FILTERS,
                filters?.let { HashMap<String, Any>(it) }
            )
            // A String is Serializable, so the query round-trips as-is; setUp reads it back under
            // the same key as String?, getting null when none was given.
            args.putSerializable(SEARCH_QUERY, searchQuery)
            filtersBottomSheetFragment.arguments = args
            return filtersBottomSheetFragment
        }
    }

    /**
     * Resolved from Koin's root scope on first access, not when the fragment is built.
     */
    private val viewModel: SearchFiltersViewModel by lazy {
        getKoin().scopeRegistry.rootScope.get<SearchFiltersViewModel>()
    }
    /**
     * Stays null when the parent fragment isn't a FilterSelectedListener; confirming then only
     * dismisses.
     */
    private var listener: FilterSelectedListener? = null
    private lateinit var viewPagerAdapter: FiltersViewPagerAdapter

    override fun getViewModelObject(): SearchFiltersViewModel = viewModel

    override fun getLayout(): Int = R.layout.bottom_sheet_filters

    /**
     * The window's attributes are changed and then assigned back so the window applies them: a 0.4
     * dim amount plus FLAG_DIM_BEHIND darkens what lies behind the dialog by 40%.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window: Window? = dialog?.window
        window?.attributes?.windowAnimations = R.style.DialogAnimation
        val windowParams: WindowManager.LayoutParams? = window?.attributes
        windowParams?.dimAmount = 0.4f
        windowParams?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        window?.attributes = windowParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogAnimation)
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // setMargins takes pixels, so the content starts 90 px below the top; that strip shows the
        // container, whose click listener dismisses the dialog.
        params.setMargins(0, 90, 0, 0)
        view.findViewById<ConstraintLayout>(R.id.main_content).layoutParams = params
        // Unchecked cast of the HashMap stored by newInstance; it is null when no filters were
        // passed.
        val filters =
            arguments?.getSerializable(FILTERS) as MutableMap<String, Any>?
        val query = arguments?.getSerializable(SEARCH_QUERY) as String?
        viewModel.let {
            // The filters and query must be set first, so the fetch and the count that follow are
            // based on them.
            it.setFilterAndQuery(filters, query)
            it.fetchFiltersList()
            it.updateResult()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parent casts to null, and a parent of another type throws ClassCastException,
        // which is caught, so in both cases listener stays null.
        try {
            listener = (parentFragment) as FilterSelectedListener?
        } catch (e: Exception) {
        }
    }

    override fun initViews(view: View) {
        createAdapters()
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .let {
                viewPagerAdapter.createTabs(it)
            }
    }

    private fun createAdapters() {
        // The adapter reports a tab index and a visibility, which onFilterSelected uses to show or
        // hide that tab's indicator.
        viewPagerAdapter = FiltersViewPagerAdapter(viewModel) { tabIndex, indicatorVisibility ->
            onFilterSelected(tabIndex, indicatorVisibility)
        }
        requireView().findViewById<ViewPager>(R.id.viewPager).let {
            it.adapter = viewPagerAdapter

            requireView().findViewById<ViewPager>(R.id.viewPager)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Keeps the selected tab in step with the page after a swipe.
                    override fun onPageSelected(position: Int) {
                        requireView().findViewById<TabLayout>(R.id.tabLayout)
                            .selectTab(
                                requireView().findViewById<TabLayout>(
                                    R.id.tabLayout
                                )
                                    .getTabAt(position)
                            )
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
        }

    }

    override fun setObservers(view: View) {
        viewModel.let {
            // Only a Failure carrying a SeatedNetworkErrorModel shows the error and a count of 0;
            // every other notification formats its data as the count on the button.
            it.resultObserver.observe(viewLifecycleOwner, Observer { notification ->
                when {
                    (notification as? Resource.Failure)?.throwable != null && (notification as? Resource.Failure)?.throwable is SeatedNetworkErrorModel -> {
                        doOnError((notification as? Resource.Failure)?.throwable as SeatedNetworkErrorModel)
                        requireView().findViewById<Button>(R.id.buttonSeeRestaurants).text =
                            resources.getString(R.string.see_156_restaurants, 0)
                    }
                    else -> {
                        requireView().findViewById<Button>(R.id.buttonSeeRestaurants).text =
                            resources.getString(
                                R.string.see_156_restaurants,
                                notification.data
                            )
                    }
                }
            })

            // A notification with no throwable, whether it is a success or a Failure without one,
            // has its data handed to the adapter. A Failure with another throwable type is
            // ignored. viewPagerAdapter must already exist from initViews when data arrives.
            it.loadingFilters.observe(viewLifecycleOwner, Observer { notification ->
                when {
                    (notification as? Resource.Failure)?.throwable == null -> {
                        viewPagerAdapter.updateData(notification!!.data!!)
                    }
                    else -> {
                        ((notification as? Resource.Failure)?.throwable as? SeatedNetworkErrorModel)?.let { error ->
                            doOnError(error)
                        }
                    }
                }
            })

            // Clears the button's count while a load runs; the next result notification fills it
            // in again.
            it.loadingObserver.observe(viewLifecycleOwner, Observer { notification ->
                requireView().findViewById<Button>(R.id.buttonSeeRestaurants).text = ""
            })

        }

    }

    override fun setListeners(view: View) {
        requireView().findViewById<TextView>(R.id.buttonCancel)?.let {
            it.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
        }
        requireView().findViewById<TextView>(R.id.buttonReset)?.let {
            it.setOnSafeClickListener {
                // Selections are cleared first, so the count that updateResult asks for reflects
                // the reset filters.
                viewPagerAdapter.resetSelections()
                viewModel.updateResult()
            }
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        requireView().findViewById<Button>(R.id.buttonSeeRestaurants)
            .setOnSafeClickListener {
                // The filters are read before dismissing, while the view model still holds the
                // current selection.
                listener?.onFiltersSelected(viewModel.getSearchFilters())
                dismissAllowingStateLoss()
            }
        requireView().findViewById<ConstraintLayout>(R.id.container).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        // Consumes clicks on the content so they don't dismiss the dialog through the container
        requireView().findViewById<ConstraintLayout>(R.id.main_content)
            .setOnSafeClickListener {}
    }

    /**
     * An index of -1 means no tab is affected. The visibility is only set when it differs from the
     * current one.
     */
    private fun onFilterSelected(tabIndex: Int, indicatorVisibility: Int) {
        if (tabIndex != -1)
            requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tabIndex)
                ?.customView?.findViewById<ImageView>(R.id.imageView)?.let {
                    if (it.visibility != indicatorVisibility) it.visibility = indicatorVisibility
                }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * A tab that loses selection goes back to brown text; onTabSelected turns the new one black.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.textView)?.let {

            it.setTextColor(
                ContextCompat.getColor(
                    requireView().findViewById<TabLayout>(R.id.tabLayout).context,
                    R.color.brown
                )
            )

        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.textView)?.let {

            it.setTextColor(
                ContextCompat.getColor(
                    requireView().findViewById<TabLayout>(R.id.tabLayout).context,
                    R.color.black
                )
            )
        }
        tab?.let {
            // The tab's tag is a String key that the adapter maps to a page position. The pager
            // only moves when it is on another page, so a tab selected by onPageSelected doesn't
            // set the page again. The move uses a smooth scroll.
            if (requireView().findViewById<ViewPager>(R.id.viewPager).currentItem != viewPagerAdapter.getSelectedTabPosition(
                    it.tag as String
                )
            )
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(
                        viewPagerAdapter.getSelectedTabPosition(
                            it.tag as String
                        ), true
                    )
            // Every selection refreshes the pager's pages, even when the page didn't change.
            viewPagerAdapter.notifyDataSetChanged()
        }
    }
}
