/*
 * Binds the booking detail layout by mapping its views and five included layouts into a ten-slot
 * array, then registering each included binding as contained so that it is driven from here. The
 * class has no variables of its own, so its work is fan-out: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each repeat the call on all five nested bindings.
 * onFieldChange routes a change notice by local field id to a handler. That handler sets one dirty
 * bit when the whole nested binding reports a change.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ViewBookingDetailBindingImpl extends ViewBookingDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are ten slots: 0 is the root, 1 the invite-guest section, 2 to 6 the included layouts,
    // and 7 to 9 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Includes are grouped by the slot of their parent view. The menu button and restaurant card
    // sit under the root, in slots 5 and 6.
    sIncludes.setIncludes(0, 
            new String[] {"list_option_menu_button", "detail_view_restaurant_card"},
            new int[] {5,6},
            new int[] {com.vc.voco.R.layout.list_option_menu_button,
                com.vc.voco.R.layout.detail_view_restaurant_card});
    // The two referral layouts and the invite-guest item sit inside slot 1 and fill slots 2 to 4.
    sIncludes.setIncludes(1, 
            new String[] {"detail_referral_amount", "detail_referral_amount_walkin", "item_invite_guest"},
            new int[] {2,3,4},
            new int[] {com.vc.voco.R.layout.detail_referral_amount,
                com.vc.voco.R.layout.detail_referral_amount_walkin,
                com.vc.voco.R.layout.item_invite_guest});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewMapImage, 7);
    sViewsWithIds.put(R.id.textViewGalleryLabel, 8);
    sViewsWithIds.put(R.id.recyclerViewImages, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewBookingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewBookingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observed local fields, one per nested binding, matching the ids handled
    // in onFieldChange.
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (com.vc.voco.databinding.ItemInviteGuestBinding) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.vc.voco.databinding.ListOptionMenuButtonBinding) bindings[5]
        , (com.vc.voco.databinding.DetailReferralAmountBinding) bindings[2]
        , (com.vc.voco.databinding.DetailReferralAmountWalkinBinding) bindings[3]
        , (com.vc.voco.databinding.DetailViewRestaurantCardBinding) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each nested binding to this one, so that a rebind a nested binding requests is routed
    // through this binding.
    setContainedBinding(this.viewInviteGuest);
    this.viewInviteGuestSection.setTag(null);
    setContainedBinding(this.viewListOptionMenuButton);
    setContainedBinding(this.viewReferralSection);
    setContainedBinding(this.viewReferralSectionWalkIn);
    setContainedBinding(this.viewRestaurant);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the catch-all bit. The nested bindings are invalidated as well, because this flag
        // alone would not rebind their views.
        mDirtyFlags = 0x20L;
    }
    viewReferralSection.invalidateAll();
    viewReferralSectionWalkIn.invalidateAll();
    viewInviteGuest.invalidateAll();
    viewListOptionMenuButton.invalidateAll();
    viewRestaurant.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // These checks run only after the own mask, so they happen only when this binding has nothing
    // pending, and the first pending nested binding ends the search.
    if (viewReferralSection.hasPendingBindings()) {
      return true;
    }
    if (viewReferralSectionWalkIn.hasPendingBindings()) {
      return true;
    }
    if (viewInviteGuest.hasPendingBindings()) {
      return true;
    }
    if (viewListOptionMenuButton.hasPendingBindings()) {
      return true;
    }
    if (viewRestaurant.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passed down so that observers in the nested bindings follow the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    viewReferralSection.setLifecycleOwner(lifecycleOwner);
    viewReferralSectionWalkIn.setLifecycleOwner(lifecycleOwner);
    viewInviteGuest.setLifecycleOwner(lifecycleOwner);
    viewListOptionMenuButton.setLifecycleOwner(lifecycleOwner);
    viewRestaurant.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field ids 0 to 4 cover the five nested bindings, and any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewReferralSectionWalkIn((com.vc.voco.databinding.DetailReferralAmountWalkinBinding) object, fieldId);
      case 1 :
        return onChangeViewInviteGuest((com.vc.voco.databinding.ItemInviteGuestBinding) object, fieldId);
      case 2 :
        return onChangeViewListOptionMenuButton((com.vc.voco.databinding.ListOptionMenuButtonBinding) object, fieldId);
      case 3 :
        return onChangeViewRestaurant((com.vc.voco.databinding.DetailViewRestaurantCardBinding) object, fieldId);
      case 4 :
        return onChangeViewReferralSection((com.vc.voco.databinding.DetailReferralAmountBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewReferralSectionWalkIn(com.vc.voco.databinding.DetailReferralAmountWalkinBinding ViewReferralSectionWalkIn, int fieldId) {
    // Only a whole-binding change (BR._all) sets the bit. Any single-property notice returns false
    // and leaves the mask unchanged. The other handlers follow this pattern with bits 0x2 to 0x10.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewInviteGuest(com.vc.voco.databinding.ItemInviteGuestBinding ViewInviteGuest, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewListOptionMenuButton(com.vc.voco.databinding.ListOptionMenuButtonBinding ViewListOptionMenuButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewRestaurant(com.vc.voco.databinding.DetailViewRestaurantCardBinding ViewRestaurant, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewReferralSection(com.vc.voco.databinding.DetailReferralAmountBinding ViewReferralSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions here. The mask is cleared, and each nested binding runs its own
    // pending bindings now, in the same order invalidateAll uses.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewReferralSection);
    executeBindingsOn(viewReferralSectionWalkIn);
    executeBindingsOn(viewInviteGuest);
    executeBindingsOn(viewListOptionMenuButton);
    executeBindingsOn(viewRestaurant);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted without storing anything, since no variables are declared.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewReferralSectionWalkIn
      flag 1 (0x2L): viewInviteGuest
      flag 2 (0x4L): viewListOptionMenuButton
      flag 3 (0x8L): viewRestaurant
      flag 4 (0x10L): viewReferralSection
      flag 5 (0x20L): null
    flag mapping end*/
}
