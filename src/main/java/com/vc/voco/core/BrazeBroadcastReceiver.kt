/*
 * Turns Braze push broadcasts into app state and navigation. A received push carries an "extra"
 * bundle whose flags pick, in a fixed priority, one sheet or the tab-badging path. The chosen
 * branch records a flag in prefs or AccountRepo, copies selected bundle values into a string map
 * and passes that map to goToDashboard. An opened push instead parses its "uri" extra into the
 * same kind of map, and navigates only when the map has no cityId or its cityId matches the picked
 * city. goToDashboard opens DashboardActivity with the map under "actionValue", or only records to
 * Crashlytics when no session exists.
 */
package com.vc.voco.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.support.BrazeLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.AccountRepo
import com.vc.voco.core.extensions.toHash
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SeatedBadgeUtility
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.branchUtility.DeepLinkAction
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each dependency comes from Koin through inject(), which resolves it lazily on first access.
 */
class BrazeBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(BrazeBroadcastReceiver::class.java)
    }

    private val commonEventUtility: CommonEventUtility by inject()
    private val cityPickerViewModel: CityPickerViewModel by inject()

    val prefManager: SeatedPrefManager by inject()
    private val seatedBadgeUtility: SeatedBadgeUtility by inject()

    val accountRepo: AccountRepo by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Only these three Braze actions are handled; any other action is just logged.
        if ("com.braze.push.intent.NOTIFICATION_RECEIVED" == action) {
            // This map stays empty for a badge-only push or one with no recognised flag, and it is
            // still sent to the silent-push event below.
            val extras = HashMap<String, String>()
            val info = intent.getBundleExtra("extra")
            // String?.toBoolean() is true only for "true" in any letter case, so a missing bundle
            // or key fails every test. The first matching flag wins, so a push that sets several
            // flags shows only the earliest sheet.
            if (info?.getString(NativeSheetKeys.showRewardNativeSheet.rawValue)
                    .toBoolean()
            ) {
                prefManager.put("is_reward_earned_announced", true)
                extras["navigate_to_receipt_approval_screen"] = "true"

                //Background Data
                info?.getString("reservation_id")?.let {
                    extras["reservation_id"] = it
                }

                goToDashboard(extras, context)
            } else if (info?.getString(
                    NativeSheetKeys.showDineInFreePassGuidelinesSheet.rawValue
                )
                    .toBoolean()
            ) {
                prefManager.put("is_dine_in_guidelines", true)
                extras["navigate_to_guidelines_dine_in"] = "true"
                extras["isSilentPush"] = "true"
                goToDashboard(extras, context)
            } else if (info?.getString(NativeSheetKeys.showRewardSheetV2SplitCTA.rawValue)
                    .toBoolean()
            ) {
                // The map stored below holds the navigation flag and isSilentPush as well as the
                // reward parameters, because it is saved after all of them are added.
                accountRepo.setRewardSheetV2SplitCTASheet(true)
                extras["navigate_to_rewards_sheet_v2_split_cta"] = "true"
                extras["isSilentPush"] = "true"

                // Each of the four reward parameters is copied only when present, so an absent one
                // is missing from the map rather than null.
                info?.getString(BranchConstants.RewardSheetV2Params.product_id.rawValue)?.let {
                    extras[BranchConstants.RewardSheetV2Params.product_id.rawValue] = it
                }

                info?.getString(BranchConstants.RewardSheetV2Params.product_type.rawValue)?.let {
                    extras[BranchConstants.RewardSheetV2Params.product_type.rawValue] = it
                }

                info?.getString(BranchConstants.RewardSheetV2Params.party_size.rawValue)?.let {
                    extras[BranchConstants.RewardSheetV2Params.party_size.rawValue] = it
                }

                info?.getString(BranchConstants.RewardSheetV2Params.reward_amount.rawValue)?.let {
                    extras[BranchConstants.RewardSheetV2Params.reward_amount.rawValue] = it
                }

                accountRepo.setRewardSheetV2CTASheetParameter(extras)

                goToDashboard(extras, context)
            } else if (info?.getString(NativeSheetKeys.showRewardSheetV2NoSplitCTA.rawValue)
                    .toBoolean()
            ) {
                // These steps match the split variant; only the repo setter and the navigation key
                // differ.
                accountRepo.setRewardSheetV2NoSplitCTASheet(true)
                extras["navigate_to_rewards_sheet_v2_no_split_cta"] = "true"
                extras["isSilentPush"] = "true"

                info?.getString(BranchConstants.RewardSheetV2Params.product_id.rawValue)?.let {
                    extras[BranchConstants.RewardSheetV2Params.product_id.rawValue] = it
                }

                info?.getString(BranchConstants.RewardSheetV2Params.product_type.rawValue)?.let {
                    extras[BranchConstants.RewardSheetV2Params.product_type.rawValue] = it
                }

                info?.getString(BranchConstants.RewardSheetV2Params.party_size.rawValue)?.let {
                    extras[BranchConstants.RewardSheetV2Params.party_size.rawValue] = it
                }

                info?.getString(BranchConstants.RewardSheetV2Params.reward_amount.rawValue)?.let {
                    extras[BranchConstants.RewardSheetV2Params.reward_amount.rawValue] = it
                }

                accountRepo.setRewardSheetV2CTASheetParameter(extras)

                goToDashboard(extras, context)

            } else if (info?.getString(NativeSheetKeys.showRewardSplitRecipientSheet.rawValue)
                    .toBoolean()
            ) {
                // Only the amount and the sender first name are forwarded, and this branch sets no
                // isSilentPush entry.
                accountRepo.setRewardSplitRecipientExperienceSheet(true)
                extras["show_reward_split_recipient_sheet"] = "true"

                info?.getString(BranchConstants.RewardSplitRecipientSheetDataKeys.rewardAmount.rawValue)
                    ?.let {
                        extras[BranchConstants.RewardSplitRecipientSheetDataKeys.rewardAmount.rawValue] =
                            it
                    }

                info?.getString(BranchConstants.RewardSplitRecipientSheetDataKeys.senderFirstName.rawValue)
                    ?.let {
                        extras[BranchConstants.RewardSplitRecipientSheetDataKeys.senderFirstName.rawValue] =
                            it
                    }

                goToDashboard(extras, context)

            } else if (info?.getString(
                    TabBadgingKeys.show_app_badge.rawValue
                )
                    .toBoolean()
            ) {
                // This path stores a badge total but does not open the dashboard. It writes
                // total_badge_count before the icon badge update that follows the branches, so
                // that update reads the new total.
                initializeBadging(info, context)
            }

            //Show app icon badging
            seatedBadgeUtility.updateAppIconBadge(context, prefManager.getInt("total_badge_count", 0))
            // The map is copied into a HashMap<String, Any> for the event.
            commonEventUtility.sendSilentPushReceiveEvent(HashMap<String, Any>(extras))
            SeatedLogger.d("$TAG" + "Received push notification.")
        } else if ("com.braze.push.intent.NOTIFICATION_OPENED" == action) {
            val uri = intent.getStringExtra("uri")

            // A missing "uri" extra is passed on as null. extractDataFromUri then still opens the
            // dashboard, with no deep-link keys in the map.
            extractDataFromUri(uri, context)
        } else if ("com.braze.push.intent.NOTIFICATION_DELETED" == action) {
            SeatedLogger.d("$TAG" + "Received push notification deleted intent.")
        } else {
            SeatedLogger.d(
                "$TAG" + String.format(
                    "Ignoring intent with unsupported action %s", action
                )
            )
        }
    }

    /**
     * Sets the tab badge flag named by "type" and overwrites total_badge_count with a fresh sum of
     * the counts in params. Example: for type rewards with a stored new_rewards_earned_count of 2,
     * the new count is 3. Adding soft_receipts_count "4" and rewards_balance_count "abc" then
     * gives a total of 3 + 4 + 0 = 7.
     */
    private fun initializeBadging(
        params: Bundle?,
        context: Context
    ) {

        //Enable the tab badge named by the params and store the total badge count


        var totalCount = 0

        // A null bundle, a missing type or an unknown type matches no branch and sets no tab flag,
        // but the counts below are still summed.
        when (params?.getString("type")) {
            TabBadgingKeys.search_tab_badge.rawValue -> {
                prefManager.put("show_home_tab_badge", true)
            }
            TabBadgingKeys.bookings_tab_badge.rawValue -> {
                prefManager.put("show_browse_tab_badge", true)
            }
            // Only the rewards type adds to totalCount here, and it adds the running new-rewards
            // count rather than 1.
            TabBadgingKeys.rewards_tab_badge.rawValue -> {
                prefManager.put("show_rewards_tab_badge", true)

                //Need to increase the new rewards count
                val newRewardsCount = prefManager.getInt("new_rewards_earned_count", 0) + 1
                prefManager.put("new_rewards_earned_count", newRewardsCount)
                totalCount = newRewardsCount

            }
            TabBadgingKeys.store_tab_badge.rawValue -> {
                prefManager.put("show_store_tab_badge", true)
            }
            TabBadgingKeys.account_tab_badge.rawValue -> {
                prefManager.put("show_accounts_tab_badge", true)
            }
        }
        // Each count is optional; a value that does not parse as an Int adds 0 instead of
        // throwing.
        params?.getString(AppBadgeCountKeys.soft_receipts_count.rawValue)?.let {
            totalCount += it.toIntOrNull() ?: 0
        }

        params?.getString(AppBadgeCountKeys.receipts_upload_count.rawValue)?.let {
            totalCount += it.toIntOrNull() ?: 0
        }
        params?.getString(AppBadgeCountKeys.eligible_cash_credits_count.rawValue)?.let {
            totalCount += it.toIntOrNull() ?: 0
        }
        params?.getString(AppBadgeCountKeys.missing_transactions_count.rawValue)?.let {
            totalCount += it.toIntOrNull() ?: 0
        }
        params?.getString(AppBadgeCountKeys.rewards_balance_count.rawValue)?.let {
            totalCount += it.toIntOrNull() ?: 0
        }

        // The stored total replaces the previous one rather than adding to it, so a null bundle
        // stores 0.
        prefManager.put(
            "total_badge_count",
            totalCount
        )

        // Tab badges are refreshed in a new scope on the main dispatcher, so this work runs after
        // initializeBadging returns rather than inline. showTabBadges receives the launched
        // coroutine's scope.
        CoroutineScope(Dispatchers.Main).launch {
            seatedBadgeUtility.showTabBadges(this)
        }


    }

    /**
     * Builds the dashboard map from a deep-link URI and decides whether to navigate. The
     * push-opened event is logged whatever the outcome.
     */
    private fun extractDataFromUri(
        uriString: String?,
        context: Context
    ) {
        val extras = HashMap<String, String>()
        var isDataFetchedSuccessfully = false

        if (uriString != null) {
            val checkinUri = Uri.parse(uriString)
            // Only URIs whose scheme equals this literal are examined; any other scheme leaves the
            // map empty.
            if (checkinUri.scheme == "seated.app.link") {
                for (action in DeepLinkAction.eventList) {
                    // An authority that matches an entry of DeepLinkAction.eventList is stored as
                    // both key and value. The map is handed to toHash only when the URI has a
                    // non-empty query.
                    if (checkinUri.authority == action) {
                        extras[action] = action
                        if (!checkinUri.query.isNullOrEmpty()) {
                            checkinUri.toHash(extras)
                        }
                    }
                }
            }
        }
        extras.run {
            //Open the dashboard only when the push has no city or targets the selected city
            if (extras.containsKey("cityId") && extras["cityId"] == PickerUtility.cityId) {
                isDataFetchedSuccessfully = true
            } else if (!extras.containsKey("cityId")) {
                isDataFetchedSuccessfully = true
            }
        }

        if (isDataFetchedSuccessfully) {
            cityPickerViewModel.reset()
            extras["isFromNormalPushNotification"] = "normal_push"
            goToDashboard(extras, context)
        } else {
            // A city mismatch never navigates; it is only recorded to Crashlytics.
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("Seated does not support different city neighborhood filters or the session is not available"))
        }
        commonEventUtility.logPushNotificationsEvent()
    }

    private fun goToDashboard(parameters: HashMap<String, String>, context: Context) {
        // Without a session nothing is launched, and the map goes into a Crashlytics record
        // instead.
        if (prefManager.isSessionAvailable()) {
            val intent = Intent(context, DashboardActivity::class.java)
            // NEW_TASK is required to start an activity from a receiver's non-activity context.
            // CLEAR_TOP removes any activities above an existing DashboardActivity in that task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            val bundle = Bundle()
            SeatedLogger.d("$parameters")
            // HashMap is Serializable, so the whole map travels under the single key
            // "actionValue".
            bundle.putSerializable("actionValue", parameters)
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else {
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("Session is not available, parameters are $parameters"))
        }
    }
}
