/*
 * Declares the view references and the single bindable listener variable for the yellow
 * add-recipient button layout, plus the static entry points that inflate or bind
 * R.layout.item_add_recipient_yellow_button. Overloads without a component forward to the
 * component-taking versions with DataBindingUtil's default component. The concrete subclass
 * supplies the setter and all rebinding logic.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel;

public abstract class ItemAddRecipientYellowButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addRecipientIcon;

  @NonNull
  public final ConstraintLayout addRecipientInnerSection;

  @NonNull
  public final ConstraintLayout addRecipientSection;

  @Bindable
  protected RewardSplitViewModel.RewardSplitClickListeners mAddRecipientButtonClickListener;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the three views arrive
   * from its mapped bindings array.
   */
  protected ItemAddRecipientYellowButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addRecipientIcon,
      ConstraintLayout addRecipientInnerSection, ConstraintLayout addRecipientSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecipientIcon = addRecipientIcon;
    this.addRecipientInnerSection = addRecipientInnerSection;
    this.addRecipientSection = addRecipientSection;
  }

  public abstract void setAddRecipientButtonClickListener(
      @Nullable RewardSplitViewModel.RewardSplitClickListeners addRecipientButtonClickListener);

  @Nullable
  public RewardSplitViewModel.RewardSplitClickListeners getAddRecipientButtonClickListener() {
    // Returns the stored value without triggering a rebind; null until a listener is set.
    return mAddRecipientButtonClickListener;
  }

  @NonNull
  public static ItemAddRecipientYellowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters, as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddRecipientYellowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddRecipientYellowButtonBinding>inflateInternal(inflater, R.layout.item_add_recipient_yellow_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddRecipientYellowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddRecipientYellowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddRecipientYellowButtonBinding>inflateInternal(inflater, R.layout.item_add_recipient_yellow_button, null, false, component);
  }

  public static ItemAddRecipientYellowButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddRecipientYellowButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the mapper build this layout's binding for an already inflated
    // view.
    return (ItemAddRecipientYellowButtonBinding)bind(component, view, R.layout.item_add_recipient_yellow_button);
  }
}
