package com.vc.voco.features.search.views.dialogfragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.databinding.DialogDeleteAccountBinding
import com.vc.voco.features.myaccount.viewmodels.DeleteAccountViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Account deletion: the first web page asks for confirmation; following its link to the second
 * page deletes the account on the server, then the second page (the deletion animation) plays
 * and the user is logged out.
 */
class DeleteAccountDialogFragment : SeatedBaseDialogFragment<DialogDeleteAccountBinding>() {

    private val viewModel: DeleteAccountViewModel by lazy(DeleteAccountViewModelProvider(this))

    lateinit var webView: WebView

    override fun getLayout(): Int = R.layout.dialog_delete_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Recreated by the system (rotation, process restore): only the shown instance's view
        // model held the logout callback, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {}

    override fun initViews(view: View) {
        // The layout is only the root; the pages are shown in a web view added to it.
        webView = WebView(view.context)
        (view as ViewGroup).addView(
            webView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The link to the second page is the confirmation: the page loads only after the
                // server has deleted the account.
                if (!viewModel.isSecondUrlLoaded && request.url.toString() == viewModel.secondUrl) {
                    showProgressBar()
                    viewModel.initiateAccountDeletion()
                    return true
                }
                return false
            }
        }
        webView.loadUrl(viewModel.firstUrl)
    }

    override fun setListeners(view: View) {}

    override fun setObservers(view: View) {
        lifecycleScope.launch {
            viewModel.deleteAccountObservable.collectLatest { handleDeleteAccountResource(it) }
        }
    }

    internal fun playDeletionAnimationAndLogOutUser() {
        viewModel.isSecondUrlLoaded = true
        webView.loadUrl(viewModel.secondUrl)
        lifecycleScope.launch {
            playDeletionAnimationAndLogOutUserDelayed()
        }
    }

    internal fun playDeletionAnimationLogOutStep() {
        dismissAllowingStateLoss()
        viewModel.getForceLogoutCallback()?.invoke()
    }

    companion object {
        const val TAG = "delete_account_dialog_fragment"

        fun newInstance(forceLogout: () -> Unit): DeleteAccountDialogFragment {
            val fragment = DeleteAccountDialogFragment()
            // Kept by the view model, as the manage-account dialog keeps its own.
            fragment.viewModel.setForceLogoutCallback(forceLogout)
            return fragment
        }
    }
}
