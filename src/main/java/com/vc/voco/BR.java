package com.vc.voco;

/**
 * Integer ids for bindable properties, used in place of names when notifying changes or setting
 * variables. Names run in alphabetical order and ids count up by one from 1. Adding or renaming a
 * property therefore shifts every id after it, so store or compare only the constants, never raw
 * numbers.
 */
public class BR {
  /**
   * _all is 0 and stands for every property at once. A change notification uses it when all
   * bindings should refresh.
   */
  public static final int _all = 0;

  /**
   * These are compile-time constants, so their values are copied into the code that reads them.
   * Classes using BR must be rebuilt with it whenever ids shift.
   */
  public static final int addRecipientButtonClickListener = 1;

  public static final int addRecipientClickListener = 2;

  public static final int alpha = 3;

  public static final int amount = 4;

  public static final int cardItem = 5;

  public static final int chairCount = 6;

  public static final int clickHandler = 7;

  public static final int clickListener = 8;

  public static final int clickListeners = 9;

  public static final int code = 10;

  public static final int contactName = 11;

  public static final int contactNumber = 12;

  public static final int contactsAdapter = 13;

  public static final int date = 14;

  public static final int descriptionString = 15;

  public static final int displayName = 16;

  public static final int featureTitle = 17;

  public static final int firstItem = 18;

  public static final int gifUrlStr = 19;

  public static final int hideLargeTitle = 20;

  public static final int initialLetters = 21;

  public static final int isAddRecipientButton = 22;

  public static final int isAddRecipientDisable = 23;

  public static final int isAddRecipientRemove = 24;

  public static final int isBottomSheet = 25;

  public static final int isButtonEnabled = 26;

  public static final int isChecked = 27;

  public static final int isCompleteStatus = 28;

  public static final int isContinueButtonEnabled = 29;

  public static final int isEmpty = 30;

  public static final int isEvenSplit = 31;

  public static final int isFromInviteGuest = 32;

  public static final int isLastItem = 33;

  public static final int isMaxReached = 34;

  public static final int isMinusDisabled = 35;

  public static final int isPlusDisabled = 36;

  public static final int isRemainingZero = 37;

  public static final int isRemoveDisabled = 38;

  public static final int isRewardSplit = 39;

  public static final int isSwipeUpButtonActivated = 40;

  public static final int isSwipeUpButtonDisable = 41;

  public static final int isValid = 42;

  public static final int item = 43;

  public static final int itemClickListener = 44;

  public static final int keyboardVisible = 45;

  public static final int letter = 46;

  public static final int listener = 47;

  public static final int marginBottom = 48;

  public static final int name = 49;

  public static final int number = 50;

  public static final int numberChangedListener = 51;

  public static final int partnerRewardAmount = 52;

  public static final int partnerStatusTitle1 = 53;

  public static final int placeholder = 54;

  public static final int recipientStatusListAdapter = 55;

  public static final int referralCallbacks = 56;

  public static final int referralPartnerRewardAdapter = 57;

  public static final int referralPartnerRewardBottomSheet = 58;

  public static final int referralStatusAdapter = 59;

  public static final int referralStatusViewHolder = 60;

  public static final int referralsSectionBottomSheet = 61;

  public static final int remainingValue = 62;

  public static final int requestFocus = 63;

  public static final int reward = 64;

  public static final int rewardAmount = 65;

  public static final int rewardEarnedAmount = 66;

  public static final int rewardSplit = 67;

  public static final int rewarded = 68;

  public static final int scrollListener = 69;

  public static final int searchBarSelected = 70;

  public static final int selectedContactsAdapter = 71;

  public static final int shareableItem = 72;

  public static final int shouldWarningMessageAppear = 73;

  public static final int showBackButton = 74;

  public static final int showClearButton = 75;

  public static final int showContactsList = 76;

  public static final int showName = 77;

  public static final int showNumber = 78;

  public static final int showPartnerReward = 79;

  public static final int showPartnerRewardSeeAll = 80;

  public static final int showReferralSection = 81;

  public static final int showReferralSeeAll = 82;

  public static final int showSeeAll = 83;

  public static final int smoothScrollToPosition = 84;

  public static final int statusPlusReward = 85;

  public static final int text = 86;

  public static final int textAllCaps = 87;

  public static final int textColor = 88;

  public static final int textLetterSpacing = 89;

  public static final int textMaxLines = 90;

  public static final int textSize = 91;

  public static final int type = 92;

  public static final int typeface = 93;

  public static final int uiState = 94;

  public static final int userNameValue = 95;

  public static final int userRewardShare = 96;

  public static final int userSplitListadapter = 97;

  public static final int valuesState = 98;

  /**
   * This is the last id at 99. Since ids start at 1 with no gaps, the highest id equals the number
   * of properties.
   */
  public static final int warningMessage = 99;
}
