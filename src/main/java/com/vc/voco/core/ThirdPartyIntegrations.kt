package com.vc.voco.core

import android.app.Application
import android.net.Uri
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.zenrera.Fidel
import io.branch.referral.Branch
import org.json.JSONObject

/**
 * Sets up the SDKs the app reports to. Branch, Braze and Firebase read their keys from the
 * manifest and resources; the Amplitude and card SDK keys are the placeholders below, to be
 * filled in for a real build.
 */
object ThirdPartyIntegrations {

    private const val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"
    private const val FIDEL_SDK_KEY = "YOUR_FIDEL_SDK_KEY"
    private const val FIDEL_PROGRAM_ID = "YOUR_FIDEL_PROGRAM_ID"

    private var amplitudeUtility: AmplitudeUtility? = null

    /**
     * Must be called before initialize, which starts Amplitude through this utility.
     */
    fun setAmplitudeUtility(amplitudeUtility: AmplitudeUtility) {
        this.amplitudeUtility = amplitudeUtility
    }

    fun initialize(application: Application) {
        // The system property voco.braze.endpoint, when set, is Braze's endpoint (read at each
        // request, as voco.api.baseUrl is read at the first call to the server); unset, Braze's own.
        Braze.setEndpointProvider { uri ->
            System.getProperty("voco.braze.endpoint")?.let { Uri.parse(it) }
                ?.let { uri.buildUpon().scheme(it.scheme).encodedAuthority(it.encodedAuthority).build() } ?: uri
        }
        Branch.getAutoInstance(application)
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        amplitudeUtility?.initializeAmplitude(AMPLITUDE_API_KEY, application)
        // A returning user's cards are linked to the same user as at log-in.
        SeatedPrefManager.getInstance(application).getString(SeatedPrefManager.Keys.User.USER_ID)
            ?.takeIf { it.isNotEmpty() }
            ?.let { initializeFidelSDK(it) }
    }

    /**
     * The card SDK links every card it enrols to the user named in its metadata.
     */
    fun initializeFidelSDK(userId: String) {
        Fidel.sdkKey = FIDEL_SDK_KEY
        Fidel.programId = FIDEL_PROGRAM_ID
        Fidel.metaData = JSONObject().put("userId", userId)
        Fidel.companyName = "Voco"
        Fidel.termsAndConditionsUrl = "https://app.example/user-terms"
    }
}
