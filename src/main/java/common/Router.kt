package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.routing.IntroRouter
import com.zenrera.view.EnterCardDetailsActivity

/**
 * Opens the card details screen in place of the screen the user is on.
 */
class Router : IntroRouter {
    override fun navigate(context: Context) {
        val intent = Intent(context, EnterCardDetailsActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }
}
