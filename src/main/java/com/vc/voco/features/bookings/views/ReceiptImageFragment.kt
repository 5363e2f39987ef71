/*
 * Shows a receipt image from a URL: getInstance stores the URL in the fragment arguments under the
 * URL key, and setUp reads it back and passes it to loadUrl for the layout's receipt ImageView.
 */
package com.vc.voco.features.bookings.views

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding

import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.loadUrl

import org.koin.android.ext.android.inject

class ReceiptImageFragment : SeatedBaseFragment<ViewDataBinding>() {

    companion object {

        /**
         * Builds the fragment and puts its URL in a new Bundle, so setUp can read it from
         * arguments even after the system recreates the fragment.
         */
        fun getInstance(url:String): ReceiptImageFragment {
            val rewardMainFragment = ReceiptImageFragment()
            val bundle = Bundle()
            bundle.putString(URL, url)
            rewardMainFragment.arguments = bundle
            return rewardMainFragment
        }

        const val URL = "url"
    }

    val viewModel by inject<BaseViewModel>()

    override fun getViewModelObject(): BaseViewModel = viewModel

    override fun getLayout(): Int = R.layout.fragment_view_receipt

    override fun initViews(view: View) {}
    override fun setUp(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            this.view!!.findViewById<ImageView>(R.id.imageViewReceipt).loadUrl(it.getString(URL,""), showProcessDrawable = true)
        }
    }
    override fun setListeners(view: View) {}
    override fun setObservers(view: View) {}
}
