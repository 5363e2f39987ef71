package evaluator

import android.content.Context
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.scottyab.rootbeer.RootBeer
import java.util.Date

/**
 * Evaluates whether the device is secure by checking for root access.
 * If root access is detected an error is returned, otherwise null is returned.
 */
internal class DeviceSecurityErrorEvaluator(
    context: Context,
    private val insecureDeviceDetector: RootBeer = RootBeer(context)
) : ErrorEvaluator {
    override fun evaluate(): FidelError? {
        // The detector defaults to one built from the context. Passing another replaces the root
        // check. A rooted device yields a DeviceNotSecure error stamped with the current time.
        return when (insecureDeviceDetector.isRooted) {
            false -> null
            true ->
                FidelError(
                    type = FidelErrorType.DeviceNotSecure,
                    message = "The device you're using is not secure.",
                    date = Date().time,
                )
        }
    }
}
