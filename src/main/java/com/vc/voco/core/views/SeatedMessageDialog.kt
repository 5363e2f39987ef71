/*
 * Builds an alert-style Dialog with a message, an optional title and up to two buttons, using a
 * default layout or one passed by layout id. The newInstance factories copy texts and listeners
 * into private fields before the dialog is shown. onCreate then inflates the chosen layout, looks
 * up views, and registers updateUI to push those fields into the views on every show. Because
 * onCreate runs once per instance, the layout-specific window tweaks use the field values present
 * at first show. msg must be set before showing, and both factories set it.
 */
package com.vc.voco.core.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener

class SeatedMessageDialog(
    context: Context,
    private val seatedMessageDialogLayout: Int? = null
) : Dialog(context){

    /**
     * Holds the layout id. This default is replaced in onCreate, and the value decides which
     * branch of makeFinerAdjustmentsBasedOnDialogLayout runs.
     */
    private var currentViewId = R.layout.seated_message_dialog

    private var title: TextView?= null
    private var message: TextView?= null

    private var messageDivider: View?= null

    private var negativeButtonText: String?= null
    private var negativeButton: TextView?= null

    private var positiveButtonText:String?= null
    private var positiveButton: TextView?= null

    private var positiveButtonListener: View.OnClickListener?= null
    private var negativeButtonListener: View.OnClickListener?= null
    private lateinit var msg: String

    private var titleId: Int?= null

    companion object {
        fun newInstance(
            context: Context,
            @StringRes title: Int?= null,
            message: String?= null,
            negativeButtonText: String?= null,
            negativeButtonListener: View.OnClickListener?= null,
            positiveButtonText: String?= null,
            positiveButtonListener: View.OnClickListener?= null,
            seatedDialog: SeatedMessageDialog? = null,
            seatedMessageDialogLayout: Int? = null
        ): SeatedMessageDialog {
            // A dialog passed in is reused as it is, so seatedMessageDialogLayout is ignored and
            // the dialog keeps the layout it was built with.
            val dialog = seatedDialog ?: SeatedMessageDialog(context, seatedMessageDialogLayout)

            // Title and button texts are overwritten only when non-null, so a reused dialog keeps
            // earlier values. For example, passing a null negativeButtonText to a dialog built
            // with a cancel text keeps that text.
            title?.let {
                dialog.titleId = it
            }

            // The message is always set, falling back to a fixed text when null, so the lateinit
            // msg is initialized before updateUI reads it.
            message?.let {
                dialog.msg = it
            }?: kotlin.run {
                dialog.msg = "Something went wrong! try again later"
            }


            negativeButtonText?.let {
                dialog.negativeButtonText = negativeButtonText
            }

            positiveButtonText?.let {
                dialog.positiveButtonText = positiveButtonText
            }

            // Listeners are always replaced, so passing null clears a reused dialog's earlier
            // listener.
            dialog.negativeButtonListener = negativeButtonListener
            dialog.positiveButtonListener = positiveButtonListener

            return dialog
        }

        /**
         * Builds a fresh default-layout dialog with no button texts and no listeners, so its
         * buttons only dismiss it.
         */
        fun newInstance(context: Context, title: Int, message: String): SeatedMessageDialog {
            val dialog = SeatedMessageDialog(context)
            dialog.msg = message
            dialog.titleId = title
            dialog.negativeButtonListener = null
            dialog.positiveButtonListener = null
            return dialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches cannot close the dialog; only the buttons dismiss it.
        setCancelable(false)
        currentViewId = seatedMessageDialogLayout ?: R.layout.seated_message_dialog
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(currentViewId)

        findViewsByIds()

        // Texts are applied on each show rather than here, so fields changed on a reused instance
        // after creation still reach the views.
        setOnShowListener {
            updateUI()
        }

        // This runs only once per instance, so it sees negativeButtonText as it was at first show.
        makeFinerAdjustmentsBasedOnDialogLayout()
    }

    /**
     * findViewById returns null for ids the chosen layout lacks, and every later use of these
     * views is null-safe.
     */
    private fun findViewsByIds() {
        message = findViewById(R.id.message)
        title = findViewById(R.id.title)
        negativeButton = findViewById(R.id.negativeButton)
        positiveButton = findViewById(R.id.positiveButton)

        try {
            messageDivider = findViewById(R.id.messageDivider)
        }catch (e: Exception){

        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUI (){

        message?.text = msg

        titleId?.let {
            title?.setText(it)
        }
        // The negative button is made visible only when text was given; otherwise it keeps the
        // visibility set in the layout.
        if (negativeButtonText != null) {
            negativeButton?.text = negativeButtonText
            negativeButton?.visibility = View.VISIBLE
        }

        // A click dismisses the dialog first, then runs the caller's listener with the clicked
        // view.
        negativeButton?.setOnSafeClickListener {
            dismiss()
            negativeButtonListener?.onClick(it)
        }

        // Without a positive text, the button keeps its label from the layout.
        positiveButtonText?.let {
            positiveButton?.text = it
        }

        positiveButton?.setOnSafeClickListener {
            dismiss()
            positiveButtonListener?.onClick(it)
        }
    }

    private fun makeFinerAdjustmentsBasedOnDialogLayout() {
        // Layouts not listed here get no adjustments.
        when (currentViewId) {
            R.layout.seated_message_dialog -> {
                // With two buttons, the default layout shows the divider and colors the positive
                // button blue.
                if (negativeButtonText != null) {
                    messageDivider?.visibility = View.VISIBLE
                    positiveButton?.setTextColor(context.getColor(R.color.blue))
                }
            }
            R.layout.account_deletion_warning_dialog -> {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The window is anchored to the top and moved down by a y offset of 500 pixels.
                window?.setGravity(Gravity.TOP)
                window?.attributes?.y = 500
                window?.attributes?.windowAnimations = R.style.NotSplitPopupDialogAnimation
            }
            R.layout.popup_dialog_reward_announcement -> {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.attributes?.windowAnimations =
                    R.style.RewardAnnouncementPopupDialogAnimation
            }
        }

    }


}
