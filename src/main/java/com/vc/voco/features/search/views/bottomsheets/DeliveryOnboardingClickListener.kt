/*
 * Handles a tap on the delivery how-it-works control by asking remote config whether education
 * onboarding is on and branching on the boolean it returns. When on, it picks the sheet's phone or
 * online delivery action from the shared order preference, stores it in the shared callback
 * holder, opens the education sheet with it and logs analytics. When off, it opens the
 * how-it-works dialog in delivery mode. The two Ref holders are shared with the caller, so what is
 * written here is visible through the same references.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.onboarding.views.bottomsheets.EducationOnboardingBottomSheet

import kotlin.jvm.internal.Ref

class DeliveryOnboardingClickListener(
    private val sheet: RestaurantDetailPageBottomSheet,
    private val orderCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val orderPreference: Ref.ObjectRef<String?>
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        RemoteConfigUtility.isSAHEducationOnboarding {
            // Here it is the remote config boolean, which shadows the tapped View.
            if (it) {
                // A null preference throws here. Only the exact text "Start a Phone Order" selects
                // phone delivery, and any other string selects online delivery.
                orderCallback.element = if ((orderPreference.element ?: throw UninitializedPropertyAccessException("lateinit property orderPreference has not been initialized")) == "Start a Phone Order") sheet::phoneOrderDelivery else sheet::onlineOrderDelivery
                sheet.openBottomSheet(
                    EducationOnboardingBottomSheet.newInstance(orderCallback.element!!, orderPreference.element!!),
                    "EducationOnboardingBottomSheet"
                )

                // Amplitude
                sheet.amplitudeUtility.logHowItWorksOpenedEvent("rdp")
                sheet.amplitudeUtility.logHowItWorksCTAEvent(orderPreference.element!!)

                //Firebase
                // The sheet keeps its analytics instance private
                (RestaurantDetailPageBottomSheet::class.java.getDeclaredField("firebaseAnalytics")
                    .apply { isAccessible = true }
                    .get(sheet) as FirebaseAnalytics).logEvent("how_it_works_cta", Bundle.EMPTY)
            } else {
                // If the view model has no restaurant, nothing opens.
                sheet.viewModel.restaurant?.let {
                    sheet.openDialogSheet(
                        HowItWorksBottomSheet.newInstance(it, "delivery"),
                        "HowItWorksBottomSheet"
                    )
                }
            }
        }
    }
}
