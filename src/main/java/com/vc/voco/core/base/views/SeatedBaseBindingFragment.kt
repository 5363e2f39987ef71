/*
 * Base for data-binding fragments: onCreateView inflates the subclass layout into a binding, then
 * onViewCreated finds an optional progress image, restyles the host status bar and runs the hooks
 * setUp, initViews, setListeners and setObservers in that order with the binding. Subclasses
 * supply the layout id and the two abstract hooks; the other hooks default to empty. Helpers show
 * child sheets and dialogs, forward errors to a SeatedBaseActivity host and toggle the animated
 * progress image.
 */
package com.vc.voco.core.base.views

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.utils.SeatedUtils

abstract class SeatedBaseBindingFragment<DB : ViewDataBinding> : Fragment() {
    /**
     * Assigned in onCreateView when data-binding inflation succeeds; reading binding before that
     * throws, as with any unset lateinit property.
     */
    private lateinit var _binding: DB
    protected val binding: DB
        get() = _binding
    /**
     * Null when the layout has no view with id progressBar, in which case showProgressBar and
     * hideProgressBar do nothing.
     */
    private var forkProgressBar: ImageView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var root: View?
        root = try {
            // Uses an inflater built from the fragment's context rather than the parameter; the
            // binding is inflated with a null parent and not attached, and its root becomes the
            // fragment view.
            val inflater = LayoutInflater.from(context)
            val layout = layout
            _binding = DataBindingUtil.inflate(inflater, layout, null, false)
            _binding.getRoot()
        } catch (e: NullPointerException) {
            // If data-binding inflation throws a NullPointerException, the layout is inflated
            // plainly with the passed inflater against the container, still without attaching.
            inflater.inflate(layout, container, false)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up before the hooks run, so subclasses can already call showProgressBar from
        // setUp or initViews.
        forkProgressBar = view.findViewById<View>(R.id.progressBar) as ImageView?
        updateStatusBar()
        // setUp runs before initViews, so initViews can rely on what setUp prepared; listeners and
        // observers are attached last.
        setUp(_binding)
        initViews(_binding)
        setListeners(_binding)
        setObservers()
    }

    abstract val layout: Int
    abstract fun initViews(binding: DB)
    abstract fun setUp(binding: DB)
    open fun setListeners(binding: DB) {}
    open fun onAppRefresh() {}
    open fun setObservers() {}

    private fun updateStatusBar() {
        // Assignment replaces all other system UI visibility flags with the light-status-bar flag,
        // giving dark icons on the white bar set below.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.statusBarColor = Color.WHITE
    }

    fun hideKeyboard() {
        activity?.let { SeatedUtils.hideKeyboard(it) }
    }

    /**
     * Does nothing unless the host activity is a SeatedBaseActivity.
     */
    fun doOnError(error: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) {
        (activity as? SeatedBaseActivity)?.doOnError(error, listener)
    }

    fun <DB : ViewDataBinding> openBottomSheet(
        bottomSheet: SeatedBottomSheetDialogBindingFragment<DB>,
        TAG: String,
    ) {
        // Shown on childFragmentManager so the sheet belongs to this fragment; any exception from
        // show is recorded in Crashlytics instead of propagating.
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun openBottomSheet(
        bottomSheet: SeatedBottomSheetDialogFragment,
        TAG: String,
    ) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun <DB : ViewDataBinding> openDialogSheet(dialog: SeatedDialogBindingFragment<DB>, TAG: String) {
        try {
            dialog.show(childFragmentManager, TAG)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun <DB : ViewDataBinding> openDialogSheet(dialog: SeatedBaseDialogFragment<DB>, TAG: String) {
        try {
            dialog.show(childFragmentManager, TAG)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun showProgressBar() {
        forkProgressBar?.let {
            it.visibility = View.VISIBLE
            // The fork_animation background is set and started here; hideProgressBar only stops
            // whatever background is present.
            it.setBackgroundResource(R.drawable.fork_animation)
            val animation = it.background as AnimationDrawable?
            animation?.start()
        }
    }

    fun hideProgressBar() {
        forkProgressBar?.let {
            it.visibility = View.GONE
            // If the progress image was never shown its background may be null, and the nullable
            // cast then skips stopping.
            val animation = it.background as AnimationDrawable?
            animation?.stop()
        }
    }
}
