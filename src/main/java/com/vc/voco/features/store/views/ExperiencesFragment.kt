/*
 * Shows a list of experiences in a RecyclerView and opens a detail bottom sheet for a chosen one.
 * setUp starts the load through the view model. setObservers collects two shared flows: one
 * updates the adapter's list, the other opens the detail sheet. initViews builds the adapter with
 * a loading row and a scroll listener. That listener toggles the parent's balance display and asks
 * the view model for more data at the bottom. The parent fragment's OnScroll receives the scroll
 * callbacks.
 */
package com.vc.voco.features.store.views

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.FragmentExperiencesBinding
import com.vc.voco.features.store.interfaces.OnScroll
import com.vc.voco.features.store.viewmodels.ExperienceViewModel
import com.vc.voco.features.store.views.adapters.StoreRecyclerViewAdapter
import com.vc.voco.features.store.views.bottomsheets.DetailExperienceBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.getKoinScope

class ExperiencesFragment : SeatedBaseFragment<FragmentExperiencesBinding>() {

    /**
     * Null until initViews runs with an attached activity. Observers use safe calls, so updates
     * that arrive before then are dropped.
     */
    var adapter: StoreRecyclerViewAdapter? = null
    /**
     * Set in onAttach from the parent fragment. If there is no parent it stays null, and the
     * scroll callbacks are skipped.
     */
    var onScroll: OnScroll? = null

    /**
     * Created on first use and then shared by getInstance, the observers, the scroll listener and
     * showDetail.
     */
    private val viewModel: ExperienceViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ExperienceViewModel>()
    }

    companion object {
        const val NAME = "EXPERIENCES"

        /**
         * The value is written straight into the view model of the new instance, not into the
         * fragment's arguments Bundle.
         */
        fun getInstance(value: String?): ExperiencesFragment {
            return ExperiencesFragment().apply {
                viewModel.openExperienceId = value
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parent gives null, but a parent that does not implement OnScroll makes this cast
        // throw.
        onScroll = parentFragment as OnScroll?
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Starts the first load. The results arrive through the shared flows collected in
        // setObservers.
        viewModel.fetchData()
    }

    override fun setListeners(view: View) {

    }

    override fun setObservers(view: View) {
        // Collection runs on IO, so each UI change below is wrapped in
        // withContext(Dispatchers.Main). collectLatest cancels an unfinished update when a newer
        // event arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.experienceListSharedFlow.collectLatest { event ->
                when (event) {
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            // An empty success is shown the same way as a failure: one error row
                            // replaces the whole list.
                            if (event.data.isNotEmpty()) {
                                adapter?.updateList(event.data)
                            } else {
                                adapter?.updateList(arrayListOf(ErrorItem().apply {
                                    text = "Error connecting server"
                                }))
                            }
                        }
                    }
                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            // Reports the error, then replaces the whole list, including any items
                            // already loaded, with one error row.
                            doOnError(event.throwable as SeatedNetworkErrorModel, null)
                            adapter?.updateList(arrayListOf(ErrorItem().apply {
                                text = "Error connecting server"
                            }))
                        }
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.experienceSharedFlow.collectLatest { event ->
                when (event) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            // Each successful single-experience event opens another detail sheet
                            // under the same tag.
                            openBottomSheet(
                                DetailExperienceBottomSheet.getInstance(event.data),
                                "bottom_sheet_experience_detail"
                            )
                        }
                    }
                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            doOnError(event.throwable as SeatedNetworkErrorModel, null)
                        }
                    }
                }
            }
        }

    }

    override fun initViews(view: View) {
        // The list starts as one loading row until the first Success or Failure replaces it.
        val loadItem = LoadingItem()
        if (activity != null) {
            // Item taps go to showDetail with their position; the last callback does nothing.
            adapter = StoreRecyclerViewAdapter(
                listOf(
                    loadItem
                ), ::showDetail, {})
        }

        val layoutManager = LinearLayoutManager(activity)

        binding.recyclerViewExperiences.layoutManager = layoutManager
        binding.recyclerViewExperiences.adapter = adapter
        binding.recyclerViewExperiences.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While row 0 is visible the parent hides the balance; from position 1 onward it
                // shows it. An empty list returns -1, which also takes the show branch.
                when (layoutManager.findFirstVisibleItemPosition()) {
                    0 -> {
                        onScroll?.onHideBalance()
                    }
                    else -> {
                        onScroll?.onShowBalance()
                    }
                }

                // Load the next page once the list can't scroll further down
                if (!recyclerView.canScrollVertically(1)) {
                    // Runs on every scroll callback while the list is at the bottom, so it can be
                    // called several times in a row.
                    viewModel.fetchMore()
                }
            }
        })
    }

    override fun getLayout() = R.layout.fragment_experiences

    /**
     * The position indexes the view model's experiences and is also passed on to the sheet.
     */
    fun showDetail(position: Int) {
        openBottomSheet(
            DetailExperienceBottomSheet.getInstance(viewModel.getExperience(position), position),
            "bottom_sheet_experience_detail"
        )
    }
}
