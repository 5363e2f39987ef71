package com.vc.voco;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.databinding.BottomSheetAddContactsBindingImpl;
import com.vc.voco.databinding.BottomSheetAddOtherNumberBindingImpl;
import com.vc.voco.databinding.BottomSheetAddPromoBindingImpl;
import com.vc.voco.databinding.BottomSheetAddToShareableBindingImpl;
import com.vc.voco.databinding.BottomSheetBalanceDetailViewBindingImpl;
import com.vc.voco.databinding.BottomSheetBrandDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetCardLinkedBindingImpl;
import com.vc.voco.databinding.BottomSheetCardUnlinkingConfirmationBindingImpl;
import com.vc.voco.databinding.BottomSheetCuisineFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetEditShareableBindingImpl;
import com.vc.voco.databinding.BottomSheetExperienceDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetFiltersDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetGiftCardCheckoutBindingImpl;
import com.vc.voco.databinding.BottomSheetGuidelinesBindingImpl;
import com.vc.voco.databinding.BottomSheetImageGalleryDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetLinkedCardDetailViewBindingImpl;
import com.vc.voco.databinding.BottomSheetManageCardsBindingImpl;
import com.vc.voco.databinding.BottomSheetPriceFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetProcessingFeeInfoSupportingRestaurantsBindingImpl;
import com.vc.voco.databinding.BottomSheetPromoAddedBindingImpl;
import com.vc.voco.databinding.BottomSheetQrScanForReferralBindingImpl;
import com.vc.voco.databinding.BottomSheetRedeemRewardBindingImpl;
import com.vc.voco.databinding.BottomSheetReferralPartnerRewardsBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardDetailViewBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardEducationWithCardlinkingBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardRangeBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardSplittingExperienceBindingImpl;
import com.vc.voco.databinding.BottomSheetRewardSplittingGuestStatusBindingImpl;
import com.vc.voco.databinding.BottomSheetShareableListDetailBindingImpl;
import com.vc.voco.databinding.BottomSheetShareableListFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetSharedWishListBindingImpl;
import com.vc.voco.databinding.BottomSheetSortFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetVibeFiltersBindingImpl;
import com.vc.voco.databinding.BottomSheetViewReceiptBindingImpl;
import com.vc.voco.databinding.BottomSheetWebViewBindingImpl;
import com.vc.voco.databinding.BrandDetailDialogBindingImpl;
import com.vc.voco.databinding.CmsGlgExistingUserBottomsheetBindingImpl;
import com.vc.voco.databinding.DialogBusinessReviewsBindingImpl;
import com.vc.voco.databinding.DialogCardLinkingEducationBindingImpl;
import com.vc.voco.databinding.DialogCreateShareableBindingImpl;
import com.vc.voco.databinding.DialogDeleteAccountBindingImpl;
import com.vc.voco.databinding.DialogManageAccountBindingImpl;
import com.vc.voco.databinding.DialogPromotionsBindingImpl;
import com.vc.voco.databinding.DisclaimerPermissionPopupViewBindingImpl;
import com.vc.voco.databinding.ExperienceDetailDialogBindingImpl;
import com.vc.voco.databinding.FragmentBrandsBindingImpl;
import com.vc.voco.databinding.FragmentExperiencesBindingImpl;
import com.vc.voco.databinding.FragmentGetStartedBindingImpl;
import com.vc.voco.databinding.FragmentHowToEarnRewardsBindingImpl;
import com.vc.voco.databinding.FragmentLoginPhoneNumberBindingImpl;
import com.vc.voco.databinding.FragmentMyAccountBindingImpl;
import com.vc.voco.databinding.FragmentOfferOnhouseBindingImpl;
import com.vc.voco.databinding.FragmentPasswordBindingImpl;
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
import com.vc.voco.databinding.ItemChooseFromDozensOfBrandsBindingImpl;
import com.vc.voco.databinding.ItemContactViewBindingImpl;
import com.vc.voco.databinding.ItemContactsInitialLetterHeadingBindingImpl;
import com.vc.voco.databinding.ItemCreateShareableListBindingImpl;
import com.vc.voco.databinding.ItemCuisineFilterBindingImpl;
import com.vc.voco.databinding.ItemEarnRewardsCardBindingImpl;
import com.vc.voco.databinding.ItemFilterCategoryBindingImpl;
import com.vc.voco.databinding.ItemFilterCategorySpaceBindingImpl;
import com.vc.voco.databinding.ItemHowRewardsWorkBindingImpl;
import com.vc.voco.databinding.ItemImageGalleryBindingImpl;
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
import com.vc.voco.databinding.LayoutCuisineFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutPersistPromoBindingImpl;
import com.vc.voco.databinding.LayoutPriceFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutSeatedSearchViewBindingImpl;
import com.vc.voco.databinding.LayoutShareableListsFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutSortFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutSpecialFiltersViewBindingImpl;
import com.vc.voco.databinding.LayoutVibeFiltersViewBindingImpl;
import com.vc.voco.databinding.NotificationsDialogBindingImpl;
import com.vc.voco.databinding.OnboardingCmsBindingImpl;
import com.vc.voco.databinding.OnboardingCmsGlgBindingImpl;
import com.vc.voco.databinding.OnboardingCmsInstructionsBindingImpl;
import com.vc.voco.databinding.OnboardingCmsIntroductionBindingImpl;
import com.vc.voco.databinding.PartnerStatusViewBindingImpl;
import com.vc.voco.databinding.ProgessDialogBindingImpl;
import com.vc.voco.databinding.PurchaseTabViewBindingImpl;
import com.vc.voco.databinding.RecipientExperienceBottomSheetBindingImpl;
import com.vc.voco.databinding.RedeemCodeViewBindingImpl;
import com.vc.voco.databinding.RedeemRewardDialogBindingImpl;
import com.vc.voco.databinding.ReferralBonusAmountBindingImpl;
import com.vc.voco.databinding.ReferralCodeBindingImpl;
import com.vc.voco.databinding.ReferralPartnerViewBindingImpl;
import com.vc.voco.databinding.ReferralRewardAmountBindingImpl;
import com.vc.voco.databinding.ReferralsSectionViewBindingImpl;
import com.vc.voco.databinding.ReferralsTabViewBindingImpl;
import com.vc.voco.databinding.ReviewsDialogBindingImpl;
import com.vc.voco.databinding.RewardAnnouncementBottomSheetVariantABindingImpl;
import com.vc.voco.databinding.RewardSplittingWarningDialogBindingImpl;
import com.vc.voco.databinding.SeatedMessageDialogBindingImpl;
import com.vc.voco.databinding.ShareableListPopupViewBindingImpl;
import com.vc.voco.databinding.ShareablelistTabViewBindingImpl;
import com.vc.voco.databinding.TakeBackBottomSheetBindingImpl;
import com.vc.voco.databinding.TakeBackConfirmationBottomSheetBindingImpl;
import com.vc.voco.databinding.ViewCardDetailsBindingImpl;
import com.vc.voco.databinding.WidgetRewardRangeBindingImpl;
import com.vc.voco.databinding.WidgetTextWithIconBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps R.layout values and view tags to the binding classes of the layouts listed here. Three
 * things must stay in step: the LAYOUT_ constants with the INTERNAL_LAYOUT_ID_LOOKUP entries, the
 * cases in the three internalGetViewDataBinding methods, and the tag strings in
 * InnerLayoutIdLookup. A layout present in one and missing from another gives null from
 * getDataBinder or 0 from getLayoutId. No error is raised here for the mismatch. Every static
 * table is written only inside a static initializer of this file, so after class initialization
 * the tables are only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids run from 1 to 138 with no gaps and follow the alphabetical order of the layout names.
   * 0 is never used as an id, because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of these layouts". The ids are private to this class and
   * bear no relation to the R.layout values they are paired with below. Each one must stay a
   * compile-time constant, since the helpers use it as a case label. Inserting a layout at its
   * alphabetical place renumbers every later id, which can push some of them across the 50 and 100
   * bucket boundaries.
   */
  private static final int LAYOUT_BOTTOMSHEETADDCONTACTS = 1;

  private static final int LAYOUT_BOTTOMSHEETADDOTHERNUMBER = 2;

  private static final int LAYOUT_BOTTOMSHEETADDPROMO = 3;

  private static final int LAYOUT_BOTTOMSHEETADDTOSHAREABLE = 4;

  private static final int LAYOUT_BOTTOMSHEETBALANCEDETAILVIEW = 5;

  private static final int LAYOUT_BOTTOMSHEETBRANDDETAIL = 6;

  private static final int LAYOUT_BOTTOMSHEETCARDLINKED = 7;

  private static final int LAYOUT_BOTTOMSHEETCARDUNLINKINGCONFIRMATION = 8;

  private static final int LAYOUT_BOTTOMSHEETCUISINEFILTERS = 9;

  private static final int LAYOUT_BOTTOMSHEETEDITSHAREABLE = 10;

  private static final int LAYOUT_BOTTOMSHEETEXPERIENCEDETAIL = 11;

  private static final int LAYOUT_BOTTOMSHEETFILTERSDETAIL = 12;

  private static final int LAYOUT_BOTTOMSHEETGIFTCARDCHECKOUT = 13;

  private static final int LAYOUT_BOTTOMSHEETGUIDELINES = 14;

  private static final int LAYOUT_BOTTOMSHEETIMAGEGALLERYDETAIL = 15;

  private static final int LAYOUT_BOTTOMSHEETLINKEDCARDDETAILVIEW = 16;

  private static final int LAYOUT_BOTTOMSHEETMANAGECARDS = 17;

  private static final int LAYOUT_BOTTOMSHEETPRICEFILTERS = 18;

  private static final int LAYOUT_BOTTOMSHEETPROCESSINGFEEINFOSUPPORTINGRESTAURANTS = 19;

  private static final int LAYOUT_BOTTOMSHEETPROMOADDED = 20;

  private static final int LAYOUT_BOTTOMSHEETQRSCANFORREFERRAL = 21;

  private static final int LAYOUT_BOTTOMSHEETREDEEMREWARD = 22;

  private static final int LAYOUT_BOTTOMSHEETREFERRALPARTNERREWARDS = 23;

  private static final int LAYOUT_BOTTOMSHEETREWARDDETAILVIEW = 24;

  private static final int LAYOUT_BOTTOMSHEETREWARDEDUCATIONWITHCARDLINKING = 25;

  private static final int LAYOUT_BOTTOMSHEETREWARDRANGE = 26;

  private static final int LAYOUT_BOTTOMSHEETREWARDSPLITTINGEXPERIENCE = 27;

  private static final int LAYOUT_BOTTOMSHEETREWARDSPLITTINGGUESTSTATUS = 28;

  private static final int LAYOUT_BOTTOMSHEETSHAREABLELISTDETAIL = 29;

  private static final int LAYOUT_BOTTOMSHEETSHAREABLELISTFILTERS = 30;

  private static final int LAYOUT_BOTTOMSHEETSHAREDWISHLIST = 31;

  private static final int LAYOUT_BOTTOMSHEETSORTFILTERS = 32;

  private static final int LAYOUT_BOTTOMSHEETVIBEFILTERS = 33;

  private static final int LAYOUT_BOTTOMSHEETVIEWRECEIPT = 34;

  private static final int LAYOUT_BOTTOMSHEETWEBVIEW = 35;

  private static final int LAYOUT_BRANDDETAILDIALOG = 36;

  private static final int LAYOUT_CMSGLGEXISTINGUSERBOTTOMSHEET = 37;

  private static final int LAYOUT_DIALOGBUSINESSREVIEWS = 38;

  private static final int LAYOUT_DIALOGCARDLINKINGEDUCATION = 39;

  private static final int LAYOUT_DIALOGCREATESHAREABLE = 40;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 41;

  private static final int LAYOUT_DIALOGMANAGEACCOUNT = 42;

  private static final int LAYOUT_DIALOGPROMOTIONS = 43;

  private static final int LAYOUT_DISCLAIMERPERMISSIONPOPUPVIEW = 44;

  private static final int LAYOUT_EXPERIENCEDETAILDIALOG = 45;

  private static final int LAYOUT_FRAGMENTBRANDS = 46;

  private static final int LAYOUT_FRAGMENTEXPERIENCES = 47;

  private static final int LAYOUT_FRAGMENTGETSTARTED = 48;

  private static final int LAYOUT_FRAGMENTHOWTOEARNREWARDS = 49;

  /**
   * This is the last id of the first bucket: (50-1)/50 = 0, so its case must be in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTLOGINPHONENUMBER = 50;

  /**
   * This is the first id of the second bucket: (51-1)/50 = 1. If renumbering moves an id across
   * this boundary, its case must move to internalGetViewDataBinding1. Otherwise getDataBinder
   * dispatches it to a method that falls through and returns null.
   */
  private static final int LAYOUT_FRAGMENTMYACCOUNT = 51;

  private static final int LAYOUT_FRAGMENTOFFERONHOUSE = 52;

  private static final int LAYOUT_FRAGMENTPASSWORD = 53;

  private static final int LAYOUT_FRAGMENTSELECTBRANDS = 54;

  private static final int LAYOUT_FRAGMENTSELECTCITY = 55;

  private static final int LAYOUT_FRAGMENTSELECTENTREE = 56;

  private static final int LAYOUT_FRAGMENTSIGNUPUSERINFO = 57;

  private static final int LAYOUT_FRAGMENTSPLASHSCREENVARIANT2 = 58;

  private static final int LAYOUT_FRAGMENTSTORE = 59;

  private static final int LAYOUT_FRAGMENTTEXTCODE = 60;

  private static final int LAYOUT_FRAGMENTTIMETOEAT = 61;

  private static final int LAYOUT_FRAGMENTVIEWRECEIPT = 62;

  private static final int LAYOUT_HOWTOREDEEMCODEVIEW = 63;

  private static final int LAYOUT_ITEMADDRECIPIENTSECTION = 64;

  private static final int LAYOUT_ITEMADDRECIPIENTYELLOWBUTTON = 65;

  private static final int LAYOUT_ITEMADDSHAREABLELIST = 66;

  private static final int LAYOUT_ITEMCHOOSEFROMDOZENSOFBRANDS = 67;

  private static final int LAYOUT_ITEMCONTACTVIEW = 68;

  private static final int LAYOUT_ITEMCONTACTSINITIALLETTERHEADING = 69;

  private static final int LAYOUT_ITEMCREATESHAREABLELIST = 70;

  private static final int LAYOUT_ITEMCUISINEFILTER = 71;

  private static final int LAYOUT_ITEMEARNREWARDSCARD = 72;

  private static final int LAYOUT_ITEMFILTERCATEGORY = 73;

  private static final int LAYOUT_ITEMFILTERCATEGORYSPACE = 74;

  private static final int LAYOUT_ITEMHOWREWARDSWORK = 75;

  private static final int LAYOUT_ITEMIMAGEGALLERY = 76;

  private static final int LAYOUT_ITEMLINKANELIGIBLECARD = 77;

  private static final int LAYOUT_ITEMLINKEDCARD = 78;

  private static final int LAYOUT_ITEMMIDCARDWARNING = 79;

  private static final int LAYOUT_ITEMPAYWITHLINKEDCARD = 80;

  private static final int LAYOUT_ITEMPRICEFILTER = 81;

  private static final int LAYOUT_ITEMPROCESSINGFEEEXAMPLE3 = 82;

  private static final int LAYOUT_ITEMPROMOLISTVIEW = 83;

  private static final int LAYOUT_ITEMPURCHASECARDSWIPEBUTTON = 84;

  private static final int LAYOUT_ITEMREFERRALPARTNERREWARD = 85;

  private static final int LAYOUT_ITEMREFERRALSTATUS = 86;

  private static final int LAYOUT_ITEMREWARDRECIPIENTSTATUS = 87;

  private static final int LAYOUT_ITEMREWARDVSRATING = 88;

  private static final int LAYOUT_ITEMSEARCHBAR = 89;

  private static final int LAYOUT_ITEMSELECTEDCONTACTVIEW = 90;

  private static final int LAYOUT_ITEMSHAREABLELIST = 91;

  private static final int LAYOUT_ITEMSHAREABLELISTRESTAURANT = 92;

  private static final int LAYOUT_ITEMSHAREABLELISTSFILTER = 93;

  private static final int LAYOUT_ITEMSORTFILTER = 94;

  private static final int LAYOUT_ITEMSPECIALFILTER = 95;

  private static final int LAYOUT_ITEMSPECIALFILTERCATEGORY = 96;

  private static final int LAYOUT_ITEMSPENDREWARDSINSEATED = 97;

  private static final int LAYOUT_ITEMSPLITCOMPLETE = 98;

  private static final int LAYOUT_ITEMSPLITTYPE = 99;

  /**
   * This is the last id of the second bucket: (100-1)/50 = 1, so its case is the final one in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSWIPEBUTTON = 100;

  /**
   * This is the first id of the third bucket: (101-1)/50 = 2, so its case opens
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMUSERSPLITSECTION = 101;

  private static final int LAYOUT_ITEMVIBEFILTER = 102;

  /**
   * The doubled prefix comes from the layout name, which itself begins with "layout_". The usual
   * LAYOUT_ prefix is added in front of the squeezed name.
   */
  private static final int LAYOUT_LAYOUTCUISINEFILTERSVIEW = 103;

  private static final int LAYOUT_LAYOUTPERSISTPROMO = 104;

  private static final int LAYOUT_LAYOUTPRICEFILTERSVIEW = 105;

  private static final int LAYOUT_LAYOUTSEATEDSEARCHVIEW = 106;

  private static final int LAYOUT_LAYOUTSHAREABLELISTSFILTERSVIEW = 107;

  private static final int LAYOUT_LAYOUTSORTFILTERSVIEW = 108;

  private static final int LAYOUT_LAYOUTSPECIALFILTERSVIEW = 109;

  private static final int LAYOUT_LAYOUTVIBEFILTERSVIEW = 110;

  private static final int LAYOUT_NOTIFICATIONSDIALOG = 111;

  private static final int LAYOUT_ONBOARDINGCMS = 112;

  private static final int LAYOUT_ONBOARDINGCMSGLG = 113;

  private static final int LAYOUT_ONBOARDINGCMSINSTRUCTIONS = 114;

  private static final int LAYOUT_ONBOARDINGCMSINTRODUCTION = 115;

  private static final int LAYOUT_PARTNERSTATUSVIEW = 116;

  private static final int LAYOUT_PROGESSDIALOG = 117;

  private static final int LAYOUT_PURCHASETABVIEW = 118;

  private static final int LAYOUT_RECIPIENTEXPERIENCEBOTTOMSHEET = 119;

  private static final int LAYOUT_REDEEMCODEVIEW = 120;

  private static final int LAYOUT_REDEEMREWARDDIALOG = 121;

  private static final int LAYOUT_REFERRALBONUSAMOUNT = 122;

  private static final int LAYOUT_REFERRALCODE = 123;

  private static final int LAYOUT_REFERRALPARTNERVIEW = 124;

  private static final int LAYOUT_REFERRALREWARDAMOUNT = 125;

  private static final int LAYOUT_REFERRALSSECTIONVIEW = 126;

  private static final int LAYOUT_REFERRALSTABVIEW = 127;

  private static final int LAYOUT_REVIEWSDIALOG = 128;

  private static final int LAYOUT_REWARDANNOUNCEMENTBOTTOMSHEETVARIANTA = 129;

  private static final int LAYOUT_REWARDSPLITTINGWARNINGDIALOG = 130;

  private static final int LAYOUT_SEATEDMESSAGEDIALOG = 131;

  private static final int LAYOUT_SHAREABLELISTPOPUPVIEW = 132;

  /**
   * Each constant name is the layout name upper-cased with its underscores removed, so
   * shareablelist_tab_view becomes SHAREABLELISTTABVIEW. A layout named shareable_list_tab_view
   * would produce the same constant name and could not be declared next to this one.
   */
  private static final int LAYOUT_SHAREABLELISTTABVIEW = 133;

  private static final int LAYOUT_TAKEBACKBOTTOMSHEET = 134;

  private static final int LAYOUT_TAKEBACKCONFIRMATIONBOTTOMSHEET = 135;

  private static final int LAYOUT_VIEWCARDDETAILS = 136;

  private static final int LAYOUT_WIDGETREWARDRANGE = 137;

  /**
   * This is the highest id: (138-1)/50 = 2. Ids up to 150 would still land in the third bucket. Id
   * 151 gives (151-1)/50 = 3, which has no case in getDataBinder, so that layout would get null
   * back.
   */
  private static final int LAYOUT_WIDGETTEXTWITHICON = 138;

  /**
   * The keys are R.layout values and the values are the dense ids above. The capacity of 138
   * equals the number of entries, so the puts in the static block never grow the backing arrays.
   * This declaration must stay above the static block that fills it. The block names the field by
   * its simple name, and Java rejects that as an illegal forward reference when the declaration
   * comes later.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(138);

  static {
    // Each R.layout value maps to exactly one dense id. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts does not affect lookups. A repeated
    // key would overwrite the earlier id without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_contacts, LAYOUT_BOTTOMSHEETADDCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_other_number, LAYOUT_BOTTOMSHEETADDOTHERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_promo, LAYOUT_BOTTOMSHEETADDPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_to_shareable, LAYOUT_BOTTOMSHEETADDTOSHAREABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_balance_detail_view, LAYOUT_BOTTOMSHEETBALANCEDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_brand_detail, LAYOUT_BOTTOMSHEETBRANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_linked, LAYOUT_BOTTOMSHEETCARDLINKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_unlinking_confirmation, LAYOUT_BOTTOMSHEETCARDUNLINKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cuisine_filters, LAYOUT_BOTTOMSHEETCUISINEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_edit_shareable, LAYOUT_BOTTOMSHEETEDITSHAREABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_experience_detail, LAYOUT_BOTTOMSHEETEXPERIENCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filters_detail, LAYOUT_BOTTOMSHEETFILTERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_gift_card_checkout, LAYOUT_BOTTOMSHEETGIFTCARDCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guidelines, LAYOUT_BOTTOMSHEETGUIDELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_image_gallery_detail, LAYOUT_BOTTOMSHEETIMAGEGALLERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_linked_card_detail_view, LAYOUT_BOTTOMSHEETLINKEDCARDDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_manage_cards, LAYOUT_BOTTOMSHEETMANAGECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_price_filters, LAYOUT_BOTTOMSHEETPRICEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_processing_fee_info_supporting_restaurants, LAYOUT_BOTTOMSHEETPROCESSINGFEEINFOSUPPORTINGRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_promo_added, LAYOUT_BOTTOMSHEETPROMOADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_qr_scan_for_referral, LAYOUT_BOTTOMSHEETQRSCANFORREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_redeem_reward, LAYOUT_BOTTOMSHEETREDEEMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_referral_partner_rewards, LAYOUT_BOTTOMSHEETREFERRALPARTNERREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_detail_view, LAYOUT_BOTTOMSHEETREWARDDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_education_with_cardlinking, LAYOUT_BOTTOMSHEETREWARDEDUCATIONWITHCARDLINKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_range, LAYOUT_BOTTOMSHEETREWARDRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_splitting_experience, LAYOUT_BOTTOMSHEETREWARDSPLITTINGEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_splitting_guest_status, LAYOUT_BOTTOMSHEETREWARDSPLITTINGGUESTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shareable_list_detail, LAYOUT_BOTTOMSHEETSHAREABLELISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shareable_list_filters, LAYOUT_BOTTOMSHEETSHAREABLELISTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shared_wish_list, LAYOUT_BOTTOMSHEETSHAREDWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sort_filters, LAYOUT_BOTTOMSHEETSORTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_vibe_filters, LAYOUT_BOTTOMSHEETVIBEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_view_receipt, LAYOUT_BOTTOMSHEETVIEWRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_web_view, LAYOUT_BOTTOMSHEETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_detail_dialog, LAYOUT_BRANDDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_glg_existing_user_bottomsheet, LAYOUT_CMSGLGEXISTINGUSERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_business_reviews, LAYOUT_DIALOGBUSINESSREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_linking_education, LAYOUT_DIALOGCARDLINKINGEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_shareable, LAYOUT_DIALOGCREATESHAREABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manage_account, LAYOUT_DIALOGMANAGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotions, LAYOUT_DIALOGPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disclaimer_permission_popup_view, LAYOUT_DISCLAIMERPERMISSIONPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experience_detail_dialog, LAYOUT_EXPERIENCEDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands, LAYOUT_FRAGMENTBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experiences, LAYOUT_FRAGMENTEXPERIENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_started, LAYOUT_FRAGMENTGETSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_earn_rewards, LAYOUT_FRAGMENTHOWTOEARNREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_phone_number, LAYOUT_FRAGMENTLOGINPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_onhouse, LAYOUT_FRAGMENTOFFERONHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_brands, LAYOUT_FRAGMENTSELECTBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_city, LAYOUT_FRAGMENTSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_entree, LAYOUT_FRAGMENTSELECTENTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_user_info, LAYOUT_FRAGMENTSIGNUPUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_screen_variant_2, LAYOUT_FRAGMENTSPLASHSCREENVARIANT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_code, LAYOUT_FRAGMENTTEXTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_to_eat, LAYOUT_FRAGMENTTIMETOEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_receipt, LAYOUT_FRAGMENTVIEWRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.how_to_redeem_code_view, LAYOUT_HOWTOREDEEMCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_recipient_section, LAYOUT_ITEMADDRECIPIENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_recipient_yellow_button, LAYOUT_ITEMADDRECIPIENTYELLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_shareable_list, LAYOUT_ITEMADDSHAREABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_from_dozens_of_brands, LAYOUT_ITEMCHOOSEFROMDOZENSOFBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_view, LAYOUT_ITEMCONTACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_initial_letter_heading, LAYOUT_ITEMCONTACTSINITIALLETTERHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_shareable_list, LAYOUT_ITEMCREATESHAREABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cuisine_filter, LAYOUT_ITEMCUISINEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_earn_rewards_card, LAYOUT_ITEMEARNREWARDSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_category, LAYOUT_ITEMFILTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_category_space, LAYOUT_ITEMFILTERCATEGORYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_how_rewards_work, LAYOUT_ITEMHOWREWARDSWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_gallery, LAYOUT_ITEMIMAGEGALLERY);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cuisine_filters_view, LAYOUT_LAYOUTCUISINEFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_persist_promo, LAYOUT_LAYOUTPERSISTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_filters_view, LAYOUT_LAYOUTPRICEFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seated_search_view, LAYOUT_LAYOUTSEATEDSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shareable_lists_filters_view, LAYOUT_LAYOUTSHAREABLELISTSFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sort_filters_view, LAYOUT_LAYOUTSORTFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_special_filters_view, LAYOUT_LAYOUTSPECIALFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vibe_filters_view, LAYOUT_LAYOUTVIBEFILTERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_dialog, LAYOUT_NOTIFICATIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_cms, LAYOUT_ONBOARDINGCMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_cms_glg, LAYOUT_ONBOARDINGCMSGLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_cms_instructions, LAYOUT_ONBOARDINGCMSINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_cms_introduction, LAYOUT_ONBOARDINGCMSINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_status_view, LAYOUT_PARTNERSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progess_dialog, LAYOUT_PROGESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_tab_view, LAYOUT_PURCHASETABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipient_experience_bottom_sheet, LAYOUT_RECIPIENTEXPERIENCEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_code_view, LAYOUT_REDEEMCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_reward_dialog, LAYOUT_REDEEMREWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_bonus_amount, LAYOUT_REFERRALBONUSAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_code, LAYOUT_REFERRALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_partner_view, LAYOUT_REFERRALPARTNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_reward_amount, LAYOUT_REFERRALREWARDAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referrals_section_view, LAYOUT_REFERRALSSECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referrals_tab_view, LAYOUT_REFERRALSTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reviews_dialog, LAYOUT_REVIEWSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_announcement_bottom_sheet_variant_a, LAYOUT_REWARDANNOUNCEMENTBOTTOMSHEETVARIANTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_splitting_warning_dialog, LAYOUT_REWARDSPLITTINGWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seated_message_dialog, LAYOUT_SEATEDMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shareable_list_popup_view, LAYOUT_SHAREABLELISTPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shareablelist_tab_view, LAYOUT_SHAREABLELISTTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_back_bottom_sheet, LAYOUT_TAKEBACKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_back_confirmation_bottom_sheet, LAYOUT_TAKEBACKCONFIRMATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_details, LAYOUT_VIEWCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_reward_range, LAYOUT_WIDGETREWARDRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_text_with_icon, LAYOUT_WIDGETTEXTWITHICON);
  }

  /**
   * Handles ids 1 to 50, the ones for which (id-1)/50 is 0. Each case builds the binding only when
   * the root view's tag is exactly that layout's "_0" tag. Any other tag throws
   * IllegalArgumentException naming the layout and the tag received. Only one tag per layout is
   * accepted, so a view tagged with any other suffix fails here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense id, not the R.layout value. An R.layout value passed here matches no
    // case and returns null.
    switch(internalId) {
      case  LAYOUT_BOTTOMSHEETADDCONTACTS: {
        // The literal is the receiver of equals. A tag that is not a String, such as an Integer
        // set on the view elsewhere, therefore just compares false and reaches the exception below
        // instead of failing with a ClassCastException. The tag cannot be null here, because
        // getDataBinder rejects a null tag before dispatching. The match is on the whole string,
        // so only this exact "layout/…_0" form is accepted for this layout.
        if ("layout/bottom_sheet_add_contacts_0".equals(tag)) {
          return new BottomSheetAddContactsBindingImpl(component, view);
        }
        // A known layout with a mismatched tag fails with this exception. An unknown layout, by
        // contrast, only yields null from getDataBinder. The message is built by string
        // concatenation, so it prints the tag's toString value whatever its type.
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
      case  LAYOUT_BOTTOMSHEETBRANDDETAIL: {
        if ("layout/bottom_sheet_brand_detail_0".equals(tag)) {
          return new BottomSheetBrandDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_brand_detail is invalid. Received: " + tag);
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
      case  LAYOUT_BOTTOMSHEETEDITSHAREABLE: {
        if ("layout/bottom_sheet_edit_shareable_0".equals(tag)) {
          return new BottomSheetEditShareableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_edit_shareable is invalid. Received: " + tag);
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
      case  LAYOUT_BOTTOMSHEETGIFTCARDCHECKOUT: {
        if ("layout/bottom_sheet_gift_card_checkout_0".equals(tag)) {
          return new BottomSheetGiftCardCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_gift_card_checkout is invalid. Received: " + tag);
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
      case  LAYOUT_BOTTOMSHEETREDEEMREWARD: {
        if ("layout/bottom_sheet_redeem_reward_0".equals(tag)) {
          return new BottomSheetRedeemRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_redeem_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREFERRALPARTNERREWARDS: {
        if ("layout/bottom_sheet_referral_partner_rewards_0".equals(tag)) {
          return new BottomSheetReferralPartnerRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_referral_partner_rewards is invalid. Received: " + tag);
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
      case  LAYOUT_BOTTOMSHEETREWARDRANGE: {
        if ("layout/bottom_sheet_reward_range_0".equals(tag)) {
          return new BottomSheetRewardRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reward_range is invalid. Received: " + tag);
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
      case  LAYOUT_BOTTOMSHEETWEBVIEW: {
        if ("layout/bottom_sheet_web_view_0".equals(tag)) {
          return new BottomSheetWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDDETAILDIALOG: {
        if ("layout/brand_detail_dialog_0".equals(tag)) {
          return new BrandDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CMSGLGEXISTINGUSERBOTTOMSHEET: {
        if ("layout/cms_glg_existing_user_bottomsheet_0".equals(tag)) {
          return new CmsGlgExistingUserBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cms_glg_existing_user_bottomsheet is invalid. Received: " + tag);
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
    }
    // This is reached only for an id outside 1 to 50. getDataBinder never sends one here, because
    // every id in that range has a case above.
    return null;
  }

  /**
   * Handles ids 51 to 100, the ones for which (id-1)/50 is 1, with the same tag rule as
   * internalGetViewDataBinding0. A case listed here whose id is not in that range would never be
   * reached from getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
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
        // The "2" belongs to the layout name itself, and the "_0" suffix is appended after it.
        // Trimming the literal to "…_variant_2" would stop it matching the tag stored on the view
        // and in InnerLayoutIdLookup.
        if ("layout/fragment_splash_screen_variant_2_0".equals(tag)) {
          return new FragmentSplashScreenVariant2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_screen_variant_2 is invalid. Received: " + tag);
      }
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
      case  LAYOUT_ITEMCHOOSEFROMDOZENSOFBRANDS: {
        if ("layout/item_choose_from_dozens_of_brands_0".equals(tag)) {
          return new ItemChooseFromDozensOfBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_from_dozens_of_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTVIEW: {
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
      case  LAYOUT_ITEMLINKANELIGIBLECARD: {
        if ("layout/item_link_an_eligible_card_0".equals(tag)) {
          return new ItemLinkAnEligibleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_link_an_eligible_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINKEDCARD: {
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
        // As with the splash layout, the "3" is part of the name and the tag still ends in "_0".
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
      // The tags are compared as whole strings. "layout/item_shareable_list_0" therefore does not
      // match the tags of item_shareable_list_restaurant or item_shareable_lists_filter, even
      // though the names share a prefix.
      case  LAYOUT_ITEMSHAREABLELIST: {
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
    }
    // This is reached only for an id outside 51 to 100, which getDataBinder does not produce.
    // Every id in that range has a case above.
    return null;
  }

  /**
   * Handles ids 101 to 138, the ones for which (id-1)/50 is 2. The bucket has room for ids up to
   * 150 before getDataBinder would need a fourth branch.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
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
      case  LAYOUT_LAYOUTCUISINEFILTERSVIEW: {
        if ("layout/layout_cuisine_filters_view_0".equals(tag)) {
          return new LayoutCuisineFiltersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cuisine_filters_view is invalid. Received: " + tag);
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
      case  LAYOUT_NOTIFICATIONSDIALOG: {
        if ("layout/notifications_dialog_0".equals(tag)) {
          return new NotificationsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_dialog is invalid. Received: " + tag);
      }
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
      case  LAYOUT_PROGESSDIALOG: {
        if ("layout/progess_dialog_0".equals(tag)) {
          return new ProgessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progess_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PURCHASETABVIEW: {
        if ("layout/purchase_tab_view_0".equals(tag)) {
          return new PurchaseTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_tab_view is invalid. Received: " + tag);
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
      case  LAYOUT_SHAREABLELISTPOPUPVIEW: {
        if ("layout/shareable_list_popup_view_0".equals(tag)) {
          return new ShareableListPopupViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shareable_list_popup_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREABLELISTTABVIEW: {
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
      case  LAYOUT_VIEWCARDDETAILS: {
        if ("layout/view_card_details_0".equals(tag)) {
          return new ViewCardDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_details is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETREWARDRANGE: {
        if ("layout/widget_reward_range_0".equals(tag)) {
          return new WidgetRewardRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_reward_range is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETTEXTWITHICON: {
        if ("layout/widget_text_with_icon_0".equals(tag)) {
          return new WidgetTextWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_text_with_icon is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 101 to 138. Every id in that range has a case above.
    return null;
  }

  /**
   * Resolves the binding for a layout inflated under a single root view. An unknown layout returns
   * null. A known layout whose root view has no tag throws RuntimeException. A known layout with a
   * tag other than its "_0" tag throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This translates the R.layout value into the dense id. The result is 0 for any value that is
    // not one of the 138 layouts registered in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only 0 can come back for an unknown layout, so this test separates "not handled here" from
    // every real id. An unknown layout skips the tag check entirely and returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // View.getTag() with no key reads the view's plain tag, not a keyed tag. That plain tag is
      // what the helpers compare.
      final Object tag = view.getTag();
      // This check runs before the bucket switch. A missing tag therefore throws for every known
      // layout, whichever helper would have handled it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the helper that holds the case for this id. Ids 1 to 50 give 0, ids
      // 51 to 100 give 1, and ids 101 to 138 give 2. For example, LAYOUT_FRAGMENTLOGINPHONENUMBER
      // is 50, and (50-1)/50 = 0. LAYOUT_FRAGMENTMYACCOUNT is 51, and (51-1)/50 = 1.
      // LAYOUT_ITEMFILTERCATEGORY is 73, and (73-1)/50 = 1. The boundaries here and the split of
      // cases across the three helpers must agree. If they disagree, the id is sent to a helper
      // with no case for it, and that helper returns null.
      switch((localizedLayoutId-1)/50) {
        // Ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 138.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout not in INTERNAL_LAYOUT_ID_LOOKUP, or for an id whose bucket has no case
    // above.
    return null;
  }

  /**
   * This overload takes an array of root views, and only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below cannot
    // throw ArrayIndexOutOfBoundsException. This happens even for a registered layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are not checked
      // here.
      final Object tag = views[0].getTag();
      // This applies the same null-tag rule as the single-view overload, tested on views[0] only.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * This is the inverse of the tag check in the helpers: it maps a tag string to its R.layout
   * value. A null tag and an unknown tag both return 0, so 0 means "not found" here just as it
   * does in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps null out of the HashMap lookup and gives it the same result as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact key match. "layout/fragment_store_0" yields R.layout.fragment_store,
    // while "fragment_store" or "layout/fragment_store" yields 0. The first call with a non-null
    // tag is what builds InnerLayoutIdLookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Unboxing a null Integer to int throws
    // NullPointerException, so an unknown tag would fail instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This is a reverse lookup for ids 0 to 99. Any other id, including a negative one, returns
   * null, because SparseArray.get returns null for a key it does not hold. Callers must handle a
   * null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers to consult besides this one. A new list is built on every call, so a
   * caller that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a holder class. The JVM initializes it on the first access to sKeys, which is the
   * first convertBrIdToString call, not when the outer class loads. Class initialization runs once
   * under the JVM's lock, so threads calling at the same time all see the fully filled table.
   */
  private static class InnerBrLookup {
    /**
     * The keys are 0 to 99 with no gaps, and the capacity of 100 matches them. The class is
     * private, so no code outside this file can reach the table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(100);

    static {
      // The names follow sorted order. "_all" comes first because '_' sorts before lowercase
      // letters, and it takes key 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "addRecipientButtonClickListener");
      sKeys.put(2, "addRecipientClickListener");
      sKeys.put(3, "alpha");
      sKeys.put(4, "amount");
      sKeys.put(5, "cardItem");
      sKeys.put(6, "chairCount");
      sKeys.put(7, "clickHandler");
      sKeys.put(8, "clickListener");
      sKeys.put(9, "clickListeners");
      sKeys.put(10, "code");
      sKeys.put(11, "contactName");
      sKeys.put(12, "contactNumber");
      sKeys.put(13, "contactsAdapter");
      sKeys.put(14, "date");
      sKeys.put(15, "descriptionString");
      sKeys.put(16, "displayName");
      sKeys.put(17, "featureTitle");
      sKeys.put(18, "firstItem");
      sKeys.put(19, "gifUrlStr");
      sKeys.put(20, "hideLargeTitle");
      sKeys.put(21, "initialLetters");
      sKeys.put(22, "isAddRecipientButton");
      sKeys.put(23, "isAddRecipientDisable");
      sKeys.put(24, "isAddRecipientRemove");
      sKeys.put(25, "isBottomSheet");
      sKeys.put(26, "isButtonEnabled");
      sKeys.put(27, "isChecked");
      sKeys.put(28, "isCompleteStatus");
      sKeys.put(29, "isContinueButtonEnabled");
      sKeys.put(30, "isEmpty");
      sKeys.put(31, "isEvenSplit");
      sKeys.put(32, "isFromInviteGuest");
      sKeys.put(33, "isLastItem");
      sKeys.put(34, "isMaxReached");
      sKeys.put(35, "isMinusDisabled");
      sKeys.put(36, "isPlusDisabled");
      sKeys.put(37, "isRemainingZero");
      sKeys.put(38, "isRemoveDisabled");
      sKeys.put(39, "isRewardSplit");
      sKeys.put(40, "isSwipeUpButtonActivated");
      sKeys.put(41, "isSwipeUpButtonDisable");
      sKeys.put(42, "isValid");
      sKeys.put(43, "item");
      sKeys.put(44, "itemClickListener");
      sKeys.put(45, "keyboardVisible");
      sKeys.put(46, "letter");
      sKeys.put(47, "listener");
      sKeys.put(48, "marginBottom");
      sKeys.put(49, "name");
      sKeys.put(50, "number");
      sKeys.put(51, "numberChangedListener");
      sKeys.put(52, "partnerRewardAmount");
      sKeys.put(53, "partnerStatusTitle1");
      sKeys.put(54, "placeholder");
      sKeys.put(55, "recipientStatusListAdapter");
      sKeys.put(56, "referralCallbacks");
      sKeys.put(57, "referralPartnerRewardAdapter");
      sKeys.put(58, "referralPartnerRewardBottomSheet");
      sKeys.put(59, "referralStatusAdapter");
      sKeys.put(60, "referralStatusViewHolder");
      sKeys.put(61, "referralsSectionBottomSheet");
      sKeys.put(62, "remainingValue");
      sKeys.put(63, "requestFocus");
      sKeys.put(64, "reward");
      sKeys.put(65, "rewardAmount");
      sKeys.put(66, "rewardEarnedAmount");
      sKeys.put(67, "rewardSplit");
      sKeys.put(68, "rewarded");
      sKeys.put(69, "scrollListener");
      sKeys.put(70, "searchBarSelected");
      sKeys.put(71, "selectedContactsAdapter");
      sKeys.put(72, "shareableItem");
      sKeys.put(73, "shouldWarningMessageAppear");
      sKeys.put(74, "showBackButton");
      sKeys.put(75, "showClearButton");
      sKeys.put(76, "showContactsList");
      sKeys.put(77, "showName");
      sKeys.put(78, "showNumber");
      sKeys.put(79, "showPartnerReward");
      sKeys.put(80, "showPartnerRewardSeeAll");
      sKeys.put(81, "showReferralSection");
      sKeys.put(82, "showReferralSeeAll");
      sKeys.put(83, "showSeeAll");
      sKeys.put(84, "smoothScrollToPosition");
      sKeys.put(85, "statusPlusReward");
      sKeys.put(86, "text");
      sKeys.put(87, "textAllCaps");
      sKeys.put(88, "textColor");
      sKeys.put(89, "textLetterSpacing");
      sKeys.put(90, "textMaxLines");
      sKeys.put(91, "textSize");
      sKeys.put(92, "type");
      sKeys.put(93, "typeface");
      sKeys.put(94, "uiState");
      sKeys.put(95, "userNameValue");
      sKeys.put(96, "userRewardShare");
      sKeys.put(97, "userSplitListadapter");
      sKeys.put(98, "valuesState");
      // This is the highest key. convertBrIdToString(100) and anything above it return null.
      sKeys.put(99, "warningMessage");
    }
  }

  /**
   * This is the tag-to-layout table behind getLayoutId. Its keys must be the same literals the
   * helpers compare against. getLayoutId reads this copy and getDataBinder reads the one in the
   * switch cases. If a layout is renamed in only one of them, a tag that getLayoutId resolves is
   * rejected by getDataBinder, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * new HashMap(138) rounds its table up to 256 buckets, with a resize threshold of 192 at the
     * default load factor of 0.75. The 138 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);

    static {
      // Every key is "layout/" plus the layout name plus "_0", and every value is the same
      // R.layout value used as a key in INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId(tag) followed by
      // getDataBinder with that layout id reaches the case that accepts the same tag.
      sKeys.put("layout/bottom_sheet_add_contacts_0", com.vc.voco.R.layout.bottom_sheet_add_contacts);
      sKeys.put("layout/bottom_sheet_add_other_number_0", com.vc.voco.R.layout.bottom_sheet_add_other_number);
      sKeys.put("layout/bottom_sheet_add_promo_0", com.vc.voco.R.layout.bottom_sheet_add_promo);
      sKeys.put("layout/bottom_sheet_add_to_shareable_0", com.vc.voco.R.layout.bottom_sheet_add_to_shareable);
      sKeys.put("layout/bottom_sheet_balance_detail_view_0", com.vc.voco.R.layout.bottom_sheet_balance_detail_view);
      sKeys.put("layout/bottom_sheet_brand_detail_0", com.vc.voco.R.layout.bottom_sheet_brand_detail);
      sKeys.put("layout/bottom_sheet_card_linked_0", com.vc.voco.R.layout.bottom_sheet_card_linked);
      sKeys.put("layout/bottom_sheet_card_unlinking_confirmation_0", com.vc.voco.R.layout.bottom_sheet_card_unlinking_confirmation);
      sKeys.put("layout/bottom_sheet_cuisine_filters_0", com.vc.voco.R.layout.bottom_sheet_cuisine_filters);
      sKeys.put("layout/bottom_sheet_edit_shareable_0", com.vc.voco.R.layout.bottom_sheet_edit_shareable);
      sKeys.put("layout/bottom_sheet_experience_detail_0", com.vc.voco.R.layout.bottom_sheet_experience_detail);
      sKeys.put("layout/bottom_sheet_filters_detail_0", com.vc.voco.R.layout.bottom_sheet_filters_detail);
      sKeys.put("layout/bottom_sheet_gift_card_checkout_0", com.vc.voco.R.layout.bottom_sheet_gift_card_checkout);
      sKeys.put("layout/bottom_sheet_guidelines_0", com.vc.voco.R.layout.bottom_sheet_guidelines);
      sKeys.put("layout/bottom_sheet_image_gallery_detail_0", com.vc.voco.R.layout.bottom_sheet_image_gallery_detail);
      sKeys.put("layout/bottom_sheet_linked_card_detail_view_0", com.vc.voco.R.layout.bottom_sheet_linked_card_detail_view);
      sKeys.put("layout/bottom_sheet_manage_cards_0", com.vc.voco.R.layout.bottom_sheet_manage_cards);
      sKeys.put("layout/bottom_sheet_price_filters_0", com.vc.voco.R.layout.bottom_sheet_price_filters);
      sKeys.put("layout/bottom_sheet_processing_fee_info_supporting_restaurants_0", com.vc.voco.R.layout.bottom_sheet_processing_fee_info_supporting_restaurants);
      sKeys.put("layout/bottom_sheet_promo_added_0", com.vc.voco.R.layout.bottom_sheet_promo_added);
      sKeys.put("layout/bottom_sheet_qr_scan_for_referral_0", com.vc.voco.R.layout.bottom_sheet_qr_scan_for_referral);
      sKeys.put("layout/bottom_sheet_redeem_reward_0", com.vc.voco.R.layout.bottom_sheet_redeem_reward);
      sKeys.put("layout/bottom_sheet_referral_partner_rewards_0", com.vc.voco.R.layout.bottom_sheet_referral_partner_rewards);
      sKeys.put("layout/bottom_sheet_reward_detail_view_0", com.vc.voco.R.layout.bottom_sheet_reward_detail_view);
      sKeys.put("layout/bottom_sheet_reward_education_with_cardlinking_0", com.vc.voco.R.layout.bottom_sheet_reward_education_with_cardlinking);
      sKeys.put("layout/bottom_sheet_reward_range_0", com.vc.voco.R.layout.bottom_sheet_reward_range);
      sKeys.put("layout/bottom_sheet_reward_splitting_experience_0", com.vc.voco.R.layout.bottom_sheet_reward_splitting_experience);
      sKeys.put("layout/bottom_sheet_reward_splitting_guest_status_0", com.vc.voco.R.layout.bottom_sheet_reward_splitting_guest_status);
      sKeys.put("layout/bottom_sheet_shareable_list_detail_0", com.vc.voco.R.layout.bottom_sheet_shareable_list_detail);
      sKeys.put("layout/bottom_sheet_shareable_list_filters_0", com.vc.voco.R.layout.bottom_sheet_shareable_list_filters);
      sKeys.put("layout/bottom_sheet_shared_wish_list_0", com.vc.voco.R.layout.bottom_sheet_shared_wish_list);
      sKeys.put("layout/bottom_sheet_sort_filters_0", com.vc.voco.R.layout.bottom_sheet_sort_filters);
      sKeys.put("layout/bottom_sheet_vibe_filters_0", com.vc.voco.R.layout.bottom_sheet_vibe_filters);
      sKeys.put("layout/bottom_sheet_view_receipt_0", com.vc.voco.R.layout.bottom_sheet_view_receipt);
      sKeys.put("layout/bottom_sheet_web_view_0", com.vc.voco.R.layout.bottom_sheet_web_view);
      sKeys.put("layout/brand_detail_dialog_0", com.vc.voco.R.layout.brand_detail_dialog);
      sKeys.put("layout/cms_glg_existing_user_bottomsheet_0", com.vc.voco.R.layout.cms_glg_existing_user_bottomsheet);
      sKeys.put("layout/dialog_business_reviews_0", com.vc.voco.R.layout.dialog_business_reviews);
      sKeys.put("layout/dialog_card_linking_education_0", com.vc.voco.R.layout.dialog_card_linking_education);
      sKeys.put("layout/dialog_create_shareable_0", com.vc.voco.R.layout.dialog_create_shareable);
      sKeys.put("layout/dialog_delete_account_0", com.vc.voco.R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_manage_account_0", com.vc.voco.R.layout.dialog_manage_account);
      sKeys.put("layout/dialog_promotions_0", com.vc.voco.R.layout.dialog_promotions);
      sKeys.put("layout/disclaimer_permission_popup_view_0", com.vc.voco.R.layout.disclaimer_permission_popup_view);
      sKeys.put("layout/experience_detail_dialog_0", com.vc.voco.R.layout.experience_detail_dialog);
      sKeys.put("layout/fragment_brands_0", com.vc.voco.R.layout.fragment_brands);
      sKeys.put("layout/fragment_experiences_0", com.vc.voco.R.layout.fragment_experiences);
      sKeys.put("layout/fragment_get_started_0", com.vc.voco.R.layout.fragment_get_started);
      sKeys.put("layout/fragment_how_to_earn_rewards_0", com.vc.voco.R.layout.fragment_how_to_earn_rewards);
      sKeys.put("layout/fragment_login_phone_number_0", com.vc.voco.R.layout.fragment_login_phone_number);
      sKeys.put("layout/fragment_my_account_0", com.vc.voco.R.layout.fragment_my_account);
      sKeys.put("layout/fragment_offer_onhouse_0", com.vc.voco.R.layout.fragment_offer_onhouse);
      sKeys.put("layout/fragment_password_0", com.vc.voco.R.layout.fragment_password);
      sKeys.put("layout/fragment_select_brands_0", com.vc.voco.R.layout.fragment_select_brands);
      sKeys.put("layout/fragment_select_city_0", com.vc.voco.R.layout.fragment_select_city);
      sKeys.put("layout/fragment_select_entree_0", com.vc.voco.R.layout.fragment_select_entree);
      sKeys.put("layout/fragment_signup_user_info_0", com.vc.voco.R.layout.fragment_signup_user_info);
      sKeys.put("layout/fragment_splash_screen_variant_2_0", com.vc.voco.R.layout.fragment_splash_screen_variant_2);
      sKeys.put("layout/fragment_store_0", com.vc.voco.R.layout.fragment_store);
      sKeys.put("layout/fragment_text_code_0", com.vc.voco.R.layout.fragment_text_code);
      sKeys.put("layout/fragment_time_to_eat_0", com.vc.voco.R.layout.fragment_time_to_eat);
      sKeys.put("layout/fragment_view_receipt_0", com.vc.voco.R.layout.fragment_view_receipt);
      sKeys.put("layout/how_to_redeem_code_view_0", com.vc.voco.R.layout.how_to_redeem_code_view);
      sKeys.put("layout/item_add_recipient_section_0", com.vc.voco.R.layout.item_add_recipient_section);
      sKeys.put("layout/item_add_recipient_yellow_button_0", com.vc.voco.R.layout.item_add_recipient_yellow_button);
      sKeys.put("layout/item_add_shareable_list_0", com.vc.voco.R.layout.item_add_shareable_list);
      sKeys.put("layout/item_choose_from_dozens_of_brands_0", com.vc.voco.R.layout.item_choose_from_dozens_of_brands);
      sKeys.put("layout/item_contact_view_0", com.vc.voco.R.layout.item_contact_view);
      sKeys.put("layout/item_contacts_initial_letter_heading_0", com.vc.voco.R.layout.item_contacts_initial_letter_heading);
      sKeys.put("layout/item_create_shareable_list_0", com.vc.voco.R.layout.item_create_shareable_list);
      sKeys.put("layout/item_cuisine_filter_0", com.vc.voco.R.layout.item_cuisine_filter);
      sKeys.put("layout/item_earn_rewards_card_0", com.vc.voco.R.layout.item_earn_rewards_card);
      sKeys.put("layout/item_filter_category_0", com.vc.voco.R.layout.item_filter_category);
      sKeys.put("layout/item_filter_category_space_0", com.vc.voco.R.layout.item_filter_category_space);
      sKeys.put("layout/item_how_rewards_work_0", com.vc.voco.R.layout.item_how_rewards_work);
      sKeys.put("layout/item_image_gallery_0", com.vc.voco.R.layout.item_image_gallery);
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
      sKeys.put("layout/layout_cuisine_filters_view_0", com.vc.voco.R.layout.layout_cuisine_filters_view);
      sKeys.put("layout/layout_persist_promo_0", com.vc.voco.R.layout.layout_persist_promo);
      sKeys.put("layout/layout_price_filters_view_0", com.vc.voco.R.layout.layout_price_filters_view);
      sKeys.put("layout/layout_seated_search_view_0", com.vc.voco.R.layout.layout_seated_search_view);
      sKeys.put("layout/layout_shareable_lists_filters_view_0", com.vc.voco.R.layout.layout_shareable_lists_filters_view);
      sKeys.put("layout/layout_sort_filters_view_0", com.vc.voco.R.layout.layout_sort_filters_view);
      sKeys.put("layout/layout_special_filters_view_0", com.vc.voco.R.layout.layout_special_filters_view);
      sKeys.put("layout/layout_vibe_filters_view_0", com.vc.voco.R.layout.layout_vibe_filters_view);
      sKeys.put("layout/notifications_dialog_0", com.vc.voco.R.layout.notifications_dialog);
      sKeys.put("layout/onboarding_cms_0", com.vc.voco.R.layout.onboarding_cms);
      sKeys.put("layout/onboarding_cms_glg_0", com.vc.voco.R.layout.onboarding_cms_glg);
      sKeys.put("layout/onboarding_cms_instructions_0", com.vc.voco.R.layout.onboarding_cms_instructions);
      sKeys.put("layout/onboarding_cms_introduction_0", com.vc.voco.R.layout.onboarding_cms_introduction);
      sKeys.put("layout/partner_status_view_0", com.vc.voco.R.layout.partner_status_view);
      sKeys.put("layout/progess_dialog_0", com.vc.voco.R.layout.progess_dialog);
      sKeys.put("layout/purchase_tab_view_0", com.vc.voco.R.layout.purchase_tab_view);
      sKeys.put("layout/recipient_experience_bottom_sheet_0", com.vc.voco.R.layout.recipient_experience_bottom_sheet);
      sKeys.put("layout/redeem_code_view_0", com.vc.voco.R.layout.redeem_code_view);
      sKeys.put("layout/redeem_reward_dialog_0", com.vc.voco.R.layout.redeem_reward_dialog);
      sKeys.put("layout/referral_bonus_amount_0", com.vc.voco.R.layout.referral_bonus_amount);
      sKeys.put("layout/referral_code_0", com.vc.voco.R.layout.referral_code);
      sKeys.put("layout/referral_partner_view_0", com.vc.voco.R.layout.referral_partner_view);
      sKeys.put("layout/referral_reward_amount_0", com.vc.voco.R.layout.referral_reward_amount);
      sKeys.put("layout/referrals_section_view_0", com.vc.voco.R.layout.referrals_section_view);
      sKeys.put("layout/referrals_tab_view_0", com.vc.voco.R.layout.referrals_tab_view);
      sKeys.put("layout/reviews_dialog_0", com.vc.voco.R.layout.reviews_dialog);
      sKeys.put("layout/reward_announcement_bottom_sheet_variant_a_0", com.vc.voco.R.layout.reward_announcement_bottom_sheet_variant_a);
      sKeys.put("layout/reward_splitting_warning_dialog_0", com.vc.voco.R.layout.reward_splitting_warning_dialog);
      sKeys.put("layout/seated_message_dialog_0", com.vc.voco.R.layout.seated_message_dialog);
      sKeys.put("layout/shareable_list_popup_view_0", com.vc.voco.R.layout.shareable_list_popup_view);
      sKeys.put("layout/shareablelist_tab_view_0", com.vc.voco.R.layout.shareablelist_tab_view);
      sKeys.put("layout/take_back_bottom_sheet_0", com.vc.voco.R.layout.take_back_bottom_sheet);
      sKeys.put("layout/take_back_confirmation_bottom_sheet_0", com.vc.voco.R.layout.take_back_confirmation_bottom_sheet);
      sKeys.put("layout/view_card_details_0", com.vc.voco.R.layout.view_card_details);
      sKeys.put("layout/widget_reward_range_0", com.vc.voco.R.layout.widget_reward_range);
      sKeys.put("layout/widget_text_with_icon_0", com.vc.voco.R.layout.widget_text_with_icon);
    }
  }
}
