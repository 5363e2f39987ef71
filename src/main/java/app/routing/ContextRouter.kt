/*
 * Opens one of three verification screens for a route, passing the route's payload as a
 * serializable extra under the key that screen reads. navigate(VerificationRequest) picks the
 * screen and the key for each route kind. The on-the-spot choice reuses navigate(CardToVerify), so
 * both routes reach the verification screen the same way, and every launch goes through start.
 */
package app.routing

import android.app.Activity
import android.content.Context
import android.content.Intent
import card.verification.CardToVerify
import com.zenrera.view.CardVerificationActivity
import com.zenrera.view.CardVerificationChoiceActivity
import com.zenrera.view.CardVerificationRequestedActivity
import routing.CardVerificationRouter
import routing.VerificationRequest

/**
 * Starts the verification screens from the given context, passing each the extra its initializer
 * reads.
 */
class ContextRouter(private val context: Context) : CardVerificationRouter {

    private fun start(activityClass: Class<out Activity>, extraName: String, extra: java.io.Serializable) {
        val intent = Intent(context, activityClass)
        intent.putExtra(extraName, extra)
        // A context that is not an activity has no task of its own, so starting an activity from
        // it needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun navigate(route: VerificationRequest) {
        when (route) {
            is VerificationRequest.ChoiceOnTheSpotRoute -> navigate(route.cardToVerify)
            is VerificationRequest.ChoiceThirdPartyRoute ->
                start(CardVerificationRequestedActivity::class.java, "verificationRequestedCardPresentationDetails", route.details)
            is VerificationRequest.ThirdPartyVerificationRequest ->
                start(CardVerificationChoiceActivity::class.java, "cardVerificationChoiceCardToVerify", route.cardToVerify)
        }
    }

    override fun navigate(route: CardToVerify) {
        start(CardVerificationActivity::class.java, "cardVerificationCardToVerify", route)
    }
}
