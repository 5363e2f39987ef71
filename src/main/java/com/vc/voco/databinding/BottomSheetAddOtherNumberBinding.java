/*
 * Declares the typed view handles and bindable variables for the add-other-number bottom sheet
 * layout, and the static entry points that inflate or bind that layout. Callers get an instance
 * through inflate or bind, which hand off to ViewDataBinding with
 * R.layout.bottom_sheet_add_other_number. The concrete subclass supplies the setters and the view
 * updates. The protected m-prefixed fields hold the current variable values: the subclass setters
 * write them before scheduling a rebind, and the getters here only read them back.
 */
package com.vc.voco.databinding;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.vc.voco.R;
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel;

public abstract class BottomSheetAddOtherNumberBinding extends ViewDataBinding {
  /**
   * View handles are final and set once in the constructor, so each one refers to the same view
   * for the life of the binding.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout number;

  @NonNull
  public final TextView smallTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Kept as a nullable Boolean; when the bindings run, a null here is unboxed to false.
   */
  @Bindable
  protected Boolean mKeyboardVisible;

  @Bindable
  protected Boolean mIsButtonEnabled;

  /**
   * Plain int, so it is 0 until setMarginBottom is called.
   */
  @Bindable
  protected int mMarginBottom;

  /**
   * Held as LiveData so the binding can observe it; text typed into editTextName is also written
   * back into it.
   */
  @Bindable
  protected MutableLiveData<String> mContactName;

  /**
   * Paired with editText in both directions: its value is shown in the field, and edits are
   * written back into it.
   */
  @Bindable
  protected MutableLiveData<String> mContactNumber;

  /**
   * Read at click time, so replacing it takes effect on the next tap without any view being
   * rebound.
   */
  @Bindable
  protected AddContactsViewModel.AddOtherContactClickListener mClickListeners;

  @Bindable
  protected PhoneNumberFormattingTextWatcher mNumberChangedListener;

  @Bindable
  protected Boolean mIsFromInviteGuest;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 2,
   * one for each LiveData variable.
   */
  protected BottomSheetAddOtherNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, EditText editText, EditText editTextName, TextInputLayout name,
      TextInputLayout number, TextView smallTitle, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.editText = editText;
    this.editTextName = editTextName;
    this.name = name;
    this.number = number;
    this.smallTitle = smallTitle;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Each abstract setter is implemented to store its value in the matching m field and request a
   * rebind; the getter beside it only reads that field.
   */
  public abstract void setKeyboardVisible(@Nullable Boolean keyboardVisible);

  @Nullable
  public Boolean getKeyboardVisible() {
    return mKeyboardVisible;
  }

  public abstract void setIsButtonEnabled(@Nullable Boolean isButtonEnabled);

  @Nullable
  public Boolean getIsButtonEnabled() {
    return mIsButtonEnabled;
  }

  public abstract void setMarginBottom(int marginBottom);

  public int getMarginBottom() {
    return mMarginBottom;
  }

  public abstract void setContactName(@Nullable MutableLiveData<String> contactName);

  @Nullable
  public MutableLiveData<String> getContactName() {
    return mContactName;
  }

  public abstract void setContactNumber(@Nullable MutableLiveData<String> contactNumber);

  @Nullable
  public MutableLiveData<String> getContactNumber() {
    return mContactNumber;
  }

  public abstract void setClickListeners(@Nullable AddContactsViewModel.AddOtherContactClickListener clickListeners);

  @Nullable
  public AddContactsViewModel.AddOtherContactClickListener getClickListeners() {
    return mClickListeners;
  }

  public abstract void setNumberChangedListener(@Nullable PhoneNumberFormattingTextWatcher numberChangedListener);

  @Nullable
  public PhoneNumberFormattingTextWatcher getNumberChangedListener() {
    return mNumberChangedListener;
  }

  public abstract void setIsFromInviteGuest(@Nullable Boolean isFromInviteGuest);

  @Nullable
  public Boolean getIsFromInviteGuest() {
    return mIsFromInviteGuest;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BottomSheetAddOtherNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddOtherNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddOtherNumberBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_other_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static BottomSheetAddOtherNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddOtherNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddOtherNumberBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_other_number, null, false, component);
  }

  /**
   * Binds a view already inflated from bottom_sheet_add_other_number; the cast assumes the view
   * came from that layout.
   */
  public static BottomSheetAddOtherNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddOtherNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAddOtherNumberBinding)bind(component, view, R.layout.bottom_sheet_add_other_number);
  }
}
