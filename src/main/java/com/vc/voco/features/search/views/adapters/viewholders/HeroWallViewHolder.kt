/*
 * Binds a hero banner item into a recycler row: a background image, an HTML title and description,
 * an action button and a dark or light color scheme. Tapping the button turns the item's button
 * URL into a map of deep-link action parameters, then opens the dashboard with that map unless the
 * link names a city other than the current picker city. The result of that check is stored in a
 * field, and the click handler reads it right after extractDataFromUri sets it to decide whether
 * to finish the host activity.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.toHash
import com.vc.voco.core.models.legacy.HeroWallData
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.branchUtility.DeepLinkAction
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.search.viewmodels.CityPickerViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeroWallViewHolder(v: View) : RecyclerView.ViewHolder(v), KoinComponent {
    private val cityPickerViewModel by inject<CityPickerViewModel>()

    private val backgroundImage: ImageView? = v.findViewById(R.id.imageViewHeaderBackground)
    private val descriptionTextView: TextView? = v.findViewById(R.id.descriptionText)
    private val titleTextView: TextView? = v.findViewById(R.id.titleText)
    private val actionButton: Button? = v.findViewById(R.id.buttonBrowse)
    private var lastNavigated = false
    fun bind(
        item: HeroWallData,
        position: Int,
        context: Context
    ) {


        // Each field is applied only when it is non-blank; otherwise its view keeps whatever
        // image, text and visibility it already had.
        if (item.bgImgUrl.isNotBlank()) {
            backgroundImage?.loadUrl(item.bgImgUrl, false)
        }
        if (item.titleText.isNotBlank()) {
            titleTextView?.visibility = View.VISIBLE
            // Html.fromHtml renders markup in the text, so tags such as bold show as formatting
            // rather than raw characters.
            titleTextView?.text = Html.fromHtml(item.titleText)
        }
        if (item.descriptionText.isNotBlank()) {
            descriptionTextView?.visibility = View.VISIBLE
            descriptionTextView?.text =  Html.fromHtml(item.descriptionText)
        }
        if (item.btnText.isNotBlank()) {
            actionButton?.visibility = View.VISIBLE
            actionButton?.text = item.btnText
        }

        // The click starts the dashboard and then finishes the host activity, unless the city
        // check below blocks navigation. The context passed to bind must be an Activity, or the
        // casts throw. Passing 0, 0 to overridePendingTransition turns off the exit animation.
        actionButton?.setOnSafeClickListener {
            extractDataFromUri(item.btnUrl, it.context)
            // This must run after extractDataFromUri, which sets lastNavigated on every call, so
            // the activity is finished only when the dashboard was actually started.
            if (lastNavigated) {
                (context as Activity).overridePendingTransition(0, 0)
                (context as Activity).finish()
                (context as Activity).overridePendingTransition(0, 0)
            }
            // The click is logged whether or not navigation happened.
            item.oneCard.logClick()
        }


        // An empty theme defaults to dark, and the comparison ignores case, so "Dark" and "LIGHT"
        // both match; any other value leaves the current colors unchanged.
        if (item.theme.isEmpty()) {
            setThemeDark()
        } else if (item.theme.lowercase() == "dark") {
            setThemeDark()
        } else if (item.theme.lowercase() == "light") {
            setThemeLight()
        }
    }

    private fun setThemeDark() {
        titleTextView?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.white)) }
        descriptionTextView?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.white)) }
        actionButton?.background = actionButton?.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_background_white) }
        actionButton?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.lightTextBlack)) }
    }

    private fun setThemeLight() {
        titleTextView?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.lightTextBlack)) }
        descriptionTextView?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.lightTextBlack)) }
        actionButton?.background = actionButton?.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_background_color_3a363d_corner_4dp) }
        actionButton?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.white)) }
    }

    // Collects the deep-link action parameters and opens the dashboard with them,
    // unless the link points to a city other than the selected one.
    private fun extractDataFromUri(url: String?, context: Context) {
        // The map is the only data sent to the dashboard; with a null or non-matching URL it stays
        // empty.
        val hashmap = hashMapOf<String, String>()
        var shouldNavigate = false

        if (url != null) {
            val uri = Uri.parse(url)
            if (uri.scheme == "seated.app.link") {
                DeepLinkAction.eventList.forEach {
                    // The authority must equal one of the known event names; the matched name is
                    // then stored as both key and value.
                    if (uri.authority == it) {
                        hashmap[it!!] = it
                        // The map goes to toHash only when the URI has a non-empty query.
                        if (!uri.query.isNullOrEmpty()) {
                            uri.toHash(hashmap)
                        }
                    }
                }
            }
        }

        // Example: a link with cityId "12" navigates only when PickerUtility.cityId is also "12";
        // with "15" nothing opens and an exception is recorded instead. A link without cityId,
        // including a null URL, always navigates.
        if (hashmap.containsKey("cityId")) {
            if (hashmap["cityId"]!! == PickerUtility.cityId) {
                shouldNavigate = true
            }
        } else {
            shouldNavigate = true
        }
        lastNavigated = shouldNavigate
        if (shouldNavigate) {
            cityPickerViewModel.reset()
            val intent = Intent(context, DashboardActivity::class.java)
            // NEW_TASK lets this start from a non-Activity context, and CLEAR_TOP removes any
            // activities above an existing dashboard.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val args = Bundle()
            SeatedLogger.d(hashmap.toString())
            // The whole map goes under the "actionValue" key; HashMap is Serializable, so it can
            // be stored in the Bundle.
            args.putSerializable(
                "actionValue",
                hashmap
            )
            intent.putExtras(args)
            context.startActivity(intent)
        } else {
            val e =
                Throwable("Seated does not support different city neighborhood filters.")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


}
