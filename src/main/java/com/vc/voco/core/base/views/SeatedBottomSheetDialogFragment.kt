/*
 * Base class for bottom sheet dialogs: it inflates the subclass layout, sizes the sheet and sets
 * up its behavior, then passes the view to the subclass hooks in a fixed order: setUp, initViews,
 * setListeners, setObservers. The sheet opens expanded and dismisses itself when it collapses or
 * hides, so it never stays half open. The shared fork animation image is found by the progressBar
 * id and drives showProgressBar and hideProgressBar. onResume applies the secure flag chosen by
 * setSecure and calls onAppRefresh when AppRefreshUtility reports a timeout, and onDestroy clears
 * the flag.
 */
package com.vc.voco.core.base.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.ViewDataBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.Constants
import com.vc.voco.core.extensions.setSecureFlag
import com.vc.voco.core.listeners.UserInteractionAwareCallback
import com.vc.voco.core.utils.AppRefreshUtility

abstract class SeatedBottomSheetDialogFragment(
    private val fullHeight: Boolean = true,
    private val adjustHeight: Boolean = true,
    private val isDragAllowed: Boolean = true
) :
    BottomSheetDialogFragment() {

    /**
     * Null until setupDialog runs, and stays null if the layout has no view with the progressBar
     * id, in which case the progress methods do nothing.
     */
    private var forkProgressBar: ImageView? = null

    abstract fun getLayout(): Int

    open fun getViewModelObject(): androidx.lifecycle.ViewModel? = null
    abstract fun setUp(view: View)
    abstract fun initViews(view: View)
    abstract fun setObservers(view: View)
    abstract fun setListeners(view: View)

    open fun setSecure(): Boolean = false

    @SuppressLint("PrivateResource")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Wrap the window callback so user interaction is reported to the activity
        dialog.window?.let { window ->
            activity?.let { activity ->
                window.callback = UserInteractionAwareCallback(window.callback, activity)
            }
        }

        // Inflated without a parent, so the view only gets layout params once setContentView
        // places it in the sheet container.
        val contentView = View.inflate(context, getLayout(), null)
        dialog.setContentView(contentView)
        // The parent is the container the dialog wraps the content in; if its params are not
        // CoordinatorLayout params or carry no BottomSheetBehavior, all sizing and behavior setup
        // below is skipped.
        val params = (contentView.parent as View).layoutParams as? CoordinatorLayout.LayoutParams
        (params?.behavior as? BottomSheetBehavior<*>)?.run {
            // Uses the full display height minus the optional adjustment; for example, a 2000 px
            // display with a 100 px adjustment gives a 1900 px sheet.
            if (fullHeight) //Set Screen Max Height
                // Display height minus the optional bottom sheet adjustment
                params?.height =
                    Resources.getSystem().displayMetrics.heightPixels - (if (adjustHeight) resources.getDimensionPixelSize(
                        Constants.HEIGHT_ADJUSTMENT_BOTTOM_SHEET
                    ) else 0)
            // Set some behavior on the bottom sheet
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = isDragAllowed
            // The callback dismisses on collapse or hide, so dragging the sheet down closes the
            // dialog instead of leaving it peeking.
            addBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        // Looked up before the subclass hooks run, so setUp or initViews can already call
        // showProgressBar.
        forkProgressBar = contentView.findViewById(R.id.progressBar)

        setCornersRound(contentView)
        setUp(contentView)
        initViews(contentView)
        setListeners(contentView)
        setObservers(contentView)
    }

    /**
     * Swaps the root background for the rounded-corner drawable. With no background it is tinted
     * lightestBrown, and with a plain ColorDrawable it keeps that color. Any other background is
     * left as it is. mutate() keeps the tint off other users of the same drawable resource.
     */
    open fun setCornersRound(view: View) {
        if (view.background == null) {
            AppCompatResources.getDrawable(view.context, R.drawable.corner_sheet_default)?.let {
                val wrappedDrawable = DrawableCompat.wrap(it.mutate())
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(view.context, R.color.lightestBrown)))
                )
                view.background = wrappedDrawable
            }
        } else {
            if (view.background is ColorDrawable) {
                AppCompatResources.getDrawable(view.context, R.drawable.corner_sheet_default)?.let {
                    val wrappedDrawable = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        (view.background as ColorDrawable).color
                    )
                    view.background = wrappedDrawable
                }
            }
        }
    }

    /**
     * Collapsed and hidden both end in dismissAllowingStateLoss, which does not fail if the
     * fragment state is already saved; other states and sliding are ignored.
     */
    private val bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    dismissAllowingStateLoss()
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismissAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Forwarded only when the host activity is a SeatedBaseActivity; otherwise the error is
     * silently dropped.
     */
    fun doOnError(error: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) {
        (activity as? SeatedBaseActivity)?.doOnError(error, listener)
    }

    fun <DB : ViewDataBinding> openBottomSheet(
        bottomSheet: SeatedBottomSheetDialogBindingFragment<DB>,
        TAG: String
    ) {
        // show throws IllegalStateException in cases such as the child fragment manager having
        // already saved its state; the exception is swallowed, so the sheet is simply not shown.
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

    /**
     * Same as the other open helpers: the child fragment manager makes the new sheet a child of
     * this one, and a failed show is ignored.
     */
    fun openBottomSheet(bottomSheet: SeatedBottomSheetDialogFragment, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (exception: IllegalStateException) {
            // no-op
        }
    }

    fun openDialogSheet(bottomSheet: SeatedBaseDialogFragment<*>, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (exception: IllegalStateException) {
            // no-op
        }
    }

    /**
     * The background is reset to the animation on every call before starting it, so it replays
     * from the start even if it was stopped.
     */
    protected open fun showProgressBar() {
        forkProgressBar?.run {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.fork_animation)
            val forkAnimation: AnimationDrawable? = background as AnimationDrawable?
            forkAnimation?.start()
        }
    }

    protected open fun hideProgressBar() {
        forkProgressBar?.run {
            visibility = View.GONE
            val forkAnimation = background as AnimationDrawable?
            forkAnimation?.stop()
        }
    }

    /**
     * The secure flag is applied before super.onResume so it is in place when the window resumes.
     */
    override fun onResume() {
        setSecureFlag(setSecure())
        super.onResume()
        if(AppRefreshUtility.isTimeOut())
            onAppRefresh()
    }

    /**
     * The flag is cleared only after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        setSecureFlag(false)
    }

    /**
     * Empty by default; subclasses override it to reload data after the timeout that
     * AppRefreshUtility detects.
     */
    open fun onAppRefresh(){

    }
}
