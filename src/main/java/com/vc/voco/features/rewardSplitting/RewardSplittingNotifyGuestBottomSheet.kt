/*
 * Shows the last step of a reward split as a bottom sheet. A bundled video plays first, and when
 * it ends the headline, divider and texts slide up one after another. Tapping notify fetches a
 * link from the injected view model, writes one SMS to every recipient, opens the messaging app
 * and raises showRecipientStatusSheet. When the sheet resumes after that, it closes and, if any
 * recipient is a guest user, opens the recipient status sheet; the done button does the same at
 * once.
 */
package com.vc.voco.features.rewardSplitting

import android.media.MediaPlayer
import android.net.Uri
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.RewardReceiver
import com.bribenor.data.dto.UserBalanceTransaction
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class RewardSplittingNotifyGuestBottomSheet: SeatedBottomSheetDialogFragment(true, false) {

    /**
     * Set by newInstance. Its phone numbers feed the SMS, a single entry switches to the singular
     * prompt, and its receiver types decide whether the status sheet follows.
     */
    var recipientList: List<UserBalanceTransaction>? = null
    /**
     * Used only to count entries flagged prePopulated once the SMS has been composed.
     */
    private var rewardSplitRecipientList: ArrayList<RewardReceiver>? = null
    private var splittingAnimation: VideoView? = null
    var dismissCallback: (() -> Unit)? = null
    private var uri: Uri? = null
    /**
     * Scheme prefix. setUp adds the package name, a slash and the numeric raw video id to build
     * uri.
     */
    private val path = "android.resource://"

    private var boom: TextView? = null
    private var rewardsSplitText: TextView? = null
    private var sendText: TextView? = null
    private var notifyGuest: TextView? = null
    private var line: View? = null

    private val rewardSplitViewModel: RewardSplitViewModel by inject()

    /**
     * Set when notify is tapped, and cleared on link failure or after onResume acts on it, so only
     * the return from the messaging app leads on to the status sheet.
     */
    private var showRecipientStatusSheet = false
    private val commonEventUtility: CommonEventUtility by inject()

    /**
     * Filled only in the link success callback. Until then the status sheet receives a count of 0.
     */
    private var prePopulatedInvitees: List<RewardReceiver>? = null

    companion object {
        const val TAG: String = "RewardSplittingNotifyGuestBottomSheet"
        private const val RESTAURANT_NAME = "restaurantName"
        fun newInstance(
            dismissCallback: () -> Unit,
            recipientList: List<UserBalanceTransaction>? = null,
            restaurantName: String,
            rewardSplitRecipientList:  ArrayList<RewardReceiver>? = null
        ): RewardSplittingNotifyGuestBottomSheet {
            val fragment = RewardSplittingNotifyGuestBottomSheet()
            val args = Bundle()
            // Only the restaurant name goes into the arguments; these three are set on this
            // instance alone, so a sheet the system recreates closes.
            fragment.recipientList = recipientList
            fragment.dismissCallback = dismissCallback
            fragment.rewardSplitRecipientList = rewardSplitRecipientList
            args.putString(RESTAURANT_NAME, restaurantName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the recipients and callback, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setUp(view: View) {
        // The resulting uri is read by playSplittingAnimation as the video source.
        uri = Uri.parse(path + context?.packageName + "/" + R.raw.white_splittting_no_label)
    }

    override fun onResume() {
        super.onResume()
        val recipients = recipientList
        if (recipients != null) {
            // True only after notify was tapped and the link request did not fail, that is, when
            // the user comes back from the messaging app.
            if (showRecipientStatusSheet) {
                //check for guest users
                if (rewardSplitViewModel.checkForReceiverTypeAsGuestUser(recipients)) {
                    dismissAllowingStateLoss()
                    // newInstance always stores a non-null restaurant name, so this cast holds for
                    // sheets built there.
                    val mRecipientStatusBottomSheet = RewardSplittingRecipientStatusBottomSheet.newInstance(recipients, arguments?.getString(
                        RESTAURANT_NAME) as String, prePopulatedInvitees?.size?:0)
                    mRecipientStatusBottomSheet.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "RewardSplittingRecipientStatusBottomSheet"
                    )
                } else {
                    dismissAllowingStateLoss()
                }
                // Cleared so that a later resume does not open the status sheet a second time.
                showRecipientStatusSheet = false
            }
        }
    }

    override fun initViews(view: View) {
        splittingAnimation = view.findViewById(R.id.splitting)
        boom = view.findViewById(R.id.boom)
        rewardsSplitText = view.findViewById(R.id.rewardsSplitText)
        sendText = view.findViewById(R.id.sendText)
        notifyGuest = view.findViewById(R.id.notifyGuest)
        line = view.findViewById(R.id.view)

        // The video starts as soon as the views are bound. The text views stay hidden until it
        // completes.
        playSplittingAnimation()
        // The callback runs here, when the sheet's views are created, not when the sheet closes.
        dismissCallback?.invoke()

        //only 1 guest user has been added
        if (recipientList?.size == 1) {
            (sendText as TextView).text = context?.getString(R.string.send_a_text_to_guest)
        }
    }

    override fun setListeners(view: View) {
        view.findViewById<TextView>(R.id.notifyGuest).setOnClickListener {
            notifyGuest()
        }

        // Same branching as onResume, but it runs immediately and needs no notify flag. If notify
        // never succeeded, prePopulatedInvitees is still null and the count passed on is 0.
        view.findViewById<TextView>(R.id.done).setOnClickListener {
            val recipients = recipientList
            if (recipients != null) {
                //check for guest users
                if (rewardSplitViewModel.checkForReceiverTypeAsGuestUser(recipients)) {
                    dismissAllowingStateLoss()
                    val mRecipientStatusBottomSheet = RewardSplittingRecipientStatusBottomSheet.newInstance(recipients, arguments?.getString(
                        RESTAURANT_NAME) as String, prePopulatedInvitees?.size?:0)
                    mRecipientStatusBottomSheet.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "RewardSplittingRecipientStatusBottomSheet"
                    )
                } else {
                    dismissAllowingStateLoss()
                }

            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal ends here and switches the activity to its store tab, including the done
        // and onResume branches that go on to show the status sheet.
        super.onDismiss(dialog)
        //redirect to the store tab
        dismissAllowingStateLoss()
        (activity as SeatedBaseActivity).goToStoreTab()

    }

    private fun notifyGuest() {
        showRecipientStatusSheet = true
        // Each recipient becomes a pair of (number, prefix), and a missing part is replaced by an
        // empty string.
        val phoneNumbers = recipientList?.map { Pair(it.receiverPhoneNumber ?: "", it.receiverPhonePrefix ?: "") }
        if (phoneNumbers != null) {
            createDeeplinkMessageAndFireSms(phoneNumbers)
        }
    }

    private fun createDeeplinkMessageAndFireSms(numbers: List<Pair<String, String>>) {
        // The progress bar stays visible until one of the two link callbacks hides it.
        showProgressBar()
        rewardSplitViewModel.getRemindBranchLink(
            { buoDeeplink1 ->
                hideProgressBar()
                val intro = "Download Forkly or check your account to\nredeem your share of our rewards"
                // With restaurantName "Cafe" the text reads "...rewards from Cafe! The ...". With
                // a null or empty name it reads "...rewards. The ...". The true branch is a Char,
                // which the template prints the same way as a string.
                val firstPart = when(rewardSplitViewModel.restaurantName.isNullOrEmpty()) {
                    false -> " from ${rewardSplitViewModel.restaurantName}!"
                    true -> '.'
                }
                val seatedStore = "The Forkly Store has dozens of brands to choose from:"
                // The message is the intro and its ending, a space, the store line, then the link
                // on its own line.
                val message = "${intro}${firstPart} $seatedStore\n$buoDeeplink1"
                lifecycleScope.launch(Dispatchers.Main) {
                    // recipients as prefix + number, separated by ';'
                    val nums = numbers.joinToString(";") { "${it.second}${it.first}" }
                    // For the pairs ("5550100", "+1") and ("5550101", "+44"), nums is
                    // "+15550100;+445550101".
                    SeatedUtils.sendSMSMessage(
                        requireContext(),
                        nums,
                        message
                    )
                }

                // Runs after the launch above, which only queues the SMS step. The value is read
                // later by the status sheet and by the event log below.
                prePopulatedInvitees = rewardSplitRecipientList?.filter { receiver -> receiver.prePopulated }

                // The number of pre-populated invitees is logged with the split-flow source, or 0
                // when there is no receiver list.
                commonEventUtility.logMessagesAppOpened(
                    CommonEventConstants.RewardSplitMesagesAppOpenedSource.splitFlow,
                    prePopulatedInvitees?.size?:0
                )
            },
            {
                // On failure no SMS is sent, so showRecipientStatusSheet is cleared and the next
                // onResume skips the status step.
                showRecipientStatusSheet = false
                hideProgressBar()
            }
        )
    }

    private fun playSplittingAnimation() {
        splittingAnimation?.let {
            it.setVideoURI(uri)
            // The view becomes visible only once the video is prepared, and fully opaque once its
            // first frame renders.
            it.setOnPreparedListener {
                splittingAnimation?.visibility = View.VISIBLE
            }
            it.start()
            it.setOnInfoListener { _, what, _ ->
                when (what) { MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    splittingAnimation?.alpha = 1f
                    return@setOnInfoListener true
                } }
                false
            }

            // On completion the player is suspended and the view made transparent, so the slide-up
            // texts show in its place.
            it.setOnCompletionListener {
                splittingAnimation?.suspend()
                splittingAnimation?.let { _->
                    splittingAnimation?.alpha = 0F
                }
                playAnimation()
            }
        }
    }

    private fun playAnimation() {
        // Each view gets its own Animation instance loaded from the same resource, so their
        // timings run independently.
        val boomAnimation = AnimationUtils.loadAnimation(
            activity, R.anim.slide_up)

        val textAnimation = AnimationUtils.loadAnimation(
            activity, R.anim.slide_up)

        val splitTextAnimation = AnimationUtils.loadAnimation(
            activity, R.anim.slide_up)

        val send = AnimationUtils.loadAnimation(
            activity, R.anim.slide_up)

        // Zero overrides any start offset defined in slide_up for the last two items. The
        // staggering comes from the posted delays.
        send.startOffset = 0
        val notify = AnimationUtils.loadAnimation(
            activity, R.anim.slide_up)

        notify.startOffset = 0
        boom?.visibility = View.VISIBLE
        boom?.startAnimation(boomAnimation)

        // Items are revealed at 0, 400, 800, 1200 and 1600 ms, in this order: headline, divider,
        // split text, send prompt, notify button. Each Handler() is bound to the calling thread's
        // looper.
        Handler().postDelayed({
            line?.visibility = View.VISIBLE
            line?.startAnimation(textAnimation)
        }, 400)

        Handler().postDelayed({
            rewardsSplitText?.visibility = View.VISIBLE
            rewardsSplitText?.startAnimation(splitTextAnimation)
        }, 800)

        Handler().postDelayed({
            sendText?.visibility = View.VISIBLE
            sendText?.startAnimation(send)
        }, 1200)

        Handler().postDelayed({
            notifyGuest?.visibility = View.VISIBLE
            notifyGuest?.startAnimation(notify)
        }, 1600)
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_reward_splitting_notify_guest
    override fun setObservers(view: View) {}
}
