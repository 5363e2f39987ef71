/*
 * Shows the user's referral screen. It has a code, a reward balance and a row of five icons for
 * how many times the code was used, plus buttons to share or copy. setUp asks ReferralViewModelOld
 * to fetch the data. Three LiveData observers (promoListCount, userReferralBalance, promoCode)
 * write each result into views found through the private View extension getters above. The
 * progress bar shown in initViews is hidden only when promoListCount emits. Each observer shows
 * placeholder text and calls doOnError when its response carries an error.
 */
package com.vc.voco.features.myaccount.views

import androidx.databinding.ViewDataBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.myaccount.viewmodels.ReferralViewModelOld

import org.koin.android.ext.android.inject

// The layout's views, read by id (no compiler of this build generates kotlinx.android.synthetic accessors)
private val View.buttonReferFirstFriend: View get() = findViewById(R.id.buttonReferFirstFriend)
private val View.buttonReferFriends: View get() = findViewById(R.id.buttonReferFriends)
private val View.container: View get() = findViewById(R.id.container)
private val View.copyCodeButton: View get() = findViewById(R.id.copyCodeButton)
private val View.layoutPartnerView: View get() = findViewById(R.id.layoutPartnerView)
private val View.layoutReferralView: View get() = findViewById(R.id.layoutReferralView)
private val View.referralOfferText: TextView get() = findViewById(R.id.referralOfferText)
private val View.textViewCode: TextView get() = findViewById(R.id.textViewCode)
private val View.textViewReferralOfferDetails: TextView get() = findViewById(R.id.textViewReferralOfferDetails)
private val View.textViewReferralStatus: TextView get() = findViewById(R.id.textViewReferralStatus)
private val View.textViewRewardValue: TextView get() = findViewById(R.id.textViewRewardValue)
private val View.referralOne: ImageView get() = findViewById(R.id.referralOne)
private val View.referralTwo: ImageView get() = findViewById(R.id.referralTwo)
private val View.referralThree: ImageView get() = findViewById(R.id.referralThree)
private val View.referralFour: ImageView get() = findViewById(R.id.referralFour)
private val View.referralFive: ImageView get() = findViewById(R.id.referralFive)

/**
 * Overrides the SeatedBaseFragment hooks initViews, setListeners, setObservers and setUp. Every
 * view lookup goes through this.view!!, so these paths expect the fragment's view to exist when
 * they run.
 */
class ReferralTabFragmentOld : SeatedBaseFragment<ViewDataBinding>() {

    // Resolved lazily through Koin on first access; whether other screens share this instance
    // depends on its Koin definition.
    private val viewModel: ReferralViewModelOld by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.referrals_tab_view_old, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.referrals_tab_view_old
    }

    override fun getViewModelObject(): ReferralViewModelOld {
        return viewModel
    }

    override fun initViews(view: View) {
        // The string resource's placeholder is filled with the giver amount after toInt, so any
        // fractional part is dropped before display.
        this.view!!.referralOfferText.text =
            resources.getString(com.vc.voco.R.string.earn_for_every_refer, Session.userReferralGiverAmount.toInt())
        // Stays visible until the promoListCount observer below runs hideProgressBar; no other
        // path in this class hides it.
        showProgressBar()
    }

    override fun setListeners(view: View) {
        // Both share buttons do the same thing: they open a sharing intent with
        // viewModel.getShareText(). activity?.apply skips the call when the fragment has no
        // activity.
        this.view!!.buttonReferFriends.setOnSafeClickListener {
            activity?.apply {
                SeatedUtils.openSharingIntent(this, viewModel.getShareText())
            }
        }
        this.view!!.buttonReferFirstFriend.setOnSafeClickListener {
            activity?.apply {
                SeatedUtils.openSharingIntent(this, viewModel.getShareText())
            }
        }

        this.view!!.copyCodeButton.setOnSafeClickListener {
            val clipboardManager = this.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the value stored under "referral_link" in prefManager; when that key is
            // absent, an empty string is copied.
            val clipData = ClipData.newPlainText("text", prefManager.getString("referral_link", ""))
            clipboardManager.setPrimaryClip(clipData)
            activity?.let { activity ->
                activity.findViewById<View>(R.id.appBarContainer)?.let { rootView ->
                    try{
                        // Snackbar.make walks up from the given view looking for a suitable parent
                        // and throws IllegalArgumentException when it finds none. The catch below
                        // then falls back to a Toast with the same message.
                        val snackbar = Snackbar.make(activity.findViewById(R.id.appBarContainer), "Referral Code Copied", Snackbar.LENGTH_SHORT)

                        snackbar.view.setBackgroundColor(ContextCompat.getColor(activity,R.color.lightTextBlack))

                        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                        val snackTV: TextView =
                            snackbarLayout.findViewById(R.id.snackbar_text) as TextView
                        //change snackbar text color
                        snackTV.setTextColor(ContextCompat.getColor(activity,R.color.lightestBrown))
                        // The float overload of setTextSize uses scaled pixels, so this is 12sp.
                        snackTV.setTextSize(12F)
                        snackTV.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                        snackTV.setAllCaps(true)
                        // Loads a bold font bundled under the app's assets folder; the snackbar's
                        // default typeface is replaced only here.
                        snackTV.setTypeface(Typeface.createFromAsset(this.context?.assets, "fonts/CircularStd-Bold.otf"))

                        // Raw pixel values: top 60, bottom 24 + 5 = 29, and no horizontal padding.
                        snackbarLayout.setPadding(
                            0,
                            60,
                            0,
                            24 + 5
                        )
                        // The cast assumes the snackbar's parent is a CoordinatorLayout. Setting
                        // gravity TOP there moves the bar from the bottom edge to the top.
                        val lp =
                            snackbarLayout.layoutParams as (CoordinatorLayout.LayoutParams)
                        lp.gravity = Gravity.TOP
                        snackbarLayout.layoutParams = lp
                        // Fade replaces the default slide, which would animate up from the bottom
                        // even though the bar now sits at the top.
                        snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
                        snackbar.show()
                    } catch (e: IllegalArgumentException) {
                        Toast.makeText(this.context, "Referral Code Copied", Toast.LENGTH_SHORT).show()
                    }
                } ?: run { // null handling
                    // Reached when the activity has no appBarContainer view; the user still gets a
                    // confirmation, as a Toast.
                    Toast.makeText(this.context, "Referral Code Copied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun setObservers(view: View) {
        // Hides the progress bar on every emission, success or error, before choosing which layout
        // to reveal.
        viewModel.promoListCount.observe(viewLifecycleOwner, { response ->
            hideProgressBar()
            if (response.error == null) {
                // A count of 3, for example, shows layoutPartnerView and clears the container
                // background. It then hands updateUIForNumberOfUses the count, a lambda that
                // writes the status and offer-details texts, and the five icon callbacks ordered
                // from five down to one. The view model decides which of these to call. A count of
                // 0 or less shows layoutReferralView instead.
                if (response.value!! > 0) {
                    this.view!!.layoutPartnerView.visibility = View.VISIBLE
                    this.view!!.container.background = null
                    viewModel.updateUIForNumberOfUses(response.value!!, {statusString, offerDetails -> this.view!!.textViewReferralStatus.text = statusString
                        this.view!!.textViewReferralOfferDetails.text = offerDetails},::showReferralFive,::showReferralFour,::showReferralThree,::showReferralTwo,::showReferralOne)
                } else {
                    this.view!!.layoutReferralView.visibility = View.VISIBLE
                }
            } else {
                // On error the referral layout is shown, just as for a zero count, and the error
                // is passed on as a SeatedNetworkErrorModel.
                this.view!!.layoutReferralView.visibility = View.VISIBLE
                doOnError(response.error as SeatedNetworkErrorModel)
            }
        })

        viewModel.userReferralBalance.observe(viewLifecycleOwner, { response ->
            if (response.error == null) {
                // In "$${...}" the first $ is not followed by a name or brace, so it stays
                // literal: a value of 25 renders as "$25".
                this.view!!.textViewRewardValue.text = "$${response.value}"
            } else {
                // Placeholder shown when the balance request fails.
                this.view!!.textViewRewardValue.text = "$???"
                doOnError(response.error as SeatedNetworkErrorModel)
            }
        })

        viewModel.promoCode.observe(viewLifecycleOwner, { response ->
            if (response.error == null) {
                // The code shown here comes from promoCode, while the copy button takes its text
                // from prefManager.
                this.view!!.textViewCode.text = response.value
            } else {
                this.view!!.textViewCode.text = "???"
                doOnError(response.error as SeatedNetworkErrorModel)
            }
        })
    }

    // Each of the five showReferral methods sets every icon, making the first N active and the
    // rest inactive. Moving from a higher count to a lower one therefore leaves no icon wrongly
    // active. Here only the first icon is active.
    fun showReferralOne() {
        this.view!!.referralOne.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralTwo.setImageResource(R.drawable.referral_chair_icon)
        this.view!!.referralThree.setImageResource(R.drawable.referral_chair_icon)
        this.view!!.referralFour.setImageResource(R.drawable.referral_chair_icon)
        this.view!!.referralFive.setImageResource(R.drawable.referral_chair_icon)
    }

    // First two icons active, last three inactive.
    fun showReferralTwo() {
        this.view!!.referralOne.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralTwo.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralThree.setImageResource(R.drawable.referral_chair_icon)
        this.view!!.referralFour.setImageResource(R.drawable.referral_chair_icon)
        this.view!!.referralFive.setImageResource(R.drawable.referral_chair_icon)
    }

    // First three active, last two inactive.
    fun showReferralThree() {
        this.view!!.referralOne.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralTwo.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralThree.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralFour.setImageResource(R.drawable.referral_chair_icon)
        this.view!!.referralFive.setImageResource(R.drawable.referral_chair_icon)
    }

    // First four active, only the fifth inactive.
    fun showReferralFour() {
        this.view!!.referralOne.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralTwo.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralThree.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralFour.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralFive.setImageResource(R.drawable.referral_chair_icon)
    }

    // All five icons active.
    fun showReferralFive() {
        this.view!!.referralOne.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralTwo.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralThree.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralFour.setImageResource(R.drawable.referral_chair_icon_active)
        this.view!!.referralFive.setImageResource(R.drawable.referral_chair_icon_active)
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Starts the fetch; results reach the screen only through the observers registered in
        // setObservers.
        viewModel.fetchUserPromoData()
    }

    companion object {
        /**
         * Returns a new fragment with no arguments bundle; all its data is loaded later through
         * the view model.
         */
        fun getInstance(): ReferralTabFragmentOld {
            return ReferralTabFragmentOld()
        }
    }
}
