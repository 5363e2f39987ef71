/*
 * Base class for full-screen dialogs that use data binding. setupDialog inflates the layout
 * through DataBindingUtil into binding, sets it as the dialog content and stretches it to fill the
 * screen, then calls setUp, initViews(binding), setListeners and setObservers in that order.
 * binding is lateinit and is assigned only in setupDialog, so any access before that throws.
 * Helper methods open nested sheets on the child fragment manager, show a styled snackbar at the
 * top, forward errors to the host activity and run a fork animation on a progress image that the
 * subclass supplies.
 */
package com.vc.voco.core.base.views

import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.listeners.UserInteractionAwareCallback
import com.vc.voco.core.utils.AppRefreshUtility

abstract class SeatedDialogBindingFragment<DB : ViewDataBinding>(
    private val fullHeight: Boolean = true,
    private val adjustHeight: Boolean = true
) : DialogFragment() {

    abstract fun getLayout(): Int
    /**
     * Acts only when the root has CoordinatorLayout params; otherwise it does nothing. It runs
     * after setContentView, so the root already has params from its new parent.
     */
    open fun setLayoutPrams() {
        val params = binding.root.layoutParams as? CoordinatorLayout.LayoutParams
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.setMargins(0, 0, 0, 0)
    }

    abstract fun setUp()
    abstract fun initViews(binding: DB)
    open fun setObservers() = Unit
    open fun setListeners() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the no-title, full-screen theme is in place before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Wrap the window callback so user interaction is reported to the activity
        dialog.window?.let { window ->
            activity?.let { activity ->
                window.callback = UserInteractionAwareCallback(window.callback, activity)
            }
        }

        // Makes the window fill the screen in both directions regardless of the layout's own size.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inflated with no parent and not attached; setContentView on the next line attaches it.
        binding = DataBindingUtil.inflate(layoutInflater, getLayout(), null, false)
        dialog.setContentView(binding.root)
        setLayoutPrams()
        setUp()
        initViews(binding)
        setListeners()
        setObservers()
    }

    // Data binding property
    lateinit var binding: DB

    fun <DB : ViewDataBinding> openBottomSheet(
        bottomSheet: SeatedBottomSheetDialogBindingFragment<DB>,
        TAG: String
    ) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (exception: IllegalStateException) {
            // no-op
        }
    }

    fun <DB : ViewDataBinding> openDialogSheet(
        bottomSheet: SeatedDialogBindingFragment<DB>,
        TAG: String
    ) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (exception: IllegalStateException) {
            // no-op
        }
    }

    fun openBottomSheet(bottomSheet: SeatedBottomSheetDialogFragment, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (exception: IllegalStateException) {
            // no-op
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity. If Snackbar.make cannot find
     * a parent for binding.root, it throws IllegalArgumentException and the text is shown as a
     * short toast instead.
     */
    fun showSnackBar(text: String) {
        activity?.let { activity ->
            try {
                val snackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
                // The high elevation keeps the snackbar drawn above the dialog content.
                snackbar.view.elevation = 1000f
                snackbar.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.lightTextBlack))
                val snackTextView =
                    (snackbar.view as Snackbar.SnackbarLayout).findViewById<View>(R.id.snackbar_text)
                (snackTextView as TextView).run {
                    setTextColor(ContextCompat.getColor(activity, R.color.lightestBrown))
                    textSize = 12f
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    isAllCaps = true
                    typeface = Typeface.createFromAsset(
                        this@SeatedDialogBindingFragment.context?.assets,
                        "fonts/CircularStd-Bold.otf"
                    )
                }
                // Padding is in raw pixels: 60 on top and 29 at the bottom, with no left or right
                // padding.
                val snackBarView =
                    snackbar.view.apply { setPadding(0, 60, 0, 29) }
                val params = snackBarView.layoutParams as CoordinatorLayout.LayoutParams
                // Top gravity moves the snackbar from its default bottom position to the top edge.
                params.gravity = Gravity.TOP
                snackBarView.layoutParams = params
                snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
                snackbar.show()
            } catch (e: IllegalArgumentException) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun doOnError(error: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) {
        (activity as? SeatedBaseActivity)?.doOnError(error, listener)
    }

    /**
     * getProgressBar returns null by default, so these methods do nothing unless a subclass
     * overrides it.
     */
    fun showProgressBar() {
        getProgressBar()?.run {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.fork_animation)
            (background as AnimationDrawable?)?.start()
        }
    }

    /**
     * Stops whatever the background holds; if showProgressBar never ran, the background may not be
     * the animation.
     */
    fun hideProgressBar() {
        getProgressBar()?.run {
            visibility = View.GONE
            (background as AnimationDrawable?)?.stop()
        }
    }

    open fun getProgressBar(): ImageView? = null

    /**
     * Unlike the bottom sheet base class, this one sets no secure flag; it only checks for the
     * refresh timeout after resuming.
     */
    override fun onResume() {
        super.onResume()
        if(AppRefreshUtility.isTimeOut())
            onAppRefresh()
    }

    /**
     * Empty by default; subclasses override it to respond when AppRefreshUtility reports a
     * timeout.
     */
    open fun onAppRefresh(){

    }
}
