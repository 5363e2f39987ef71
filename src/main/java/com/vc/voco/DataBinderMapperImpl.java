/*
 * Turns an inflated layout into its binding object and answers the lookups declared by
 * DataBinderMapper. getDataBinder maps an R.layout value to a dense id through
 * INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag, and passes both to one of five helpers
 * picked by (id-1)/50. The helper compares the tag with one expected string, then builds the
 * binding or throws. getLayoutId maps a tag string back to an R.layout value, and
 * convertBrIdToString maps a small integer to a name, each through a table in a nested class that
 * is filled on first use. collectDependencies supplies one more mapper from the base adapters
 * library.
 */
package com.vc.voco;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.databinding.AppLeavingInterruptBindingImpl;
import com.vc.voco.databinding.BookingViewCardBindingImpl;
import com.vc.voco.databinding.BottomSheetAddContactsBindingImpl;
import com.vc.voco.databinding.BottomSheetAddOtherNumberBindingImpl;
import com.vc.voco.databinding.BottomSheetAddPromoBindingImpl;
import com.vc.voco.databinding.BottomSheetAddToShareableBindingImpl;
import com.vc.voco.databinding.BottomSheetBalanceDetailViewBindingImpl;
import com.vc.voco.databinding.BottomSheetBookingCanceledBindingImpl;
import com.vc.voco.databinding.BottomSheetBookingDetailReceiptRejectionHardRejectionBindingImpl;
import com.vc.voco.databinding.BottomSheetBookingDetailRewardEarnedBindingImpl;
import com.vc.voco.databinding.BottomSheetBookingDetailRewardPendingBindingImpl;
import com.vc.voco.databinding.BottomSheetBookingDetailUploadReceiptBindingImpl;
import com.vc.voco.databinding.BottomSheetBookingOptionMenuBindingImpl;
import com.vc.voco.databinding.BottomSheetBookingReceiptOptionsBindingImpl;
import com.vc.voco.databinding.BottomSheetBrandDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetCancelBookingBindingImpl;
import com.vc.voco.databinding.BottomSheetCardLinkedBindingImpl;
import com.vc.voco.databinding.BottomSheetCardUnlinkingConfirmationBindingImpl;
import com.vc.voco.databinding.BottomSheetCuisineFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetDidNotGoBindingImpl;
import com.vc.voco.databinding.BottomSheetDidNotGoV2BindingImpl;
import com.vc.voco.databinding.BottomSheetDontSeeARewardBindingImpl;
import com.vc.voco.databinding.BottomSheetEditShareableBindingImpl;
import com.vc.voco.databinding.BottomSheetExpandedAvailabilityCalendarBindingImpl;
import com.vc.voco.databinding.BottomSheetExperienceDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetFiltersDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetForgotReceiptBindingImpl;
import com.vc.voco.databinding.BottomSheetForgotToUseCardBindingImpl;
import com.vc.voco.databinding.BottomSheetGiftCardCheckoutBindingImpl;
import com.vc.voco.databinding.BottomSheetGuestInviteBindingImpl;
import com.vc.voco.databinding.BottomSheetGuestInviteCancelBindingImpl;
import com.vc.voco.databinding.BottomSheetGuestInviteConfirmedBindingImpl;
import com.vc.voco.databinding.BottomSheetGuestInviteDeclinedBindingImpl;
import com.vc.voco.databinding.BottomSheetGuestInviteModifyBindingImpl;
import com.vc.voco.databinding.BottomSheetGuidelinesBindingImpl;
import com.vc.voco.databinding.BottomSheetImageGalleryDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetLinkedCardDetailViewBindingImpl;
import com.vc.voco.databinding.BottomSheetManageCardsBindingImpl;
import com.vc.voco.databinding.BottomSheetMissingRewardsBindingImpl;
import com.vc.voco.databinding.BottomSheetPayWithCardBindingImpl;
import com.vc.voco.databinding.BottomSheetPostPendingReservationBindingImpl;
import com.vc.voco.databinding.BottomSheetPostReservationConfirmationBindingImpl;
import com.vc.voco.databinding.BottomSheetPostWalkInConfirmationBindingImpl;
import com.vc.voco.databinding.BottomSheetPriceFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetProcessingFeeInfoSupportingRestaurantsBindingImpl;
import com.vc.voco.databinding.BottomSheetPromoAddedBindingImpl;
import com.vc.voco.databinding.BottomSheetQrScanForReferralBindingImpl;
import com.vc.voco.databinding.BottomSheetReceiptApprovalScreenDineinBindingImpl;
import com.vc.voco.databinding.BottomSheetRedeemRewardBindingImpl;
import com.vc.voco.databinding.BottomSheetReferralPartnerRewardsBindingImpl;
import com.vc.voco.databinding.BottomSheetReservationModificationBindingImpl;
import com.vc.voco.databinding.BottomSheetReservationModificationPendingBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardDetailViewBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardEducationWithCardlinkingBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardMethodSelectionBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardRangeBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardSelectionEducationBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardSplittingExperienceBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardSplittingGuestStatusBindingImpl;
import com.vc.voco.databinding.BottomSheetSelectBookingBindingImpl;
import com.vc.voco.databinding.BottomSheetSelectYourCardBindingImpl;
import com.vc.voco.databinding.BottomSheetShareableListDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetShareableListFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetSharedWishListBindingImpl;
import com.vc.voco.databinding.BottomSheetSortFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetUpdateGuestListBindingImpl;
import com.vc.voco.databinding.BottomSheetVibeFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetViewReceiptBindingImpl;
import com.vc.voco.databinding.BottomSheetWalkInPickerBindingImpl;
import com.vc.voco.databinding.BottomSheetWebViewBindingImpl;
import com.vc.voco.databinding.BrandDetailDialogBindingImpl;
import com.vc.voco.databinding.CalendarMonthLayoutBindingImpl;
import com.vc.voco.databinding.CmsGlgExistingUserBottomsheetBindingImpl;
import com.vc.voco.databinding.DetailReferralAmountBindingImpl;
import com.vc.voco.databinding.DetailReferralAmountWalkinBindingImpl;
import com.vc.voco.databinding.DetailViewRestaurantCardBindingImpl;
import com.vc.voco.databinding.DialogBusinessReviewsBindingImpl;
import com.vc.voco.databinding.DialogCardLinkingEducationBindingImpl;
import com.vc.voco.databinding.DialogCondenseCardLinkingEducationBindingImpl;
import com.vc.voco.databinding.DialogCreateShareableBindingImpl;
import com.vc.voco.databinding.DialogDeleteAccountBindingImpl;
import com.vc.voco.databinding.DialogManageAccountBindingImpl;
import com.vc.voco.databinding.DialogPromotionsBindingImpl;
import com.vc.voco.databinding.DisclaimerPermissionPopupViewBindingImpl;
import com.vc.voco.databinding.ExperienceDetailDialogBindingImpl;
import com.vc.voco.databinding.FragmentBookingsBindingImpl;
import com.vc.voco.databinding.FragmentBrandsBindingImpl;
import com.vc.voco.databinding.FragmentExperiencesBindingImpl;
import com.vc.voco.databinding.FragmentGetStartedBindingImpl;
import com.vc.voco.databinding.FragmentHowToEarnRewardsBindingImpl;
import com.vc.voco.databinding.FragmentLoginPhoneNumberBindingImpl;
import com.vc.voco.databinding.FragmentMyAccountBindingImpl;
import com.vc.voco.databinding.FragmentOfferOnhouseBindingImpl;
import com.vc.voco.databinding.FragmentPasswordBindingImpl;
import com.vc.voco.databinding.FragmentRewardsBindingImpl;
import com.vc.voco.databinding.FragmentSelectBrandsBindingImpl;
import com.vc.voco.databinding.FragmentSelectCityBindingImpl;
import com.vc.voco.databinding.FragmentSelectEntreeBindingImpl;
import com.vc.voco.databinding.FragmentSignupUserInfoBindingImpl;
import com.vc.voco.databinding.FragmentSplashScreenVariant2BindingImpl;
import com.vc.voco.databinding.FragmentStoreBindingImpl;
import com.vc.voco.databinding.FragmentTextCodeBindingImpl;
import com.vc.voco.databinding.FragmentTimeToEatBindingImpl;
import com.vc.voco.databinding.FragmentViewReceiptBindingImpl;
import com.vc.voco.databinding.HowToRedeemCodeViewBindingImpl;
import com.vc.voco.databinding.ItemAddRecipientSectionBindingImpl;
import com.vc.voco.databinding.ItemAddRecipientYellowButtonBindingImpl;
import com.vc.voco.databinding.ItemAddShareableListBindingImpl;
import com.vc.voco.databinding.ItemCalendarDateBindingImpl;
import com.vc.voco.databinding.ItemChooseFromDozensOfBrandsBindingImpl;
import com.vc.voco.databinding.ItemCondenseEarnRewardsInMinsBindingImpl;
import com.vc.voco.databinding.ItemCondensePayWithLinkedCardBindingImpl;
import com.vc.voco.databinding.ItemCondenseSpendRewardInSeatedBindingImpl;
import com.vc.voco.databinding.ItemContactViewBindingImpl;
import com.vc.voco.databinding.ItemContactsInitialLetterHeadingBindingImpl;
import com.vc.voco.databinding.ItemCreateShareableListBindingImpl;
import com.vc.voco.databinding.ItemCuisineFilterBindingImpl;
import com.vc.voco.databinding.ItemEarnRewardsCardBindingImpl;
import com.vc.voco.databinding.ItemFilterCategoryBindingImpl;
import com.vc.voco.databinding.ItemFilterCategorySpaceBindingImpl;
import com.vc.voco.databinding.ItemHowRewardsWorkBindingImpl;
import com.vc.voco.databinding.ItemImageGalleryBindingImpl;
import com.vc.voco.databinding.ItemInviteGuestBindingImpl;
import com.vc.voco.databinding.ItemLinkAnEligibleCardBindingImpl;
import com.vc.voco.databinding.ItemLinkedCardBindingImpl;
import com.vc.voco.databinding.ItemMidCardWarningBindingImpl;
import com.vc.voco.databinding.ItemPayWithLinkedCardBindingImpl;
import com.vc.voco.databinding.ItemPriceFilterBindingImpl;
import com.vc.voco.databinding.ItemProcessingFeeExample3BindingImpl;
import com.vc.voco.databinding.ItemPromoListViewBindingImpl;
import com.vc.voco.databinding.ItemPurchaseCardSwipeButtonBindingImpl;
import com.vc.voco.databinding.ItemReferralPartnerRewardBindingImpl;
import com.vc.voco.databinding.ItemReferralStatusBindingImpl;
import com.vc.voco.databinding.ItemRewardRecipientStatusBindingImpl;
import com.vc.voco.databinding.ItemRewardVsRatingBindingImpl;
import com.vc.voco.databinding.ItemSearchBarBindingImpl;
import com.vc.voco.databinding.ItemSelectedContactViewBindingImpl;
import com.vc.voco.databinding.ItemShareableListBindingImpl;
import com.vc.voco.databinding.ItemShareableListRestaurantBindingImpl;
import com.vc.voco.databinding.ItemShareableListsFilterBindingImpl;
import com.vc.voco.databinding.ItemSortFilterBindingImpl;
import com.vc.voco.databinding.ItemSpecialFilterBindingImpl;
import com.vc.voco.databinding.ItemSpecialFilterCategoryBindingImpl;
import com.vc.voco.databinding.ItemSpendRewardsInSeatedBindingImpl;
import com.vc.voco.databinding.ItemSplitCompleteBindingImpl;
import com.vc.voco.databinding.ItemSplitTypeBindingImpl;
import com.vc.voco.databinding.ItemSwipeButtonBindingImpl;
import com.vc.voco.databinding.ItemUserSplitSectionBindingImpl;
import com.vc.voco.databinding.ItemVibeFilterBindingImpl;
import com.vc.voco.databinding.ItemWalkInTimeRangeBindingImpl;
import com.vc.voco.databinding.LayoutCuisineFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutFragmentContainerPickerAndSlotsBindingImpl;
import com.vc.voco.databinding.LayoutPersistPromoBindingImpl;
import com.vc.voco.databinding.LayoutPriceFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutSeatedSearchViewBindingImpl;
import com.vc.voco.databinding.LayoutShareableListsFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutSortFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutSpecialFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutVibeFiltersViewBindingImpl;
import com.vc.voco.databinding.LinkedCardViewBindingImpl;
import com.vc.voco.databinding.ListOptionInviteGuestBindingImpl;
import com.vc.voco.databinding.ListOptionMenuButtonBindingImpl;
import com.vc.voco.databinding.NoBookingWithRewardsBindingImpl;
import com.vc.voco.databinding.NotificationsDialogBindingImpl;
import com.vc.voco.databinding.OnboardingCmsBindingImpl;
import com.vc.voco.databinding.OnboardingCmsGlgBindingImpl;
import com.vc.voco.databinding.OnboardingCmsInstructionsBindingImpl;
import com.vc.voco.databinding.OnboardingCmsIntroductionBindingImpl;
import com.vc.voco.databinding.PartnerStatusViewBindingImpl;
import com.vc.voco.databinding.PrePendingReservationScreenVariantBBindingImpl;
import com.vc.voco.databinding.PreReservationConfirmationScreenVariantBBindingImpl;
import com.vc.voco.databinding.PreWalkInConfirmationScreenVariantBBindingImpl;
import com.vc.voco.databinding.ProgessDialogBindingImpl;
import com.vc.voco.databinding.PromoTabViewBindingImpl;
import com.vc.voco.databinding.PurchaseTabViewBindingImpl;
import com.vc.voco.databinding.ReceiptRejectionFreePassBindingImpl;
import com.vc.voco.databinding.ReceiptRejectionNotApprovedBindingImpl;
import com.vc.voco.databinding.RecipientExperienceBottomSheetBindingImpl;
import com.vc.voco.databinding.RedeemCodeViewBindingImpl;
import com.vc.voco.databinding.RedeemRewardDialogBindingImpl;
import com.vc.voco.databinding.ReferralBonusAmountBindingImpl;
import com.vc.voco.databinding.ReferralCodeBindingImpl;
import com.vc.voco.databinding.ReferralPartnerViewBindingImpl;
import com.vc.voco.databinding.ReferralRewardAmountBindingImpl;
import com.vc.voco.databinding.ReferralsSectionViewBindingImpl;
import com.vc.voco.databinding.ReferralsTabViewBindingImpl;
import com.vc.voco.databinding.RemoveGuestBindingImpl;
import com.vc.voco.databinding.ReviewsDialogBindingImpl;
import com.vc.voco.databinding.RewardAnnouncementBottomSheetVariantABindingImpl;
import com.vc.voco.databinding.RewardSplittingWarningDialogBindingImpl;
import com.vc.voco.databinding.SeatedMessageDialogBindingImpl;
import com.vc.voco.databinding.SelectSeatingPreferenceBindingImpl;
import com.vc.voco.databinding.ShareableListPopupViewBindingImpl;
import com.vc.voco.databinding.ShareablelistTabViewBindingImpl;
import com.vc.voco.databinding.TakeBackBottomSheetBindingImpl;
import com.vc.voco.databinding.TakeBackConfirmationBottomSheetBindingImpl;
import com.vc.voco.databinding.UpdateGuestIconBindingImpl;
import com.vc.voco.databinding.ViewBookingDetailBindingImpl;
import com.vc.voco.databinding.ViewCardDetailsBindingImpl;
import com.vc.voco.databinding.ViewSeatingPreferenceBindingImpl;
import com.vc.voco.databinding.ViewUploadYourReceiptBindingImpl;
import com.vc.voco.databinding.ViewWalkInRangeBindingImpl;
import com.vc.voco.databinding.WidgetRewardRangeBindingImpl;
import com.vc.voco.databinding.WidgetTextWithIconBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps R.layout values and view tags to the binding classes of the layouts listed here. Three
 * things must stay in step: the LAYOUT_ constants with the INTERNAL_LAYOUT_ID_LOOKUP entries, the
 * cases in the internalGetViewDataBinding methods, and the tag strings in
 * InnerLayoutIdLookup. A layout present in one and missing from another gives null from
 * getDataBinder or 0 from getLayoutId. No error is raised here for the mismatch. Every static
 * table is written only inside a static initializer of this file, so after class initialization
 * the tables are only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids run from 1 to 204 with no gaps and follow the alphabetical order of the layout names.
   * 0 is never used as an id, because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of these layouts". The ids are private to this class and
   * bear no relation to the R.layout values they are paired with below. Each one must stay a
   * compile-time constant, since the helpers use it as a case label. Inserting a layout at its
   * alphabetical place renumbers every later id, which can push some of them across the bucket
   * boundaries at every multiple of 50.
   */
  private static final int LAYOUT_APPLEAVINGINTERRUPT = 1;

  /**
   * (2-1)/50 = 0, so the case for this id sits in internalGetViewDataBinding0 with the other ids
   * from 1 to 50. The name booking_view_card sorts after app_leaving_interrupt, which is why it
   * takes 2 rather than 1.
   */
  private static final int LAYOUT_BOOKINGVIEWCARD = 2;

  private static final int LAYOUT_BOTTOMSHEETADDCONTACTS = 3;

  /**
   * bottom_sheet_add_other_number sorts after bottom_sheet_add_contacts because 'o' comes after
   * 'c'. It sorts before bottom_sheet_add_promo because 'o' comes before 'p'. Those two
   * comparisons fix it at 4.
   */
  private static final int LAYOUT_BOTTOMSHEETADDOTHERNUMBER = 4;

  private static final int LAYOUT_BOTTOMSHEETADDPROMO = 5;

  private static final int LAYOUT_BOTTOMSHEETADDTOSHAREABLE = 6;

  private static final int LAYOUT_BOTTOMSHEETBALANCEDETAILVIEW = 7;

  private static final int LAYOUT_BOTTOMSHEETBOOKINGCANCELED = 8;

  private static final int LAYOUT_BOTTOMSHEETBOOKINGDETAILRECEIPTREJECTIONHARDREJECTION = 9;

  /**
   * The three bottom_sheet_booking_detail_ names at 10, 11 and 12 are ordered by the words that
   * follow: reward_earned, reward_pending, then upload_receipt. receipt_rejection_hard_rejection
   * at 9 comes before all of them, because at the third letter 'c' is below 'w'.
   */
  private static final int LAYOUT_BOTTOMSHEETBOOKINGDETAILREWARDEARNED = 10;

  private static final int LAYOUT_BOTTOMSHEETBOOKINGDETAILREWARDPENDING = 11;

  private static final int LAYOUT_BOTTOMSHEETBOOKINGDETAILUPLOADRECEIPT = 12;

  private static final int LAYOUT_BOTTOMSHEETBOOKINGOPTIONMENU = 13;

  private static final int LAYOUT_BOTTOMSHEETBOOKINGRECEIPTOPTIONS = 14;

  private static final int LAYOUT_BOTTOMSHEETBRANDDETAIL = 15;

  private static final int LAYOUT_BOTTOMSHEETCANCELBOOKING = 16;

  private static final int LAYOUT_BOTTOMSHEETCARDLINKED = 17;

  private static final int LAYOUT_BOTTOMSHEETCARDUNLINKINGCONFIRMATION = 18;

  private static final int LAYOUT_BOTTOMSHEETCUISINEFILTERS = 19;

  /**
   * bottom_sheet_did_not_go sorts before bottom_sheet_did_not_go_v2 because a name that is a
   * prefix of another comes first. So the plain layout gets 20 and the _v2 layout gets 21.
   */
  private static final int LAYOUT_BOTTOMSHEETDIDNOTGO = 20;

  /**
   * The constant keeps the digit, because each constant name is its layout name upper-cased with
   * the underscores removed: bottom_sheet_did_not_go_v2 becomes BOTTOMSHEETDIDNOTGOV2.
   */
  private static final int LAYOUT_BOTTOMSHEETDIDNOTGOV2 = 21;

  private static final int LAYOUT_BOTTOMSHEETDONTSEEAREWARD = 22;

  private static final int LAYOUT_BOTTOMSHEETEDITSHAREABLE = 23;

  private static final int LAYOUT_BOTTOMSHEETEXPANDEDAVAILABILITYCALENDAR = 24;

  private static final int LAYOUT_BOTTOMSHEETEXPERIENCEDETAIL = 25;

  private static final int LAYOUT_BOTTOMSHEETFILTERSDETAIL = 26;

  private static final int LAYOUT_BOTTOMSHEETFORGOTRECEIPT = 27;

  private static final int LAYOUT_BOTTOMSHEETFORGOTTOUSECARD = 28;

  private static final int LAYOUT_BOTTOMSHEETGIFTCARDCHECKOUT = 29;

  /**
   * bottom_sheet_guest_invite is a prefix of the next four names, so it takes 30. cancel,
   * confirmed, declined and modify then follow as 31 to 34 in letter order.
   */
  private static final int LAYOUT_BOTTOMSHEETGUESTINVITE = 30;

  private static final int LAYOUT_BOTTOMSHEETGUESTINVITECANCEL = 31;

  private static final int LAYOUT_BOTTOMSHEETGUESTINVITECONFIRMED = 32;

  private static final int LAYOUT_BOTTOMSHEETGUESTINVITEDECLINED = 33;

  private static final int LAYOUT_BOTTOMSHEETGUESTINVITEMODIFY = 34;

  private static final int LAYOUT_BOTTOMSHEETGUIDELINES = 35;

  private static final int LAYOUT_BOTTOMSHEETIMAGEGALLERYDETAIL = 36;

  private static final int LAYOUT_BOTTOMSHEETLINKEDCARDDETAILVIEW = 37;

  private static final int LAYOUT_BOTTOMSHEETMANAGECARDS = 38;

  private static final int LAYOUT_BOTTOMSHEETMISSINGREWARDS = 39;

  private static final int LAYOUT_BOTTOMSHEETPAYWITHCARD = 40;

  /**
   * bottom_sheet_post_pending_reservation, post_reservation_confirmation and
   * post_walk_in_confirmation take 41 to 43, ordered by the letters p, r and w that follow post_.
   */
  private static final int LAYOUT_BOTTOMSHEETPOSTPENDINGRESERVATION = 41;

  private static final int LAYOUT_BOTTOMSHEETPOSTRESERVATIONCONFIRMATION = 42;

  private static final int LAYOUT_BOTTOMSHEETPOSTWALKINCONFIRMATION = 43;

  private static final int LAYOUT_BOTTOMSHEETPRICEFILTERS = 44;

  private static final int LAYOUT_BOTTOMSHEETPROCESSINGFEEINFOSUPPORTINGRESTAURANTS = 45;

  private static final int LAYOUT_BOTTOMSHEETPROMOADDED = 46;

  private static final int LAYOUT_BOTTOMSHEETQRSCANFORREFERRAL = 47;

  private static final int LAYOUT_BOTTOMSHEETRECEIPTAPPROVALSCREENDINEIN = 48;

  /**
   * (49-1)/50 = 0. If one more layout were inserted alphabetically before this name, this constant
   * would move to 50. The current 50 would then move to 51, and its case would have to move into
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_BOTTOMSHEETREDEEMREWARD = 49;

  /**
   * This is the last id of the first bucket: (50-1)/50 = 0, so its case is the final one in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_BOTTOMSHEETREFERRALPARTNERREWARDS = 50;

  /**
   * This is the first id of the second bucket: (51-1)/50 = 1, so its case opens
   * internalGetViewDataBinding1. If renumbering pulled it down to 50, its case would have to move
   * to internalGetViewDataBinding0. Otherwise getDataBinder would send it to a helper with no case
   * for it, and that helper would return null.
   */
  private static final int LAYOUT_BOTTOMSHEETRESERVATIONMODIFICATION = 51;

  private static final int LAYOUT_BOTTOMSHEETRESERVATIONMODIFICATIONPENDING = 52;

  private static final int LAYOUT_BOTTOMSHEETREWARDDETAILVIEW = 53;

  private static final int LAYOUT_BOTTOMSHEETREWARDEDUCATIONWITHCARDLINKING = 54;

  private static final int LAYOUT_BOTTOMSHEETREWARDMETHODSELECTION = 55;

  private static final int LAYOUT_BOTTOMSHEETREWARDRANGE = 56;

  private static final int LAYOUT_BOTTOMSHEETREWARDSELECTIONEDUCATION = 57;

  /**
   * The two reward_splitting names take 58 and 59. experience comes before guest_status because
   * 'e' is below 'g'.
   */
  private static final int LAYOUT_BOTTOMSHEETREWARDSPLITTINGEXPERIENCE = 58;

  private static final int LAYOUT_BOTTOMSHEETREWARDSPLITTINGGUESTSTATUS = 59;

  private static final int LAYOUT_BOTTOMSHEETSELECTBOOKING = 60;

  private static final int LAYOUT_BOTTOMSHEETSELECTYOURCARD = 61;

  private static final int LAYOUT_BOTTOMSHEETSHAREABLELISTDETAIL = 62;

  private static final int LAYOUT_BOTTOMSHEETSHAREABLELISTFILTERS = 63;

  private static final int LAYOUT_BOTTOMSHEETSHAREDWISHLIST = 64;

  private static final int LAYOUT_BOTTOMSHEETSORTFILTERS = 65;

  private static final int LAYOUT_BOTTOMSHEETUPDATEGUESTLIST = 66;

  private static final int LAYOUT_BOTTOMSHEETVIBEFILTERS = 67;

  private static final int LAYOUT_BOTTOMSHEETVIEWRECEIPT = 68;

  private static final int LAYOUT_BOTTOMSHEETWALKINPICKER = 69;

  private static final int LAYOUT_BOTTOMSHEETWEBVIEW = 70;

  /**
   * brand_detail_dialog follows every bottom_sheet_ name because at the second letter 'r' comes
   * after 'o'. The run of bottom sheets therefore ends at 70.
   */
  private static final int LAYOUT_BRANDDETAILDIALOG = 71;

  private static final int LAYOUT_CALENDARMONTHLAYOUT = 72;

  /**
   * cms_glg_existing_user_bottomsheet takes 73, after calendar_month_layout at 72, because at the
   * second letter 'm' comes after 'a'.
   */
  private static final int LAYOUT_CMSGLGEXISTINGUSERBOTTOMSHEET = 73;

  /**
   * detail_referral_amount is a prefix of detail_referral_amount_walkin, so it takes 74 and the
   * walkin layout takes 75. detail_view_restaurant_card follows at 76 because 'r' is below 'v'
   * after detail_.
   */
  private static final int LAYOUT_DETAILREFERRALAMOUNT = 74;

  private static final int LAYOUT_DETAILREFERRALAMOUNTWALKIN = 75;

  private static final int LAYOUT_DETAILVIEWRESTAURANTCARD = 76;

  /**
   * The dialog_ names take 77 to 83 in letter order. disclaimer_permission_popup_view comes next
   * at 84 because "dia" sorts before "dis".
   */
  private static final int LAYOUT_DIALOGBUSINESSREVIEWS = 77;

  private static final int LAYOUT_DIALOGCARDLINKINGEDUCATION = 78;

  private static final int LAYOUT_DIALOGCONDENSECARDLINKINGEDUCATION = 79;

  private static final int LAYOUT_DIALOGCREATESHAREABLE = 80;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 81;

  private static final int LAYOUT_DIALOGMANAGEACCOUNT = 82;

  private static final int LAYOUT_DIALOGPROMOTIONS = 83;

  private static final int LAYOUT_DISCLAIMERPERMISSIONPOPUPVIEW = 84;

  private static final int LAYOUT_EXPERIENCEDETAILDIALOG = 85;

  /**
   * The fragment_ layouts run from 86 to 104, which crosses the boundary between the second and
   * third buckets at 100/101. Their cases are therefore split between internalGetViewDataBinding1
   * and internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTBOOKINGS = 86;

  private static final int LAYOUT_FRAGMENTBRANDS = 87;

  private static final int LAYOUT_FRAGMENTEXPERIENCES = 88;

  private static final int LAYOUT_FRAGMENTGETSTARTED = 89;

  private static final int LAYOUT_FRAGMENTHOWTOEARNREWARDS = 90;

  private static final int LAYOUT_FRAGMENTLOGINPHONENUMBER = 91;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 92;

  private static final int LAYOUT_FRAGMENTOFFERONHOUSE = 93;

  private static final int LAYOUT_FRAGMENTPASSWORD = 94;

  private static final int LAYOUT_FRAGMENTREWARDS = 95;

  private static final int LAYOUT_FRAGMENTSELECTBRANDS = 96;

  private static final int LAYOUT_FRAGMENTSELECTCITY = 97;

  private static final int LAYOUT_FRAGMENTSELECTENTREE = 98;

  private static final int LAYOUT_FRAGMENTSIGNUPUSERINFO = 99;

  /**
   * This is the last id of the second bucket: (100-1)/50 = 1, so its case is the final one in
   * internalGetViewDataBinding1. The trailing 2 in the constant comes from the layout name
   * fragment_splash_screen_variant_2.
   */
  private static final int LAYOUT_FRAGMENTSPLASHSCREENVARIANT2 = 100;

  /**
   * This is the first id of the third bucket: (101-1)/50 = 2. If renumbering moves an id across
   * this boundary, its case must move to internalGetViewDataBinding2. Otherwise getDataBinder
   * dispatches it to a method that falls through and returns null.
   */
  private static final int LAYOUT_FRAGMENTSTORE = 101;

  private static final int LAYOUT_FRAGMENTTEXTCODE = 102;

  private static final int LAYOUT_FRAGMENTTIMETOEAT = 103;

  private static final int LAYOUT_FRAGMENTVIEWRECEIPT = 104;

  /**
   * how_to_redeem_code_view sits at 105, between the fragment_ names and the item_ names, because
   * 'h' falls between 'f' and 'i'.
   */
  private static final int LAYOUT_HOWTOREDEEMCODEVIEW = 105;

  /**
   * The item_ layouts take 106 to 150 and fill the rest of the third bucket exactly. The next
   * name, layout_cuisine_filters_view, starts the fourth bucket at 151.
   */
  private static final int LAYOUT_ITEMADDRECIPIENTSECTION = 106;

  private static final int LAYOUT_ITEMADDRECIPIENTYELLOWBUTTON = 107;

  private static final int LAYOUT_ITEMADDSHAREABLELIST = 108;

  private static final int LAYOUT_ITEMCALENDARDATE = 109;

  private static final int LAYOUT_ITEMCHOOSEFROMDOZENSOFBRANDS = 110;

  /**
   * The three item_condense_ names take 111 to 113. They come after
   * item_choose_from_dozens_of_brands at 110 because item_choose sorts before item_condense, 'h'
   * being below 'o'.
   */
  private static final int LAYOUT_ITEMCONDENSEEARNREWARDSINMINS = 111;

  private static final int LAYOUT_ITEMCONDENSEPAYWITHLINKEDCARD = 112;

  private static final int LAYOUT_ITEMCONDENSESPENDREWARDINSEATED = 113;

  /**
   * item_contact_view sorts before item_contacts_initial_letter_heading. After the shared text
   * item_contact, '_' (0x5F) comes before 's' (0x73), so the plural name gets the higher id, 115.
   */
  private static final int LAYOUT_ITEMCONTACTVIEW = 114;

  private static final int LAYOUT_ITEMCONTACTSINITIALLETTERHEADING = 115;

  private static final int LAYOUT_ITEMCREATESHAREABLELIST = 116;

  private static final int LAYOUT_ITEMCUISINEFILTER = 117;

  private static final int LAYOUT_ITEMEARNREWARDSCARD = 118;

  /**
   * item_filter_category is a prefix of item_filter_category_space, so it takes 119 and the _space
   * layout takes 120.
   */
  private static final int LAYOUT_ITEMFILTERCATEGORY = 119;

  private static final int LAYOUT_ITEMFILTERCATEGORYSPACE = 120;

  private static final int LAYOUT_ITEMHOWREWARDSWORK = 121;

  private static final int LAYOUT_ITEMIMAGEGALLERY = 122;

  private static final int LAYOUT_ITEMINVITEGUEST = 123;

  private static final int LAYOUT_ITEMLINKANELIGIBLECARD = 124;

  /**
   * item_link_an_eligible_card takes 124 and item_linked_card takes 125, because after item_link
   * the character '_' (0x5F) is below 'e' (0x65).
   */
  private static final int LAYOUT_ITEMLINKEDCARD = 125;

  private static final int LAYOUT_ITEMMIDCARDWARNING = 126;

  private static final int LAYOUT_ITEMPAYWITHLINKEDCARD = 127;

  private static final int LAYOUT_ITEMPRICEFILTER = 128;

  /**
   * Digits stay in the constant name, so the layout item_processing_fee_example_3 gives
   * LAYOUT_ITEMPROCESSINGFEEEXAMPLE3.
   */
  private static final int LAYOUT_ITEMPROCESSINGFEEEXAMPLE3 = 129;

  private static final int LAYOUT_ITEMPROMOLISTVIEW = 130;

  private static final int LAYOUT_ITEMPURCHASECARDSWIPEBUTTON = 131;

  private static final int LAYOUT_ITEMREFERRALPARTNERREWARD = 132;

  private static final int LAYOUT_ITEMREFERRALSTATUS = 133;

  private static final int LAYOUT_ITEMREWARDRECIPIENTSTATUS = 134;

  private static final int LAYOUT_ITEMREWARDVSRATING = 135;

  private static final int LAYOUT_ITEMSEARCHBAR = 136;

  private static final int LAYOUT_ITEMSELECTEDCONTACTVIEW = 137;

  /**
   * item_shareable_list, item_shareable_list_restaurant and item_shareable_lists_filter take 138,
   * 139 and 140. The bare name is a prefix of the other two, and after item_shareable_list the
   * character '_' (0x5F) sorts before 's' (0x73).
   */
  private static final int LAYOUT_ITEMSHAREABLELIST = 138;

  private static final int LAYOUT_ITEMSHAREABLELISTRESTAURANT = 139;

  private static final int LAYOUT_ITEMSHAREABLELISTSFILTER = 140;

  private static final int LAYOUT_ITEMSORTFILTER = 141;

  private static final int LAYOUT_ITEMSPECIALFILTER = 142;

  private static final int LAYOUT_ITEMSPECIALFILTERCATEGORY = 143;

  private static final int LAYOUT_ITEMSPENDREWARDSINSEATED = 144;

  /**
   * item_split_complete takes 145 and item_split_type takes 146, because 'c' is below 't'.
   */
  private static final int LAYOUT_ITEMSPLITCOMPLETE = 145;

  private static final int LAYOUT_ITEMSPLITTYPE = 146;

  private static final int LAYOUT_ITEMSWIPEBUTTON = 147;

  private static final int LAYOUT_ITEMUSERSPLITSECTION = 148;

  private static final int LAYOUT_ITEMVIBEFILTER = 149;

  /**
   * This is the last id of the third bucket: (150-1)/50 = 2, so its case is the final one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMWALKINTIMERANGE = 150;

  /**
   * This is the first id of the fourth bucket: (151-1)/50 = 3. If renumbering moves an id across
   * this boundary, its case must move to internalGetViewDataBinding3. Otherwise getDataBinder
   * dispatches it to a method that falls through and returns null.
   */
  private static final int LAYOUT_LAYOUTCUISINEFILTERSVIEW = 151;

  private static final int LAYOUT_LAYOUTFRAGMENTCONTAINERPICKERANDSLOTS = 152;

  private static final int LAYOUT_LAYOUTPERSISTPROMO = 153;

  private static final int LAYOUT_LAYOUTPRICEFILTERSVIEW = 154;

  private static final int LAYOUT_LAYOUTSEATEDSEARCHVIEW = 155;

  private static final int LAYOUT_LAYOUTSHAREABLELISTSFILTERSVIEW = 156;

  private static final int LAYOUT_LAYOUTSORTFILTERSVIEW = 157;

  private static final int LAYOUT_LAYOUTSPECIALFILTERSVIEW = 158;

  private static final int LAYOUT_LAYOUTVIBEFILTERSVIEW = 159;

  /**
   * linked_card_view takes 160, after every layout_ name, because at the second letter 'i' comes
   * after 'a'.
   */
  private static final int LAYOUT_LINKEDCARDVIEW = 160;

  /**
   * list_option_invite_guest and list_option_menu_button take 161 and 162 because 'i' is below
   * 'm'. Both follow linked_card_view because "lin" sorts before "lis".
   */
  private static final int LAYOUT_LISTOPTIONINVITEGUEST = 161;

  private static final int LAYOUT_LISTOPTIONMENUBUTTON = 162;

  private static final int LAYOUT_NOBOOKINGWITHREWARDS = 163;

  private static final int LAYOUT_NOTIFICATIONSDIALOG = 164;

  /**
   * onboarding_cms is a prefix of the three names after it, so it takes 165. onboarding_cms_glg,
   * onboarding_cms_instructions and onboarding_cms_introduction follow, because 'g' is below 'i'
   * and "ins" sorts before "int".
   */
  private static final int LAYOUT_ONBOARDINGCMS = 165;

  private static final int LAYOUT_ONBOARDINGCMSGLG = 166;

  private static final int LAYOUT_ONBOARDINGCMSINSTRUCTIONS = 167;

  private static final int LAYOUT_ONBOARDINGCMSINTRODUCTION = 168;

  private static final int LAYOUT_PARTNERSTATUSVIEW = 169;

  /**
   * The three pre_ names take 170 to 172, ordered by the p, r and w that follow pre_.
   * progess_dialog comes next at 173 because "pre" sorts before "pro".
   */
  private static final int LAYOUT_PREPENDINGRESERVATIONSCREENVARIANTB = 170;

  private static final int LAYOUT_PRERESERVATIONCONFIRMATIONSCREENVARIANTB = 171;

  private static final int LAYOUT_PREWALKINCONFIRMATIONSCREENVARIANTB = 172;

  /**
   * The constant name only labels the id. What must match at run time is the tag string
   * layout/progess_dialog_0, which the case for 173 compares against.
   */
  private static final int LAYOUT_PROGESSDIALOG = 173;

  private static final int LAYOUT_PROMOTABVIEW = 174;

  private static final int LAYOUT_PURCHASETABVIEW = 175;

  /**
   * receipt_rejection_free_pass and receipt_rejection_not_approved take 176 and 177 because 'f' is
   * below 'n'. recipient_experience_bottom_sheet follows at 178 because "rece" sorts before
   * "reci".
   */
  private static final int LAYOUT_RECEIPTREJECTIONFREEPASS = 176;

  private static final int LAYOUT_RECEIPTREJECTIONNOTAPPROVED = 177;

  private static final int LAYOUT_RECIPIENTEXPERIENCEBOTTOMSHEET = 178;

  private static final int LAYOUT_REDEEMCODEVIEW = 179;

  private static final int LAYOUT_REDEEMREWARDDIALOG = 180;

  private static final int LAYOUT_REFERRALBONUSAMOUNT = 181;

  private static final int LAYOUT_REFERRALCODE = 182;

  private static final int LAYOUT_REFERRALPARTNERVIEW = 183;

  private static final int LAYOUT_REFERRALREWARDAMOUNT = 184;

  /**
   * referrals_section_view and referrals_tab_view come after every referral_ name because, after
   * "referral", '_' (0x5F) sorts before 's' (0x73).
   */
  private static final int LAYOUT_REFERRALSSECTIONVIEW = 185;

  private static final int LAYOUT_REFERRALSTABVIEW = 186;

  private static final int LAYOUT_REMOVEGUEST = 187;

  private static final int LAYOUT_REVIEWSDIALOG = 188;

  private static final int LAYOUT_REWARDANNOUNCEMENTBOTTOMSHEETVARIANTA = 189;

  private static final int LAYOUT_REWARDSPLITTINGWARNINGDIALOG = 190;

  private static final int LAYOUT_SEATEDMESSAGEDIALOG = 191;

  private static final int LAYOUT_SELECTSEATINGPREFERENCE = 192;

  /**
   * shareable_list_popup_view comes before shareablelist_tab_view because, after "shareable", '_'
   * (0x5F) sorts before 'l' (0x6C).
   */
  private static final int LAYOUT_SHAREABLELISTPOPUPVIEW = 193;

  /**
   * Removing underscores turns both shareable_list_tab_view and shareablelist_tab_view into
   * SHAREABLELISTTABVIEW. A layout with the first name could not take its constant name from this
   * scheme without clashing with this one.
   */
  private static final int LAYOUT_SHAREABLELISTTABVIEW = 194;

  /**
   * take_back_bottom_sheet takes 195 and take_back_confirmation_bottom_sheet takes 196, because
   * after take_back_ the letter 'b' is below 'c'.
   */
  private static final int LAYOUT_TAKEBACKBOTTOMSHEET = 195;

  private static final int LAYOUT_TAKEBACKCONFIRMATIONBOTTOMSHEET = 196;

  private static final int LAYOUT_UPDATEGUESTICON = 197;

  /**
   * view_booking_detail, view_card_details and view_seating_preference close the fourth bucket at
   * 198 to 200. view_upload_your_receipt, at 201, is the first id to fall in the fifth bucket.
   */
  private static final int LAYOUT_VIEWBOOKINGDETAIL = 198;

  private static final int LAYOUT_VIEWCARDDETAILS = 199;

  /**
   * This is the last id of the fourth bucket: (200-1)/50 = 3, so its case is the final one in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWSEATINGPREFERENCE = 200;

  /**
   * This is the first id of the fifth bucket: (201-1)/50 = 4. If renumbering moves an id across
   * this boundary, its case must move to internalGetViewDataBinding4. Otherwise getDataBinder
   * dispatches it to a method that falls through and returns null.
   */
  private static final int LAYOUT_VIEWUPLOADYOURRECEIPT = 201;

  /**
   * (202-1)/50 = 4, so the case for this id is in internalGetViewDataBinding4.
   */
  private static final int LAYOUT_VIEWWALKINRANGE = 202;

  /**
   * widget_reward_range follows every view_ name because 'w' comes after 'v'. It and
   * widget_text_with_icon are the only ids above 202.
   */
  private static final int LAYOUT_WIDGETREWARDRANGE = 203;

  /**
   * This is the highest id: (204-1)/50 = 4. Ids up to 250 would still land in the fifth bucket. Id
   * 251 gives (251-1)/50 = 5, which has no case in getDataBinder, so that layout would get null
   * back.
   */
  private static final int LAYOUT_WIDGETTEXTWITHICON = 204;

  /**
   * The keys are R.layout values and the values are the dense ids above. The capacity of 204
   * equals the number of entries, so the puts in the static block never grow the backing arrays.
   * This declaration must stay above the static block that fills it. The block names the field by
   * its simple name, and Java rejects that as an illegal forward reference when the declaration
   * comes later.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(204);

  static {
    // The puts run in id order from 1 to 204. SparseIntArray keeps its keys sorted and finds them
    // by binary search, so lookups do not depend on this order. With 204 keys, a get makes at most
    // 8 comparisons, since 2^7 = 128 < 204 <= 256 = 2^8.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_leaving_interrupt, LAYOUT_APPLEAVINGINTERRUPT);
    // A put whose key is smaller than a key already stored shifts the larger entries up one slot.
    // The work this block does therefore depends on how the R.layout values are ordered relative
    // to the ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_view_card, LAYOUT_BOOKINGVIEWCARD);
    // If the same R.layout value were put twice, the second put would replace the first id without
    // any error. The earlier layout would then be sent to the later layout's case, where its tag
    // would not match and the call would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_contacts, LAYOUT_BOTTOMSHEETADDCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_other_number, LAYOUT_BOTTOMSHEETADDOTHERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_promo, LAYOUT_BOTTOMSHEETADDPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_to_shareable, LAYOUT_BOTTOMSHEETADDTOSHAREABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_balance_detail_view, LAYOUT_BOTTOMSHEETBALANCEDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_booking_canceled, LAYOUT_BOTTOMSHEETBOOKINGCANCELED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_booking_detail_receipt_rejection_hard_rejection, LAYOUT_BOTTOMSHEETBOOKINGDETAILRECEIPTREJECTIONHARDREJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_booking_detail_reward_earned, LAYOUT_BOTTOMSHEETBOOKINGDETAILREWARDEARNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_booking_detail_reward_pending, LAYOUT_BOTTOMSHEETBOOKINGDETAILREWARDPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_booking_detail_upload_receipt, LAYOUT_BOTTOMSHEETBOOKINGDETAILUPLOADRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_booking_option_menu, LAYOUT_BOTTOMSHEETBOOKINGOPTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_booking_receipt_options, LAYOUT_BOTTOMSHEETBOOKINGRECEIPTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_brand_detail, LAYOUT_BOTTOMSHEETBRANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cancel_booking, LAYOUT_BOTTOMSHEETCANCELBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_linked, LAYOUT_BOTTOMSHEETCARDLINKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_unlinking_confirmation, LAYOUT_BOTTOMSHEETCARDUNLINKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cuisine_filters, LAYOUT_BOTTOMSHEETCUISINEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_did_not_go, LAYOUT_BOTTOMSHEETDIDNOTGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_did_not_go_v2, LAYOUT_BOTTOMSHEETDIDNOTGOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dont_see_a_reward, LAYOUT_BOTTOMSHEETDONTSEEAREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_edit_shareable, LAYOUT_BOTTOMSHEETEDITSHAREABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_expanded_availability_calendar, LAYOUT_BOTTOMSHEETEXPANDEDAVAILABILITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_experience_detail, LAYOUT_BOTTOMSHEETEXPERIENCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filters_detail, LAYOUT_BOTTOMSHEETFILTERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_forgot_receipt, LAYOUT_BOTTOMSHEETFORGOTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_forgot_to_use_card, LAYOUT_BOTTOMSHEETFORGOTTOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_gift_card_checkout, LAYOUT_BOTTOMSHEETGIFTCARDCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guest_invite, LAYOUT_BOTTOMSHEETGUESTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guest_invite_cancel, LAYOUT_BOTTOMSHEETGUESTINVITECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guest_invite_confirmed, LAYOUT_BOTTOMSHEETGUESTINVITECONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guest_invite_declined, LAYOUT_BOTTOMSHEETGUESTINVITEDECLINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guest_invite_modify, LAYOUT_BOTTOMSHEETGUESTINVITEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guidelines, LAYOUT_BOTTOMSHEETGUIDELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_image_gallery_detail, LAYOUT_BOTTOMSHEETIMAGEGALLERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_linked_card_detail_view, LAYOUT_BOTTOMSHEETLINKEDCARDDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_manage_cards, LAYOUT_BOTTOMSHEETMANAGECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_missing_rewards, LAYOUT_BOTTOMSHEETMISSINGREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_pay_with_card, LAYOUT_BOTTOMSHEETPAYWITHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_post_pending_reservation, LAYOUT_BOTTOMSHEETPOSTPENDINGRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_post_reservation_confirmation, LAYOUT_BOTTOMSHEETPOSTRESERVATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_post_walk_in_confirmation, LAYOUT_BOTTOMSHEETPOSTWALKINCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_price_filters, LAYOUT_BOTTOMSHEETPRICEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_processing_fee_info_supporting_restaurants, LAYOUT_BOTTOMSHEETPROCESSINGFEEINFOSUPPORTINGRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_promo_added, LAYOUT_BOTTOMSHEETPROMOADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_qr_scan_for_referral, LAYOUT_BOTTOMSHEETQRSCANFORREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_receipt_approval_screen_dinein, LAYOUT_BOTTOMSHEETRECEIPTAPPROVALSCREENDINEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_redeem_reward, LAYOUT_BOTTOMSHEETREDEEMREWARD);
    // R.layout.bottom_sheet_referral_partner_rewards maps to 50, the highest id served by
    // internalGetViewDataBinding0. The next put maps to 51, which internalGetViewDataBinding1
    // serves. The table itself has no notion of buckets.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_referral_partner_rewards, LAYOUT_BOTTOMSHEETREFERRALPARTNERREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reservation_modification, LAYOUT_BOTTOMSHEETRESERVATIONMODIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reservation_modification_pending, LAYOUT_BOTTOMSHEETRESERVATIONMODIFICATIONPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_detail_view, LAYOUT_BOTTOMSHEETREWARDDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_education_with_cardlinking, LAYOUT_BOTTOMSHEETREWARDEDUCATIONWITHCARDLINKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_method_selection, LAYOUT_BOTTOMSHEETREWARDMETHODSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_range, LAYOUT_BOTTOMSHEETREWARDRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_selection_education, LAYOUT_BOTTOMSHEETREWARDSELECTIONEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_splitting_experience, LAYOUT_BOTTOMSHEETREWARDSPLITTINGEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_splitting_guest_status, LAYOUT_BOTTOMSHEETREWARDSPLITTINGGUESTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_booking, LAYOUT_BOTTOMSHEETSELECTBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_your_card, LAYOUT_BOTTOMSHEETSELECTYOURCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shareable_list_detail, LAYOUT_BOTTOMSHEETSHAREABLELISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shareable_list_filters, LAYOUT_BOTTOMSHEETSHAREABLELISTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shared_wish_list, LAYOUT_BOTTOMSHEETSHAREDWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sort_filters, LAYOUT_BOTTOMSHEETSORTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_update_guest_list, LAYOUT_BOTTOMSHEETUPDATEGUESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_vibe_filters, LAYOUT_BOTTOMSHEETVIBEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_view_receipt, LAYOUT_BOTTOMSHEETVIEWRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_walk_in_picker, LAYOUT_BOTTOMSHEETWALKINPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_web_view, LAYOUT_BOTTOMSHEETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_detail_dialog, LAYOUT_BRANDDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_month_layout, LAYOUT_CALENDARMONTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_glg_existing_user_bottomsheet, LAYOUT_CMSGLGEXISTINGUSERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_referral_amount, LAYOUT_DETAILREFERRALAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_referral_amount_walkin, LAYOUT_DETAILREFERRALAMOUNTWALKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_view_restaurant_card, LAYOUT_DETAILVIEWRESTAURANTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_business_reviews, LAYOUT_DIALOGBUSINESSREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_linking_education, LAYOUT_DIALOGCARDLINKINGEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_condense_card_linking_education, LAYOUT_DIALOGCONDENSECARDLINKINGEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_shareable, LAYOUT_DIALOGCREATESHAREABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manage_account, LAYOUT_DIALOGMANAGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotions, LAYOUT_DIALOGPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disclaimer_permission_popup_view, LAYOUT_DISCLAIMERPERMISSIONPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experience_detail_dialog, LAYOUT_EXPERIENCEDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookings, LAYOUT_FRAGMENTBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands, LAYOUT_FRAGMENTBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experiences, LAYOUT_FRAGMENTEXPERIENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_started, LAYOUT_FRAGMENTGETSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_earn_rewards, LAYOUT_FRAGMENTHOWTOEARNREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_phone_number, LAYOUT_FRAGMENTLOGINPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_onhouse, LAYOUT_FRAGMENTOFFERONHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_brands, LAYOUT_FRAGMENTSELECTBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_city, LAYOUT_FRAGMENTSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_entree, LAYOUT_FRAGMENTSELECTENTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_user_info, LAYOUT_FRAGMENTSIGNUPUSERINFO);
    // This put gives 100 and the next gives 101. Since (100-1)/50 = 1 and (101-1)/50 = 2, these
    // two adjacent entries are dispatched to different helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_screen_variant_2, LAYOUT_FRAGMENTSPLASHSCREENVARIANT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_code, LAYOUT_FRAGMENTTEXTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_to_eat, LAYOUT_FRAGMENTTIMETOEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_receipt, LAYOUT_FRAGMENTVIEWRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.how_to_redeem_code_view, LAYOUT_HOWTOREDEEMCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_recipient_section, LAYOUT_ITEMADDRECIPIENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_recipient_yellow_button, LAYOUT_ITEMADDRECIPIENTYELLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_shareable_list, LAYOUT_ITEMADDSHAREABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_date, LAYOUT_ITEMCALENDARDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_from_dozens_of_brands, LAYOUT_ITEMCHOOSEFROMDOZENSOFBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condense_earn_rewards_in_mins, LAYOUT_ITEMCONDENSEEARNREWARDSINMINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condense_pay_with_linked_card, LAYOUT_ITEMCONDENSEPAYWITHLINKEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condense_spend_reward_in_seated, LAYOUT_ITEMCONDENSESPENDREWARDINSEATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_view, LAYOUT_ITEMCONTACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_initial_letter_heading, LAYOUT_ITEMCONTACTSINITIALLETTERHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_shareable_list, LAYOUT_ITEMCREATESHAREABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cuisine_filter, LAYOUT_ITEMCUISINEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_earn_rewards_card, LAYOUT_ITEMEARNREWARDSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_category, LAYOUT_ITEMFILTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_category_space, LAYOUT_ITEMFILTERCATEGORYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_how_rewards_work, LAYOUT_ITEMHOWREWARDSWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_gallery, LAYOUT_ITEMIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_guest, LAYOUT_ITEMINVITEGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_an_eligible_card, LAYOUT_ITEMLINKANELIGIBLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_linked_card, LAYOUT_ITEMLINKEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mid_card_warning, LAYOUT_ITEMMIDCARDWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_with_linked_card, LAYOUT_ITEMPAYWITHLINKEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_filter, LAYOUT_ITEMPRICEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_processing_fee_example_3, LAYOUT_ITEMPROCESSINGFEEEXAMPLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promo_list_view, LAYOUT_ITEMPROMOLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_card_swipe_button, LAYOUT_ITEMPURCHASECARDSWIPEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_referral_partner_reward, LAYOUT_ITEMREFERRALPARTNERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_referral_status, LAYOUT_ITEMREFERRALSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_recipient_status, LAYOUT_ITEMREWARDRECIPIENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_vs_rating, LAYOUT_ITEMREWARDVSRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_bar, LAYOUT_ITEMSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_contact_view, LAYOUT_ITEMSELECTEDCONTACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shareable_list, LAYOUT_ITEMSHAREABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shareable_list_restaurant, LAYOUT_ITEMSHAREABLELISTRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shareable_lists_filter, LAYOUT_ITEMSHAREABLELISTSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_filter, LAYOUT_ITEMSORTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_filter, LAYOUT_ITEMSPECIALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_filter_category, LAYOUT_ITEMSPECIALFILTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spend_rewards_in_seated, LAYOUT_ITEMSPENDREWARDSINSEATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split_complete, LAYOUT_ITEMSPLITCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split_type, LAYOUT_ITEMSPLITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swipe_button, LAYOUT_ITEMSWIPEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_split_section, LAYOUT_ITEMUSERSPLITSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vibe_filter, LAYOUT_ITEMVIBEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_walk_in_time_range, LAYOUT_ITEMWALKINTIMERANGE);
    // 151 is the first value that getDataBinder routes to internalGetViewDataBinding3. The put
    // before it gives 150, the last value routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cuisine_filters_view, LAYOUT_LAYOUTCUISINEFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_container_picker_and_slots, LAYOUT_LAYOUTFRAGMENTCONTAINERPICKERANDSLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_persist_promo, LAYOUT_LAYOUTPERSISTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_filters_view, LAYOUT_LAYOUTPRICEFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seated_search_view, LAYOUT_LAYOUTSEATEDSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shareable_lists_filters_view, LAYOUT_LAYOUTSHAREABLELISTSFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sort_filters_view, LAYOUT_LAYOUTSORTFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_special_filters_view, LAYOUT_LAYOUTSPECIALFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vibe_filters_view, LAYOUT_LAYOUTVIBEFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linked_card_view, LAYOUT_LINKEDCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_option_invite_guest, LAYOUT_LISTOPTIONINVITEGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_option_menu_button, LAYOUT_LISTOPTIONMENUBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_booking_with_rewards, LAYOUT_NOBOOKINGWITHREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_dialog, LAYOUT_NOTIFICATIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_cms, LAYOUT_ONBOARDINGCMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_cms_glg, LAYOUT_ONBOARDINGCMSGLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_cms_instructions, LAYOUT_ONBOARDINGCMSINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_cms_introduction, LAYOUT_ONBOARDINGCMSINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_status_view, LAYOUT_PARTNERSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_pending_reservation_screen_variant_b, LAYOUT_PREPENDINGRESERVATIONSCREENVARIANTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_reservation_confirmation_screen_variant_b, LAYOUT_PRERESERVATIONCONFIRMATIONSCREENVARIANTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_walk_in_confirmation_screen_variant_b, LAYOUT_PREWALKINCONFIRMATIONSCREENVARIANTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progess_dialog, LAYOUT_PROGESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_tab_view, LAYOUT_PROMOTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_tab_view, LAYOUT_PURCHASETABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_rejection_free_pass, LAYOUT_RECEIPTREJECTIONFREEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_rejection_not_approved, LAYOUT_RECEIPTREJECTIONNOTAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipient_experience_bottom_sheet, LAYOUT_RECIPIENTEXPERIENCEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_code_view, LAYOUT_REDEEMCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_reward_dialog, LAYOUT_REDEEMREWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_bonus_amount, LAYOUT_REFERRALBONUSAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_code, LAYOUT_REFERRALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_partner_view, LAYOUT_REFERRALPARTNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_reward_amount, LAYOUT_REFERRALREWARDAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referrals_section_view, LAYOUT_REFERRALSSECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referrals_tab_view, LAYOUT_REFERRALSTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_guest, LAYOUT_REMOVEGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reviews_dialog, LAYOUT_REVIEWSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_announcement_bottom_sheet_variant_a, LAYOUT_REWARDANNOUNCEMENTBOTTOMSHEETVARIANTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_splitting_warning_dialog, LAYOUT_REWARDSPLITTINGWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seated_message_dialog, LAYOUT_SEATEDMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_seating_preference, LAYOUT_SELECTSEATINGPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shareable_list_popup_view, LAYOUT_SHAREABLELISTPOPUPVIEW);
    // The key is R.layout.shareablelist_tab_view, with no underscore between shareable and list.
    // The put above uses R.layout.shareable_list_popup_view. Swapping the two would still compile,
    // because both constants exist, but each id would then be paired with the wrong layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shareablelist_tab_view, LAYOUT_SHAREABLELISTTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_back_bottom_sheet, LAYOUT_TAKEBACKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_back_confirmation_bottom_sheet, LAYOUT_TAKEBACKCONFIRMATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_guest_icon, LAYOUT_UPDATEGUESTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_booking_detail, LAYOUT_VIEWBOOKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_details, LAYOUT_VIEWCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seating_preference, LAYOUT_VIEWSEATINGPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upload_your_receipt, LAYOUT_VIEWUPLOADYOURRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_walk_in_range, LAYOUT_VIEWWALKINRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_reward_range, LAYOUT_WIDGETREWARDRANGE);
    // The 204th put gives id 204. The table therefore holds as many entries as its declared
    // capacity, and each id from 1 to 204 is the value of exactly one put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_text_with_icon, LAYOUT_WIDGETTEXTWITHICON);
  }

  /**
   * Handles ids 1 to 50, the ones for which (id-1)/50 is 0. Each case compares the tag with a
   * single string, layout/ plus the layout name plus _0. On a match it builds that layout's
   * binding from component and view and returns it. Any other tag, even one valid for a different
   * layout, throws IllegalArgumentException naming the layout and the tag received, so a mismatch
   * is never reported as null. internalGetViewDataBinding1 to 4 apply the same rule to their own
   * ranges.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch selects on the dense id, not on the tag; the tag only confirms which layout the
    // view came from. Every case block ends in return or throw, so no case falls through into the
    // next.
    switch(internalId) {
      // Id 1. A view tagged for booking_view_card that reaches this case throws, even though that
      // tag is valid for id 2, because each case accepts only its own string.
      case  LAYOUT_APPLEAVINGINTERRUPT: {
        // The literal is the receiver of equals, so a tag of any type can be tested. String.equals
        // returns false for a non-String, such as an Integer tag, and control then drops to the
        // throw.
        if ("layout/app_leaving_interrupt_0".equals(tag)) {
          // A new binding is created on every call, and this method keeps no reference to it, so
          // the caller owns the returned object.
          return new AppLeavingInterruptBindingImpl(component, view);
        }
        // The concatenation calls tag.toString(). tag cannot be null here, because getDataBinder
        // throws before dispatch when it is. The exception is unchecked and propagates unchanged
        // out of getDataBinder.
        throw new IllegalArgumentException("The tag for app_leaving_interrupt is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKINGVIEWCARD: {
        if ("layout/booking_view_card_0".equals(tag)) {
          return new BookingViewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_view_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADDCONTACTS: {
        if ("layout/bottom_sheet_add_contacts_0".equals(tag)) {
          return new BottomSheetAddContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_add_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADDOTHERNUMBER: {
        if ("layout/bottom_sheet_add_other_number_0".equals(tag)) {
          return new BottomSheetAddOtherNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_add_other_number is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADDPROMO: {
        if ("layout/bottom_sheet_add_promo_0".equals(tag)) {
          return new BottomSheetAddPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_add_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADDTOSHAREABLE: {
        if ("layout/bottom_sheet_add_to_shareable_0".equals(tag)) {
          return new BottomSheetAddToShareableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_add_to_shareable is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBALANCEDETAILVIEW: {
        if ("layout/bottom_sheet_balance_detail_view_0".equals(tag)) {
          return new BottomSheetBalanceDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_balance_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBOOKINGCANCELED: {
        if ("layout/bottom_sheet_booking_canceled_0".equals(tag)) {
          return new BottomSheetBookingCanceledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_booking_canceled is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBOOKINGDETAILRECEIPTREJECTIONHARDREJECTION: {
        // The expected string is the layout name with a layout/ prefix and an _0 suffix. A typo in
        // any part of it would make every lookup of this layout throw from the line below.
        if ("layout/bottom_sheet_booking_detail_receipt_rejection_hard_rejection_0".equals(tag)) {
          return new BottomSheetBookingDetailReceiptRejectionHardRejectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_booking_detail_receipt_rejection_hard_rejection is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBOOKINGDETAILREWARDEARNED: {
        if ("layout/bottom_sheet_booking_detail_reward_earned_0".equals(tag)) {
          return new BottomSheetBookingDetailRewardEarnedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_booking_detail_reward_earned is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBOOKINGDETAILREWARDPENDING: {
        if ("layout/bottom_sheet_booking_detail_reward_pending_0".equals(tag)) {
          return new BottomSheetBookingDetailRewardPendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_booking_detail_reward_pending is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBOOKINGDETAILUPLOADRECEIPT: {
        if ("layout/bottom_sheet_booking_detail_upload_receipt_0".equals(tag)) {
          return new BottomSheetBookingDetailUploadReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_booking_detail_upload_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBOOKINGOPTIONMENU: {
        if ("layout/bottom_sheet_booking_option_menu_0".equals(tag)) {
          return new BottomSheetBookingOptionMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_booking_option_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBOOKINGRECEIPTOPTIONS: {
        if ("layout/bottom_sheet_booking_receipt_options_0".equals(tag)) {
          return new BottomSheetBookingReceiptOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_booking_receipt_options is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBRANDDETAIL: {
        if ("layout/bottom_sheet_brand_detail_0".equals(tag)) {
          return new BottomSheetBrandDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_brand_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCANCELBOOKING: {
        if ("layout/bottom_sheet_cancel_booking_0".equals(tag)) {
          return new BottomSheetCancelBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cancel_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCARDLINKED: {
        if ("layout/bottom_sheet_card_linked_0".equals(tag)) {
          return new BottomSheetCardLinkedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_card_linked is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCARDUNLINKINGCONFIRMATION: {
        if ("layout/bottom_sheet_card_unlinking_confirmation_0".equals(tag)) {
          return new BottomSheetCardUnlinkingConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_card_unlinking_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCUISINEFILTERS: {
        if ("layout/bottom_sheet_cuisine_filters_0".equals(tag)) {
          return new BottomSheetCuisineFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cuisine_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIDNOTGO: {
        if ("layout/bottom_sheet_did_not_go_0".equals(tag)) {
          return new BottomSheetDidNotGoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_did_not_go is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIDNOTGOV2: {
        // This is an exact match, so layout/bottom_sheet_did_not_go_0, the tag of id 20, fails
        // here. It throws rather than building a BottomSheetDidNotGoV2BindingImpl.
        if ("layout/bottom_sheet_did_not_go_v2_0".equals(tag)) {
          return new BottomSheetDidNotGoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_did_not_go_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDONTSEEAREWARD: {
        if ("layout/bottom_sheet_dont_see_a_reward_0".equals(tag)) {
          return new BottomSheetDontSeeARewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dont_see_a_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEDITSHAREABLE: {
        if ("layout/bottom_sheet_edit_shareable_0".equals(tag)) {
          return new BottomSheetEditShareableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_edit_shareable is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEXPANDEDAVAILABILITYCALENDAR: {
        if ("layout/bottom_sheet_expanded_availability_calendar_0".equals(tag)) {
          return new BottomSheetExpandedAvailabilityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_expanded_availability_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEXPERIENCEDETAIL: {
        if ("layout/bottom_sheet_experience_detail_0".equals(tag)) {
          return new BottomSheetExperienceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_experience_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFILTERSDETAIL: {
        if ("layout/bottom_sheet_filters_detail_0".equals(tag)) {
          return new BottomSheetFiltersDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_filters_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFORGOTRECEIPT: {
        if ("layout/bottom_sheet_forgot_receipt_0".equals(tag)) {
          return new BottomSheetForgotReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_forgot_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFORGOTTOUSECARD: {
        if ("layout/bottom_sheet_forgot_to_use_card_0".equals(tag)) {
          return new BottomSheetForgotToUseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_forgot_to_use_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGIFTCARDCHECKOUT: {
        if ("layout/bottom_sheet_gift_card_checkout_0".equals(tag)) {
          return new BottomSheetGiftCardCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_gift_card_checkout is invalid. Received: " + tag);
      }
      // Ids 30 to 34 share the prefix bottom_sheet_guest_invite, but each case compares the whole
      // tag. A view tagged for one of them cannot be bound as another.
      case  LAYOUT_BOTTOMSHEETGUESTINVITE: {
        if ("layout/bottom_sheet_guest_invite_0".equals(tag)) {
          return new BottomSheetGuestInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_guest_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGUESTINVITECANCEL: {
        if ("layout/bottom_sheet_guest_invite_cancel_0".equals(tag)) {
          return new BottomSheetGuestInviteCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_guest_invite_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGUESTINVITECONFIRMED: {
        if ("layout/bottom_sheet_guest_invite_confirmed_0".equals(tag)) {
          return new BottomSheetGuestInviteConfirmedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_guest_invite_confirmed is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGUESTINVITEDECLINED: {
        if ("layout/bottom_sheet_guest_invite_declined_0".equals(tag)) {
          return new BottomSheetGuestInviteDeclinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_guest_invite_declined is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGUESTINVITEMODIFY: {
        if ("layout/bottom_sheet_guest_invite_modify_0".equals(tag)) {
          return new BottomSheetGuestInviteModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_guest_invite_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGUIDELINES: {
        if ("layout/bottom_sheet_guidelines_0".equals(tag)) {
          return new BottomSheetGuidelinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_guidelines is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETIMAGEGALLERYDETAIL: {
        if ("layout/bottom_sheet_image_gallery_detail_0".equals(tag)) {
          return new BottomSheetImageGalleryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_image_gallery_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLINKEDCARDDETAILVIEW: {
        if ("layout/bottom_sheet_linked_card_detail_view_0".equals(tag)) {
          return new BottomSheetLinkedCardDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_linked_card_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMANAGECARDS: {
        if ("layout/bottom_sheet_manage_cards_0".equals(tag)) {
          return new BottomSheetManageCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_manage_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMISSINGREWARDS: {
        if ("layout/bottom_sheet_missing_rewards_0".equals(tag)) {
          return new BottomSheetMissingRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_missing_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPAYWITHCARD: {
        if ("layout/bottom_sheet_pay_with_card_0".equals(tag)) {
          return new BottomSheetPayWithCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_pay_with_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPOSTPENDINGRESERVATION: {
        if ("layout/bottom_sheet_post_pending_reservation_0".equals(tag)) {
          return new BottomSheetPostPendingReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_post_pending_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPOSTRESERVATIONCONFIRMATION: {
        if ("layout/bottom_sheet_post_reservation_confirmation_0".equals(tag)) {
          return new BottomSheetPostReservationConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_post_reservation_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPOSTWALKINCONFIRMATION: {
        if ("layout/bottom_sheet_post_walk_in_confirmation_0".equals(tag)) {
          return new BottomSheetPostWalkInConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_post_walk_in_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPRICEFILTERS: {
        if ("layout/bottom_sheet_price_filters_0".equals(tag)) {
          return new BottomSheetPriceFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_price_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPROCESSINGFEEINFOSUPPORTINGRESTAURANTS: {
        if ("layout/bottom_sheet_processing_fee_info_supporting_restaurants_0".equals(tag)) {
          return new BottomSheetProcessingFeeInfoSupportingRestaurantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_processing_fee_info_supporting_restaurants is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPROMOADDED: {
        if ("layout/bottom_sheet_promo_added_0".equals(tag)) {
          return new BottomSheetPromoAddedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_promo_added is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETQRSCANFORREFERRAL: {
        if ("layout/bottom_sheet_qr_scan_for_referral_0".equals(tag)) {
          return new BottomSheetQrScanForReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_qr_scan_for_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETRECEIPTAPPROVALSCREENDINEIN: {
        if ("layout/bottom_sheet_receipt_approval_screen_dinein_0".equals(tag)) {
          return new BottomSheetReceiptApprovalScreenDineinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_receipt_approval_screen_dinein is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREDEEMREWARD: {
        if ("layout/bottom_sheet_redeem_reward_0".equals(tag)) {
          return new BottomSheetRedeemRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_redeem_reward is invalid. Received: " + tag);
      }
      // Id 50, the last case of this helper. Id 51, which follows it by name, is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_BOTTOMSHEETREFERRALPARTNERREWARDS: {
        if ("layout/bottom_sheet_referral_partner_rewards_0".equals(tag)) {
          return new BottomSheetReferralPartnerRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_referral_partner_rewards is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId has no case above. getDataBinder sends only ids 1 to 50 here, and
    // each of them has a case that returns or throws, so with the present ids this line does not
    // run.
    return null;
  }

  /**
   * Handles ids 51 to 100, those for which (id-1)/50 is 1, under the same rule as
   * internalGetViewDataBinding0. An exact match with layout/ plus the name plus _0 builds the
   * binding; any other tag throws IllegalArgumentException. For example, id 95 expects
   * layout/fragment_rewards_0 and returns a FragmentRewardsBindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense id from INTERNAL_LAYOUT_ID_LOOKUP, so the case labels are LAYOUT_
    // constants, never R.layout values.
    switch(internalId) {
      // Id 51, the first case of this bucket: (51-1)/50 = 1.
      case  LAYOUT_BOTTOMSHEETRESERVATIONMODIFICATION: {
        if ("layout/bottom_sheet_reservation_modification_0".equals(tag)) {
          return new BottomSheetReservationModificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reservation_modification is invalid. Received: " + tag);
      }
      // Id 52. The name of id 51 is a prefix of bottom_sheet_reservation_modification_pending. The
      // case for 51 still rejects this layout's tag, because equals compares whole strings.
      case  LAYOUT_BOTTOMSHEETRESERVATIONMODIFICATIONPENDING: {
        if ("layout/bottom_sheet_reservation_modification_pending_0".equals(tag)) {
          return new BottomSheetReservationModificationPendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reservation_modification_pending is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREWARDDETAILVIEW: {
        if ("layout/bottom_sheet_reward_detail_view_0".equals(tag)) {
          return new BottomSheetRewardDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reward_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREWARDEDUCATIONWITHCARDLINKING: {
        if ("layout/bottom_sheet_reward_education_with_cardlinking_0".equals(tag)) {
          return new BottomSheetRewardEducationWithCardlinkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reward_education_with_cardlinking is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREWARDMETHODSELECTION: {
        if ("layout/bottom_sheet_reward_method_selection_0".equals(tag)) {
          return new BottomSheetRewardMethodSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reward_method_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREWARDRANGE: {
        if ("layout/bottom_sheet_reward_range_0".equals(tag)) {
          return new BottomSheetRewardRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reward_range is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREWARDSELECTIONEDUCATION: {
        if ("layout/bottom_sheet_reward_selection_education_0".equals(tag)) {
          return new BottomSheetRewardSelectionEducationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reward_selection_education is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREWARDSPLITTINGEXPERIENCE: {
        if ("layout/bottom_sheet_reward_splitting_experience_0".equals(tag)) {
          return new BottomSheetRewardSplittingExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reward_splitting_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREWARDSPLITTINGGUESTSTATUS: {
        if ("layout/bottom_sheet_reward_splitting_guest_status_0".equals(tag)) {
          return new BottomSheetRewardSplittingGuestStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reward_splitting_guest_status is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSELECTBOOKING: {
        if ("layout/bottom_sheet_select_booking_0".equals(tag)) {
          return new BottomSheetSelectBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_select_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSELECTYOURCARD: {
        if ("layout/bottom_sheet_select_your_card_0".equals(tag)) {
          return new BottomSheetSelectYourCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_select_your_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHAREABLELISTDETAIL: {
        if ("layout/bottom_sheet_shareable_list_detail_0".equals(tag)) {
          return new BottomSheetShareableListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shareable_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHAREABLELISTFILTERS: {
        if ("layout/bottom_sheet_shareable_list_filters_0".equals(tag)) {
          return new BottomSheetShareableListFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shareable_list_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHAREDWISHLIST: {
        if ("layout/bottom_sheet_shared_wish_list_0".equals(tag)) {
          return new BottomSheetSharedWishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shared_wish_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSORTFILTERS: {
        if ("layout/bottom_sheet_sort_filters_0".equals(tag)) {
          return new BottomSheetSortFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sort_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUPDATEGUESTLIST: {
        if ("layout/bottom_sheet_update_guest_list_0".equals(tag)) {
          return new BottomSheetUpdateGuestListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_update_guest_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETVIBEFILTERS: {
        if ("layout/bottom_sheet_vibe_filters_0".equals(tag)) {
          return new BottomSheetVibeFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_vibe_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETVIEWRECEIPT: {
        if ("layout/bottom_sheet_view_receipt_0".equals(tag)) {
          return new BottomSheetViewReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_view_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETWALKINPICKER: {
        if ("layout/bottom_sheet_walk_in_picker_0".equals(tag)) {
          return new BottomSheetWalkInPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_walk_in_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETWEBVIEW: {
        if ("layout/bottom_sheet_web_view_0".equals(tag)) {
          return new BottomSheetWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_web_view is invalid. Received: " + tag);
      }
      // Id 71. It directly follows the last bottom sheet layout, id 70.
      case  LAYOUT_BRANDDETAILDIALOG: {
        if ("layout/brand_detail_dialog_0".equals(tag)) {
          return new BrandDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARMONTHLAYOUT: {
        if ("layout/calendar_month_layout_0".equals(tag)) {
          return new CalendarMonthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_month_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CMSGLGEXISTINGUSERBOTTOMSHEET: {
        if ("layout/cms_glg_existing_user_bottomsheet_0".equals(tag)) {
          return new CmsGlgExistingUserBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cms_glg_existing_user_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILREFERRALAMOUNT: {
        if ("layout/detail_referral_amount_0".equals(tag)) {
          return new DetailReferralAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_referral_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILREFERRALAMOUNTWALKIN: {
        if ("layout/detail_referral_amount_walkin_0".equals(tag)) {
          return new DetailReferralAmountWalkinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_referral_amount_walkin is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILVIEWRESTAURANTCARD: {
        if ("layout/detail_view_restaurant_card_0".equals(tag)) {
          return new DetailViewRestaurantCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_view_restaurant_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUSINESSREVIEWS: {
        if ("layout/dialog_business_reviews_0".equals(tag)) {
          return new DialogBusinessReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_business_reviews is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARDLINKINGEDUCATION: {
        if ("layout/dialog_card_linking_education_0".equals(tag)) {
          return new DialogCardLinkingEducationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_card_linking_education is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONDENSECARDLINKINGEDUCATION: {
        if ("layout/dialog_condense_card_linking_education_0".equals(tag)) {
          return new DialogCondenseCardLinkingEducationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_condense_card_linking_education is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATESHAREABLE: {
        if ("layout/dialog_create_shareable_0".equals(tag)) {
          return new DialogCreateShareableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_shareable is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEACCOUNT: {
        if ("layout/dialog_delete_account_0".equals(tag)) {
          return new DialogDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMANAGEACCOUNT: {
        if ("layout/dialog_manage_account_0".equals(tag)) {
          return new DialogManageAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manage_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMOTIONS: {
        if ("layout/dialog_promotions_0".equals(tag)) {
          return new DialogPromotionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promotions is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCLAIMERPERMISSIONPOPUPVIEW: {
        if ("layout/disclaimer_permission_popup_view_0".equals(tag)) {
          return new DisclaimerPermissionPopupViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for disclaimer_permission_popup_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPERIENCEDETAILDIALOG: {
        if ("layout/experience_detail_dialog_0".equals(tag)) {
          return new ExperienceDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for experience_detail_dialog is invalid. Received: " + tag);
      }
      // Ids 86 to 100 here are fragment_ layouts. The remaining fragment_ names, starting with
      // fragment_store at 101, are handled in internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTBOOKINGS: {
        if ("layout/fragment_bookings_0".equals(tag)) {
          return new FragmentBookingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDS: {
        if ("layout/fragment_brands_0".equals(tag)) {
          return new FragmentBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPERIENCES: {
        if ("layout/fragment_experiences_0".equals(tag)) {
          return new FragmentExperiencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_experiences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETSTARTED: {
        if ("layout/fragment_get_started_0".equals(tag)) {
          return new FragmentGetStartedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOWTOEARNREWARDS: {
        if ("layout/fragment_how_to_earn_rewards_0".equals(tag)) {
          return new FragmentHowToEarnRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_to_earn_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPHONENUMBER: {
        if ("layout/fragment_login_phone_number_0".equals(tag)) {
          return new FragmentLoginPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNT: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new FragmentMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERONHOUSE: {
        if ("layout/fragment_offer_onhouse_0".equals(tag)) {
          return new FragmentOfferOnhouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_onhouse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORD: {
        if ("layout/fragment_password_0".equals(tag)) {
          return new FragmentPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDS: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTBRANDS: {
        if ("layout/fragment_select_brands_0".equals(tag)) {
          return new FragmentSelectBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCITY: {
        if ("layout/fragment_select_city_0".equals(tag)) {
          return new FragmentSelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTENTREE: {
        if ("layout/fragment_select_entree_0".equals(tag)) {
          return new FragmentSelectEntreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_entree is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPUSERINFO: {
        if ("layout/fragment_signup_user_info_0".equals(tag)) {
          return new FragmentSignupUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASHSCREENVARIANT2: {
        // Id 100, the last of this bucket. The expected tag adds _0 after the name's own trailing
        // _2, giving layout/fragment_splash_screen_variant_2_0. The string
        // layout/fragment_splash_screen_variant_2 on its own would fail.
        if ("layout/fragment_splash_screen_variant_2_0".equals(tag)) {
          return new FragmentSplashScreenVariant2BindingImpl(component, view);
        }
        // The message names fragment_splash_screen_variant_2 without the layout/ prefix or the _0
        // suffix. The Received part shows the tag exactly as it was found.
        throw new IllegalArgumentException("The tag for fragment_splash_screen_variant_2 is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Handles ids 101 to 150, the ones for which (id-1)/50 is 2, with the same tag rule as
   * internalGetViewDataBinding0. A case listed here whose id is not in that range would never be
   * reached from getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first case of this bucket: (101-1)/50 = 2.
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTCODE: {
        if ("layout/fragment_text_code_0".equals(tag)) {
          return new FragmentTextCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMETOEAT: {
        if ("layout/fragment_time_to_eat_0".equals(tag)) {
          return new FragmentTimeToEatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_to_eat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWRECEIPT: {
        if ("layout/fragment_view_receipt_0".equals(tag)) {
          return new FragmentViewReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_HOWTOREDEEMCODEVIEW: {
        if ("layout/how_to_redeem_code_view_0".equals(tag)) {
          return new HowToRedeemCodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for how_to_redeem_code_view is invalid. Received: " + tag);
      }
      // Id 106, the first of the item_ layouts. All of them are handled by this helper.
      case  LAYOUT_ITEMADDRECIPIENTSECTION: {
        if ("layout/item_add_recipient_section_0".equals(tag)) {
          return new ItemAddRecipientSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_recipient_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRECIPIENTYELLOWBUTTON: {
        if ("layout/item_add_recipient_yellow_button_0".equals(tag)) {
          return new ItemAddRecipientYellowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_recipient_yellow_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDSHAREABLELIST: {
        if ("layout/item_add_shareable_list_0".equals(tag)) {
          return new ItemAddShareableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_shareable_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALENDARDATE: {
        if ("layout/item_calendar_date_0".equals(tag)) {
          return new ItemCalendarDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEFROMDOZENSOFBRANDS: {
        if ("layout/item_choose_from_dozens_of_brands_0".equals(tag)) {
          return new ItemChooseFromDozensOfBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_from_dozens_of_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONDENSEEARNREWARDSINMINS: {
        if ("layout/item_condense_earn_rewards_in_mins_0".equals(tag)) {
          return new ItemCondenseEarnRewardsInMinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_condense_earn_rewards_in_mins is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONDENSEPAYWITHLINKEDCARD: {
        if ("layout/item_condense_pay_with_linked_card_0".equals(tag)) {
          return new ItemCondensePayWithLinkedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_condense_pay_with_linked_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONDENSESPENDREWARDINSEATED: {
        if ("layout/item_condense_spend_reward_in_seated_0".equals(tag)) {
          return new ItemCondenseSpendRewardInSeatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_condense_spend_reward_in_seated is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTVIEW: {
        // This must be an exact match on layout/item_contact_view_0. The tag of the neighbouring
        // id 115, layout/item_contacts_initial_letter_heading_0, shares the text item_contact but
        // fails this test.
        if ("layout/item_contact_view_0".equals(tag)) {
          return new ItemContactViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTSINITIALLETTERHEADING: {
        if ("layout/item_contacts_initial_letter_heading_0".equals(tag)) {
          return new ItemContactsInitialLetterHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts_initial_letter_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATESHAREABLELIST: {
        if ("layout/item_create_shareable_list_0".equals(tag)) {
          return new ItemCreateShareableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_shareable_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUISINEFILTER: {
        if ("layout/item_cuisine_filter_0".equals(tag)) {
          return new ItemCuisineFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cuisine_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEARNREWARDSCARD: {
        if ("layout/item_earn_rewards_card_0".equals(tag)) {
          return new ItemEarnRewardsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_earn_rewards_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERCATEGORY: {
        if ("layout/item_filter_category_0".equals(tag)) {
          return new ItemFilterCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERCATEGORYSPACE: {
        if ("layout/item_filter_category_space_0".equals(tag)) {
          return new ItemFilterCategorySpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_category_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOWREWARDSWORK: {
        if ("layout/item_how_rewards_work_0".equals(tag)) {
          return new ItemHowRewardsWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_rewards_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEGALLERY: {
        if ("layout/item_image_gallery_0".equals(tag)) {
          return new ItemImageGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEGUEST: {
        if ("layout/item_invite_guest_0".equals(tag)) {
          return new ItemInviteGuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINKANELIGIBLECARD: {
        if ("layout/item_link_an_eligible_card_0".equals(tag)) {
          return new ItemLinkAnEligibleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_link_an_eligible_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINKEDCARD: {
        // Only layout/item_linked_card_0 passes here. The tag of id 124,
        // layout/item_link_an_eligible_card_0, shares the text item_link and still fails.
        if ("layout/item_linked_card_0".equals(tag)) {
          return new ItemLinkedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_linked_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMIDCARDWARNING: {
        if ("layout/item_mid_card_warning_0".equals(tag)) {
          return new ItemMidCardWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mid_card_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYWITHLINKEDCARD: {
        if ("layout/item_pay_with_linked_card_0".equals(tag)) {
          return new ItemPayWithLinkedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_with_linked_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICEFILTER: {
        if ("layout/item_price_filter_0".equals(tag)) {
          return new ItemPriceFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROCESSINGFEEEXAMPLE3: {
        // The _0 suffix follows the layout's own _3, giving item_processing_fee_example_3_0.
        if ("layout/item_processing_fee_example_3_0".equals(tag)) {
          return new ItemProcessingFeeExample3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_processing_fee_example_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOLISTVIEW: {
        if ("layout/item_promo_list_view_0".equals(tag)) {
          return new ItemPromoListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promo_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASECARDSWIPEBUTTON: {
        if ("layout/item_purchase_card_swipe_button_0".equals(tag)) {
          return new ItemPurchaseCardSwipeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_card_swipe_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFERRALPARTNERREWARD: {
        if ("layout/item_referral_partner_reward_0".equals(tag)) {
          return new ItemReferralPartnerRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_partner_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFERRALSTATUS: {
        if ("layout/item_referral_status_0".equals(tag)) {
          return new ItemReferralStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDRECIPIENTSTATUS: {
        if ("layout/item_reward_recipient_status_0".equals(tag)) {
          return new ItemRewardRecipientStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_recipient_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDVSRATING: {
        if ("layout/item_reward_vs_rating_0".equals(tag)) {
          return new ItemRewardVsRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_vs_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHBAR: {
        if ("layout/item_search_bar_0".equals(tag)) {
          return new ItemSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDCONTACTVIEW: {
        if ("layout/item_selected_contact_view_0".equals(tag)) {
          return new ItemSelectedContactViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_contact_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREABLELIST: {
        // The three shareable list layouts at 138 to 140 have tags that share the text
        // item_shareable_list. Each case matches the whole string, so only
        // layout/item_shareable_list_0 builds an ItemShareableListBindingImpl here.
        if ("layout/item_shareable_list_0".equals(tag)) {
          return new ItemShareableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shareable_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREABLELISTRESTAURANT: {
        if ("layout/item_shareable_list_restaurant_0".equals(tag)) {
          return new ItemShareableListRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shareable_list_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREABLELISTSFILTER: {
        if ("layout/item_shareable_lists_filter_0".equals(tag)) {
          return new ItemShareableListsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shareable_lists_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTFILTER: {
        if ("layout/item_sort_filter_0".equals(tag)) {
          return new ItemSortFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALFILTER: {
        if ("layout/item_special_filter_0".equals(tag)) {
          return new ItemSpecialFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALFILTERCATEGORY: {
        if ("layout/item_special_filter_category_0".equals(tag)) {
          return new ItemSpecialFilterCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_filter_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPENDREWARDSINSEATED: {
        if ("layout/item_spend_rewards_in_seated_0".equals(tag)) {
          return new ItemSpendRewardsInSeatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spend_rewards_in_seated is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLITCOMPLETE: {
        if ("layout/item_split_complete_0".equals(tag)) {
          return new ItemSplitCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_split_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLITTYPE: {
        if ("layout/item_split_type_0".equals(tag)) {
          return new ItemSplitTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_split_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIPEBUTTON: {
        if ("layout/item_swipe_button_0".equals(tag)) {
          return new ItemSwipeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swipe_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERSPLITSECTION: {
        if ("layout/item_user_split_section_0".equals(tag)) {
          return new ItemUserSplitSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_split_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIBEFILTER: {
        if ("layout/item_vibe_filter_0".equals(tag)) {
          return new ItemVibeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vibe_filter is invalid. Received: " + tag);
      }
      // Id 150, the last case of this bucket: (150-1)/50 = 2.
      case  LAYOUT_ITEMWALKINTIMERANGE: {
        if ("layout/item_walk_in_time_range_0".equals(tag)) {
          return new ItemWalkInTimeRangeBindingImpl(component, view);
        }
        // Like every throw in these helpers, this fires only after the dense id has matched, so
        // the layout is known and only the tag disagrees. An unknown layout never reaches this
        // line and yields null instead.
        throw new IllegalArgumentException("The tag for item_walk_in_time_range is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 101 to 150, which getDataBinder does not produce.
    // Every id in that range has a case above.
    return null;
  }

  /**
   * Handles ids 151 to 200, the ones for which (id-1)/50 is 3, with the same tag rule as
   * internalGetViewDataBinding0. A case listed here whose id is not in that range would never be
   * reached from getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151, the first case of this bucket: (151-1)/50 = 3.
      case  LAYOUT_LAYOUTCUISINEFILTERSVIEW: {
        if ("layout/layout_cuisine_filters_view_0".equals(tag)) {
          return new LayoutCuisineFiltersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cuisine_filters_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTCONTAINERPICKERANDSLOTS: {
        if ("layout/layout_fragment_container_picker_and_slots_0".equals(tag)) {
          return new LayoutFragmentContainerPickerAndSlotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_container_picker_and_slots is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERSISTPROMO: {
        if ("layout/layout_persist_promo_0".equals(tag)) {
          return new LayoutPersistPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_persist_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICEFILTERSVIEW: {
        if ("layout/layout_price_filters_view_0".equals(tag)) {
          return new LayoutPriceFiltersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_filters_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEATEDSEARCHVIEW: {
        if ("layout/layout_seated_search_view_0".equals(tag)) {
          return new LayoutSeatedSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seated_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREABLELISTSFILTERSVIEW: {
        if ("layout/layout_shareable_lists_filters_view_0".equals(tag)) {
          return new LayoutShareableListsFiltersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shareable_lists_filters_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSORTFILTERSVIEW: {
        if ("layout/layout_sort_filters_view_0".equals(tag)) {
          return new LayoutSortFiltersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sort_filters_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPECIALFILTERSVIEW: {
        if ("layout/layout_special_filters_view_0".equals(tag)) {
          return new LayoutSpecialFiltersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_special_filters_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIBEFILTERSVIEW: {
        if ("layout/layout_vibe_filters_view_0".equals(tag)) {
          return new LayoutVibeFiltersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vibe_filters_view is invalid. Received: " + tag);
      }
      // Id 160. The two list_option_ cases that follow share a prefix, but each expects a
      // different full tag.
      case  LAYOUT_LINKEDCARDVIEW: {
        if ("layout/linked_card_view_0".equals(tag)) {
          return new LinkedCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linked_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTOPTIONINVITEGUEST: {
        if ("layout/list_option_invite_guest_0".equals(tag)) {
          return new ListOptionInviteGuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_option_invite_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTOPTIONMENUBUTTON: {
        if ("layout/list_option_menu_button_0".equals(tag)) {
          return new ListOptionMenuButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_option_menu_button is invalid. Received: " + tag);
      }
      case  LAYOUT_NOBOOKINGWITHREWARDS: {
        if ("layout/no_booking_with_rewards_0".equals(tag)) {
          return new NoBookingWithRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_booking_with_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSDIALOG: {
        if ("layout/notifications_dialog_0".equals(tag)) {
          return new NotificationsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_dialog is invalid. Received: " + tag);
      }
      // Ids 165 to 168 all start with onboarding_cms. Each case compares the entire tag, so
      // layout/onboarding_cms_glg_0 does not satisfy the check for 165.
      case  LAYOUT_ONBOARDINGCMS: {
        if ("layout/onboarding_cms_0".equals(tag)) {
          return new OnboardingCmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_cms is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCMSGLG: {
        if ("layout/onboarding_cms_glg_0".equals(tag)) {
          return new OnboardingCmsGlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_cms_glg is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCMSINSTRUCTIONS: {
        if ("layout/onboarding_cms_instructions_0".equals(tag)) {
          return new OnboardingCmsInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_cms_instructions is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCMSINTRODUCTION: {
        if ("layout/onboarding_cms_introduction_0".equals(tag)) {
          return new OnboardingCmsIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_cms_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTNERSTATUSVIEW: {
        if ("layout/partner_status_view_0".equals(tag)) {
          return new PartnerStatusViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_status_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPENDINGRESERVATIONSCREENVARIANTB: {
        if ("layout/pre_pending_reservation_screen_variant_b_0".equals(tag)) {
          return new PrePendingReservationScreenVariantBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_pending_reservation_screen_variant_b is invalid. Received: " + tag);
      }
      case  LAYOUT_PRERESERVATIONCONFIRMATIONSCREENVARIANTB: {
        if ("layout/pre_reservation_confirmation_screen_variant_b_0".equals(tag)) {
          return new PreReservationConfirmationScreenVariantBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_reservation_confirmation_screen_variant_b is invalid. Received: " + tag);
      }
      case  LAYOUT_PREWALKINCONFIRMATIONSCREENVARIANTB: {
        if ("layout/pre_walk_in_confirmation_screen_variant_b_0".equals(tag)) {
          return new PreWalkInConfirmationScreenVariantBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_walk_in_confirmation_screen_variant_b is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGESSDIALOG: {
        // The expected tag, layout/progess_dialog_0, uses the same spelling as the layout name.
        // The constant's name is not consulted at run time.
        if ("layout/progess_dialog_0".equals(tag)) {
          return new ProgessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progess_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOTABVIEW: {
        if ("layout/promo_tab_view_0".equals(tag)) {
          return new PromoTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PURCHASETABVIEW: {
        if ("layout/purchase_tab_view_0".equals(tag)) {
          return new PurchaseTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTREJECTIONFREEPASS: {
        if ("layout/receipt_rejection_free_pass_0".equals(tag)) {
          return new ReceiptRejectionFreePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_rejection_free_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTREJECTIONNOTAPPROVED: {
        if ("layout/receipt_rejection_not_approved_0".equals(tag)) {
          return new ReceiptRejectionNotApprovedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_rejection_not_approved is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPIENTEXPERIENCEBOTTOMSHEET: {
        if ("layout/recipient_experience_bottom_sheet_0".equals(tag)) {
          return new RecipientExperienceBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipient_experience_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_REDEEMCODEVIEW: {
        if ("layout/redeem_code_view_0".equals(tag)) {
          return new RedeemCodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_code_view is invalid. Received: " + tag);
      }
      case  LAYOUT_REDEEMREWARDDIALOG: {
        if ("layout/redeem_reward_dialog_0".equals(tag)) {
          return new RedeemRewardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_reward_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALBONUSAMOUNT: {
        if ("layout/referral_bonus_amount_0".equals(tag)) {
          return new ReferralBonusAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_bonus_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALCODE: {
        if ("layout/referral_code_0".equals(tag)) {
          return new ReferralCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_code is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALPARTNERVIEW: {
        if ("layout/referral_partner_view_0".equals(tag)) {
          return new ReferralPartnerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_partner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALREWARDAMOUNT: {
        if ("layout/referral_reward_amount_0".equals(tag)) {
          return new ReferralRewardAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_reward_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALSSECTIONVIEW: {
        if ("layout/referrals_section_view_0".equals(tag)) {
          return new ReferralsSectionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referrals_section_view is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALSTABVIEW: {
        if ("layout/referrals_tab_view_0".equals(tag)) {
          return new ReferralsTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referrals_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOVEGUEST: {
        if ("layout/remove_guest_0".equals(tag)) {
          return new RemoveGuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remove_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWSDIALOG: {
        if ("layout/reviews_dialog_0".equals(tag)) {
          return new ReviewsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reviews_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDANNOUNCEMENTBOTTOMSHEETVARIANTA: {
        if ("layout/reward_announcement_bottom_sheet_variant_a_0".equals(tag)) {
          return new RewardAnnouncementBottomSheetVariantABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_announcement_bottom_sheet_variant_a is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSPLITTINGWARNINGDIALOG: {
        if ("layout/reward_splitting_warning_dialog_0".equals(tag)) {
          return new RewardSplittingWarningDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_splitting_warning_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SEATEDMESSAGEDIALOG: {
        if ("layout/seated_message_dialog_0".equals(tag)) {
          return new SeatedMessageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seated_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSEATINGPREFERENCE: {
        if ("layout/select_seating_preference_0".equals(tag)) {
          return new SelectSeatingPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_seating_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREABLELISTPOPUPVIEW: {
        // Id 193 expects layout/shareable_list_popup_view_0, with an underscore between shareable
        // and list.
        if ("layout/shareable_list_popup_view_0".equals(tag)) {
          return new ShareableListPopupViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shareable_list_popup_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREABLELISTTABVIEW: {
        // Id 194 expects layout/shareablelist_tab_view_0, with no underscore between shareable and
        // list. It builds ShareablelistTabViewBindingImpl, whose lowercase l follows that name.
        if ("layout/shareablelist_tab_view_0".equals(tag)) {
          return new ShareablelistTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shareablelist_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TAKEBACKBOTTOMSHEET: {
        if ("layout/take_back_bottom_sheet_0".equals(tag)) {
          return new TakeBackBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for take_back_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_TAKEBACKCONFIRMATIONBOTTOMSHEET: {
        if ("layout/take_back_confirmation_bottom_sheet_0".equals(tag)) {
          return new TakeBackConfirmationBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for take_back_confirmation_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEGUESTICON: {
        if ("layout/update_guest_icon_0".equals(tag)) {
          return new UpdateGuestIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_guest_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOOKINGDETAIL: {
        if ("layout/view_booking_detail_0".equals(tag)) {
          return new ViewBookingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_booking_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARDDETAILS: {
        if ("layout/view_card_details_0".equals(tag)) {
          return new ViewCardDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_details is invalid. Received: " + tag);
      }
      // Id 200, the last case of this bucket: (200-1)/50 = 3.
      case  LAYOUT_VIEWSEATINGPREFERENCE: {
        if ("layout/view_seating_preference_0".equals(tag)) {
          return new ViewSeatingPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_seating_preference is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 151 to 200, which getDataBinder does not produce.
    // Every id in that range has a case above.
    return null;
  }

  /**
   * Handles ids 201 to 204, the ones for which (id-1)/50 is 4. The bucket has room for ids up to
   * 250 before getDataBinder would need another branch.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 201, the first case of this bucket: (201-1)/50 = 4.
      case  LAYOUT_VIEWUPLOADYOURRECEIPT: {
        if ("layout/view_upload_your_receipt_0".equals(tag)) {
          return new ViewUploadYourReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_your_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWALKINRANGE: {
        if ("layout/view_walk_in_range_0".equals(tag)) {
          return new ViewWalkInRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_walk_in_range is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETREWARDRANGE: {
        if ("layout/widget_reward_range_0".equals(tag)) {
          return new WidgetRewardRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_reward_range is invalid. Received: " + tag);
      }
      // Id 204, the highest id and the last case in the file.
      case  LAYOUT_WIDGETTEXTWITHICON: {
        if ("layout/widget_text_with_icon_0".equals(tag)) {
          return new WidgetTextWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_text_with_icon is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 201 to 204, which getDataBinder does not produce.
    // Every id in that range has a case above.
    return null;
  }

  /**
   * Builds a binding for a single root view inflated from layoutId. The outcome is one of four: a
   * new binding on success; null when layoutId is not one of the 204 registered layouts; a
   * RuntimeException for a registered layout whose view has no tag; or an IllegalArgumentException
   * from a helper when the tag differs from the expected one. For example, R.layout.fragment_store
   * maps to 101, (101-1)/50 = 2, and internalGetViewDataBinding2 accepts only
   * layout/fragment_store_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This translates the R.layout value into the dense id. The result is 0 for any value that is
    // not one of the 204 layouts registered in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids go on. All registered ids are 1 to 204, so a 0 from the lookup means the
    // layout is not registered here. In that case the method goes to the final return null without
    // reading the tag.
    if(localizedLayoutId > 0) {
      // Only the tag of the view passed in is read, and it must be the string this layout's case
      // expects. A child view, or a view carrying a different tag, will not match.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, not an IllegalArgumentException, so a caller that
        // catches only the helpers' exception does not catch it. For an unknown layout this check
        // is never reached, so a null tag there gives null, not an exception.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the helper that holds the case for this id. Ids 1 to 50 give 0, ids
      // 51 to 100 give 1, 101 to 150 give 2, 151 to 200 give 3, 201 to 204 give 4. For example,
      // LAYOUT_BOTTOMSHEETREFERRALPARTNERREWARDS is 50, and (50-1)/50 = 0.
      // LAYOUT_BOTTOMSHEETRESERVATIONMODIFICATION is 51, and (51-1)/50 = 1. The boundaries here and
      // the split of cases across the helpers must agree. If they disagree, the id is sent to a
      // helper with no case for it, and that helper returns null.
      switch((localizedLayoutId-1)/50) {
        // Ids 1 to 50. The helper's result is passed straight back, and an exception it throws for
        // a tag mismatch propagates unchanged.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100, handled the same way as case 0.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 204.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout not in INTERNAL_LAYOUT_ID_LOOKUP, or for an id whose (id-1)/50 has no
    // case above. The largest id, 204, gives 4, so the second path is not taken with the present
    // ids.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null at once for a null or
   * zero-length array. Otherwise it reads only the tag of views[0] and throws RuntimeException if
   * that tag is null for a registered layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first, so views.length is never read on a null array. The length test
    // stops views[0] below from throwing ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 still means the layout is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of later elements are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so every registered id passes through it to the final
      // return null. No layout in this mapper gets a binding from this overload.
      switch((localizedLayoutId-1)/50) {
      }
    }
    // Reached for every input that does not throw above.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout value: layout/fragment_store_0 gives
   * R.layout.fragment_store. A null or unregistered tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before InnerLayoutIdLookup.sKeys is read, means a null tag never forces that
    // nested class to initialize.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, which fills the
    // map. The JVM runs the block once, and later calls reuse the filled map. Matching is exact
    // and case-sensitive, so fragment_store_0 without the layout/ prefix misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because converting a null Integer to int throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This is a reverse lookup for ids 0 to 135. Any other id, including a negative one, returns
   * null, because SparseArray.get returns null for a key it does not hold. Callers must handle a
   * null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys runs InnerBrLookup's static block on the first call. Worked cases: 0 gives
    // _all, 133 gives viewModel, and 135 gives warningMessage.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The String is returned as stored, and for an unknown id the null passes straight through.
    return tmpVal;
  }

  /**
   * Builds a new single-element list on every call, holding a new instance of the mapper from
   * androidx.databinding.library.baseAdapters. Nothing is cached, so two calls give two distinct
   * lists and two distinct mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is built on the first read of sKeys from
   * convertBrIdToString, not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * The keys are 0 to 135 with no gaps, and the capacity of 136 matches them. The class is
     * private, so no code outside this file can reach the table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(136);

    static {
      // Keys ascend in the same order as the names' character codes, so _all comes first: '_'
      // (0x5F) is below every lowercase letter. Because each key is larger than all earlier ones,
      // every put lands after the existing entries and none are shifted.
      sKeys.put(0, "_all");
      // addRecipientButtonClickListener comes before addRecipientClickListener because at the
      // first difference 'B' (0x42) is below 'C' (0x43).
      sKeys.put(1, "addRecipientButtonClickListener");
      sKeys.put(2, "addRecipientClickListener");
      sKeys.put(3, "alpha");
      sKeys.put(4, "amount");
      sKeys.put(5, "bookingPersonText");
      sKeys.put(6, "bookingTime");
      sKeys.put(7, "calendarDateViewHolder");
      sKeys.put(8, "calendarDayRecyclerViewAdapter");
      sKeys.put(9, "calendarMonthRecyclerViewAdapter");
      sKeys.put(10, "callbacks");
      sKeys.put(11, "cardItem");
      sKeys.put(12, "chairCount");
      sKeys.put(13, "clickHandler");
      sKeys.put(14, "clickListener");
      sKeys.put(15, "clickListeners");
      sKeys.put(16, "code");
      // clickListener (14) comes before clickListeners (15) because a name that is a prefix of
      // another sorts first.
      sKeys.put(17, "contactName");
      sKeys.put(18, "contactNumber");
      // contactsAdapter (19) follows contactNumber (18). After "contact", 'N' (0x4E) comes before
      // 's' (0x73), since uppercase letters have lower codes than lowercase ones.
      sKeys.put(19, "contactsAdapter");
      sKeys.put(20, "date");
      sKeys.put(21, "descriptionString");
      sKeys.put(22, "displayName");
      sKeys.put(23, "featureTitle");
      sKeys.put(24, "firstItem");
      sKeys.put(25, "gifUrlStr");
      sKeys.put(26, "guestLabel");
      sKeys.put(27, "guestStatus");
      sKeys.put(28, "guestsNumber");
      sKeys.put(29, "hideLargeTitle");
      sKeys.put(30, "initialLetters");
      sKeys.put(31, "initials");
      // initialLetters (30) comes before initials (31) because after "initial", 'L' (0x4C) is
      // below 's' (0x73).
      sKeys.put(32, "isAddRecipientButton");
      sKeys.put(33, "isAddRecipientDisable");
      sKeys.put(34, "isAddRecipientRemove");
      sKeys.put(35, "isBottomSheet");
      sKeys.put(36, "isButtonEnabled");
      sKeys.put(37, "isChecked");
      sKeys.put(38, "isCompleteStatus");
      sKeys.put(39, "isContinueButtonEnabled");
      sKeys.put(40, "isEmpty");
      sKeys.put(41, "isEnabled");
      sKeys.put(42, "isEvenSplit");
      sKeys.put(43, "isFromInviteGuest");
      sKeys.put(44, "isLastItem");
      sKeys.put(45, "isMaxReached");
      sKeys.put(46, "isMe");
      sKeys.put(47, "isMinusDisabled");
      sKeys.put(48, "isPlusDisabled");
      sKeys.put(49, "isRemainingZero");
      sKeys.put(50, "isRemoveDisabled");
      sKeys.put(51, "isRewardSplit");
      sKeys.put(52, "isSelected");
      sKeys.put(53, "isSwipeUpButtonActivated");
      sKeys.put(54, "isSwipeUpButtonDisable");
      sKeys.put(55, "isValid");
      sKeys.put(56, "item");
      sKeys.put(57, "itemClickListener");
      sKeys.put(58, "keyboardVisible");
      sKeys.put(59, "letter");
      sKeys.put(60, "listener");
      sKeys.put(61, "marginBottom");
      sKeys.put(62, "month");
      sKeys.put(63, "name");
      // noAvailabilityNext30Days and noAvailabilityNext30DaysMessage take 64 and 65 by the prefix
      // rule. number, at 66, follows both because 'u' (0x75) is above 'o' (0x6F).
      sKeys.put(64, "noAvailabilityNext30Days");
      sKeys.put(65, "noAvailabilityNext30DaysMessage");
      sKeys.put(66, "number");
      sKeys.put(67, "numberChangedListener");
      sKeys.put(68, "partnerRewardAmount");
      sKeys.put(69, "partnerStatusTitle1");
      sKeys.put(70, "partySize");
      sKeys.put(71, "pickerUtility");
      sKeys.put(72, "placeholder");
      sKeys.put(73, "recipientStatusListAdapter");
      sKeys.put(74, "referralCallbacks");
      sKeys.put(75, "referralPartnerRewardAdapter");
      sKeys.put(76, "referralPartnerRewardBottomSheet");
      sKeys.put(77, "referralStatusAdapter");
      sKeys.put(78, "referralStatusViewHolder");
      // referralsSectionBottomSheet (79) comes after referralStatusAdapter (77) and
      // referralStatusViewHolder (78), because after "referral", 'S' (0x53) is below 's' (0x73).
      sKeys.put(79, "referralsSectionBottomSheet");
      sKeys.put(80, "remainingValue");
      sKeys.put(81, "requestFocus");
      sKeys.put(82, "restaurant");
      sKeys.put(83, "restaurantName");
      sKeys.put(84, "reward");
      sKeys.put(85, "rewardAmount");
      sKeys.put(86, "rewardEarnedAmount");
      sKeys.put(87, "rewardPercentage");
      sKeys.put(88, "rewardSplit");
      // rewarded (89) comes after rewardSplit (88) because after "reward", 'S' (0x53) is below 'e'
      // (0x65). Every capitalised continuation of reward therefore sorts before this one.
      sKeys.put(89, "rewarded");
      sKeys.put(90, "scrollListener");
      sKeys.put(91, "searchBarSelected");
      sKeys.put(92, "selectedContactsAdapter");
      sKeys.put(93, "shareableItem");
      sKeys.put(94, "shouldWarningMessageAppear");
      sKeys.put(95, "showBackButton");
      sKeys.put(96, "showClearButton");
      sKeys.put(97, "showContactsList");
      sKeys.put(98, "showContinueButton");
      sKeys.put(99, "showName");
      sKeys.put(100, "showNumber");
      sKeys.put(101, "showPartnerReward");
      sKeys.put(102, "showPartnerRewardSeeAll");
      sKeys.put(103, "showReferralSection");
      sKeys.put(104, "showReferralSeeAll");
      sKeys.put(105, "showSeeAll");
      sKeys.put(106, "showSlotsBar");
      sKeys.put(107, "showTimeSlots");
      sKeys.put(108, "showToday");
      sKeys.put(109, "showUnavailable");
      sKeys.put(110, "showWalkin");
      sKeys.put(111, "showWalkinNow");
      sKeys.put(112, "slotsAvailable");
      sKeys.put(113, "smoothScrollToPosition");
      sKeys.put(114, "status");
      sKeys.put(115, "statusPlusReward");
      // text (116) is a prefix of the five names after it, textAllCaps to textSize, so it comes
      // first. Those five follow in the order 'A' < 'C' < 'L' < 'M' < 'S'.
      sKeys.put(116, "text");
      sKeys.put(117, "textAllCaps");
      sKeys.put(118, "textColor");
      sKeys.put(119, "textLetterSpacing");
      sKeys.put(120, "textMaxLines");
      sKeys.put(121, "textSize");
      sKeys.put(122, "timeSlotsAdapter");
      sKeys.put(123, "timeSlotsRecyclerViewAdapter");
      sKeys.put(124, "toBeRemoved");
      sKeys.put(125, "type");
      sKeys.put(126, "typeface");
      sKeys.put(127, "uiState");
      sKeys.put(128, "updateGuestIconRecyclerViewAdapter");
      sKeys.put(129, "userNameValue");
      sKeys.put(130, "userRewardShare");
      sKeys.put(131, "userSplitListadapter");
      sKeys.put(132, "valuesState");
      sKeys.put(133, "viewModel");
      // walkinTimeSlot at 134 and warningMessage at 135 end the table, because after "wa", 'l'
      // (0x6C) is below 'r' (0x72).
      sKeys.put(134, "walkinTimeSlot");
      // This is the highest key. convertBrIdToString(136) and anything above it return null.
      sKeys.put(135, "warningMessage");
    }
  }

  /**
   * Built on the first read of sKeys from getLayoutId. Its keys are the same tag strings the
   * helper cases compare against, and its values are the R.layout constants used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a registered layout, getLayoutId of its tag followed by
   * INTERNAL_LAYOUT_ID_LOOKUP.get gives back its dense id. For example, layout/fragment_store_0
   * leads to R.layout.fragment_store and then to 101.
   */
  private static class InnerLayoutIdLookup {
    /**
     * new HashMap(204) rounds its table up to 256 buckets, with a resize threshold of 192 at the
     * default load factor of 0.75. The 204 puts below therefore rehash once, to 512 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(204);

    static {
      // com.vc.voco.R names the same class as the unqualified R in the outer static block, because
      // this file is in package com.vc.voco and imports no other R.
      sKeys.put("layout/app_leaving_interrupt_0", com.vc.voco.R.layout.app_leaving_interrupt);
      // A HashMap's order is unrelated to the order of its puts, so these puts could run in any
      // order. Only the set of pairs matters to getLayoutId.
      sKeys.put("layout/booking_view_card_0", com.vc.voco.R.layout.booking_view_card);
      sKeys.put("layout/bottom_sheet_add_contacts_0", com.vc.voco.R.layout.bottom_sheet_add_contacts);
      sKeys.put("layout/bottom_sheet_add_other_number_0", com.vc.voco.R.layout.bottom_sheet_add_other_number);
      sKeys.put("layout/bottom_sheet_add_promo_0", com.vc.voco.R.layout.bottom_sheet_add_promo);
      sKeys.put("layout/bottom_sheet_add_to_shareable_0", com.vc.voco.R.layout.bottom_sheet_add_to_shareable);
      sKeys.put("layout/bottom_sheet_balance_detail_view_0", com.vc.voco.R.layout.bottom_sheet_balance_detail_view);
      sKeys.put("layout/bottom_sheet_booking_canceled_0", com.vc.voco.R.layout.bottom_sheet_booking_canceled);
      sKeys.put("layout/bottom_sheet_booking_detail_receipt_rejection_hard_rejection_0", com.vc.voco.R.layout.bottom_sheet_booking_detail_receipt_rejection_hard_rejection);
      sKeys.put("layout/bottom_sheet_booking_detail_reward_earned_0", com.vc.voco.R.layout.bottom_sheet_booking_detail_reward_earned);
      sKeys.put("layout/bottom_sheet_booking_detail_reward_pending_0", com.vc.voco.R.layout.bottom_sheet_booking_detail_reward_pending);
      sKeys.put("layout/bottom_sheet_booking_detail_upload_receipt_0", com.vc.voco.R.layout.bottom_sheet_booking_detail_upload_receipt);
      sKeys.put("layout/bottom_sheet_booking_option_menu_0", com.vc.voco.R.layout.bottom_sheet_booking_option_menu);
      sKeys.put("layout/bottom_sheet_booking_receipt_options_0", com.vc.voco.R.layout.bottom_sheet_booking_receipt_options);
      sKeys.put("layout/bottom_sheet_brand_detail_0", com.vc.voco.R.layout.bottom_sheet_brand_detail);
      sKeys.put("layout/bottom_sheet_cancel_booking_0", com.vc.voco.R.layout.bottom_sheet_cancel_booking);
      sKeys.put("layout/bottom_sheet_card_linked_0", com.vc.voco.R.layout.bottom_sheet_card_linked);
      sKeys.put("layout/bottom_sheet_card_unlinking_confirmation_0", com.vc.voco.R.layout.bottom_sheet_card_unlinking_confirmation);
      sKeys.put("layout/bottom_sheet_cuisine_filters_0", com.vc.voco.R.layout.bottom_sheet_cuisine_filters);
      sKeys.put("layout/bottom_sheet_did_not_go_0", com.vc.voco.R.layout.bottom_sheet_did_not_go);
      // The keys layout/bottom_sheet_did_not_go_0 and layout/bottom_sheet_did_not_go_v2_0 are
      // distinct and map to two different R.layout values. A key repeated by mistake would
      // silently replace the earlier value, since HashMap.put overwrites.
      sKeys.put("layout/bottom_sheet_did_not_go_v2_0", com.vc.voco.R.layout.bottom_sheet_did_not_go_v2);
      sKeys.put("layout/bottom_sheet_dont_see_a_reward_0", com.vc.voco.R.layout.bottom_sheet_dont_see_a_reward);
      sKeys.put("layout/bottom_sheet_edit_shareable_0", com.vc.voco.R.layout.bottom_sheet_edit_shareable);
      sKeys.put("layout/bottom_sheet_expanded_availability_calendar_0", com.vc.voco.R.layout.bottom_sheet_expanded_availability_calendar);
      sKeys.put("layout/bottom_sheet_experience_detail_0", com.vc.voco.R.layout.bottom_sheet_experience_detail);
      sKeys.put("layout/bottom_sheet_filters_detail_0", com.vc.voco.R.layout.bottom_sheet_filters_detail);
      sKeys.put("layout/bottom_sheet_forgot_receipt_0", com.vc.voco.R.layout.bottom_sheet_forgot_receipt);
      sKeys.put("layout/bottom_sheet_forgot_to_use_card_0", com.vc.voco.R.layout.bottom_sheet_forgot_to_use_card);
      sKeys.put("layout/bottom_sheet_gift_card_checkout_0", com.vc.voco.R.layout.bottom_sheet_gift_card_checkout);
      sKeys.put("layout/bottom_sheet_guest_invite_0", com.vc.voco.R.layout.bottom_sheet_guest_invite);
      sKeys.put("layout/bottom_sheet_guest_invite_cancel_0", com.vc.voco.R.layout.bottom_sheet_guest_invite_cancel);
      sKeys.put("layout/bottom_sheet_guest_invite_confirmed_0", com.vc.voco.R.layout.bottom_sheet_guest_invite_confirmed);
      sKeys.put("layout/bottom_sheet_guest_invite_declined_0", com.vc.voco.R.layout.bottom_sheet_guest_invite_declined);
      sKeys.put("layout/bottom_sheet_guest_invite_modify_0", com.vc.voco.R.layout.bottom_sheet_guest_invite_modify);
      sKeys.put("layout/bottom_sheet_guidelines_0", com.vc.voco.R.layout.bottom_sheet_guidelines);
      sKeys.put("layout/bottom_sheet_image_gallery_detail_0", com.vc.voco.R.layout.bottom_sheet_image_gallery_detail);
      sKeys.put("layout/bottom_sheet_linked_card_detail_view_0", com.vc.voco.R.layout.bottom_sheet_linked_card_detail_view);
      sKeys.put("layout/bottom_sheet_manage_cards_0", com.vc.voco.R.layout.bottom_sheet_manage_cards);
      sKeys.put("layout/bottom_sheet_missing_rewards_0", com.vc.voco.R.layout.bottom_sheet_missing_rewards);
      sKeys.put("layout/bottom_sheet_pay_with_card_0", com.vc.voco.R.layout.bottom_sheet_pay_with_card);
      sKeys.put("layout/bottom_sheet_post_pending_reservation_0", com.vc.voco.R.layout.bottom_sheet_post_pending_reservation);
      sKeys.put("layout/bottom_sheet_post_reservation_confirmation_0", com.vc.voco.R.layout.bottom_sheet_post_reservation_confirmation);
      sKeys.put("layout/bottom_sheet_post_walk_in_confirmation_0", com.vc.voco.R.layout.bottom_sheet_post_walk_in_confirmation);
      sKeys.put("layout/bottom_sheet_price_filters_0", com.vc.voco.R.layout.bottom_sheet_price_filters);
      sKeys.put("layout/bottom_sheet_processing_fee_info_supporting_restaurants_0", com.vc.voco.R.layout.bottom_sheet_processing_fee_info_supporting_restaurants);
      sKeys.put("layout/bottom_sheet_promo_added_0", com.vc.voco.R.layout.bottom_sheet_promo_added);
      sKeys.put("layout/bottom_sheet_qr_scan_for_referral_0", com.vc.voco.R.layout.bottom_sheet_qr_scan_for_referral);
      sKeys.put("layout/bottom_sheet_receipt_approval_screen_dinein_0", com.vc.voco.R.layout.bottom_sheet_receipt_approval_screen_dinein);
      sKeys.put("layout/bottom_sheet_redeem_reward_0", com.vc.voco.R.layout.bottom_sheet_redeem_reward);
      sKeys.put("layout/bottom_sheet_referral_partner_rewards_0", com.vc.voco.R.layout.bottom_sheet_referral_partner_rewards);
      sKeys.put("layout/bottom_sheet_reservation_modification_0", com.vc.voco.R.layout.bottom_sheet_reservation_modification);
      sKeys.put("layout/bottom_sheet_reservation_modification_pending_0", com.vc.voco.R.layout.bottom_sheet_reservation_modification_pending);
      sKeys.put("layout/bottom_sheet_reward_detail_view_0", com.vc.voco.R.layout.bottom_sheet_reward_detail_view);
      sKeys.put("layout/bottom_sheet_reward_education_with_cardlinking_0", com.vc.voco.R.layout.bottom_sheet_reward_education_with_cardlinking);
      sKeys.put("layout/bottom_sheet_reward_method_selection_0", com.vc.voco.R.layout.bottom_sheet_reward_method_selection);
      sKeys.put("layout/bottom_sheet_reward_range_0", com.vc.voco.R.layout.bottom_sheet_reward_range);
      sKeys.put("layout/bottom_sheet_reward_selection_education_0", com.vc.voco.R.layout.bottom_sheet_reward_selection_education);
      sKeys.put("layout/bottom_sheet_reward_splitting_experience_0", com.vc.voco.R.layout.bottom_sheet_reward_splitting_experience);
      sKeys.put("layout/bottom_sheet_reward_splitting_guest_status_0", com.vc.voco.R.layout.bottom_sheet_reward_splitting_guest_status);
      sKeys.put("layout/bottom_sheet_select_booking_0", com.vc.voco.R.layout.bottom_sheet_select_booking);
      sKeys.put("layout/bottom_sheet_select_your_card_0", com.vc.voco.R.layout.bottom_sheet_select_your_card);
      sKeys.put("layout/bottom_sheet_shareable_list_detail_0", com.vc.voco.R.layout.bottom_sheet_shareable_list_detail);
      sKeys.put("layout/bottom_sheet_shareable_list_filters_0", com.vc.voco.R.layout.bottom_sheet_shareable_list_filters);
      sKeys.put("layout/bottom_sheet_shared_wish_list_0", com.vc.voco.R.layout.bottom_sheet_shared_wish_list);
      sKeys.put("layout/bottom_sheet_sort_filters_0", com.vc.voco.R.layout.bottom_sheet_sort_filters);
      sKeys.put("layout/bottom_sheet_update_guest_list_0", com.vc.voco.R.layout.bottom_sheet_update_guest_list);
      sKeys.put("layout/bottom_sheet_vibe_filters_0", com.vc.voco.R.layout.bottom_sheet_vibe_filters);
      sKeys.put("layout/bottom_sheet_view_receipt_0", com.vc.voco.R.layout.bottom_sheet_view_receipt);
      sKeys.put("layout/bottom_sheet_walk_in_picker_0", com.vc.voco.R.layout.bottom_sheet_walk_in_picker);
      sKeys.put("layout/bottom_sheet_web_view_0", com.vc.voco.R.layout.bottom_sheet_web_view);
      sKeys.put("layout/brand_detail_dialog_0", com.vc.voco.R.layout.brand_detail_dialog);
      sKeys.put("layout/calendar_month_layout_0", com.vc.voco.R.layout.calendar_month_layout);
      sKeys.put("layout/cms_glg_existing_user_bottomsheet_0", com.vc.voco.R.layout.cms_glg_existing_user_bottomsheet);
      sKeys.put("layout/detail_referral_amount_0", com.vc.voco.R.layout.detail_referral_amount);
      sKeys.put("layout/detail_referral_amount_walkin_0", com.vc.voco.R.layout.detail_referral_amount_walkin);
      sKeys.put("layout/detail_view_restaurant_card_0", com.vc.voco.R.layout.detail_view_restaurant_card);
      sKeys.put("layout/dialog_business_reviews_0", com.vc.voco.R.layout.dialog_business_reviews);
      sKeys.put("layout/dialog_card_linking_education_0", com.vc.voco.R.layout.dialog_card_linking_education);
      sKeys.put("layout/dialog_condense_card_linking_education_0", com.vc.voco.R.layout.dialog_condense_card_linking_education);
      sKeys.put("layout/dialog_create_shareable_0", com.vc.voco.R.layout.dialog_create_shareable);
      sKeys.put("layout/dialog_delete_account_0", com.vc.voco.R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_manage_account_0", com.vc.voco.R.layout.dialog_manage_account);
      sKeys.put("layout/dialog_promotions_0", com.vc.voco.R.layout.dialog_promotions);
      sKeys.put("layout/disclaimer_permission_popup_view_0", com.vc.voco.R.layout.disclaimer_permission_popup_view);
      sKeys.put("layout/experience_detail_dialog_0", com.vc.voco.R.layout.experience_detail_dialog);
      sKeys.put("layout/fragment_bookings_0", com.vc.voco.R.layout.fragment_bookings);
      sKeys.put("layout/fragment_brands_0", com.vc.voco.R.layout.fragment_brands);
      sKeys.put("layout/fragment_experiences_0", com.vc.voco.R.layout.fragment_experiences);
      sKeys.put("layout/fragment_get_started_0", com.vc.voco.R.layout.fragment_get_started);
      sKeys.put("layout/fragment_how_to_earn_rewards_0", com.vc.voco.R.layout.fragment_how_to_earn_rewards);
      sKeys.put("layout/fragment_login_phone_number_0", com.vc.voco.R.layout.fragment_login_phone_number);
      sKeys.put("layout/fragment_my_account_0", com.vc.voco.R.layout.fragment_my_account);
      sKeys.put("layout/fragment_offer_onhouse_0", com.vc.voco.R.layout.fragment_offer_onhouse);
      sKeys.put("layout/fragment_password_0", com.vc.voco.R.layout.fragment_password);
      sKeys.put("layout/fragment_rewards_0", com.vc.voco.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_select_brands_0", com.vc.voco.R.layout.fragment_select_brands);
      sKeys.put("layout/fragment_select_city_0", com.vc.voco.R.layout.fragment_select_city);
      sKeys.put("layout/fragment_select_entree_0", com.vc.voco.R.layout.fragment_select_entree);
      sKeys.put("layout/fragment_signup_user_info_0", com.vc.voco.R.layout.fragment_signup_user_info);
      // The key ends in _2_0: the layout name's own _2 followed by the _0 suffix that every key in
      // this map shares.
      sKeys.put("layout/fragment_splash_screen_variant_2_0", com.vc.voco.R.layout.fragment_splash_screen_variant_2);
      // layout/fragment_store_0 maps to R.layout.fragment_store, whose dense id in
      // INTERNAL_LAYOUT_ID_LOOKUP is 101. This map itself holds no dense ids.
      sKeys.put("layout/fragment_store_0", com.vc.voco.R.layout.fragment_store);
      sKeys.put("layout/fragment_text_code_0", com.vc.voco.R.layout.fragment_text_code);
      sKeys.put("layout/fragment_time_to_eat_0", com.vc.voco.R.layout.fragment_time_to_eat);
      sKeys.put("layout/fragment_view_receipt_0", com.vc.voco.R.layout.fragment_view_receipt);
      sKeys.put("layout/how_to_redeem_code_view_0", com.vc.voco.R.layout.how_to_redeem_code_view);
      sKeys.put("layout/item_add_recipient_section_0", com.vc.voco.R.layout.item_add_recipient_section);
      sKeys.put("layout/item_add_recipient_yellow_button_0", com.vc.voco.R.layout.item_add_recipient_yellow_button);
      sKeys.put("layout/item_add_shareable_list_0", com.vc.voco.R.layout.item_add_shareable_list);
      sKeys.put("layout/item_calendar_date_0", com.vc.voco.R.layout.item_calendar_date);
      sKeys.put("layout/item_choose_from_dozens_of_brands_0", com.vc.voco.R.layout.item_choose_from_dozens_of_brands);
      sKeys.put("layout/item_condense_earn_rewards_in_mins_0", com.vc.voco.R.layout.item_condense_earn_rewards_in_mins);
      sKeys.put("layout/item_condense_pay_with_linked_card_0", com.vc.voco.R.layout.item_condense_pay_with_linked_card);
      sKeys.put("layout/item_condense_spend_reward_in_seated_0", com.vc.voco.R.layout.item_condense_spend_reward_in_seated);
      sKeys.put("layout/item_contact_view_0", com.vc.voco.R.layout.item_contact_view);
      sKeys.put("layout/item_contacts_initial_letter_heading_0", com.vc.voco.R.layout.item_contacts_initial_letter_heading);
      sKeys.put("layout/item_create_shareable_list_0", com.vc.voco.R.layout.item_create_shareable_list);
      sKeys.put("layout/item_cuisine_filter_0", com.vc.voco.R.layout.item_cuisine_filter);
      sKeys.put("layout/item_earn_rewards_card_0", com.vc.voco.R.layout.item_earn_rewards_card);
      sKeys.put("layout/item_filter_category_0", com.vc.voco.R.layout.item_filter_category);
      sKeys.put("layout/item_filter_category_space_0", com.vc.voco.R.layout.item_filter_category_space);
      sKeys.put("layout/item_how_rewards_work_0", com.vc.voco.R.layout.item_how_rewards_work);
      sKeys.put("layout/item_image_gallery_0", com.vc.voco.R.layout.item_image_gallery);
      sKeys.put("layout/item_invite_guest_0", com.vc.voco.R.layout.item_invite_guest);
      sKeys.put("layout/item_link_an_eligible_card_0", com.vc.voco.R.layout.item_link_an_eligible_card);
      sKeys.put("layout/item_linked_card_0", com.vc.voco.R.layout.item_linked_card);
      sKeys.put("layout/item_mid_card_warning_0", com.vc.voco.R.layout.item_mid_card_warning);
      sKeys.put("layout/item_pay_with_linked_card_0", com.vc.voco.R.layout.item_pay_with_linked_card);
      sKeys.put("layout/item_price_filter_0", com.vc.voco.R.layout.item_price_filter);
      sKeys.put("layout/item_processing_fee_example_3_0", com.vc.voco.R.layout.item_processing_fee_example_3);
      sKeys.put("layout/item_promo_list_view_0", com.vc.voco.R.layout.item_promo_list_view);
      sKeys.put("layout/item_purchase_card_swipe_button_0", com.vc.voco.R.layout.item_purchase_card_swipe_button);
      sKeys.put("layout/item_referral_partner_reward_0", com.vc.voco.R.layout.item_referral_partner_reward);
      sKeys.put("layout/item_referral_status_0", com.vc.voco.R.layout.item_referral_status);
      sKeys.put("layout/item_reward_recipient_status_0", com.vc.voco.R.layout.item_reward_recipient_status);
      sKeys.put("layout/item_reward_vs_rating_0", com.vc.voco.R.layout.item_reward_vs_rating);
      sKeys.put("layout/item_search_bar_0", com.vc.voco.R.layout.item_search_bar);
      sKeys.put("layout/item_selected_contact_view_0", com.vc.voco.R.layout.item_selected_contact_view);
      sKeys.put("layout/item_shareable_list_0", com.vc.voco.R.layout.item_shareable_list);
      sKeys.put("layout/item_shareable_list_restaurant_0", com.vc.voco.R.layout.item_shareable_list_restaurant);
      sKeys.put("layout/item_shareable_lists_filter_0", com.vc.voco.R.layout.item_shareable_lists_filter);
      sKeys.put("layout/item_sort_filter_0", com.vc.voco.R.layout.item_sort_filter);
      sKeys.put("layout/item_special_filter_0", com.vc.voco.R.layout.item_special_filter);
      sKeys.put("layout/item_special_filter_category_0", com.vc.voco.R.layout.item_special_filter_category);
      sKeys.put("layout/item_spend_rewards_in_seated_0", com.vc.voco.R.layout.item_spend_rewards_in_seated);
      sKeys.put("layout/item_split_complete_0", com.vc.voco.R.layout.item_split_complete);
      sKeys.put("layout/item_split_type_0", com.vc.voco.R.layout.item_split_type);
      sKeys.put("layout/item_swipe_button_0", com.vc.voco.R.layout.item_swipe_button);
      sKeys.put("layout/item_user_split_section_0", com.vc.voco.R.layout.item_user_split_section);
      sKeys.put("layout/item_vibe_filter_0", com.vc.voco.R.layout.item_vibe_filter);
      sKeys.put("layout/item_walk_in_time_range_0", com.vc.voco.R.layout.item_walk_in_time_range);
      sKeys.put("layout/layout_cuisine_filters_view_0", com.vc.voco.R.layout.layout_cuisine_filters_view);
      sKeys.put("layout/layout_fragment_container_picker_and_slots_0", com.vc.voco.R.layout.layout_fragment_container_picker_and_slots);
      sKeys.put("layout/layout_persist_promo_0", com.vc.voco.R.layout.layout_persist_promo);
      sKeys.put("layout/layout_price_filters_view_0", com.vc.voco.R.layout.layout_price_filters_view);
      sKeys.put("layout/layout_seated_search_view_0", com.vc.voco.R.layout.layout_seated_search_view);
      sKeys.put("layout/layout_shareable_lists_filters_view_0", com.vc.voco.R.layout.layout_shareable_lists_filters_view);
      sKeys.put("layout/layout_sort_filters_view_0", com.vc.voco.R.layout.layout_sort_filters_view);
      sKeys.put("layout/layout_special_filters_view_0", com.vc.voco.R.layout.layout_special_filters_view);
      sKeys.put("layout/layout_vibe_filters_view_0", com.vc.voco.R.layout.layout_vibe_filters_view);
      sKeys.put("layout/linked_card_view_0", com.vc.voco.R.layout.linked_card_view);
      sKeys.put("layout/list_option_invite_guest_0", com.vc.voco.R.layout.list_option_invite_guest);
      sKeys.put("layout/list_option_menu_button_0", com.vc.voco.R.layout.list_option_menu_button);
      sKeys.put("layout/no_booking_with_rewards_0", com.vc.voco.R.layout.no_booking_with_rewards);
      sKeys.put("layout/notifications_dialog_0", com.vc.voco.R.layout.notifications_dialog);
      sKeys.put("layout/onboarding_cms_0", com.vc.voco.R.layout.onboarding_cms);
      sKeys.put("layout/onboarding_cms_glg_0", com.vc.voco.R.layout.onboarding_cms_glg);
      sKeys.put("layout/onboarding_cms_instructions_0", com.vc.voco.R.layout.onboarding_cms_instructions);
      sKeys.put("layout/onboarding_cms_introduction_0", com.vc.voco.R.layout.onboarding_cms_introduction);
      sKeys.put("layout/partner_status_view_0", com.vc.voco.R.layout.partner_status_view);
      sKeys.put("layout/pre_pending_reservation_screen_variant_b_0", com.vc.voco.R.layout.pre_pending_reservation_screen_variant_b);
      sKeys.put("layout/pre_reservation_confirmation_screen_variant_b_0", com.vc.voco.R.layout.pre_reservation_confirmation_screen_variant_b);
      sKeys.put("layout/pre_walk_in_confirmation_screen_variant_b_0", com.vc.voco.R.layout.pre_walk_in_confirmation_screen_variant_b);
      // The key keeps the layout's spelling, progess_dialog. A tag spelled any other way gets 0
      // from getLayoutId.
      sKeys.put("layout/progess_dialog_0", com.vc.voco.R.layout.progess_dialog);
      sKeys.put("layout/promo_tab_view_0", com.vc.voco.R.layout.promo_tab_view);
      sKeys.put("layout/purchase_tab_view_0", com.vc.voco.R.layout.purchase_tab_view);
      sKeys.put("layout/receipt_rejection_free_pass_0", com.vc.voco.R.layout.receipt_rejection_free_pass);
      sKeys.put("layout/receipt_rejection_not_approved_0", com.vc.voco.R.layout.receipt_rejection_not_approved);
      sKeys.put("layout/recipient_experience_bottom_sheet_0", com.vc.voco.R.layout.recipient_experience_bottom_sheet);
      sKeys.put("layout/redeem_code_view_0", com.vc.voco.R.layout.redeem_code_view);
      sKeys.put("layout/redeem_reward_dialog_0", com.vc.voco.R.layout.redeem_reward_dialog);
      sKeys.put("layout/referral_bonus_amount_0", com.vc.voco.R.layout.referral_bonus_amount);
      sKeys.put("layout/referral_code_0", com.vc.voco.R.layout.referral_code);
      sKeys.put("layout/referral_partner_view_0", com.vc.voco.R.layout.referral_partner_view);
      sKeys.put("layout/referral_reward_amount_0", com.vc.voco.R.layout.referral_reward_amount);
      sKeys.put("layout/referrals_section_view_0", com.vc.voco.R.layout.referrals_section_view);
      sKeys.put("layout/referrals_tab_view_0", com.vc.voco.R.layout.referrals_tab_view);
      sKeys.put("layout/remove_guest_0", com.vc.voco.R.layout.remove_guest);
      sKeys.put("layout/reviews_dialog_0", com.vc.voco.R.layout.reviews_dialog);
      sKeys.put("layout/reward_announcement_bottom_sheet_variant_a_0", com.vc.voco.R.layout.reward_announcement_bottom_sheet_variant_a);
      sKeys.put("layout/reward_splitting_warning_dialog_0", com.vc.voco.R.layout.reward_splitting_warning_dialog);
      sKeys.put("layout/seated_message_dialog_0", com.vc.voco.R.layout.seated_message_dialog);
      sKeys.put("layout/select_seating_preference_0", com.vc.voco.R.layout.select_seating_preference);
      sKeys.put("layout/shareable_list_popup_view_0", com.vc.voco.R.layout.shareable_list_popup_view);
      // shareablelist_tab_view has no underscore between shareable and list, unlike
      // shareable_list_popup_view one line above. Both keys must match their layouts' names letter
      // for letter.
      sKeys.put("layout/shareablelist_tab_view_0", com.vc.voco.R.layout.shareablelist_tab_view);
      sKeys.put("layout/take_back_bottom_sheet_0", com.vc.voco.R.layout.take_back_bottom_sheet);
      sKeys.put("layout/take_back_confirmation_bottom_sheet_0", com.vc.voco.R.layout.take_back_confirmation_bottom_sheet);
      sKeys.put("layout/update_guest_icon_0", com.vc.voco.R.layout.update_guest_icon);
      sKeys.put("layout/view_booking_detail_0", com.vc.voco.R.layout.view_booking_detail);
      sKeys.put("layout/view_card_details_0", com.vc.voco.R.layout.view_card_details);
      sKeys.put("layout/view_seating_preference_0", com.vc.voco.R.layout.view_seating_preference);
      sKeys.put("layout/view_upload_your_receipt_0", com.vc.voco.R.layout.view_upload_your_receipt);
      sKeys.put("layout/view_walk_in_range_0", com.vc.voco.R.layout.view_walk_in_range);
      sKeys.put("layout/widget_reward_range_0", com.vc.voco.R.layout.widget_reward_range);
      // This is the 204th put. That gives one key for each entry in INTERNAL_LAYOUT_ID_LOOKUP and
      // for each case across the five helpers: 50 + 50 + 50 + 50 + 4.
      sKeys.put("layout/widget_text_with_icon_0", com.vc.voco.R.layout.widget_text_with_icon);
    }
  }
}
