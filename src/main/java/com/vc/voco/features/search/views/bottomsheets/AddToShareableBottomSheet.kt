/*
 * Shows a bottom sheet that lets the user add one restaurant to one of their shareable lists, or
 * create a new list for it. setUp reads the restaurant and source from the fragment arguments and
 * asks the view model for the user's lists. setObservers puts those lists into the adapter.
 * Tapping a list sends an add request and starts collectors on its result. A successful add, or a
 * list made in the create dialog, leads to a fetch of that list by id, whose success closes the
 * sheet and shows a short confirmation popup.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListCreated
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListSource
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.BottomSheetAddToShareableBinding
import com.vc.voco.features.search.viewmodels.AddToShareableViewModel
import com.vc.voco.features.search.views.adapters.AddToShareableRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.CreateShareableListItem
import com.vc.voco.features.search.views.dialogfragments.CreateShareableListDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the create-list dialog listener so a list made in that dialog comes back through
 * onShareableListCreate.
 */
class AddToShareableBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetAddToShareableBinding>(true, false), CreateShareableListDialog.ListenerCreateShareableList {
    private var adapter: AddToShareableRecyclerViewAdapter? = null
    private var restaurant: Restaurant? = null
    val viewModel: AddToShareableViewModel by inject()
    internal val commonEventUtility: CommonEventUtility by inject()
    /**
     * Stays shareableListTab unless the arguments hold a source. It is forwarded to the create
     * dialog and to the analytics event.
     */
    private var source: ShareableListSource = ShareableListSource.shareableListTab
    /**
     * Both add-result jobs are kept so that each tap cancels the collectors of the previous tap.
     * Without this, every tap would add more collectors, and one Success would trigger repeated
     * fetches and analytics events.
     */
    private var addProgressJob: Job? = null
    private var addResultJob: Job? = null

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_add_to_shareable
    }

    override fun setUp() {
        arguments?.apply {
            // On API 33 and above the typed getSerializable is used. Older versions use a safe
            // cast, which leaves restaurant null when the value is missing or of another type.
            restaurant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable(RESTAURANT, Restaurant::class.java)
            else
                getSerializable(RESTAURANT) as? Restaurant
        }
        // If the source argument is absent or of the wrong type, source keeps its default.
        arguments?.apply {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable(SHAREABLE_LIST_SOURCE, ShareableListSource::class.java)
            else
                getSerializable(SHAREABLE_LIST_SOURCE) as? ShareableListSource)?.let {
                source = it
            }
        }
        viewModel.fetchShareableListSubscription()
        // The progress bar stays visible until the first Success or Failure from
        // getShareableListsObservable hides it in setObservers.
        showProgressBar()
    }

    override fun initViews(binding: BottomSheetAddToShareableBinding) {
        // The adapter starts with only the create-list row. Fetched lists are added later through
        // updateList.
        val listItems = listOf(CreateShareableListItem())
        // Without a restaurant the adapter is null, so the recycler has no adapter and later
        // updateList calls are skipped by the safe call.
        adapter = restaurant?.let { safeRestaurant ->
            AddToShareableRecyclerViewAdapter(
                listItems,
                safeRestaurant,
                { onCreateListClick() },
                { shareableListItem -> onShareableListClick(shareableListItem) }
            )
        }
        binding.createListRecycler.adapter = adapter
    }

    override fun getProgressBar(): ImageView? = binding.progressBar

    internal fun onCreateListClick() {
        restaurant?.let {
            openDialogSheet(
                CreateShareableListDialog.getInstance(it, source),
                "CreateShareableListDialog"
            )
        }
    }

    /**
     * With no restaurant, no add request is sent and no progress bar is shown, but the two
     * collectors below are still started.
     */
    internal fun onShareableListClick(shareableListItem: ShareableListItem) {
        restaurant?.let {
            viewModel.addBusinessToShareableList(
                shareableListItem,
                it
            )
            showProgressBar()
        }


        addProgressJob?.cancel()
        // Collection runs on Dispatchers.IO, so each view change is switched to Dispatchers.Main.
        addProgressJob = lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getAddBusinessToShareableListsObservable().collectLatest {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> withContext(Dispatchers.Main) {
                        hideProgressBar()
                    }
                    is Resource.Failure -> withContext(Dispatchers.Main) {
                        hideProgressBar()
                    }
                }
            }
        }
        addResultJob?.cancel()
        addResultJob = lifecycleScope.launch(Dispatchers.IO) {
            // This second collector reads the same add-result observable as the first one but
            // handles the outcome. The first collector only hides the progress bar.
            viewModel.getAddBusinessToShareableListsObservable().collectLatest {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Fetching the list by id feeds getShareableList in setObservers, which
                        // dismisses this sheet and shows the "added to" popup.
                        viewModel.fetchListById(shareableListItem.id)
                        commonEventUtility.sendBusinessAddedToShareableList(
                            shareableListItem.id,
                            shareableListItem.name,
                            restaurant?.id,
                            restaurant?.name,
                            source
                        )
                    }
                    is Resource.Failure -> withContext(Dispatchers.Main) {
                        // Assumes the failure's throwable is a SeatedNetworkErrorModel; any other
                        // type makes this cast throw.
                        doOnError(it.throwable as SeatedNetworkErrorModel)
                    }
                }
            }
        }
    }

    /**
     * The popup reads "added to" followed by the list name. Its button passes the item to the
     * callback stored by getInstance, then closes both the sheet and the popup.
     */
    internal fun showAddedToShareableDialog(item: ShareableListItem) {
        val dialog = Dialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.shareable_list_popup_view)
        dialog.window?.attributes?.windowAnimations = R.style.DialogScaleAnimation
        val startText = dialog.findViewById<TextView>(R.id.textStartShareablePopup)
        startText.text = binding.root.resources.getString(R.string.added_to)
        val listName = dialog.findViewById<TextView>(R.id.textEndShareablePopup)

        listName.text = item.name
        val listButton = dialog.findViewById<View>(R.id.textShareablePopupButton)
        listButton.setOnSafeClickListener {
            onShareableViewed?.invoke(item)
            dismissAllowingStateLoss()
            dialog.dismiss()
        }
        // A color value of 0 is fully transparent, so only the popup layout's own background is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
        // Dismisses the popup after 3000 ms. The task cancels its Timer so the timer thread does
        // not keep running.
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    dialog.dismiss()
                    timer.cancel()
                }
            },
            3000
        )
    }

    override fun setListeners() {
        val closeButton = binding.closeButton
        closeButton.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        binding.createListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot scroll further down. The
                // fetch-more call therefore runs on every onScrolled event while at the bottom,
                // not just once.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.fetchMoreShareableListSubscription()
                }
            }
        })
    }

    override fun setObservers() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getShareableListsObservable().collectLatest {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> withContext(Dispatchers.Main) {
                        hideProgressBar()

                        // A Success with an empty list leaves the adapter's rows unchanged.
                        if (it.data.isNotEmpty()) {
                            adapter?.updateList(it.data)
                        }
                    }
                    is Resource.Failure -> withContext(Dispatchers.Main) {
                        hideProgressBar()
                        doOnError(it.throwable as SeatedNetworkErrorModel)
                    }
                }
            }
        }

        // Receives the single list fetched by id after an add or a create. Success ends the flow
        // by closing the sheet and showing the confirmation popup.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getShareableList().collectLatest {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> withContext(Dispatchers.Main) {
                        hideProgressBar()
                        dismissAllowingStateLoss()
                        showAddedToShareableDialog(it.data)
                    }
                    is Resource.Failure -> withContext(Dispatchers.Main) {
                        hideProgressBar()
                        doOnError(it.throwable as SeatedNetworkErrorModel)
                    }
                }
            }
        }
    }

    override fun onShareableListCreate(item: ShareableListCreated) {
        // The created list's id is converted with toInt and sent to the same fetch-by-id path as
        // an add. If the id is null, nothing happens.
        item?.id?.let {
            viewModel.fetchListById(it.toInt())
            showProgressBar()
        }
    }

    companion object {
        const val TAG = "AddToShareableBottomSheet"
        private const val RESTAURANT = "restaurant"
        private const val SHAREABLE_LIST_SOURCE = "shareable_list_source"
        /**
         * Lives in the companion object, so it is shared by every instance. Each getInstance call
         * replaces it, including with null when no callback is given.
         */
        private var onShareableViewed: ((ShareableListItem) -> Unit)? = null

        /**
         * Builds the sheet with the restaurant and source as serializable arguments, which setUp
         * reads back. The callback is stored outside the Bundle.
         */
        fun getInstance(
            restaurant: Restaurant,
            source: ShareableListSource,
            onShareableAddedCallback: ((ShareableListItem) -> Unit)? = null
        ): AddToShareableBottomSheet {
            val dialog = AddToShareableBottomSheet()
            onShareableViewed = onShareableAddedCallback
            val args = Bundle()
            args.putSerializable(RESTAURANT, restaurant)
            args.putSerializable(SHAREABLE_LIST_SOURCE, source)
            dialog.arguments = args
            return dialog
        }
    }
}
