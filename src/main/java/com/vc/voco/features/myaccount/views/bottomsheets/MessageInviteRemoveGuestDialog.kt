/*
 * Shows a confirmation dialog that cannot be cancelled and asks whether to remove a named guest.
 * It deletes that guest's reservation invite through an InviteGuestViewModel injected by Koin.
 * onCreate builds the view, wires the buttons, then starts observing deleteInvitee, so a tap on
 * remove starts the request and the observer handles its result. On success the caller's callBack
 * runs and the dialog closes; on failure the invite list is fetched again and the dialog stays
 * open.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.RemoveGuestBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.InviteGuestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * userId is passed to the delete request, userName appears only in the prompt, and callBack runs
 * after the deletion reports success, just before dismissal.
 */
class MessageInviteRemoveGuestDialog(
    private val parentContext: Context,
    private val userId: String,
    private val userName: String,
    private val callBack: () -> Unit

) : Dialog(parentContext), KoinComponent {

    private lateinit var binding: RemoveGuestBinding
    /**
     * Koin's inject delegate is lazy, so the view model is resolved when the listeners or observer
     * first use it.
     */
    private val inviteModel: InviteGuestViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do nothing, so the dialog closes only through the close
        // button or a successful delete.
        setCancelable(false)
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<RemoveGuestBinding>(
            inflater,
            R.layout.remove_guest,
            null,
            false
        )
        setContentView(
            binding.root
        )

        initViews()
        setListeners()
        setObservers()
    }

    fun initViews() {
        val message = "Are you sure you want\nto remove $userName. ?"
        val ss = SpannableString(message)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Index 31 is the space after "remove": 21 characters in the first line, the newline, then
        // "to remove ". The bold run therefore covers the name plus the trailing ". ?"; for "Ana"
        // it spans 31 to 38.
        ss.setSpan(boldSpan, 31, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.message.text = ss
    }

    fun setListeners() {

        binding.remove.setOnSafeClickListener {
            // Only starts the request; its outcome arrives through deleteInvitee in setObservers.
            inviteModel.deleteReservationInvitee(userId)
        }

        binding.close.setOnSafeClickListener {
            dismiss()
        }
    }

    /**
     * Casts the host context to LifecycleOwner, so a context that is not one throws
     * ClassCastException here. Collection is bound to the host's lifecycle, not the dialog's, so
     * it keeps running after dismiss.
     */
    fun setObservers() {
        (parentContext as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            inviteModel.deleteInvitee.collectLatest { response ->
                when (response) {
                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        // Runs before dismiss, so the caller reacts while the dialog is still
                        // showing.
                        callBack()
                        dismiss()
                    }

                    is Resource.Failure -> {

                        // Reloads the list instead of closing, which leaves the user free to retry
                        // or press close.
                        inviteModel.fetchReservationInviteList()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "message_invite_remove_guest_dialog"

        /**
         * Forwards its arguments to the constructor unchanged.
         */
        fun newInstance(
            context: Context,
            userId: String,
            userName: String,
            callBack: () -> Unit
        ): MessageInviteRemoveGuestDialog {
            return MessageInviteRemoveGuestDialog(
                context,
                userId,
                userName,
                callBack
            )
        }
    }

}
