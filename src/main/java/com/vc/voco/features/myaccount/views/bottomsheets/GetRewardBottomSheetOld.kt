/*
 * Shows a promo code from the view model in a bottom sheet and lets the user share or copy a
 * referral link. initViews binds the views and fills the offer text, setListeners wires the done,
 * share and copy actions, setUp asks the view model for promo data, and setObservers shows the
 * code when promoCode emits. The listeners and observer read lateinit view fields, so they only
 * work after initViews has assigned them; before that Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.myaccount.viewmodels.ReferralViewModelOld

import io.reactivex.rxjava3.core.Notification

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class GetRewardBottomSheetOld : SeatedBottomSheetDialogFragment() {

    companion object {
        const val TAG = "get_reward_bottom_sheet_fragment_old"

        fun newInstance(): GetRewardBottomSheetOld {
            return GetRewardBottomSheetOld()
        }
    }


    private lateinit var buttonReferFriends: TextView
    private lateinit var copyCodeButton: ConstraintLayout
    private lateinit var textViewCode: TextView
    private lateinit var textViewDone: TextView


    override fun getViewModelObject(): ReferralViewModelOld = viewModel

    private val prefManager: SeatedPrefManager by inject()
    /**
     * Resolved lazily from Koin's root scope on first access, not from a scope tied to this
     * fragment.
     */
    private val viewModel: ReferralViewModelOld
            by lazy {
                getKoin().scopeRegistry.rootScope.get(
                    ReferralViewModelOld::class, null, null
                )
            }

    override fun getLayout(): Int = R.layout.bottom_sheet_get_reward

    override fun initViews(view: View) {
        textViewDone = view.findViewById(R.id.textViewDone)
        buttonReferFriends = view.findViewById(R.id.buttonReferFirstFriend)

        copyCodeButton = view.findViewById(R.id.copyCodeButton)
        textViewCode = view.findViewById(R.id.textViewCode)

        view.findViewById<TextView>(R.id.referralOfferText).text = this.resources.getString(
            R.string.earn_for_every_refer,
            Session.userReferralGiverAmount.toInt()
        )
    }

    override fun setListeners(view: View) {
        textViewDone.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        buttonReferFriends.setOnSafeClickListener {
            // activity is null while the fragment is detached, and the share is then skipped
            // without notice.
            this.activity?.let {
                SeatedUtils.openSharingIntent(it, viewModel.getShareText())
            }
        }
        copyCodeButton.setOnSafeClickListener {
            val clipboard =
                it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the stored referral_link preference, not the code shown in textViewCode, and
            // uses the given default when the preference is missing.
            val clip: ClipData = ClipData.newPlainText(
                "text",
                prefManager.getString(
                    "referral_link",
                    ""
                )
            )
            clipboard.setPrimaryClip(clip)
            // The coordinatorLayout id is looked up from the window's root view, so the hosting
            // hierarchy must contain it.
            val snackbar: Snackbar = Snackbar.make(
                view.rootView.findViewById(R.id.coordinatorLayout),
                "Referral Code Copied", Snackbar.LENGTH_LONG
            )
            context?.let {
                snackbar.view.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.lightTextBlack
                    )
                )
            }

            // Restyles the snackbar's own text view with a 12sp centred, all-caps label in a bold
            // font loaded from assets.
            val snackbarView = snackbar.view as Snackbar.SnackbarLayout
            val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.lightestBrown
                )
            )
            textView.textSize = 12f
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView.isAllCaps = true
            textView.typeface = Typeface.createFromAsset(context?.assets, "fonts/CircularStd-Bold.otf")
            val pX = 0
            val pY = 60
            // Padding is in pixels: 60 at the top, 29 at the bottom and none at the sides.
            snackbarView.setPadding(pX, pY, 0, 29)
            // The cast assumes the snackbar's parent is a CoordinatorLayout, and gravity TOP then
            // moves it from the bottom edge to the top.
            val params: CoordinatorLayout.LayoutParams =
                snackbarView.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP
            snackbarView.layoutParams = params;
            snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
            snackbar.show()
        }
    }

    override fun setUp(view: View) {
        viewModel.fetchUserPromoData()
    }

    override fun setObservers(view: View) {
        // Observed with the fragment as lifecycle owner. A notification without an error reveals
        // the copy button and shows its value. Otherwise the error is cast to
        // SeatedNetworkErrorModel and passed to doOnError. A completion notification also has no
        // error, so it takes the first branch with a null value.
        viewModel.promoCode.observe(this) { response: Notification<String> ->
            if (response.error == null) {
                copyCodeButton.visibility = View.VISIBLE
                textViewCode.text = response.value
            } else {
                doOnError(response.error as SeatedNetworkErrorModel, null)
            }
        }
    }
}
