/*
 * Shows a full-screen dialog that loads a web page explaining pickup or delivery ordering for one
 * restaurant. newInstance packs the restaurant and a type string into the fragment arguments.
 * setUp reads them back into lateinit fields, and initViews then uses them to build and load the
 * page URL, so setUp has to assign them before initViews runs. A WebViewClient shows the progress
 * bar while each page loads and hides it when the page finishes. Tapping the close view or the
 * outer container dismisses the dialog, and onDismiss then destroys the WebView.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.OrderPreference
import com.vc.voco.core.models.Restaurant
import org.koin.android.ext.android.getKoin

class HowItWorksBottomSheet : SeatedBaseDialogFragment<ViewDataBinding>() {

    companion object {
        const val TAG = "HowItWorksBottomSheet"
        /**
         * Argument keys and the two type values that initViews maps to a query parameter.
         */
        const val RESTAURANT = "restaurant"
        const val TYPE = "type"
        const val PICK_UP = "pick_up"
        const val DELIVERY = "delivery"

        /**
         * Both values must be set here, because setUp casts the arguments without a null check.
         */
        fun newInstance(restaurant: Restaurant, type: String): HowItWorksBottomSheet {
            val tableSelectionBottomSheet = HowItWorksBottomSheet()
            val args = Bundle()
            args.putSerializable(RESTAURANT, restaurant)
            args.putSerializable(TYPE, type)
            tableSelectionBottomSheet.arguments = args
            return tableSelectionBottomSheet
        }
    }

    private lateinit var type: String
    private lateinit var restaurant: Restaurant

    private val viewModel: BaseViewModel by lazy {
        getKoin().get<BaseViewModel>()
    }
    private lateinit var webView: WebView

    override fun getViewModelObject(): BaseViewModel = viewModel

    override fun getLayout(): Int = R.layout.bottom_sheet_how_it_works

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists only after creation, so the animation is applied here rather
        // than in onCreate.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it is in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogAnimation)
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // A missing argument makes the cast throw, so the fragment must be built through
        // newInstance.
        restaurant = arguments?.get(RESTAURANT) as Restaurant
        type = arguments?.get(TYPE) as String

        val params =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        // setMargins takes pixels, so the 90-pixel top gap varies in physical size with screen
        // density.
        params.setMargins(0,90,0,0)
        val container = view.findViewById<ConstraintLayout>(R.id.main_content)
        container.layoutParams = params
    }

    override fun initViews(view: View) {
        webView = view.findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressBar()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgressBar()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                // Returning true after loading the link inside this WebView keeps every navigation
                // in the dialog instead of handing it to another app.
                return true
            }
        }

        // Pickup drops its underscore and delivery keeps its name: PICK_UP with an ONLINE provider
        // gives "pickup-online", and DELIVERY otherwise gives "delivery-phone". Any other type
        // gives an empty string.
        val typeParam = when (type) {
            PICK_UP -> if (restaurant.orderProviderType == OrderPreference.ONLINE) "${type.replace("_","")}-online" else "${type.replace("_","")}-phone"
            DELIVERY -> if (restaurant.orderProviderType == OrderPreference.ONLINE) "${type}-online" else "${type}-phone"
            else -> ""
        }

        // The provider name is URI-encoded, so spaces or ampersands in it cannot break the query
        // string.
        val url = "${viewModel.getBaseUrlHowItWorks()}/how-it-works?type=${typeParam}&provider=${Uri.encode("${restaurant.providerName}")}"
        webView.loadUrl(url)
    }


    override fun setObservers(view: View) {
    }

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.close).apply {
            this.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Taps on the surrounding container also close the dialog.
        view.findViewById<View>(com.dranebex.ui.R.id.container).apply {
            this.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The WebView is destroyed before dismissal so that it releases its resources. Because the
        // field is lateinit, this depends on initViews having run.
        webView.destroy()
        super.onDismiss(dialog)
    }

}
