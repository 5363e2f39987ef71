/*
 * Displays one receipt image loaded from a URL carried in the fragment arguments. getInstance
 * stores the URL under the URL key, and setUp reads it back and hands it to loadUrl on the
 * binding's image view. The view, listener and observer hooks are left empty.
 */
package com.vc.voco.features.manageTab.manageBookings.views

import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.databinding.FragmentViewReceiptBinding

class ReceiptImageFragment : SeatedBaseFragment<FragmentViewReceiptBinding>() {

    override fun getLayout(): Int {
        return R.layout.fragment_view_receipt
    }

    companion object {
        const val URL = "url"

        /**
         * Use this factory rather than the constructor, so the URL lives in the arguments and is
         * still there when Android re-creates the fragment.
         */
        fun getInstance(url: String): ReceiptImageFragment {
            val fragment = ReceiptImageFragment()
            val bundle = Bundle()
            bundle.putString(URL, url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews(view: View) {

    }

    override fun setListeners(view: View) {

    }

    override fun setObservers(view: View) {

    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val url = it.getString(URL, "")
            binding.imageViewReceipt.loadUrl(url, true)
        }
    }
}
