/*
 * Shows a full-screen list of notification preferences and sends each switch change back to the
 * server through NotificationConfigViewModel. setUp builds the adapter, initViews starts the first
 * fetch, and setObservers collects two flows: a successful fetch reloads the adapter from
 * viewModel.list, and a successful update shows a short animated banner and fetches again. A push
 * switch flipped while system notifications are off is not sent; it is stored in
 * viewModel.notificationSetting with waitingForResults set, and onResume sends it once
 * notifications are enabled. viewModel.notificationSetting holds the title, group, channel and
 * state of the change being sent and is read back by the update observer.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.NotificationSettingResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.Constants
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.NotificationsDialogBinding
import com.vc.voco.features.myaccount.viewmodels.NotificationConfigViewModel
import com.vc.voco.features.myaccount.views.adapters.NotificationsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationConfig : SeatedBaseDialogFragment<NotificationsDialogBinding>() {

    private val viewModel by viewModel<NotificationConfigViewModel>()
    override fun getLayout() = R.layout.notifications_dialog

    /**
     * These banner views are looked up in initViews and stay null before that; showAlertDialog
     * reaches them through safe calls, so an earlier call changes nothing.
     */
    private var alertDialog: ConstraintLayout? = null
    private var alertMessage: TextView? = null
    private var alertSettingIcon: ImageView? = null
    /**
     * Created in setUp with an empty list and refilled after every successful fetch.
     */
    private var adapter: NotificationsAdapter? = null

    companion object{
        const val TAG = "notifications_dialog"
        /**
         * Bundle key whose value is read in setUp as a Serializable NotificationPageViewedOrigin.
         */
        const val ORIGIN: String = "origin"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because a DialogFragment applies its style when it builds
        // the dialog, which happens after onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
        )
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        viewModel.origin = arguments?.let {
            // API 33 adds the typed getSerializable; older versions use the untyped call with a
            // safe cast, so a value of another type leaves origin null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(ORIGIN, CommonEventConstants.NotificationPageViewedOrigin::class.java)
            } else {
                it.getSerializable(ORIGIN) as? CommonEventConstants.NotificationPageViewedOrigin
            }
        }
        // Each row reports its title, group, channel and new switch state, which
        // toggleSwitchValueChange routes by channel.
        adapter = NotificationsAdapter(arrayListOf<Any>()) { title, group, channel, isToggled ->
            toggleSwitchValueChange(title, group, channel, isToggled)
        }
        view.findViewById<RecyclerView>(R.id.recyclerViewNotificationsPreferences).adapter = adapter
        viewModel.logNotificationPageViewedEvent()
    }

    override fun initViews(view: View) {
        dialog?.window?.attributes?.windowAnimations =
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight

        alertDialog = view.findViewById(R.id.alertDialog)
        alertMessage = view.findViewById(R.id.alertMessage)
        alertSettingIcon = view.findViewById(R.id.alertSettingIcon)
        // The spinner shown here is hidden by the first emission of the fetch flow.
        showProgressBar()
        viewModel.getNotificationConfigFromServer()
    }

    override fun setObservers(view: View) {
        lifecycleScope.launch {
            // Every emission, Loading included, hides the spinner and stops the pull-to-refresh
            // indicator; collectLatest cancels the block still running for an older emission.
            viewModel.notificationPreferencesFetchedObservable.collectLatest { response ->
                hideProgressBar()
                if (binding.pullToRefresh.isRefreshing) {
                    binding.pullToRefresh.isRefreshing = false
                }
                when (response) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // The adapter is filled from viewModel.list, not from the Success payload.
                        adapter?.updateList(viewModel.list)
                    }
                    is Resource.Failure -> {
                        // The failure is passed on as a SeatedNetworkErrorModel together with a
                        // lambda that navigates up out of this screen.
                        doOnError(response.throwable as SeatedNetworkErrorModel) {
                            activity?.findNavController(R.id.nav_host_fragment)?.navigateUp()
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.notificationPreferencesUpdateObservable.collectLatest { response ->
                hideProgressBar()
                when (response) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // clickedTitle works as a one-shot flag: the banner appears once for the
                        // stored change, and clearing it means a later update without a new click
                        // shows none.
                        viewModel.notificationSetting.clickedTitle?.let {title ->
                            showAlertDialog(title, (response.data as NotificationSettingResponse).isSubscribed)
                            viewModel.notificationSetting.clickedTitle = null
                        }
                        // Fetching again makes the list show the server's state after the update.
                        viewModel.getNotificationConfigFromServer()
                    }
                    is Resource.Failure -> {
                        doOnError(response.throwable as SeatedNetworkErrorModel) {
                            activity?.findNavController(R.id.nav_host_fragment)?.navigateUp()
                        }
                    }
                }
            }
        }
    }

    override fun setListeners(view: View) {
        binding.textViewBack.setOnSafeClickListener {
            activity?.findNavController(R.id.nav_host_fragment)?.navigateUp()
        }
        // The fetch observer turns the refresh indicator off again when the result arrives.
        binding.pullToRefresh.setOnRefreshListener {
            showProgressBar()
            viewModel.getNotificationConfigFromServer()
            binding.pullToRefresh.isRefreshing = true
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let { context ->
            if (viewModel.waitingForResults && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                showProgressBar()
                viewModel.updateNotificationConfigOnServer()
            }
            viewModel.getNotificationConfigFromServer()
        }
    }

    private fun toggleSwitchValueChange(title: String, group: String, channel: String, isToggled: Boolean) {
        // Only the push channel depends on the system notification setting; any other channel goes
        // straight to the server.
        if (channel == Constants.NotificationSubscriptionChannels.push.rawValue) {
            handlePushNotificationSettings(title, group, channel, isToggled)
        } else {
            showProgressBar()
            updateNotificationSettingsOnServer(title, group,channel, isToggled)
        }
    }

    private fun handlePushNotificationSettings(title: String, group: String, channel: String, isToggled: Boolean) {
        activity?.let { activity ->
            if(NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                showProgressBar()
                updateNotificationSettingsOnServer(title, group,channel, isToggled)
            } else {
                // The button labelled "Open Settings" is the negative button, and only its
                // listener does any work; "Cancel" just closes the dialog.
                SeatedMessageDialog.newInstance(
                    activity,
                    R.string.turn_on_notifications,
                    activity.resources.getString(R.string.notifications_setting_path),
                    positiveButtonText = "Cancel",
                    negativeButtonText = "Open Settings",
                    negativeButtonListener = {
                        openSystemAppNotificationSettings(activity)
                        viewModel.waitingForResults = true
                        viewModel.notificationSetting.run{
                            clickedTitle = title
                            subscriptionChannel = channel
                            subscriptionGroup = group
                            isSubscribed = isToggled
                        }
                    }
                ).show()
                // Fetching here makes the list show the server's values again instead of the
                // switch the user just flipped.
                viewModel.getNotificationConfigFromServer()
            }
        }
    }

    private fun openSystemAppNotificationSettings(activity: Activity){
        try {
            val intent = Intent()
            // This action, with EXTRA_APP_PACKAGE set to this app's package, opens the system
            // notification page for the app; any exception, such as no activity handling the
            // intent, is recorded in Crashlytics instead of crashing the screen.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.applicationContext.packageName)
            startActivity(intent)
        }catch (e:Exception){
            val error = Throwable("Couldn't open app notification settings: $e")
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    /**
     * The four values are stored in the shared notificationSetting before the update call, because
     * the update observer later reads clickedTitle from there.
     */
    private fun updateNotificationSettingsOnServer(title: String, group: String, channel: String, isToggled: Boolean) {
        viewModel.notificationSetting.run{
            clickedTitle = title
            subscriptionChannel = channel
            subscriptionGroup = group
            isSubscribed = isToggled
        }
        viewModel.updateNotificationConfigOnServer()
    }

    private fun showAlertDialog(title: String, isSubscribed: Boolean) {
        // For title "Email" and isSubscribed true the text becomes "Email\n Turned On", shown with
        // the tick icon; false gives "Turned Off" and the cross icon.
        alertMessage?.text = "$title\n Turned ${if(isSubscribed) "On" else "Off"}"
        alertSettingIcon?.setImageDrawable(context?.let { contex ->
            ContextCompat.getDrawable(
                contex,
                if (isSubscribed) R.drawable.ic_tick_white_bg else R.drawable.ic_cross_white_bg
            )
        })
        alertDialog?.show()
        // Both animators start at once: the first fades the banner in while shrinking it from 1.5
        // to 1.0 scale over 300 ms; the second waits 700 ms, then fades it out while growing it
        // back to 1.5 over 300 ms, so the banner lasts about one second.
        alertDialog?.let { view ->
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1.0f)
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 300
                startDelay = 0
                start()
            }

            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f)
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 300
                startDelay = 700
                start()
                // The listener is added after start(), but the 700 ms delay means it is attached
                // well before the animation ends.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Hiding the view at the end means the next showAlertDialog must call
                        // show() again, which it does before animating.
                        view.gone()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }
}
