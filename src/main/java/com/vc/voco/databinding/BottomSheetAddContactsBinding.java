/*
 * Holds the typed view references and bindable state for the bottom_sheet_add_contacts layout, and
 * builds that binding from a LayoutInflater or an existing view. Callers obtain an instance
 * through inflate or bind, which delegate to ViewDataBinding with this layout id, and then set the
 * bindable variables through the setters. The setters are abstract:
 * BottomSheetAddContactsBindingImpl stores each value in the matching protected field, marks it
 * dirty and schedules a pass that pushes it to the eleven view fields. The getters only read those
 * fields back, so they return whatever the last setter call stored.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel;
import com.vc.voco.features.manageTab.manageBookings.views.adapters.ContactRecyclerViewAdapter;
import com.vc.voco.features.manageTab.manageBookings.views.adapters.SelectedContactRecyclerViewAdapter;

public abstract class BottomSheetAddContactsBinding extends ViewDataBinding {
  @NonNull
  public final Button addContactButton;

  @NonNull
  public final RecyclerView addedRecyclerView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView connectContactsText;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView imageViewLeftDrawable;

  @NonNull
  public final TextView maxReached;

  @NonNull
  public final TextView textAddNumber;

  @NonNull
  public final TextView title;

  /**
   * Boxed so it can be null before the first set; the binding pass unboxes it with safeUnbox,
   * which turns null into false, so an unset value hides the maxReached text.
   */
  @Bindable
  protected Boolean mIsMaxReached;

  @Bindable
  protected com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter mContactsAdapter;

  @Bindable
  protected RecyclerView.OnScrollListener mScrollListener;

  @Bindable
  protected Boolean mIsContinueButtonEnabled;

  @Bindable
  protected com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter mSelectedContactsAdapter;

  /**
   * Typed as Object so either AddContactsClickListeners type can be stored; the click dispatcher
   * checks which one it holds when a view is tapped.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Primitive int, so it reads 0 until setSmoothScrollToPosition is called, and that 0 is passed
   * to the scroll helper on the first binding pass.
   */
  @Bindable
  protected int mSmoothScrollToPosition;

  @Bindable
  protected String mFeatureTitle;

  @Bindable
  protected Boolean mHideLargeTitle;

  @Bindable
  protected Boolean mShowContactsList;

  @Bindable
  protected Boolean mSearchBarSelected;

  @Bindable
  protected Boolean mIsRewardSplit;

  /**
   * Each view argument must be the view the subclass found for that field; the fields are final,
   * so the references cannot be swapped after construction.
   */
  protected BottomSheetAddContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addContactButton, RecyclerView addedRecyclerView, TextView cancel, Button connectButton,
      TextView connectContactsText, RecyclerView contactsList, Button continueButton,
      ImageView imageViewLeftDrawable, TextView maxReached, TextView textAddNumber, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactButton = addContactButton;
    this.addedRecyclerView = addedRecyclerView;
    this.cancel = cancel;
    this.connectButton = connectButton;
    this.connectContactsText = connectContactsText;
    this.contactsList = contactsList;
    this.continueButton = continueButton;
    this.imageViewLeftDrawable = imageViewLeftDrawable;
    this.maxReached = maxReached;
    this.textAddNumber = textAddNumber;
    this.title = title;
  }

  /**
   * Implementations store the value, mark its dirty bit and request a rebind, so the view changes
   * on the next binding pass rather than inside this call.
   */
  public abstract void setIsMaxReached(@Nullable Boolean isMaxReached);

  @Nullable
  public Boolean getIsMaxReached() {
    return mIsMaxReached;
  }

  public abstract void setContactsAdapter(@Nullable com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter contactsAdapter);

  @Nullable
  public com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter getContactsAdapter() {
    return mContactsAdapter;
  }

  public abstract void setScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener);

  @Nullable
  public RecyclerView.OnScrollListener getScrollListener() {
    return mScrollListener;
  }

  public abstract void setIsContinueButtonEnabled(@Nullable Boolean isContinueButtonEnabled);

  @Nullable
  public Boolean getIsContinueButtonEnabled() {
    return mIsContinueButtonEnabled;
  }

  public abstract void setSelectedContactsAdapter(
      @Nullable com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter selectedContactsAdapter);

  @Nullable
  public com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter getSelectedContactsAdapter() {
    return mSelectedContactsAdapter;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setSmoothScrollToPosition(int smoothScrollToPosition);

  public int getSmoothScrollToPosition() {
    return mSmoothScrollToPosition;
  }

  public abstract void setFeatureTitle(@Nullable String featureTitle);

  @Nullable
  public String getFeatureTitle() {
    return mFeatureTitle;
  }

  public abstract void setHideLargeTitle(@Nullable Boolean hideLargeTitle);

  @Nullable
  public Boolean getHideLargeTitle() {
    return mHideLargeTitle;
  }

  public abstract void setShowContactsList(@Nullable Boolean showContactsList);

  @Nullable
  public Boolean getShowContactsList() {
    return mShowContactsList;
  }

  public abstract void setSearchBarSelected(@Nullable Boolean searchBarSelected);

  @Nullable
  public Boolean getSearchBarSelected() {
    return mSearchBarSelected;
  }

  public abstract void setIsRewardSplit(@Nullable Boolean isRewardSplit);

  @Nullable
  public Boolean getIsRewardSplit() {
    return mIsRewardSplit;
  }

  /**
   * Shortest full form: uses the default binding component and lets the caller choose the parent
   * and whether to attach to it.
   */
  @NonNull
  public static BottomSheetAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id is what ties the inflated tree to this binding type; with attachToRoot
    // false the parent is used only for layout parameters.
    return ViewDataBinding.<BottomSheetAddContactsBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it to a container.
   */
  @NonNull
  @Deprecated
  public static BottomSheetAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddContactsBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_contacts, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from bottom_sheet_add_contacts instead of inflating a
   * new one.
   */
  public static BottomSheetAddContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns a general ViewDataBinding, so the result is cast to this type; the
    // layout id picks which binding class is built.
    return (BottomSheetAddContactsBinding)bind(component, view, R.layout.bottom_sheet_add_contacts);
  }
}
