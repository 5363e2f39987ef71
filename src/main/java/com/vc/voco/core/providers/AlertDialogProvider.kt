/*
 * Inflates one fixed dialog layout, finds its ImageView and Button, and builds, shows and returns
 * a non-cancelable AlertDialog with a fade animation and transparent window background. Each
 * button then forwards its click, with the dialog, to its own DialogButtonClickListener. The two
 * fields are shared between steps, so the order matters: getView, then initializeViews to fill the
 * fields, then createAlertDialog, then the listeners are attached and the fields cleared.
 */
package com.vc.voco.core.providers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import com.vc.voco.R
import com.vc.voco.core.listeners.DialogButtonClickListener

/**
 * Holds the buttons of the dialog being inflated; each showAlertDialog call sets both fields
 * and clears them once the listeners are attached.
 */
object AlertDialogProvider {
    private var negativeButton: ImageView? = null
    private var positiveButton: Button? = null

    fun showAlertDialog(
        context: Context,
        positiveClickListener: DialogButtonClickListener,
        negativeClickListener: DialogButtonClickListener
    ) {
        val view: View = getView(context)
        initializeViews(view)
        val dialog = createAlertDialog(context, view)
        // The layout must contain both ids; if either is missing, findViewById gives null and the
        // !! throws.
        positiveButton!!.setOnClickListener(View.OnClickListener { positiveClickListener.onClick(dialog) })
        negativeButton!!.setOnClickListener(View.OnClickListener { negativeClickListener.onClick(dialog) })
        negativeButton = null
        positiveButton = null
    }

    private fun getView(context: Context): View {
        // The null root means the layout_ attributes on the XML root are not applied when
        // inflating.
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.missing_delivery_or_pickup_dialog,
            null
        )
    }

    private fun initializeViews(dialogView: View) {
        negativeButton = dialogView.findViewById<ImageView>(R.id.negativeButton)
        positiveButton = dialogView.findViewById<Button>(R.id.positiveButton)
    }

    private fun createAlertDialog(context: Context, dialogView: View): AlertDialog {
        val alertDialog: AlertDialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()
        // The animation style is set before show so that it applies when the window appears.
        alertDialog.window?.attributes?.windowAnimations = R.style.DialogFadeInFadeOutAnimation
        // Back presses and touches outside do not dismiss the dialog, so dismissing is left to the
        // listeners, which receive the dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
        // Replaces the window's default background, so only the inflated layout is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }
}
