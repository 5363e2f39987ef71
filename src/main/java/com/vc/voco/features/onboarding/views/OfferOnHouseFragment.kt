/*
 * Shows the sign-up promo reward during onboarding and plays a GIF from the app's assets. The
 * reward is read from a SignUpViewModel shared with the host activity and formatted into two
 * labels. The GIF listener is given two callbacks: one moves on to entree selection and the other
 * pops in the amount.
 */
package com.vc.voco.features.onboarding.views

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.navigation.Navigation

import com.vc.voco.R
import com.vc.voco.core.GifRequestListener
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.loadGif
import com.vc.voco.databinding.FragmentOfferOnhouseBinding
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel

import android.animation.AnimatorListenerAdapter

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OfferOnHouseFragment :
    SeatedBaseFragment<FragmentOfferOnhouseBinding>() {


    /**
     * Koin's sharedViewModel scopes this to the activity, so the reward set on earlier sign-up
     * screens is readable here.
     */
    private val viewModel: SignUpViewModel by sharedViewModel()

    override fun getLayout(): Int {
       return R.layout.fragment_offer_onhouse
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {

    }

    override fun initViews(view: View) {
        // Both labels format the same reward value, each into its own string template.
        binding.fragmentOnHouseInstruction.text = resources.getString(R.string.fifteen_on_first_booking, viewModel.signUpPromoReward)
        binding.fragmentOfferAmount.text = resources.getString(R.string.my_balance_amount, viewModel.signUpPromoReward)
        binding.fragmentOnHouseOffer.loadGif("file:///android_asset/gifs/milk_shake.gif",
            GifRequestListener({
                // Navigates by the raw action id, the same id that OfferOnHouseFragmentDirections
                // wraps.
                Navigation.findNavController(view).navigate(R.id.action_offerOnHouseFragment_to_selectEntreeFragment)
            },{
                binding.fragmentOfferAmount.animation = AnimationUtils.loadAnimation(context, R.anim.pop_out)
                // The amount label is set to VISIBLE only after this property animator ends.
                binding.fragmentOfferAmount.animate().setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.fragmentOfferAmount.visibility = View.VISIBLE
                    }
                }).start()
            }), true)
    }

    override fun setListeners(view: View) {

    }

    override fun setObservers(view: View) {

    }
}
