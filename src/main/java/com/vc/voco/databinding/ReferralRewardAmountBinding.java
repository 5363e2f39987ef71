/*
 * Declares the binding type for the referral_reward_amount layout, which exposes two TextViews set
 * once through the constructor. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind, always
 * with R.layout.referral_reward_amount. The concrete object returned comes from the data binding
 * library.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ReferralRewardAmountBinding extends ViewDataBinding {
    @NonNull
    public final TextView referralAmount;
    @NonNull
    public final TextView referralFirstText;

    @SuppressWarnings("unchecked")
    protected ReferralRewardAmountBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView referralAmount, @NonNull TextView referralFirstText
    ) {
        // The local field count comes from the subclass, which passes 0 because this layout
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.referralAmount = referralAmount;
        this.referralFirstText = referralFirstText;
    }

    @NonNull
    public static ReferralRewardAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, so callers only pass the
        // inflater, the parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReferralRewardAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReferralRewardAmountBinding>inflateInternal(inflater, R.layout.referral_reward_amount, root, attachToRoot, component);
    }

    @NonNull
    public static ReferralRewardAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReferralRewardAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller has to add the
        // returned root to a view hierarchy itself.
        return ViewDataBinding.<ReferralRewardAmountBinding>inflateInternal(inflater, R.layout.referral_reward_amount, null, false, component);
    }

    public static ReferralRewardAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReferralRewardAmountBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view of this layout. The cast relies on the library
        // returning the binding class registered for R.layout.referral_reward_amount.
        return (ReferralRewardAmountBinding)bind(component, view, R.layout.referral_reward_amount);
    }
}
