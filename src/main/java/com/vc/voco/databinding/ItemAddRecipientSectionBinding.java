/*
 * Binds a recipient-adding section layout to five views and five bindable values: a
 * RewardSplitViewModel click listener, three Boolean switches and a remaining-amount String.
 * Getters read the protected fields, while the setters are abstract, so a subclass decides how
 * each value is stored and pushed into the views. The inflate overloads and bind produce instances
 * for the item_add_recipient_section layout. Each overload without a component fills in
 * DataBindingUtil's default component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel;

public abstract class ItemAddRecipientSectionBinding extends ViewDataBinding {
  /**
   * The five view fields are assigned once in the constructor and are final from then on.
   */
  @NonNull
  public final Button addRecipientIcon;

  @NonNull
  public final ConstraintLayout addrecipientClickableSection;

  @NonNull
  public final ConstraintLayout addrecipientSection;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final TextView remainingText;

  /**
   * Listener value reached through getAddRecipientClickListener. It stays null until a subclass
   * stores one.
   */
  @Bindable
  protected RewardSplitViewModel.RewardSplitClickListeners mAddRecipientClickListener;

  /**
   * Boxed Boolean, so it can be null as well as true or false. Code that reads it must handle null
   * before unboxing.
   */
  @Bindable
  protected Boolean mIsAddRecipientDisable;

  /**
   * Also a nullable Boolean, and it starts null.
   */
  @Bindable
  protected Boolean mIsAddRecipientRemove;

  /**
   * Nullable Boolean, null until a setter stores a value.
   */
  @Bindable
  protected Boolean mIsRemainingZero;

  /**
   * Text value for the remaining amount. It is null until set.
   */
  @Bindable
  protected String mRemainingValue;

  /**
   * The view arguments arrive in this fixed order: icon, clickable section, section, amount, text.
   * The subclass must pass them in the same order.
   */
  protected ItemAddRecipientSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addRecipientIcon, ConstraintLayout addrecipientClickableSection,
      ConstraintLayout addrecipientSection, TextView remainingAmount, TextView remainingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecipientIcon = addRecipientIcon;
    this.addrecipientClickableSection = addrecipientClickableSection;
    this.addrecipientSection = addrecipientSection;
    this.remainingAmount = remainingAmount;
    this.remainingText = remainingText;
  }

  /**
   * Abstract: the subclass is responsible for writing mIsAddRecipientDisable and requesting any
   * view update.
   */
  public abstract void setIsAddRecipientDisable(@Nullable Boolean isAddRecipientDisable);

  @Nullable
  public Boolean getIsAddRecipientDisable() {
    // Returns the field as it stands, which may be null.
    return mIsAddRecipientDisable;
  }

  /**
   * Abstract setter for mRemainingValue, implemented by a subclass.
   */
  public abstract void setRemainingValue(@Nullable String remainingValue);

  @Nullable
  public String getRemainingValue() {
    // May be null if no value was ever set.
    return mRemainingValue;
  }

  /**
   * Abstract setter for mIsRemainingZero.
   */
  public abstract void setIsRemainingZero(@Nullable Boolean isRemainingZero);

  @Nullable
  public Boolean getIsRemainingZero() {
    // Returns null until a subclass stores a value.
    return mIsRemainingZero;
  }

  /**
   * Abstract setter for mIsAddRecipientRemove.
   */
  public abstract void setIsAddRecipientRemove(@Nullable Boolean isAddRecipientRemove);

  @Nullable
  public Boolean getIsAddRecipientRemove() {
    return mIsAddRecipientRemove;
  }

  /**
   * Abstract setter for the listener held in mAddRecipientClickListener.
   */
  public abstract void setAddRecipientClickListener(
      @Nullable RewardSplitViewModel.RewardSplitClickListeners addRecipientClickListener);

  @Nullable
  public RewardSplitViewModel.RewardSplitClickListeners getAddRecipientClickListener() {
    // No copy is made: the stored reference itself is returned.
    return mAddRecipientClickListener;
  }

  /**
   * root may be null. With attachToRoot false, root only serves as the parent reference.
   */
  @NonNull
  public static ItemAddRecipientSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddRecipientSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class built by inflateInternal.
    return ViewDataBinding.<ItemAddRecipientSectionBinding>inflateInternal(inflater, R.layout.item_add_recipient_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddRecipientSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which leads to a parentless, unattached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddRecipientSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root.
    return ViewDataBinding.<ItemAddRecipientSectionBinding>inflateInternal(inflater, R.layout.item_add_recipient_section, null, false, component);
  }

  public static ItemAddRecipientSectionBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddRecipientSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id.
    return (ItemAddRecipientSectionBinding)bind(component, view, R.layout.item_add_recipient_section);
  }
}
