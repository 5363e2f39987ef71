/*
 * Declares the typed view fields and two bindable variables of the reward-splitting guest status
 * bottom sheet, plus the static entry points that inflate or bind that layout. A concrete subclass
 * supplies the setters that store the variables and refresh the views; the getters here only
 * return the stored values. Each inflate and bind call resolves to the
 * bottom_sheet_reward_splitting_guest_status layout, using the default binding component unless
 * one is given.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;
import com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecipientStatusRecyclerViewAdapter;
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel;

/**
 * Fields are set once in the constructor and are final, so a view lookup can never point at a
 * stale view after binding.
 */
public abstract class BottomSheetRewardSplittingGuestStatusBinding extends ViewDataBinding {

    public final TextView done;
    public final TextView guestNeed;
    public final ConstraintLayout mainContent;
    public final ImageView progressBar;
    public final ConstraintLayout recipientListSection;
    public final RecyclerView recyclerViewRewardSplitStatusSection;
    /**
     * A nested binding for an included layout, not a plain view, so its own variables are set
     * through this field.
     */
    public final ReferralBonusAmountBinding referralAmountBonusSection;
    public final TextView rewardsSplitText;
    /**
     * Marked Bindable so a concrete subclass can notify observers when the adapter changes;
     * subclasses write it through setRecipientStatusListAdapter.
     */
    @Bindable
    protected SplitRewardRecipientStatusRecyclerViewAdapter mRecipientStatusListAdapter;
    @Bindable
    protected RewardSplitViewModel.GuestStatusClickListeners mClickListener;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and gives the number of observable
     * fields the subclass tracks.
     */
    protected BottomSheetRewardSplittingGuestStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                           TextView done, TextView guestNeed,
                                                           ConstraintLayout mainContent, ImageView progressBar,
                                                           ConstraintLayout recipientListSection,
                                                           RecyclerView recyclerViewRewardSplitStatusSection,
                                                           ReferralBonusAmountBinding referralAmountBonusSection,
                                                           TextView rewardsSplitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.done = done;
        this.guestNeed = guestNeed;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
        this.recipientListSection = recipientListSection;
        this.recyclerViewRewardSplitStatusSection = recyclerViewRewardSplitStatusSection;
        this.referralAmountBonusSection = referralAmountBonusSection;
        this.rewardsSplitText = rewardsSplitText;
    }

    /**
     * Abstract so that the subclass can store the adapter, mark itself dirty and request a rebind.
     */
    public abstract void setRecipientStatusListAdapter(@Nullable SplitRewardRecipientStatusRecyclerViewAdapter RecipientStatusListAdapter);

    public SplitRewardRecipientStatusRecyclerViewAdapter getRecipientStatusListAdapter() {
        return mRecipientStatusListAdapter;
    }

    public abstract void setClickListener(@Nullable RewardSplitViewModel.GuestStatusClickListeners ClickListener);

    public RewardSplitViewModel.GuestStatusClickListeners getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static BottomSheetRewardSplittingGuestStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetRewardSplittingGuestStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal returns the general binding type for the
        // given layout id.
        return (BottomSheetRewardSplittingGuestStatusBinding) ViewDataBinding.<BottomSheetRewardSplittingGuestStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_splitting_guest_status, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetRewardSplittingGuestStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetRewardSplittingGuestStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means layout params from a parent are not applied.
        return (BottomSheetRewardSplittingGuestStatusBinding) ViewDataBinding.<BottomSheetRewardSplittingGuestStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_splitting_guest_status, null, false, component);
    }

    public static BottomSheetRewardSplittingGuestStatusBinding bind(@NonNull View view) {
        // Binds an already-inflated view, which must come from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetRewardSplittingGuestStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetRewardSplittingGuestStatusBinding) bind(component, view, R.layout.bottom_sheet_reward_splitting_guest_status);
    }
}
