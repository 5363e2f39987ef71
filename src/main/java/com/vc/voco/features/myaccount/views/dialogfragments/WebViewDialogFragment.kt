/*
 * Shows a web page in a full-screen dialog with a WebView, an optional back/forward/share footer
 * and an optional restaurant name. setUp reads the URL, footer flag, restaurant and modality from
 * the arguments built by getInstance, and initViews needs those values to set up the WebView and
 * load the page. Links to PDFs are wrapped in the Google Docs viewer prefix. For ChowNow
 * restaurants a cn_channel_xid query parameter is added to url at most once, and the view model's
 * flag records that this happened.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.hide
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.BottomSheetWebViewBinding
import com.vc.voco.features.myaccount.viewmodels.WebViewDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewDialogFragment : SeatedBaseDialogFragment<BottomSheetWebViewBinding>() {
    /**
     * The view model holds the modality and the isExternalIDAppended flag, and it supplies the
     * user's external id.
     */
    private val viewModel: WebViewDialogViewModel by viewModel()

    private var restaurant: Restaurant? = null
    /**
     * The share button sends this field, so it shares the starting URL with any prefix or
     * parameter added in initViews, not the page on screen now.
     */
    var url = ""
    private var showControls = false

    // Google Docs viewer prefix used to render PDF links inside the WebView
    private val pdfUrl = "https://docs.google.com/gview?embedded=true&url="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // On API 33 and up the typed getSerializable overload is used. Older versions cast the
        // result instead, and a missing or wrong-typed value becomes an empty string.
        url = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(URL, String::class.java)
            else
                it.getSerializable(URL) as? String
        } ?: ""

        showControls = arguments?.getBoolean(SHOW_NAV) ?: false
        restaurant = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(RESTAURANT, Restaurant::class.java)
            else
                it.getSerializable(RESTAURANT) as? Restaurant
        }
        // getInstance stores the modality with putString, and a String is Serializable, so reading
        // it back with getSerializable still works.
        viewModel.modality = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(MODALITY, String::class.java)
            else
                it.getSerializable(MODALITY) as? String
        }

    }

    /**
     * This is a plain substring test anywhere in the text, so "a.com/menu.pdf?v=2" matches as
     * well.
     */
    fun isUrlForPDF(url: String) = url.contains(".pdf")

    override fun initViews(view: View) {
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.windowAnimations = R.style.FullScreenDialogStyle

        if (showControls) binding.footerNav.show() else binding.footerNav.gone()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = object: WebChromeClient() {
            // The bar is hidden at 100 and shown again for any lower value, so it reappears each
            // time a new load starts.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.webViewProgressBar.progress = newProgress
                if (newProgress == 100) binding.webViewProgressBar.hide() else if (binding.webViewProgressBar.visibility != View.VISIBLE) binding.webViewProgressBar.show()
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                view?.let {
                    // The link under the last touch is read from hitTestResult.extra. If there is
                    // none, the method returns false right away.
                    var source = it.hitTestResult.extra ?: return false
                    if (isUrlForPDF(source))
                        source = pdfUrl + source
                    it.loadUrl(SeatedUtils.returnValidatedUrl(source))
                }
                // Returning false means no new window is created. The link was already loaded into
                // this same WebView above.
                return false
            }

        }
        binding.webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // A disabled button is dimmed to half opacity. Its state is refreshed after each
                // page finishes loading.
                if (binding.webView.canGoBack()) {
                    binding.back.isEnabled = true
                    binding.back.alpha = 1f
                } else {
                    binding.back.isEnabled = false
                    binding.back.alpha = 0.5f
                }
                if (binding.webView.canGoForward()) {
                    binding.forward.isEnabled = true
                    binding.forward.alpha = 1f
                } else {
                    binding.forward.isEnabled = false
                    binding.forward.alpha = 0.5f
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                var url = request.url.toString()

                // The startsWith check stops a link that is already wrapped from getting the
                // viewer prefix a second time. Both branches load the URL themselves and return
                // true, so the WebView does not load the original request.
                return if (!url.startsWith(pdfUrl) && isUrlForPDF(url)) {
                    url = pdfUrl + url
                    appendExternalIDToURLForChowNowProviderName()
                    view.loadUrl(url)
                    true
                } else {
                    appendExternalIDToURLForChowNowProviderName()
                    view.loadUrl(url)
                    true
                }
            }
        }
        // The same double-prefix guard is used here for the starting URL.
        if (url.startsWith(pdfUrl).not() && isUrlForPDF(url))
            url = "$pdfUrl$url"
        appendExternalIDToURLForChowNowProviderName()
        binding.webView.loadUrl(SeatedUtils.returnValidatedUrl(url))

        restaurant?.let {
            binding.restaurantName.text = it.name
        }
    }

    override fun setListeners(view: View) {
        // dismissAllowingStateLoss closes the dialog even after the state has been saved, where a
        // plain dismiss would throw.
        view.findViewById<View>(R.id.textViewClose).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        binding.back.setOnSafeClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }
        binding.forward.setOnSafeClickListener {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward()
            }
        }
        binding.share.setOnSafeClickListener {
            activity?.let {
                SeatedUtils.openSharingIntent(it, url)
            }
        }
    }

    override fun setObservers(view: View) {

    }

    private fun appendExternalIDToURLForChowNowProviderName() {
        restaurant?.let { restaurant ->
            if (!viewModel.isExternalIDAppended) {
                if (restaurant.providerName == ProviderNameStr.chowNow.rawValue) {
                    // The separator depends on whether url already has a query. For example, an id
                    // of 42 turns "x.com/m" into "x.com/m?cn_channel_xid=42" and "x.com/m?a=1"
                    // into "x.com/m?a=1&cn_channel_xid=42". A null id is sent as "unknown".
                    url += (if (url.contains("?")) "&" else "?") + "cn_channel_xid=${ viewModel.getUserExternalId() ?: "unknown" }"
                    viewModel.isExternalIDAppended = true
                }
            }
        }
    }

    enum class ProviderNameStr(val rawValue: String) {
        chowNow("ChowNow");

        companion object {
            /**
             * This looks up an entry by its raw string and returns null when nothing matches.
             */
            operator fun invoke(rawValue: String) =
                values().firstOrNull { it.rawValue == rawValue }
        }
    }

    override fun getLayout() = R.layout.bottom_sheet_web_view

    companion object {
        const val TAG = "WebViewBottomSheet"
        const val URL = "url"
        const val SHOW_NAV = "show_nav"
        const val RESTAURANT = "restaurant"
        const val MODALITY = "modality"

        /**
         * The restaurant is put in the bundle only when it is non-null, so setUp then reads it
         * back as null.
         */
        fun getInstance(url: String, showNav: Boolean = false, restaurant: Restaurant? = null, modalityType: String? = null): WebViewDialogFragment {
            val fragment = WebViewDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(URL, url)
            bundle.putBoolean(SHOW_NAV, showNav)
            bundle.putString(MODALITY, modalityType)
            restaurant?.let {
                bundle.putSerializable(RESTAURANT, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
