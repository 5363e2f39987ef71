/*
 * Maps native sheet identifiers to their snake_case string keys, one for each reward or guidelines
 * sheet.
 */
package com.vc.voco.core

enum class NativeSheetKeys(val rawValue: String) {
    showRewardNativeSheet("show_reward_native_sheet"),
    showDineInFreePassGuidelinesSheet("show_dine_in_free_pass_guidelines_sheet"),
    showRewardSheetV2SplitCTA("show_reward_sheet_v2_split_cta"),
    showRewardSheetV2NoSplitCTA("show_reward_sheet_v2_no_split_cta"),
    showRewardSplitRecipientSheet("show_reward_split_recipient_sheet")
}
