/*
 * Shows the user's shareable lists in a paged RecyclerView, opens one list from deep-link
 * parameters, and shares a list through a referral link and the system chooser. getInstance puts
 * the parameter map into the arguments Bundle; setUp reads it back into viewModel.parameterArgs
 * and may request one list by id before the first page fetch. The three coroutines in setObservers
 * collect view model flows on Dispatchers.IO and switch to Main for every UI change. Sharing spans
 * two steps: onListShareClick sets shareInProgress and requests a link, then the referral observer
 * builds the chooser and launches it through shareLauncher, whose callback clears the flag.
 */
package com.vc.voco.features.myaccount.views

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.api.HttpErrorCodes
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.ShareableListShareApplicationSelectorReceiver
import com.vc.voco.core.ShareableListShareApplicationSelectorReceiverEventParams
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.services.StatusCodes
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.ShareablelistTabViewBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.ShareableListViewModel
import com.vc.voco.features.myaccount.views.adapters.ShareableRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.bottomsheets.ShareableListDetailBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.SharedListBottomSheet
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fills in the hooks of SeatedBaseFragment (setUp, initViews, setListeners, setObservers,
 * getLayout) for the shareablelist_tab_view layout.
 */
class ShareableListTabFragment : SeatedBaseFragment<ShareablelistTabViewBinding>() {

    /**
     * Koin creates both view models lazily, scoped to this fragment; authViewModel supplies the
     * user id and first name used in share parameters and texts.
     */
    val authViewModel: AuthViewModel by viewModel()
    val viewModel: ShareableListViewModel by viewModel()

    /**
     * Created in initViews; the observers update it through ?. so a result that arrives while it
     * is null is dropped.
     */
    var adapter: ShareableRecyclerViewAdapter? = null
    /**
     * Blocks repeated share taps. It is set in onListShareClick and cleared by the
     * shareLauncher result callback, or when no chooser can be opened.
     */
    private var shareInProgress = false

    /**
     * Registered in onAttach because registerForActivityResult must be called before the fragment
     * reaches STARTED.
     */
    var shareLauncher: ActivityResultLauncher<Intent>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result itself is ignored; returning from the chooser only re-enables sharing.
        shareLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                shareInProgress = false
            }
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Arguments exist only when getInstance received a non-null map.
        arguments?.let {
            val branchLinkParams: HashMap<String, String> =
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable(
                        BRANCH_LINK_PARAMS,
                        HashMap::class.java
                    ) as HashMap<String, String>?
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(
                        BRANCH_LINK_PARAMS
                    ) as? HashMap<String, String>
                } ?: return@let

            viewModel.parameterArgs = branchLinkParams
            // The list is fetched only when the navigate flag key is present and "shareable_list"
            // parses as an Int, e.g. "42" calls fetchListById(42) while "abc" does nothing; the
            // result reaches the shareableList observer.
            if (branchLinkParams.containsKey("navigate_to_shareable_list")) {
                branchLinkParams["shareable_list"]?.toIntOrNull()?.let { id ->
                    viewModel.fetchListById(id)
                }
            }
        }

        // Runs on every setUp, deep link or not; the refresh paths below pass true instead.
        viewModel.fetchShareableListsData(false)
    }

    override fun initViews(view: View) {
        // Stays visible until the shareableLists observer handles a Success or Failure.
        showProgressBar()
        adapter = ShareableRecyclerViewAdapter(
            emptyList<Any>(),
            onListClick = ::onListClicked,
            onListShareClick = ::onListShareClick
        )
        binding.recyclerViewShareable.adapter = adapter
    }

    /**
     * Ignored while a share is in progress; otherwise requests a referral link whose arrival
     * drives the chooser in setObservers.
     */
    fun onListShareClick(item: ShareableListItem) {
        if (!shareInProgress) {
            shareInProgress = true
            showProgressBar()
            // Read later by the referral observer to put the list name into the share text and
            // title.
            viewModel.selectedShareableListItem = item

            // Send the share tap event for the lists tab
            viewModel.sendShareableListTabTapEvent(CommonEventConstants.ShareableListShareSource.lists)

            // Evaluates to null when the user id or the item name is null; the first image URL of
            // the first business may be null and is passed as is.
            val branchLinkInputArgs = authViewModel.getUserId()?.toInt()?.let { id ->
                item.name?.let { name ->
                    SeatedUtils.getShareShareableListParams(
                        id,
                        item.id,
                        name,
                        authViewModel.getUserFirstName(),
                        item.firstBusiness?.images?.firstOrNull()?.url
                    )
                }
            }
            if (branchLinkInputArgs != null) {
                viewModel.fetchShareShareableListReferralLink(branchLinkInputArgs)
            } else {
                shareInProgress = false
                hideProgressBar()
            }

            // These event values are written to a shared holder rather than onto the intent, so
            // each share overwrites the previous ones; they are written even when no link was
            // requested.
            ShareableListShareApplicationSelectorReceiverEventParams.shareableListId = item.id
            ShareableListShareApplicationSelectorReceiverEventParams.shareableListName = item.name
            ShareableListShareApplicationSelectorReceiverEventParams.numberOfBusinesses =
                item.businessIds?.size
            ShareableListShareApplicationSelectorReceiverEventParams.businessIdsShared =
                item.businessIds
            ShareableListShareApplicationSelectorReceiverEventParams.ownedBy =
                item.ownersFirstName ?: authViewModel.getUserFirstName()
            ShareableListShareApplicationSelectorReceiverEventParams.sharedBy =
                authViewModel.getUserFirstName()
            ShareableListShareApplicationSelectorReceiverEventParams.source =
                CommonEventConstants.ShareableListShareSource.lists
        }
    }

    fun onListClicked(item: ShareableListItem) {
        // The sheet's callback refetches the lists with true so changes made in the sheet show up.
        openBottomSheet(
            ShareableListDetailBottomSheet.getInstance(item, {
                viewModel.fetchShareableListsData(true)
            }),
            "ShareableListDetailBottomSheet"
        )
    }

    override fun setListeners(view: View) {
        binding.recyclerViewShareable.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached, and this check runs
                // on every onScrolled call, so fetchMore can be called several times while the
                // list sits at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.fetchMore()
                }
            }
        })
        // The browse button handler is attached only if the empty view is already visible when
        // setListeners runs.
        if (binding.viewEmptyViewShareable.isVisible) {
            binding.viewEmptyViewShareable.findViewById<View>(R.id.buttonBrowseShareable)
                .setOnSafeClickListener {
                    val bundle = Bundle().apply {
                        putBoolean("browse_page_view", true)
                    }
                    (requireActivity() as DashboardActivity).navigateToSearchTabOnDineIn(
                        R.id.action_navigation_my_account_to_navigation_browse,
                        bundle
                    )

                }
        }
        binding.pullToRefresh.setOnRefreshListener {
            refreshResults()

        }
    }

    private fun refreshResults() {
        showProgressBar()
        viewModel.fetchShareableListsData(true)
        // The swipe spinner is cleared at once rather than when data arrives; the progress bar
        // shown above covers the wait.
        binding.pullToRefresh.isRefreshing = false
    }

    override fun setObservers(view: View) {

        // lifecycleScope ties collection to the fragment lifecycle, and collectLatest cancels an
        // unfinished block when a newer event arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.shareableLists.collectLatest { event ->
                if (event !is Resource.Loading) {
                    when (event) {
                        is Resource.Success -> {
                            withContext(Dispatchers.Main) {
                                hideProgressBar()
                                // A non-empty page replaces the adapter content and hides the
                                // empty view; an empty one clears the adapter and shows the empty
                                // view.
                                if (event.data.isNotEmpty()) {
                                    adapter?.let {
                                        it.updateList(event.data)
                                    }
                                    binding.viewEmptyViewShareable.gone()
                                } else {
                                    adapter?.updateList(arrayListOf<Any>())
                                    binding.viewEmptyViewShareable.show()
                                }
                            }
                        }

                        is Resource.Failure -> {
                            withContext(Dispatchers.Main) {
                                hideProgressBar()
                                // On failure the list is cleared and the empty view shown, besides
                                // the error handling.
                                adapter?.updateList(arrayListOf<Any>())
                                doOnError(event.throwable as SeatedNetworkErrorModel)
                                binding.viewEmptyViewShareable.show()
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Receives the single list requested by fetchListById from the deep link.
            viewModel.shareableList.collectLatest { event ->
                if (event !is Resource.Loading) {
                    when (event) {
                        is Resource.Success -> {
                            withContext(Dispatchers.Main) {
                                // A null isOwner counts as not owned, so such a list opens in the
                                // shared-list sheet.
                                if (event.data.isOwner == true) {
                                    openBottomSheet(
                                        ShareableListDetailBottomSheet.getInstance(
                                            event.data,
                                            {
                                                viewModel.fetchShareableListsData(true)
                                            }
                                        ),
                                        "ShareableListDetailBottomSheet"
                                    )
                                } else {
                                    // The sharer's name comes from the "sharer_first_name"
                                    // deep-link parameter; the sheet's callback opens the detail
                                    // sheet for the item it returns and refetches the lists.
                                    openBottomSheet(
                                        SharedListBottomSheet.getInstance(
                                            shareableList = event.data,
                                            sharedBy = viewModel.parameterArgs?.get("sharer_first_name"),
                                        ) { shareableListItem ->
                                            openBottomSheet(
                                                ShareableListDetailBottomSheet.getInstance(
                                                    shareableListItem,
                                                    {
                                                        viewModel.fetchShareableListsData(true)
                                                    }
                                                ),
                                                "ShareableListDetailBottomSheet"
                                            )
                                            viewModel.fetchShareableListsData(true)
                                        },
                                        "SharedWishListBottomSheet"
                                    )
                                }
                            }
                        }

                        is Resource.Failure -> {
                            withContext(Dispatchers.Main) {
                                val error = event.throwable as SeatedNetworkErrorModel

                                // Only when both the HTTP error code is NotFound and the status
                                // code is shareableListNotFound does an empty shared-list sheet
                                // open with a no-op callback; any other failure goes to doOnError.
                                if (error.errorCode?.equals(HttpErrorCodes.NotFound.code) == true &&
                                    error.statusCode == StatusCodes.shareableListNotFound.code
                                ) {
                                    openBottomSheet(
                                        SharedListBottomSheet.getInstance {

                                        },
                                        "SharedWishListBottomSheet"
                                    )
                                } else {
                                    doOnError(error)
                                }
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Delivers the referral link requested in onListShareClick and turns it into a
            // chooser.
            viewModel.referralCodeRequestObservable.collectLatest { event ->
                if (event !is Resource.Loading) {
                    when (event) {
                        is Resource.Success -> {
                            withContext(Dispatchers.Main) {
                                hideProgressBar()
                                // Inside with, this is the ACTION_SEND intent; type, extras,
                                // clipData and flags below are set on it.
                                with(Intent(Intent.ACTION_SEND)) {
                                    type = "text/plain"
                                    this.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "Check out these restaurants on Tablewise: ${viewModel.selectedShareableListItem?.name} ${event.data.url}"
                                    )
                                    this.putExtra(
                                        Intent.EXTRA_TITLE,
                                        "${authViewModel.getUserFirstName()} wants to Share ${viewModel.selectedShareableListItem?.name} from Tablewise!"
                                    )

                                    // Attach the app logo as the share preview thumbnail
                                    context?.let { context ->
                                        val bitmap = BitmapFactory.decodeResource(
                                            resources,
                                            R.drawable.ic_seated_logo_thumbnail
                                        )

                                        val thumbnailFile =
                                            File(
                                                context.cacheDir,
                                                imageCacheDir
                                            )
                                        // Creates cacheDir/images if missing; an existing
                                        // directory is fine and the return value is ignored.
                                        thumbnailFile.mkdirs()

                                        val stream: OutputStream =
                                            FileOutputStream("$thumbnailFile/$imageFile")
                                        // PNG is lossless so the quality value 100 has no effect;
                                        // each share overwrites the same file.
                                        bitmap.compress(
                                            Bitmap.CompressFormat.PNG,
                                            100,
                                            stream
                                        )
                                        stream.close()

                                        val imagesDir = File(context.cacheDir, imageCacheDir)
                                        // getUriForFile throws IllegalArgumentException unless the
                                        // file lies under a path configured for this authority in
                                        // the FileProvider setup.
                                        val contentUri = FileProvider.getUriForFile(
                                            context,
                                            authority,
                                            File(imagesDir, imageFile)
                                        )

                                        // Putting the content URI in clipData together with the
                                        // read-grant flag lets the chooser read and preview the
                                        // thumbnail.
                                        clipData = ClipData.newUri(
                                            context.contentResolver,
                                            null,
                                            contentUri
                                        )
                                        // Assignment replaces any flags set earlier on the intent.
                                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    }

                                    val intent =
                                        Intent(
                                            context,
                                            ShareableListShareApplicationSelectorReceiver::class.java
                                        )
                                    // From Android S on, a PendingIntent must declare FLAG_MUTABLE
                                    // or FLAG_IMMUTABLE; mutable allows the system to add the
                                    // chosen component to the broadcast.
                                    val pendingIntentFlags =
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                            PendingIntent.FLAG_MUTABLE
                                        } else {
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        }

                                    // Request code 0 with the same explicit intent yields the same
                                    // PendingIntent on every share.
                                    val sender = PendingIntent.getBroadcast(
                                        context,
                                        0,
                                        intent,
                                        pendingIntentFlags
                                    )
                                    // When the user picks a target, the system sends the broadcast
                                    // through this IntentSender; when the chooser finishes,
                                    // shareLauncher's callback clears shareInProgress.
                                    shareLauncher?.launch(
                                        Intent.createChooser(
                                            this,
                                            null,
                                            sender.intentSender
                                        )
                                    )
                                }
                            }
                        }

                        is Resource.Failure -> {
                            withContext(Dispatchers.Main) {
                                hideProgressBar()
                                // Clearing the flag on failure lets the user tap share again.
                                shareInProgress = false
                                doOnError(event.throwable as SeatedNetworkErrorModel)
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.shareablelist_tab_view
    }

    companion object {
        const val BRANCH_LINK_PARAMS = "branch_link_params"

        /**
         * The FileProvider authority used for the thumbnail URI; the logo is saved under
         * imageCacheDir with the name imageFile.
         */
        const val authority = "com.vc.voco.fileprovider"
        const val imageFile = "ic_launcher.png"
        const val imageCacheDir = "images"

        /**
         * A null map leaves arguments unset, so setUp skips all deep-link handling.
         */
        fun getInstance(parameterArgs: HashMap<String, String>?): ShareableListTabFragment {
            val fragment = ShareableListTabFragment()

            parameterArgs?.let {
                val bundle = Bundle()
                bundle.putSerializable(BRANCH_LINK_PARAMS, it)
                fragment.arguments = bundle
            }

            return fragment
        }
    }

}
