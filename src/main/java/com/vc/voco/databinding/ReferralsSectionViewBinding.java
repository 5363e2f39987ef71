/*
 * Declares the binding type for the referrals_section_view layout: eight views fixed in the
 * constructor, plus six variables marked @Bindable. Each variable has an abstract setter for the
 * concrete subclass to implement, and a getter that returns the protected field as it was last
 * stored. The static inflate and bind overloads all pass R.layout.referrals_section_view to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library supplies the concrete
 * instance.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.vc.voco.R;
import com.vc.voco.features.myaccount.views.ReferralCallbacks;
import com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter;
import com.vc.voco.features.myaccount.views.bottomsheets.ReferralsSectionBottomSheet;

public abstract class ReferralsSectionViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton arrowDown;
    @NonNull
    public final MaterialButton buttonReferFriends;
    @NonNull
    public final TextView earnRewards;
    @NonNull
    public final RecyclerView recyclerViewPartnerRewards;
    @NonNull
    public final TextView rewardAmountView;
    @NonNull
    public final TextView seeAll;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView title;
    /**
     * These fields change only through writes by the subclass. The reference types may be null,
     * and the getters return them as is.
     */
    @Bindable
    protected ReferralCallbacks mReferralCallbacks;
    @Bindable
    protected ReferralStatusRecyclerViewAdapter mReferralStatusAdapter;
    @Bindable
    protected ReferralsSectionBottomSheet mReferralsSectionBottomSheet;
    /**
     * An int, so it reads as 0 until a value is set. The Boolean fields below read as null
     * instead.
     */
    @Bindable
    protected int mRewardAmount;
    @Bindable
    protected Boolean mShowSeeAll;
    @Bindable
    protected Boolean mIsBottomSheet;

    @SuppressWarnings("unchecked")
    protected ReferralsSectionViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageButton arrowDown, @NonNull MaterialButton buttonReferFriends,
        @NonNull TextView earnRewards, @NonNull RecyclerView recyclerViewPartnerRewards,
        @NonNull TextView rewardAmountView, @NonNull TextView seeAll, @NonNull View separator,
        @NonNull TextView title
    ) {
        // The subclass chooses the local field count, which is the number of observed fields it
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowDown = arrowDown;
        this.buttonReferFriends = buttonReferFriends;
        this.earnRewards = earnRewards;
        this.recyclerViewPartnerRewards = recyclerViewPartnerRewards;
        this.rewardAmountView = rewardAmountView;
        this.seeAll = seeAll;
        this.separator = separator;
        this.title = title;
    }

    /**
     * The getter below only reads mReferralCallbacks. Storing the value and triggering a rebind is
     * left to the implementing subclass.
     */
    public abstract void setReferralCallbacks(@Nullable ReferralCallbacks referralCallbacks);

    @Nullable
    public ReferralCallbacks getReferralCallbacks() {
        return mReferralCallbacks;
    }

    public abstract void setReferralStatusAdapter(@Nullable ReferralStatusRecyclerViewAdapter referralStatusAdapter);

    @Nullable
    public ReferralStatusRecyclerViewAdapter getReferralStatusAdapter() {
        return mReferralStatusAdapter;
    }

    public abstract void setReferralsSectionBottomSheet(@Nullable ReferralsSectionBottomSheet referralsSectionBottomSheet);

    @Nullable
    public ReferralsSectionBottomSheet getReferralsSectionBottomSheet() {
        return mReferralsSectionBottomSheet;
    }

    public abstract void setRewardAmount(int rewardAmount);

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public abstract void setShowSeeAll(@Nullable Boolean showSeeAll);

    @Nullable
    public Boolean getShowSeeAll() {
        return mShowSeeAll;
    }

    /**
     * Takes a nullable Boolean, so there are three states, true, false and null, and the
     * implementation decides how null is treated.
     */
    public abstract void setIsBottomSheet(@Nullable Boolean isBottomSheet);

    @Nullable
    public Boolean getIsBottomSheet() {
        return mIsBottomSheet;
    }

    @NonNull
    public static ReferralsSectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReferralsSectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to the given parent. The parent is
        // also used for layout parameters.
        return ViewDataBinding.<ReferralsSectionViewBinding>inflateInternal(inflater, R.layout.referrals_section_view, root, attachToRoot, component);
    }

    @NonNull
    public static ReferralsSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReferralsSectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller has to attach the returned root
        // itself.
        return ViewDataBinding.<ReferralsSectionViewBinding>inflateInternal(inflater, R.layout.referrals_section_view, null, false, component);
    }

    public static ReferralsSectionViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReferralsSectionViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view of this layout. The cast relies on the library returning the
        // binding class registered for R.layout.referrals_section_view.
        return (ReferralsSectionViewBinding)bind(component, view, R.layout.referrals_section_view);
    }
}
