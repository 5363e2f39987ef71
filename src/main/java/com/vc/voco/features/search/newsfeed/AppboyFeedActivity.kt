/*
 * Screen that inflates com_appboy_feed_activity inside SeatedBaseActivity, handing the base class
 * a Koin-injected BaseViewModel and doing no extra setup.
 */
package com.vc.voco.features.search.newsfeed

import android.os.Bundle

import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBaseActivity

import org.koin.android.ext.android.inject

class AppboyFeedActivity : SeatedBaseActivity() {

    val viewModel by inject<BaseViewModel>()

    override fun getViewModelObject(): BaseViewModel {
        return viewModel
    }

    override fun getLayout(): Int {
        return R.layout.com_appboy_feed_activity
    }

    /**
     * Nothing is set up beyond what the base class does.
     */
    override fun setUp(savedInstanceState: Bundle?) {

    }
}
