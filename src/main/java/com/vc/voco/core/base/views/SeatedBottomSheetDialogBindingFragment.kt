package com.vc.voco.core.base.views

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.Constants
import com.vc.voco.core.extensions.setSecureFlag
import com.vc.voco.core.listeners.UserInteractionAwareCallback
import com.vc.voco.core.utils.AppRefreshUtility

/**
 * Base Bottom sheet Fragment to be extended by all fragment
 */
abstract class SeatedBottomSheetDialogBindingFragment<DB : ViewDataBinding>(
    private val fullHeight: Boolean = true,
    private var adjustHeight: Boolean = true,
    private val isDraggable: Boolean = true
) : BottomSheetDialogFragment() {
    lateinit var binding: DB

    /**
     * Overriden setupDialog from base DialogFragment, required for intercepting user interaction
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Wraps the window's existing callback so user interaction is intercepted and still passed
        // on. This is skipped when the fragment has no activity.
        dialog.window?.apply {
            activity?.run {
                callback = UserInteractionAwareCallback(callback, this)
            }
        }
        // Inflated with no parent and not attached, because the dialog attaches the root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayout(),
            null,
            false
        )
        // The sheet's content must be attached here first: setLayoutPrams reads binding.root's
        // parent and throws if the root has no parent or the parent's params are not
        // CoordinatorLayout params.
        dialog.setContentView(binding.root)
        // Layout and corners run before setUp and initViews, and listeners and observers are
        // attached last, once the views exist.
        setLayoutPrams()
        setCornersRound()
        setUp()
        initViews(binding)
        setListeners()
        setObservers()
    }

    /**
     * Called when the state of the bottom sheet changes
     */
    protected open fun onStateChanged(newState: Int) {}

    /**
     * Called while the bottom sheet is being dragged
     */
    protected open fun onDragged(slideOffset: Float) {}

    /**
     * Sets the Window Adjustments and callbacks on bottomsheet drag
     */
    open fun setLayoutPrams() {
        val parent = binding.root.parent as View
        val params = parent.layoutParams
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior
        // check if it is a BottomSheet
        if (behavior is BottomSheetBehavior<*>) {
            if (fullHeight) {
                // The height uses the whole display height from system resources, not this
                // window's height. For example, 2000 px minus a 100 px adjustment gives 1900 px.
                // adjustHeight is read only here, so updateAdjustHeight has no effect after the
                // dialog is set up.
                params.height =
                    Resources.getSystem().displayMetrics.heightPixels - (if (adjustHeight)
                        resources.getDimensionPixelSize(Constants.HEIGHT_ADJUSTMENT_BOTTOM_SHEET) else 0)
            }
            behavior.apply {
                // The sheet opens expanded because reaching the collapsed state dismisses it.
                state = BottomSheetBehavior.STATE_EXPANDED
                addBottomSheetCallback(bottomSheetBehaviorCallback)
                // The qualified this reads the constructor flag rather than the behavior's own
                // isDraggable property.
                isDraggable = this@SeatedBottomSheetDialogBindingFragment.isDraggable
            }
        }
    }

    /**
     * Sets the rounded corners to the view of bottomsheet
     */
    open fun setCornersRound() {
        with(binding.root) {
            // Only a missing background or a plain ColorDrawable is replaced with the corner
            // drawable. Any other background is left as it is.
            if (background == null) {
                AppCompatResources.getDrawable(context, R.drawable.corner_sheet_default)?.let { drawable ->
                    ContextCompat.getColor(context, R.color.lightestBrown).also {
                        val wrapped = DrawableCompat.wrap(drawable.mutate())
                        DrawableCompat.setTint(wrapped, it)
                        background = wrapped
                    }
                }
            } else if (background is ColorDrawable) {
                AppCompatResources.getDrawable(context, R.drawable.corner_sheet_default)?.let { drawable ->
                    (background as ColorDrawable).color.also {
                        val wrapped = DrawableCompat.wrap(drawable.mutate())
                        DrawableCompat.setTint(wrapped, it)
                        background = wrapped
                    }
                }
            }
        }
    }

    /**
     * Whether the Secure Flag shall be set to the window
     */
    open fun setSecure(): Boolean = false

    /**
     * Set observers for the data changes in viewmodel
     */
    open fun setObservers() {}

    /**
     * Set callbacks to the views
     */
    open fun setListeners() {}

    /**
     * Initialise views here after setting up binding
     */
    abstract fun initViews(binding: DB)

    /**
     * Perform set up functions for e.g adding listeners
     */
    abstract fun setUp()

    /**
     * To be implemented by all subclasses, returns the Layout resource Id
     */
    @LayoutRes
    abstract fun getLayout(): Int

    /**
     * Bottom Sheet State Changed Callback
     */
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            this@SeatedBottomSheetDialogBindingFragment.onStateChanged(newState)
            // Both hidden and collapsed dismiss the sheet, so dragging down never leaves it at a
            // peek height. The state-loss variant avoids a throw when this fires after state has
            // been saved.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss()
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dismissAllowingStateLoss()
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) { onDragged(slideOffset) }
    }

    /**
     * Updates whether the full height of the bottom sheet is reduced by the height adjustment
     * @param adjustHeight true to reduce the full height by the bottom sheet height adjustment
     */
    fun updateAdjustHeight(adjustHeight: Boolean) {
        this.adjustHeight = adjustHeight
    }

    /**
     * Simply opens a bottom sheet that's passed to the function as a param
     * @param bottomSheet Bottom Sheet that should be opened
     * @param TAG used to key the particular Bottom Sheet open and Close events
     */
    fun <DB : ViewDataBinding> openBottomSheet(bottomSheet: SeatedBottomSheetDialogBindingFragment<DB>, TAG: String) {
        // show throws IllegalStateException once the fragment state is saved. The exception is
        // swallowed, so the sheet is just not shown.
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) { }
    }

    /**
     * Simply opens a dialog that's passed to the function as a param
     * @param bottomSheet Dialog that should be opened
     * @param TAG used to key the particular Dialog open and Close events
     */
    fun <DB : ViewDataBinding> openDialogSheet(bottomSheet: SeatedDialogBindingFragment<DB>, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) { }
    }

    /**
     * Simply opens a bottom sheet that's passed to the function as a param
     * @param bottomSheet Bottom Sheet that should be opened
     * @param TAG used to key the particular Bottom Sheet open and Close events
     */
    fun openBottomSheet(bottomSheet: BottomSheetDialogFragment, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) { }
    }

    /**
     * Simply opens a dialog that's passed to the function as a param
     * @param bottomSheet Dialog that should be opened
     * @param TAG used to key the particular Dialog open and Close events
     */
    fun openDialogSheet(bottomSheet: DialogFragment, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) { }
    }

    fun showSnackBar(text: String, isAllCaps: Boolean = true) {
        activity?.also {
            try {
                // If Snackbar.make throws IllegalArgumentException because the root has no
                // suitable parent, the text is shown as a short Toast instead.
                Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).also {
                        snackbar ->
                    snackbar.view.elevation = 1000F
                    snackbar.view.setBackgroundColor(ContextCompat.getColor(it, R.color.lightTextBlack))
                    val view = snackbar.view as Snackbar.SnackbarLayout
                    val textView: TextView = view.findViewById(R.id.snackbar_text)
                    textView.apply {
                        setTextColor(ContextCompat.getColor(it, R.color.lightestBrown))
                        textSize = 12F
                        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                        setAllCaps(isAllCaps)
                        typeface = Typeface.createFromAsset(
                            this@SeatedBottomSheetDialogBindingFragment.context?.assets,
                            "fonts/CircularStd-Bold.otf"
                        )
                    }
                    // Padding values are raw pixels, not dp.
                    view.setPadding(0, 60, 0, 29)
                    val params = view.layoutParams as CoordinatorLayout.LayoutParams
                    params.apply {
                        marginStart = 0
                        marginEnd = 0
                        topMargin = 0
                        // With top gravity and zero margins, the bar sits flush at the top edge,
                        // and it fades in instead of sliding.
                        gravity = Gravity.TOP
                    }
                    view.layoutParams = params
                    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
                    snackbar.show()
                }
            } catch (e: IllegalArgumentException) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Return an ImageView to enable the progress animation. With null, showProgressBar and
     * hideProgressBar do nothing.
     */
    open fun getProgressBar(): ImageView? = null

    open fun showProgressBar() {
        getProgressBar()?.apply {
            visibility = View.VISIBLE
            // The animation drawable is reassigned on every show, so each call starts a new
            // animation.
            setBackgroundResource(R.drawable.fork_animation)
            (background as AnimationDrawable?)?.start()
        }
    }

    open fun hideProgressBar() {
        getProgressBar()?.apply {
            visibility = View.GONE
            (background as AnimationDrawable?)?.stop()
        }
    }

    open fun onAppRefresh() {}

    /**
     * Parent Activity function to handle Errors related to network results
     */
    fun doOnError(error: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) {
        // Errors are forwarded only when the host activity is a SeatedBaseActivity. Otherwise they
        // are ignored.
        activity?.run {
            (this as? SeatedBaseActivity)?.doOnError(error, listener)
        }
    }

    override fun onResume() {
        // The secure flag is applied before super.onResume on every resume.
        setSecureFlag(setSecure())
        super.onResume()
        // Subclasses get onAppRefresh only when AppRefreshUtility reports a timeout.
        if (AppRefreshUtility.isTimeOut()) {
            onAppRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is turned off on destroy whatever setSecure() returned.
        setSecureFlag(false)
    }
}
