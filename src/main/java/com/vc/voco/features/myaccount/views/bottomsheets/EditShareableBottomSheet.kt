/*
 * Shows a bottom sheet for renaming a shareable list and reports the new name back to its parent
 * fragment. The list item arrives in the fragment arguments, and setUp stores it on the view
 * model, where initViews and the text watcher read it. Save hands the trimmed text to
 * viewModel.editShareable, and the outcome comes back through viewModel.editResponse, which
 * setObservers collects. On success the sheet closes, the listener gets the name, and a short
 * confirmation popup appears.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetEditShareableBinding
import com.vc.voco.databinding.ShareableListPopupViewBinding
import com.vc.voco.features.myaccount.viewmodels.ShareableListEditViewModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class EditShareableBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetEditShareableBinding>(true, false) {

    /**
     * Implemented by the parent fragment to receive the trimmed new name once the edit succeeds.
     */
    interface ListenerEditShareableList {
        fun onShareableListEdit(listName: String)
    }

    companion object {
        const val TAG = "EditShareableBottomSheet"
        const val SHAREABLE = "shareable"
        /**
         * Puts the item into the arguments under SHAREABLE so that setUp can read it back from the
         * fragment's arguments.
         */
        fun getInstance(shareable: ShareableListItem): EditShareableBottomSheet =
            EditShareableBottomSheet().apply {
                val bundle = Bundle()
                bundle.putParcelable(SHAREABLE, shareable)
                this.arguments = bundle
            }
    }

    private val viewModel: ShareableListEditViewModel by inject()

    var listener: ListenerEditShareableList? = null

    override fun setUp() {
        arguments?.let {
            // API 33 and later use the typed getter; older versions use the untyped getter with a
            // safe cast, so a value of another type becomes null.
            val shareable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SHAREABLE, ShareableListItem::class.java)
            } else {
                it.getParcelable<Parcelable>(SHAREABLE) as? ShareableListItem
            }
            // If no item is found, shareableList keeps whatever value it had; with null, the name
            // is not prefilled and the save button is never enabled.
            shareable?.let {
                viewModel.shareableList = it
            }
        }
    }

    override fun getProgressBar(): ImageView = binding.progressBar

    override fun getLayout(): Int = R.layout.bottom_sheet_edit_shareable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent fragment casts to null, and a parent without the interface throws
            // ClassCastException, which is caught, so listener stays null either way.
            listener = parentFragment as ListenerEditShareableList?
        } catch (e: Exception) {
            // parent fragment does not implement the listener
        }
    }

    override fun initViews(binding: BottomSheetEditShareableBinding): Unit = with(binding) {
        textEditShareableListName.requestFocus()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Alpha 126 of 255 dims the button to show it is disabled; the text watcher switches
        // between this value and full 255.
        buttonSaveShareableListName.background.alpha = 126
        buttonSaveShareableListName.isEnabled = false
        val shareable = viewModel.shareableList
        shareable?.let {
            textEditShareableListName.setText(it.name)
            // Puts the cursor after the prefilled name.
            textEditShareableListName.setSelection(binding.textEditShareableListName.text.length)
        }
    }

    override fun setListeners() = with(binding) {
        closeButton.setOnSafeClickListener {
            dismissAllowingStateLoss()

        }
        buttonSaveShareableListName.setOnSafeClickListener {
            val text = binding.textEditShareableListName.text.toString().trim()
            // The trimmed text is sent, matching the blank checks elsewhere.
            if (text.isNotEmpty()) {
                // Hides the keyboard before the request starts and the progress bar appears; the
                // result is handled in setObservers.
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.textEditShareableListName.windowToken, 0)
                viewModel.editShareable(text)
                showProgressBar()
            }
        }
        textEditShareableListName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                val shareableList = viewModel.shareableList
                shareableList?.let {
                    // Enables save only for a changed, non-blank name. For the name "Work", typing
                    // "Work " trims to "Work" and stays disabled, "   " trims to empty and stays
                    // disabled, and "Home" enables it.
                    if (sequence.toString().trim() != shareableList.name && sequence.toString().trim().isNotEmpty()) {
                        binding.buttonSaveShareableListName.background.alpha = 255
                        binding.buttonSaveShareableListName.isEnabled = true
                    } else {
                        binding.buttonSaveShareableListName.background.alpha = 126
                        binding.buttonSaveShareableListName.isEnabled = false
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    override fun setObservers() {
        // Collects on the IO dispatcher, so each UI step below switches to Main. collectLatest
        // cancels handling of the previous value when a new one arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.editResponse.collectLatest {
                // Loading states are skipped because the progress bar was already shown when save
                // was pressed.
                if (it is Resource.Loading) return@collectLatest
                if (it is Resource.Success<*>) {
                    withContext(Dispatchers.Main) {
                        hideProgressBar()
                        // Reads the name before dismissing. It is the same trimmed text that was
                        // sent to editShareable.
                        val listName = binding.textEditShareableListName.text.toString().trim()
                        dismissAllowingStateLoss()
                        listener?.onShareableListEdit(listName)
                        showEditDialog(listName)
                    }
                } else if (it is Resource.Failure) {
                    withContext(Dispatchers.Main) {
                        hideProgressBar()
                        // Failure hides the progress bar and passes the error to doOnError,
                        // leaving the sheet open so the name can be edited again.
                        doOnError(it.throwable as SeatedNetworkErrorModel)
                    }
                }
            }
        }
    }

    /**
     * Builds a plain Dialog with a transparent background and a scale animation to confirm the new
     * name.
     */
    private fun showEditDialog(listName: String) {
        val popupDialog = Dialog(requireContext())
        val popupDialogBinding: ShareableListPopupViewBinding =
            ShareableListPopupViewBinding.inflate(LayoutInflater.from(context))
        popupDialog.setCanceledOnTouchOutside(true)
        popupDialog.window?.attributes?.windowAnimations = R.style.DialogScaleAnimation
        popupDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupDialogBinding.apply {
            imageViewPopupIcon.setImageResource(R.drawable.ic_check_thick)
            textStartShareablePopup.text = resources.getString(R.string.list_saved_as)
            // Fills the list_name format string with the saved name.
            textEndShareablePopup.text = resources.getString(R.string.list_name, listName)
            // Hides the separator and the action button, so the popup shows only the icon and
            // text.
            separator.gone()
            textShareablePopupButton.gone()
        }
        popupDialog.setContentView(popupDialogBinding.root)
        popupDialog.show()
        // Closes the confirmation popup 3000 ms after it is shown; the timer cancels itself, so it
        // runs once.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread. Cancelling first ends that thread once the
                // single task has run.
                timer.cancel()
                popupDialog.dismiss()
            }
        }, 3000)
    }

}
