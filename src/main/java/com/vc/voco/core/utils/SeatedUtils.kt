/*
 * Gathers helpers that screens call directly: keyboard control, dp and pixel conversion, spans for
 * styled or search-highlighted text, intents for sharing, SMS and calendar events, checks on phone
 * numbers, emails and dates, and positioning within rows of time slots. None of the methods calls
 * another, and the only state the object holds is the compiled date pattern, so calls need no
 * particular order. Several helpers catch their own failures and record them with Crashlytics
 * instead of throwing. The chat-profile helper returns at once and finishes its work on a
 * coroutine.
 */
package com.vc.voco.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.Telephony
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusEmail
import com.dranebex.core.models.chat.KusPhone
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.ItemSearchEmpty
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.BuildConfig
import com.vc.voco.R
import com.vc.voco.core.listeners.DialogButtonClickListener
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.providers.AlertDialogProvider
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.views.SeatedMessageDialog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SeatedUtils {
    fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        // The hide request is only sent while the input method service reports itself active.
        if(imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED with toggleSoftInput toggles the keyboard's state, so calling this while the
        // keyboard is already up hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun hideKeyboardFrom(
        context: Context,
        view: View
    ) {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view's window token is what identifies the window, so the view should be attached;
        // otherwise the token is null.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Builds one string from all parts and styles each part in turn; the part at index i in
     * strings uses index i in typeface, textSizes and textClickURL, so each list given must hold
     * at least strings.size entries. For example, ["Hi ", "there"] gives "Hi there", with spans
     * over 0–3 and 3–8.
     */
    fun makeSpannableText(
        strings: ArrayList<String>,
        typeface: ArrayList<Int>,
        textSizes: ArrayList<Float>?,
        textClickURL: ArrayList<String?>? = null,
    ): SpannableStringBuilder {
        val s = strings.joinToString("")
        val spannableString = SpannableStringBuilder(s)
        var start = 0
        val spannableStringLength = strings.size
        // start tracks where the current part begins in the joined text and is advanced by that
        // part's length at the end of each pass.
        for (i in 0..< spannableStringLength) {
            val boldSpan = StyleSpan(typeface[i])
            spannableString.setSpan(boldSpan, start, start + strings[i].length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // A null textSizes leaves every part at its normal size; each value is relative, so
            // 1.5f makes that part half again as large.
            textSizes?.let { sizes ->
                val trans = RelativeSizeSpan(sizes[i])
                spannableString.setSpan(trans, start, start + strings[i].length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textClickURL?.let { url ->
                val link = url[i]
                // A null entry leaves its part unclickable, while other parts can still carry
                // links.
                if (link != null) {
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The link text is parsed as given and opened with ACTION_VIEW, so it
                            // should carry a scheme the device can resolve.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            ContextCompat.startActivity(widget.context, intent, null)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Underlining is turned off, so linked parts look like the surrounding
                            // text apart from their style span.
                            ds.isUnderlineText = false
                        }
                    }
                    spannableString.setSpan(
                        clickableSpan,
                        start,
                        start + strings[i].length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            start += strings[i].length
        }

        return spannableString
    }

    /**
     * Paints the whole name gray, then paints the matched search text black. When nothing is
     * highlighted, for instance with a null or empty query, with availabilityCheckForRestaurants
     * false, or when the name does not contain the query, the name comes back fully gray.
     */
    fun getSearchQueryHighlightedName(
        filterName: String,
        searchQuery: String? = null,
        availabilityCheckForRestaurants: Boolean = true,
        matchedTag: String? = null
    ): SpannableStringBuilder {
        val sbBuilder = SpannableStringBuilder(filterName)
        val search = searchQuery

        val grayForegroundSpan = ForegroundColorSpan(Color.GRAY)
        sbBuilder.setSpan(grayForegroundSpan, 0, filterName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // An empty query would never advance the search loop below.
        if (search != null && search.isNotEmpty() && availabilityCheckForRestaurants) {
            if (filterName.contains(search, ignoreCase = true)) {
                var searchHighlightSpan: ForegroundColorSpan

                /* Check by tag in case we should highlight only the matched text in the tag related to search and not search text in name. */
                val sTag = matchedTag
                if (sTag != null) {
                    // The tag is located case-insensitively in the name, and the query is then
                    // searched only inside that slice. For example, name "Sushi Bar", tag "sushi"
                    // and query "sus" give a tag start of 0, a query offset of 0 inside the tag,
                    // and a black span over 0–3.
                    val indexOfFirstOccurrenceInTag = filterName.indexOf(sTag, startIndex = 0, ignoreCase = true)
                    if (indexOfFirstOccurrenceInTag != -1) {
                        val indexEnd = indexOfFirstOccurrenceInTag + sTag.length
                        val matchedTagText = filterName.substring(indexOfFirstOccurrenceInTag, indexEnd)
                        val indexOfSearchQueryInMatchedTag = matchedTagText.indexOf(search, startIndex = 0, ignoreCase = true)

                        if (indexOfSearchQueryInMatchedTag != -1) {
                            searchHighlightSpan = ForegroundColorSpan(Color.BLACK)
                            // The query's offset within the tag is added to the tag's start to get
                            // a position in the full name.
                            val matchedTagIndexInFilterName = indexOfFirstOccurrenceInTag + indexOfSearchQueryInMatchedTag
                            sbBuilder.setSpan(
                                searchHighlightSpan,
                                matchedTagIndexInFilterName,
                                matchedTagIndexInFilterName + search.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                } else {
                    // Without a matched tag, highlight every occurrence of the search term in the name.
                    val indicesToHighlight = ArrayList<Int>()
                    var currentIndex = 0
                    // Each match moves currentIndex past the matched text, so matches never
                    // overlap; when no further match exists, indexOf returns -1 and the loop ends.
                    // For example, "aa" in "aaaa" yields indices 0 and 2.
                    while (currentIndex < sbBuilder.length && currentIndex != -1) {
                        currentIndex =
                            filterName.indexOf(search, startIndex = currentIndex, ignoreCase = true)

                        if (currentIndex != -1) {
                            indicesToHighlight.add(currentIndex)
                            currentIndex += search.length
                        }
                    }

                    for (index in indicesToHighlight) {
                        searchHighlightSpan = ForegroundColorSpan(Color.BLACK)
                        sbBuilder.setSpan(
                            searchHighlightSpan,
                            index,
                            index + search.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
        return sbBuilder
    }

    fun getPixel(dp: Float, displayMetrics: DisplayMetrics): Int {
        // The result is truncated toward zero: at density 1.5, 7dp is 10.5 and becomes 10 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }

    fun setupDranebexUserAttributes(context: Context, userId: String) {
        // Each profile field falls back to an empty string when the preference is absent or null,
        // so the email and phone lists always hold one entry, which may be empty.
        val seatedPrefs = SeatedPrefManager.getInstance(context)
        val fNameStr = seatedPrefs.getString("first_name", "") ?: ""
        val lNameStr = seatedPrefs.getString("last_name", "") ?: ""
        val emailStr = seatedPrefs.getString("email", "") ?: ""
        val phoneNumberStr = seatedPrefs.getString("phone_number", "") ?: ""

        val selectedCityStr = PickerUtility.getSelectedCityName()

        // Besides the name and city, the custom attributes carry a fixed platform string, a fixed
        // app version string and the build's version code.
        val describeAttributes = KusCustomerDescribeAttributes(
            emails = listOf(KusEmail(email = emailStr)),
            phones = listOf(KusPhone(phoneNumberStr)),
            customAttributes = mutableMapOf(
                "firstNameStr" to fNameStr,
                "lastNameStr" to lNameStr,
                "selectedCityStr" to selectedCityStr,
                "operatingSystemStr" to "android",
                "appVersionStr" to "5.49.13",
                "appBuildStr" to BuildConfig.VERSION_CODE.toString(),
            ),
        )

        // A new main scope is created on each call and the work moves to Dispatchers.Default, so
        // the caller returns before describeCustomer finishes; its result is only logged and is
        // never returned.
        val mainScope = MainScope()
        mainScope.launch {
            withContext(Dispatchers.Default) {
                val result = Dranebex.getInstance().describeCustomer(describeAttributes)
                when (result) {
                    is KusResult.Success -> {
                        SeatedLogger.d("Dranebex: describeCustomer Successful")
                    }
                    is KusResult.Error -> {
                        SeatedLogger.d("Dranebex: describeCustomer failed")
                    }
                    else -> SeatedLogger.d("Dranebex: describeCustomer else")
                }
            }
        }
    }

    fun openSharingIntent(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The send intent is wrapped in a chooser titled "Share via", so the user picks the target
        // app on each share.
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    fun convertDpToPx(context: Context, dip: Float): Float {
        // Scales by screen density: at density 2.0, 10dp gives 20f. Unlike getPixel, the result is
        // not truncated.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            context.resources.displayMetrics
        )
    }

    fun convertPixelsToDp(context: Context, pixels: Float): Float {
        val density = context.resources.displayMetrics.density
        // This is the inverse of convertDpToPx: at density 2.0, 30 pixels gives 15f.
        return pixels / density
    }

    /** @return reason for undefined location error*/
    fun getLocationUnavailableReason(activity: Activity?): String {
        // The results are "unknown" for a null activity and "permission" when location permission
        // is missing. With permission held, the result is "undefined" if no location has been
        // retrieved yet, and an empty string means no reason applies.
        return if (activity != null) {
            if (SeatedLocationServices.LocationPermissionHelper.hasLocationPermission(activity)) {
                if (SeatedLocationServices.lastRetrievedLocation() == null) "undefined" else ""
            } else {
                "permission"
            }
        } else {
            "unknown"
        }

    }

    /** Tells that the tapped product bar option is not offered in the selected city; either button closes it. */
    fun showMissingDeliveryAndPickupAlertDialog(context: Context) {
        // The same listener instance is handed in for both buttons.
        val dismissListener: DialogButtonClickListener = object : DialogButtonClickListener {
            override fun onClick(alertDialog: AlertDialog) {
                alertDialog.dismiss()
            }
        }
        AlertDialogProvider.showAlertDialog(context, dismissListener, dismissListener)
    }

    /**Pass a url and returns a valid url
    * Or empty string ""
    * */
    fun returnValidatedUrl(url: String): String {
        return try {
            val uri = Uri.parse(url)
            if (url.startsWith("http://") || url.startsWith("https://")) uri else Uri.parse("http://$url")
        } catch (e: Exception) {
            // On failure a generic throwable is recorded rather than the caught exception, and the
            // caller gets an empty string.
            FirebaseCrashlytics.getInstance().recordException(Throwable("Invalid Url"))
            return ""
        }.toString()
    }

    /**
     * Legacy mode separates block-level HTML elements with blank lines.
     */
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    fun openSmsComposer(
        context: Context,
        address: String? = null,
        smsBody: String? = null
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        // putExtra returns the intent itself, so the elvis branch runs only when address is null;
        // it then opens the composer with no recipient via the plain "sms:" scheme.
        address?.let {
            intent.data = Uri.parse("smsto:${it}")
            intent.putExtra("address", address)
        } ?: intent.setData(Uri.parse("sms:"))
        smsBody?.let { intent.putExtra("sms_body", it) }
        // The exit_on_sent and sms_body extras are understood by messaging apps that support them;
        // apps that do not simply ignore them.
        intent.putExtra("exit_on_sent", true)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SeatedMessageDialog.newInstance(context, R.string.info,
                    "Could not open message app")
                    .show()
            // The device's default SMS package is added to the recorded message to help tell why
            // no app handled the intent.
            val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context)
            val message = "$e" + "defaultSmsPackageName: $defaultSmsPackageName"
            FirebaseCrashlytics.getInstance().recordException(Throwable(message))
        }
    }

    fun sendSMSMessage(
        context: Context,
        address: String? = null,
        smsBody: String? = null
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, smsBody)
        // Recipients are split on semicolons, and each becomes its own smsto URI: "5551;5552"
        // yields two URIs. The full, unsplit string is still passed under "address".
        val contactNumberArr: List<String>? = address?.split(";")
        if (contactNumberArr != null) {
            val phoneNumberURIList: ArrayList<Uri> = ArrayList()
            for (number in contactNumberArr) phoneNumberURIList.add(Uri.parse("smsto:$number"))
            intent.putExtra("address", address)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, phoneNumberURIList)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SeatedMessageDialog.newInstance(context, R.string.info,
                    "Could not open message app")
                    .show()
            val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context)
            val message = "$e" + "defaultSmsPackageName: $defaultSmsPackageName"
            FirebaseCrashlytics.getInstance().recordException(Throwable(message))
        }
    }

    /**
     * True for exactly 10 characters, or for 10 plus the prefix length when the number starts with
     * the prefix. With the default "1", "5551234567" and "15551234567" pass, while null or
     * "25551234567" fail. Only length and prefix are checked, not whether the characters are
     * digits.
     */
    fun evaluateFormattedPhoneNumberWithCountryCodeRemoved(
        phoneNumber: String?,
        phonePrefix: String = "1",
    ): Boolean =
        (
        ((phoneNumber)?.length ?: 0) == 10
        ) || (
        ((phoneNumber)?.length ?: 0) == 10 + phonePrefix.length &&
         (phoneNumber)?.startsWith(phonePrefix) == true)

    fun getFormattedPhoneNumberWithCountryCodeRemoved(
        phoneNumber: String?,
        phonePrefix: String = "1",
    ): String? {
        var phoneNumberFormatted = phoneNumber

        try {
            // The default locale's country is used when it is not blank; otherwise formatting
            // falls back to US rules.
            val countryCode: String? = Locale.getDefault().country.takeIf { it.isNullOrBlank().not() }
            // Parentheses, hyphens and whitespace are stripped from the formatted result. For
            // example, if formatting gives "1 555-123-4567", the result is "15551234567", and
            // dropping the prefix below leaves "5551234567". If formatting returns null, the
            // result here is null.
            phoneNumberFormatted = PhoneNumberUtils.formatNumber(phoneNumber, countryCode ?: Locale.US.country)?.replace("[()\\-\\s]".toRegex(), "")
        } catch (e: Exception) {
            // On any exception the unformatted input is kept and passed on to the prefix check.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Only a leading prefix is removed, and only once.
        if (phoneNumberFormatted?.startsWith(phonePrefix) == true) {
            phoneNumberFormatted = phoneNumberFormatted.substring(phonePrefix.length)
        }

        return phoneNumberFormatted
    }

    /**
     * Keeps digits only: "(555) 123-4567" gives "5551234567". A null input, or one with no digits,
     * gives null.
     */
    fun getValidatedAndFormattedPhoneNumber(phoneNumber: String?): String? {
        val sb = StringBuilder()
        phoneNumber?.let {
            for (i in phoneNumber.indices) {
                if (phoneNumber[i].isDigit()) {
                    sb.append(phoneNumber[i])
                }
            }
        }
        val formattedPhoneNumber = if (sb.isNotEmpty()) sb.toString() else return null
        return formattedPhoneNumber
    }

    /**
     * Upper-cases the first non-whitespace character after any whitespace run, or at the start of
     * the text, and lower-cases the rest: "hELLO  wORLD" gives "Hello  World". Whitespace itself
     * is kept unchanged.
     */
    fun toTitleCase(text: String?): String? {
        if (text == null) {
            return null
        }
        var space = true
        val builder = StringBuilder(text)
        val len: Int = builder.length
        for (i in 0 until len) {
            val c = builder[i]
            if (space) {
                if (!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c))
                    space = false
                }
            } else if (Character.isWhitespace(c)) {
                space = true
            } else {
                builder.setCharAt(i, Character.toLowerCase(c))
            }
        }
        return builder.toString()
    }

    fun getEmailValidationRegex(): Regex {
        // The pattern bars a leading dot in the local part and requires a domain label of 1–20
        // letters, digits or hyphens. Up to ten further dotted labels of 1–15 characters may
        // follow, and the address must end in a final label of 2–20 letters.
        return "^(?!\\.)([A-Z0-9a-z_%+-]?[\\.]?[A-Z0-9a-z_%+-])+@[A-Za-z0-9-]{1,20}(\\.[A-Za-z0-9]{1,15}){0,10}\\.[A-Za-z]{2,20}$".toRegex()
    }

    /**
     * The pattern is compiled once and reused by every isValidDate call.
     */
    private val dateRegex: Regex = Regex(
        pattern = "^[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[12][0-9]|3[01])$"
    )

    /**
     * Checks only the form yyyy-MM-dd, with month 01–12 and day 01–31. The day is not checked
     * against the month.
     */
    fun isValidDate(dateString: String): Boolean {
        return dateString.matches(dateRegex)
    }

    fun applyTouchEffectToButtons(view: View, touchColor: Int? = null) {
        // While pressed, the background gets touchColor tinted SRC_ATOP, or, without a color, the
        // view is dimmed to 70% alpha. Release or cancel restores the view.
        view.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // touchColor is used directly as a color value in the filter, not as a
                    // resource id.
                    touchColor?.let { colorId ->
                        v.background.setColorFilter(
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                colorId,
                                BlendModeCompat.SRC_ATOP
                            )
                        )
                    } ?: run {
                        v.alpha = 0.7f
                    }
                    v.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchColor?.let { _ ->
                        v.background.clearColorFilter()
                    } ?: run {
                        v.alpha = 1f
                    }
                    v.invalidate()
                }
            }
            // The event is passed on to the view's own onTouchEvent, so clicks and other touch
            // handling still happen after the visual effect.
            return@setOnTouchListener v?.onTouchEvent(event) ?: true
        }
    }

    fun setWallBottomSheetHalfExpandedRatio(list: List<Any>): Float {
        // Items that are empty-search placeholders with a blank footer do not count as cards. For
        // example, three items with one blank footer leave 2 cards and a ratio of 0.5f.
        var numCards = list.size
        list.forEach {
            if(it is ItemSearchEmpty && it.footerType == ItemSearchEmpty.FooterType.blank) numCards -= 1
        }
        return when(numCards) {
            0 -> .4f
            1 -> .35f
            2 -> .5f
            else -> .65f
        }
    }

    fun getBundleFromHashMap(params: HashMap<String, Any?>): Bundle {
        val bundle = Bundle()

        // Only String, Int, Boolean and Float values are copied; null values and any other type,
        // such as Long or Double, are silently left out of the bundle.
        params.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Float -> bundle.putFloat(key, value)
            }
        }

        return bundle
    }

    fun applyStemming(name: String): String{
        // The check ignores case, so "messaging", "MESSAGES" or "Messages" all map to "Messages";
        // any other name is returned as given.
        if (name.equals("Messaging", true) || name.equals("Messages", true)) {
            return "Messages"
        }
        return name
    }

    fun getShareShareableListParams(userID: Int, shareableListId: Int, shareableListName: String, sharerFirstName: String, imageURL: String?): MutableMap<String, Any> {

        // The list id is stored twice: as a string under "campaign" and as an Int under
        // "shareable_list". The keys that start with a dollar sign hold the link preview title and
        // description.
        val params = mutableMapOf<String, Any>(
            "userId" to userID,
            "campaign" to shareableListId.toString(),
            "feature" to BranchConstants.BranchAnalyticsFeatureTypes.shareableList.rawValue,
            "navigate_to_shareable_list" to "navigate_to_shareable_list",
            "shareable_list" to shareableListId,
            "sharer_first_name" to sharerFirstName,
            "\$og_title" to "$sharerFirstName wants to share $shareableListName from Brightloop!",
            "\$og_description" to "Check them out ✨",
            "fire_app_session_start" to true
        )

        // The preview image key is added only when an image URL is given.
        imageURL?.let {
                params["\$og_image_url"] = it
            }
        return params
    }

    /**
     * Opens the calendar app's new-event screen for the booking: restaurant name, address and start time.
     * Without a calendar app nothing happens.
     */
    fun openCalendarToAddBooking(activity: Activity?, booking: com.bribenor.data.dto.Booking) {
        val intent: Intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, booking.restaurant.name)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, booking.restaurant.address)
        // If the start time does not parse, whether parsing throws or returns null, the event
        // opens with no begin time and only the title and location filled in.
        runCatching { SeatedDateTimeUtils.parseServerDate(booking.startTime) }.getOrNull()?.let {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time)
        }
        try {
            // A null activity means nothing is started.
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    //scrolls a row of time slots to the first slot at or after the picker's date and time, so the row opens on the slots the user asked for
    fun scrollTimeSlotsRecyclerViewToSpecificPosition(
        restaurant: com.bribenor.data.dto.Restaurant,
        timeSlots: List<com.vc.voco.features.search.models.RestaurantTimeSlot>,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        smoothScroll: Boolean = false
    ) {
        try {
            // The picker's date and time are joined with a space and parsed as local "yyyy-MM-dd
            // HH:mm".
            val pickerDateTime = SeatedDateTimeUtils.getDateFromString("${PickerUtility.date} ${PickerUtility.time}", "yyyy-MM-dd HH:mm")
            val position = timeSlots.indexOfFirst {
                // Finds the first slot that is not before the picker time. A slot whose time does
                // not parse gives null here, which is never equal to false, so that slot is passed
                // over.
                SeatedDateTimeUtils.parseServerDate(it.timeSlot.slotAsIfUtc, isUTC = false)?.before(pickerDateTime) == false
            }
            // A position of 0 needs no scroll, and -1 means every slot is earlier than the picker
            // time, so both cases leave the row where it is.
            if (position > 0) {
                if (smoothScroll) recyclerView.smoothScrollToPosition(position) else recyclerView.scrollToPosition(position)
            }
        } catch (e: Exception) {
            // A slot or picker value that does not parse leaves the row at its start.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    //position of the slot starting at slotAsIfUtc in a row of time slots; when none does, of the slot at fallbackSlotAsIfUtc; null when neither is in the row
    fun getPositionOfATimeSlotInTimeSlotRecyclerView(
        timeSlots: List<com.vc.voco.features.search.models.RestaurantTimeSlot>,
        slotAsIfUtc: String,
        fallbackSlotAsIfUtc: String? = null
    ): Int? {
        // Slots are matched by exact string equality on slotAsIfUtc, so the two values must be
        // written in the same format.
        val position = timeSlots.indexOfFirst { it.timeSlot.slotAsIfUtc == slotAsIfUtc }
        if (position >= 0) return position
        // With a null fallbackSlotAsIfUtc, this search can only match a slot whose slotAsIfUtc is
        // itself null.
        val fallbackPosition = timeSlots.indexOfFirst { it.timeSlot.slotAsIfUtc == fallbackSlotAsIfUtc }
        return if (fallbackPosition >= 0) fallbackPosition else null
    }
}
