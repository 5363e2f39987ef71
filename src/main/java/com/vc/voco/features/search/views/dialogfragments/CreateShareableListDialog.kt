/*
 * Shows a dialog where the user names a new shareable list, with an optional restaurant to link to
 * it. getInstance stores the restaurant and an analytics source in the fragment arguments, and
 * setUp reads them back into the view model and the source field. The save button stays disabled
 * until the name field holds non-blank text. Pressing it hides the keyboard, starts creation in
 * the view model and shows a progress indicator. setObservers collects the result: success sends
 * two analytics events, dismisses the dialog and notifies the parent listener, while failure hides
 * progress and passes the error to doOnError.
 */
package com.vc.voco.features.search.views.dialogfragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListCreated
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.DialogCreateShareableBinding
import com.vc.voco.features.search.viewmodels.CreateShareableListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class CreateShareableListDialog :
    SeatedDialogBindingFragment<DialogCreateShareableBinding>(true, false) {

    val viewModel by inject<CreateShareableListViewModel>()
    private val commonEventUtility by inject<CommonEventUtility>()

    /**
     * Stays shareableListTab unless setUp finds a source in the arguments, and is sent with both
     * success analytics events.
     */
    private var source: CommonEventConstants.ShareableListSource =
        CommonEventConstants.ShareableListSource
            .shareableListTab

    override fun getProgressBar(): ImageView? = binding.progressBar

    override fun getLayout(): Int = R.layout.dialog_create_shareable

    override fun setUp() {
        // Typed getSerializable is only used on API 33 and above; older versions use a safe cast,
        // which gives null on a type mismatch. The restaurant is also null when no arguments were
        // set.
        viewModel.restaurant = (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(RESTAURANT, Restaurant::class.java)
                } else {
                    it.getSerializable(RESTAURANT) as? Restaurant
                }
            }
        )
        // Source is only replaced when the argument is present and of the expected type; otherwise
        // the default stays.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    SHAREABLE_LIST_SOURCE,
                    CommonEventConstants.ShareableListSource::class.java
                )
            } else {
                it.getSerializable(SHAREABLE_LIST_SOURCE) as? CommonEventConstants.ShareableListSource
            }
        }?.let {
            this.source = it
        }
    }

    /**
     * Stays null when the parent cannot receive the callback, so success then only dismisses the
     * dialog.
     */
    var listener: ListenerCreateShareableList? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A missing parent casts to null without error, while a parent of another type throws
            // ClassCastException, which the catch swallows and leaves the listener null.
            listener = parentFragment as ListenerCreateShareableList?
        } catch (e: Exception) {
            // parent fragment does not implement the listener
        }
    }

    override fun initViews(binding: DialogCreateShareableBinding) {
        dialog?.window?.attributes?.windowAnimations =
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight

        // Focus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard as soon as the dialog appears.
        binding.textCreateShareableListName.requestFocus()

        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        // disable
        binding.buttonSaveShareableListName.background.alpha = 126
        // The field starts empty, so the button begins disabled and about half transparent (126 of
        // 255).
        binding.buttonSaveShareableListName.isEnabled = false
    }

    override fun setListeners() {
        binding.closeButton.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        binding.buttonSaveShareableListName.setOnSafeClickListener {
            // Checks the text again at click time, so blank text never reaches the view model.
            if (!binding.textCreateShareableListName.text.isBlank()) {
                // hide keyboard
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                imm.hideSoftInputFromWindow(binding.textCreateShareableListName.windowToken, 0)

                viewModel.createShareableList(binding.textCreateShareableListName.text.toString())
                // Progress stays visible until the observer gets a Failure or Success; Loading
                // leaves it unchanged.
                showProgressBar()
            }
        }

        binding.textCreateShareableListName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming first means "   " keeps the button disabled while " a " enables it at
                // full opacity (255).
                if (s.toString().trim().isEmpty()) {
                    // disable
                    binding.buttonSaveShareableListName.background.alpha = 126
                    binding.buttonSaveShareableListName.isEnabled = false
                } else {
                    // enable
                    binding.buttonSaveShareableListName.background.alpha = 255
                    binding.buttonSaveShareableListName.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun setObservers() {
        // Collection runs on the IO dispatcher, so every view change below is moved to Main with
        // withContext. collectLatest cancels unfinished handling of an older value when a newer
        // one arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.shareableListCreatedObservable.collectLatest {
                when (it) {
                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            // The throwable is cast to SeatedNetworkErrorModel so doOnError
                            // receives the network error model.
                            val error: SeatedNetworkErrorModel =
                                it.throwable as SeatedNetworkErrorModel
                            doOnError(error)
                        }
                    }

                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        // Both analytics events are sent from the IO dispatcher before switching
                        // to Main. The second converts the list id to Int and uses null restaurant
                        // fields when no restaurant was passed.
                        commonEventUtility.sendShareableListCreated(
                            it.data.id,
                            it.data.name,
                            source
                        )
                        commonEventUtility.sendBusinessAddedToShareableList(
                            it.data.id?.toInt(),
                            it.data.name,
                            viewModel.restaurant?.id,
                            viewModel.restaurant?.name,
                            source
                        )
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            // Dismisses before calling the listener, so the parent gets the
                            // created list after the dialog is already closing.
                            dismissAllowingStateLoss()
                            listener?.onShareableListCreate(it.data)
                        }
                    }
                }
            }
        }
    }

    // Parent fragment must implement this interface
    interface ListenerCreateShareableList {
        /**
         * Receives the created list from the success branch of setObservers.
         */
        fun onShareableListCreate(item: ShareableListCreated)
    }

    companion object {
        const val TAG = "CreateShareableListDialog"
        private const val RESTAURANT = "restaurant"
        private const val SHAREABLE_LIST_SOURCE = "shareable_list_source"

        /**
         * Values go into the arguments Bundle rather than fields so they are restored when the
         * framework recreates the fragment, and setUp reads them with the same keys.
         */
        fun getInstance(
            restaurant: Restaurant,
            source: CommonEventConstants.ShareableListSource
        ): CreateShareableListDialog {
            val fragment = CreateShareableListDialog()
            val bundle = Bundle()
            bundle.putSerializable(RESTAURANT, restaurant)
            bundle.putSerializable(SHAREABLE_LIST_SOURCE, source)
            fragment.arguments = bundle
            return fragment
        }
    }
}
