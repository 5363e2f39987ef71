/*
 * Shows the rewards of one account experience in a full-screen dialog. getInstance puts the
 * experience into the arguments under "experiences", and setUp reads it back and hands it to the
 * view model. initViews builds the list adapter from the view model's reward list, so the list
 * depends on setUp having run first. The done button only dismisses.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bribenor.data.dto.AccountExperience
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.ExperienceDetailDialogBinding
import com.vc.voco.features.myaccount.viewmodels.ExperienceDetailViewModel
import com.vc.voco.features.myaccount.views.adapters.ExperienceDetailRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExperienceDetailDialog :
    SeatedBaseDialogFragment<ExperienceDetailDialogBinding>() {
    companion object {
        const val TAG = "ExperienceDetailDialog"

        /**
         * The argument key here must match the one read in setUp.
         */
        fun getInstance(experience : AccountExperience): ExperienceDetailDialog {
            val experienceDetailDialog = ExperienceDetailDialog()
            val bundle = Bundle()
            bundle.putSerializable("experiences", experience)
            experienceDetailDialog.arguments = bundle
            return experienceDetailDialog
        }
    }

    private val viewModel: ExperienceDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

    }

    override fun getLayout(): Int {
        return R.layout.experience_detail_dialog
    }

    override fun setObservers(view: View) {}

    override fun initViews(view: View) {
        dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogStyle
        // The adapter receives the list once. With no observers set, later view model changes do
        // not reach it.
        binding.experienceDetailRecyclerView.adapter =
            ExperienceDetailRecyclerViewAdapter(viewModel.getExperienceRewardList())

    }

    override fun setListeners(view: View) {
        binding.doneButton.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The same API 33 split is used in the reward dialog: the typed overload on newer
        // releases, and an untyped call with a safe cast before that. A missing or wrong-typed
        // entry gives null, and in that case nothing is passed to the view model.
        val experience: AccountExperience? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("experiences", AccountExperience::class.java)
        } else {
            arguments?.getSerializable("experiences") as? AccountExperience
        }

        experience?.let {
            viewModel.setExperience(it)
        }
    }
}
