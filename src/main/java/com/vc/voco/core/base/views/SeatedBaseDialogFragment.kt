/*
 * Base for dialog fragments that inflate their layout through data binding and expose it as
 * binding, while onViewCreated passes the root view to setUp, initViews, setListeners and
 * setObservers in that order. The value returned by setSecure goes to setSecureFlag on every
 * resume, and false goes to it on destroy. Helpers show child sheets and dialogs, forward errors
 * to a SeatedBaseActivity host and toggle the same animated progress image as the fragment base.
 */
package com.vc.voco.core.base.views

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.extensions.setSecureFlag

abstract class SeatedBaseDialogFragment<DB: ViewDataBinding>: DialogFragment() {
    private lateinit var _binding: DB
    val binding: DB
        get() = _binding
    private var forkProgressBar: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var root: View?
        root = try {
            // Uses the fragment's own layoutInflater; getLayout() is called again in the fallback
            // below.
            val inflater = layoutInflater
            val layout = getLayout()
            _binding = DataBindingUtil.inflate(inflater, layout, null, false)
            _binding.root
        } catch (e: NullPointerException) {
            // A NullPointerException during binding inflation falls back to plain inflation with
            // the passed inflater and container, leaving binding unset.
            inflater.inflate(getLayout(), container, false)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the layout has no progressBar view, which makes both progress methods no-ops.
        forkProgressBar = view.findViewById<View>(R.id.progressBar) as ImageView?
        setUp(view, savedInstanceState)
        initViews(view)
        setListeners(view)
        setObservers(view)
    }

    abstract fun getLayout(): Int

    open fun getViewModelObject(): androidx.lifecycle.ViewModel? = null
    abstract fun initViews(view: View)
    abstract fun setUp(
        view: View,
        savedInstanceState: Bundle?,
    )

    abstract fun setListeners(view: View)
    abstract fun setObservers(view: View)

    fun doOnError(error: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) {
        (activity as? SeatedBaseActivity)?.doOnError(error, listener)
    }

    open fun setSecure(): Boolean = false

    fun openBottomSheet(
        bottomSheet: SeatedBottomSheetDialogFragment,
        TAG: String,
    ) {
        // Unlike the generic overloads below, this overload catches nothing, so an exception from
        // show reaches the caller.
        bottomSheet.show(childFragmentManager, TAG)
    }

    fun openDialogSheet(
        bottomSheet: SeatedBaseDialogFragment<*>,
        TAG: String,
    ) {
        bottomSheet.show(childFragmentManager, TAG)
    }

    fun <DB : ViewDataBinding> openBottomSheet(
        bottomSheet: SeatedBottomSheetDialogBindingFragment<DB>,
        TAG: String,
    ) {
        // An IllegalStateException from show is dropped without logging, so the sheet is simply
        // not shown; other exceptions still propagate.
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) {
        }
    }

    fun <DB : ViewDataBinding> openDialogSheet(
        bottomSheet: SeatedDialogBindingFragment<DB>,
        TAG: String,
    ) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) {
        }
    }

    open fun showProgressBar() {
        forkProgressBar?.let {
            it.visibility = View.VISIBLE
            it.setBackgroundResource(R.drawable.fork_animation)
            val animation = it.background as AnimationDrawable?
            animation?.start()
        }
    }

    open fun hideProgressBar() {
        forkProgressBar?.let {
            it.visibility = View.GONE
            val animation = it.background as AnimationDrawable?
            animation?.stop()
        }
    }

    override fun onResume() {
        // Applied before super.onResume on each resume, so a subclass whose setSecure result
        // changes takes effect whenever the dialog returns to the foreground.
        setSecureFlag(setSecure())
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes false after destruction regardless of what setSecure returned.
        setSecureFlag(false)
    }
}
