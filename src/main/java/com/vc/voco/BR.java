/*
 * Maps each name to a fixed int key. _all is 0, and the 135 other names follow in case-sensitive
 * character order, numbered 1 to 135 with no gaps or repeats. Because a value is just a position
 * in that sorted list, adding or removing a name renumbers every entry after it. Code should
 * therefore refer to these constants by name and never store or compare against the bare numbers.
 * The class has only static final ints, with no methods or state.
 */
package com.vc.voco;

public class BR {
  /**
   * Zero is set apart for _all; every named key is 1 or more, so 0 never matches one of them.
   */
  public static final int _all = 0;

  /**
   * The order goes by character code, not by word: addRecipientButtonClickListener gets 1 and
   * addRecipientClickListener gets 2, because B sorts before C.
   */
  public static final int addRecipientButtonClickListener = 1;

  public static final int addRecipientClickListener = 2;

  public static final int alpha = 3;

  public static final int amount = 4;

  public static final int bookingPersonText = 5;

  public static final int bookingTime = 6;

  public static final int calendarDateViewHolder = 7;

  public static final int calendarDayRecyclerViewAdapter = 8;

  public static final int calendarMonthRecyclerViewAdapter = 9;

  public static final int callbacks = 10;

  public static final int cardItem = 11;

  public static final int chairCount = 12;

  public static final int clickHandler = 13;

  /**
   * clickListener 14 and clickListeners 15 are separate keys, so a one-letter slip in the name
   * selects a different entry.
   */
  public static final int clickListener = 14;

  public static final int clickListeners = 15;

  public static final int code = 16;

  public static final int contactName = 17;

  /**
   * contactName 17 and contactNumber 18 come before contactsAdapter 19 because uppercase N sorts
   * before lowercase s.
   */
  public static final int contactNumber = 18;

  public static final int contactsAdapter = 19;

  public static final int date = 20;

  public static final int descriptionString = 21;

  public static final int displayName = 22;

  public static final int featureTitle = 23;

  public static final int firstItem = 24;

  public static final int gifUrlStr = 25;

  public static final int guestLabel = 26;

  public static final int guestStatus = 27;

  public static final int guestsNumber = 28;

  public static final int hideLargeTitle = 29;

  public static final int initialLetters = 30;

  public static final int initials = 31;

  public static final int isAddRecipientButton = 32;

  public static final int isAddRecipientDisable = 33;

  public static final int isAddRecipientRemove = 34;

  public static final int isBottomSheet = 35;

  public static final int isButtonEnabled = 36;

  public static final int isChecked = 37;

  public static final int isCompleteStatus = 38;

  public static final int isContinueButtonEnabled = 39;

  public static final int isEmpty = 40;

  public static final int isEnabled = 41;

  public static final int isEvenSplit = 42;

  public static final int isFromInviteGuest = 43;

  public static final int isLastItem = 44;

  public static final int isMaxReached = 45;

  /**
   * After the shared isM prefix, the letters a, e and i decide the order: isMaxReached 45, isMe
   * 46, isMinusDisabled 47.
   */
  public static final int isMe = 46;

  public static final int isMinusDisabled = 47;

  public static final int isPlusDisabled = 48;

  public static final int isRemainingZero = 49;

  public static final int isRemoveDisabled = 50;

  public static final int isRewardSplit = 51;

  public static final int isSelected = 52;

  public static final int isSwipeUpButtonActivated = 53;

  public static final int isSwipeUpButtonDisable = 54;

  public static final int isValid = 55;

  public static final int item = 56;

  public static final int itemClickListener = 57;

  public static final int keyboardVisible = 58;

  public static final int letter = 59;

  public static final int listener = 60;

  public static final int marginBottom = 61;

  public static final int month = 62;

  public static final int name = 63;

  /**
   * noAvailabilityNext30Days 64 comes before noAvailabilityNext30DaysMessage 65 because a name
   * sorts ahead of any longer name that starts with it.
   */
  public static final int noAvailabilityNext30Days = 64;

  public static final int noAvailabilityNext30DaysMessage = 65;

  public static final int number = 66;

  public static final int numberChangedListener = 67;

  public static final int partnerRewardAmount = 68;

  public static final int partnerStatusTitle1 = 69;

  public static final int partySize = 70;

  public static final int pickerUtility = 71;

  public static final int placeholder = 72;

  public static final int recipientStatusListAdapter = 73;

  public static final int referralCallbacks = 74;

  public static final int referralPartnerRewardAdapter = 75;

  public static final int referralPartnerRewardBottomSheet = 76;

  /**
   * referralStatusAdapter 77 and referralStatusViewHolder 78 come before
   * referralsSectionBottomSheet 79, since uppercase S precedes lowercase s.
   */
  public static final int referralStatusAdapter = 77;

  public static final int referralStatusViewHolder = 78;

  public static final int referralsSectionBottomSheet = 79;

  public static final int remainingValue = 80;

  public static final int requestFocus = 81;

  public static final int restaurant = 82;

  public static final int restaurantName = 83;

  public static final int reward = 84;

  public static final int rewardAmount = 85;

  public static final int rewardEarnedAmount = 86;

  public static final int rewardPercentage = 87;

  public static final int rewardSplit = 88;

  /**
   * rewarded gets 89, after rewardSplit 88, because lowercase e sorts after every uppercase
   * letter.
   */
  public static final int rewarded = 89;

  public static final int scrollListener = 90;

  public static final int searchBarSelected = 91;

  public static final int selectedContactsAdapter = 92;

  public static final int shareableItem = 93;

  public static final int shouldWarningMessageAppear = 94;

  public static final int showBackButton = 95;

  public static final int showClearButton = 96;

  public static final int showContactsList = 97;

  public static final int showContinueButton = 98;

  public static final int showName = 99;

  public static final int showNumber = 100;

  public static final int showPartnerReward = 101;

  public static final int showPartnerRewardSeeAll = 102;

  public static final int showReferralSection = 103;

  public static final int showReferralSeeAll = 104;

  public static final int showSeeAll = 105;

  public static final int showSlotsBar = 106;

  public static final int showTimeSlots = 107;

  public static final int showToday = 108;

  public static final int showUnavailable = 109;

  public static final int showWalkin = 110;

  public static final int showWalkinNow = 111;

  public static final int slotsAvailable = 112;

  public static final int smoothScrollToPosition = 113;

  public static final int status = 114;

  public static final int statusPlusReward = 115;

  public static final int text = 116;

  /**
   * textAllCaps through textSize, 117 to 121, follow text 116 by the same shorter-name-first rule.
   */
  public static final int textAllCaps = 117;

  public static final int textColor = 118;

  public static final int textLetterSpacing = 119;

  public static final int textMaxLines = 120;

  public static final int textSize = 121;

  public static final int timeSlotsAdapter = 122;

  public static final int timeSlotsRecyclerViewAdapter = 123;

  public static final int toBeRemoved = 124;

  public static final int type = 125;

  public static final int typeface = 126;

  public static final int uiState = 127;

  public static final int updateGuestIconRecyclerViewAdapter = 128;

  public static final int userNameValue = 129;

  public static final int userRewardShare = 130;

  public static final int userSplitListadapter = 131;

  public static final int valuesState = 132;

  public static final int viewModel = 133;

  public static final int walkinTimeSlot = 134;

  /**
   * warningMessage holds the highest value, 135, which equals the number of named keys after _all.
   */
  public static final int warningMessage = 135;
}
