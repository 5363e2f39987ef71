/*
 * Binds the referrals section layout to six variables: a bottom sheet, a see-all flag, a
 * bottom-sheet flag, callbacks, a reward amount and a status adapter. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock, then updates only the views whose inputs changed.
 * Three click listeners are built once in the constructor with source ids 1 to 3 and all route to
 * _internalCallbackOnClick. That method reads the current bottom sheet or callbacks at click time
 * and skips the call when it is null.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;
import com.vc.voco.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that every click on the three bound buttons arrives at
 * one method, keyed by the listener's source id.
 */
public class ReferralsSectionViewBindingImpl extends ReferralsSectionViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no bound expression get fixed slots here, title at 7 and separator
        // at 8, which is why the constructor reads bindings[7] and bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener seeAllClickListener;
    @Nullable
    private final View.OnClickListener referFriendClickListener;
    @Nullable
    private final View.OnClickListener dismissClickListener;

    private long mDirtyFlags = -1L;

    public ReferralsSectionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: 0 holds the root layout and 1 to 8 hold the child views the
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReferralsSectionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        // Tags used to locate views during mapping are cleared once the views are captured, so the
        // views carry no leftover tag.
        this.arrowDown.setTag(null);
        this.buttonReferFriends.setTag(null);
        this.earnRewards.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewPartnerRewards.setTag(null);
        this.rewardAmountView.setTag(null);
        this.seeAll.setTag(null);
        // Ties this binding to the root view so that later lookups on that view find this
        // instance.
        setRootTag(root);
        // listeners
        seeAllClickListener = new OnClickListener(this, 2);
        referFriendClickListener = new OnClickListener(this, 3);
        dismissClickListener = new OnClickListener(this, 1);
        // Called last so the first executeBindings applies every expression, including attaching
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x40 is in every mask that executeBindings tests, so
            // this alone refreshes every view and attaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.referralsSectionBottomSheet == variableId) {
            setReferralsSectionBottomSheet((com.vc.voco.features.myaccount.views.bottomsheets.ReferralsSectionBottomSheet) variable);
        } else if (BR.showSeeAll == variableId) {
            setShowSeeAll((java.lang.Boolean) variable);
        } else if (BR.isBottomSheet == variableId) {
            setIsBottomSheet((java.lang.Boolean) variable);
        } else if (BR.referralCallbacks == variableId) {
            setReferralCallbacks((com.vc.voco.features.myaccount.views.ReferralCallbacks) variable);
        } else if (BR.rewardAmount == variableId) {
            // The cast unboxes an Integer, so passing null for rewardAmount throws a
            // NullPointerException instead of returning false.
            setRewardAmount((int) variable);
        } else if (BR.referralStatusAdapter == variableId) {
            setReferralStatusAdapter((com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter) variable);
        } else {
            // Unknown ids leave nothing changed and report false, so a caller can tell the id
            // belongs to no variable here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReferralsSectionBottomSheet(@Nullable com.vc.voco.features.myaccount.views.bottomsheets.ReferralsSectionBottomSheet ReferralsSectionBottomSheet) {
        this.mReferralsSectionBottomSheet = ReferralsSectionBottomSheet;
        synchronized (this) {
            // No executeBindings block tests bit 0x1, since the bottom sheet is read only when a
            // click arrives. The same holds for 0x8 and the callbacks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.referralsSectionBottomSheet);
        super.requestRebind();
    }

    @Override
    public void setShowSeeAll(@Nullable java.lang.Boolean ShowSeeAll) {
        this.mShowSeeAll = ShowSeeAll;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showSeeAll);
        super.requestRebind();
    }

    @Override
    public void setIsBottomSheet(@Nullable java.lang.Boolean IsBottomSheet) {
        this.mIsBottomSheet = IsBottomSheet;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBottomSheet);
        super.requestRebind();
    }

    @Override
    public void setReferralCallbacks(@Nullable com.vc.voco.features.myaccount.views.ReferralCallbacks ReferralCallbacks) {
        this.mReferralCallbacks = ReferralCallbacks;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.referralCallbacks);
        super.requestRebind();
    }

    @Override
    public void setRewardAmount(int RewardAmount) {
        this.mRewardAmount = RewardAmount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rewardAmount);
        super.requestRebind();
    }

    @Override
    public void setReferralStatusAdapter(@Nullable com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter ReferralStatusAdapter) {
        this.mReferralStatusAdapter = ReferralStatusAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.referralStatusAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bound objects is observed, so only setter calls or invalidateAll
        // cause rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets a fresh bit and schedules another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showSeeAllViewGroneViewVisible = 0;
        com.vc.voco.features.myaccount.views.bottomsheets.ReferralsSectionBottomSheet referralsSectionBottomSheet = mReferralsSectionBottomSheet;
        java.lang.Boolean showSeeAll = mShowSeeAll;
        float recyclerViewPartnerRewardsAndroidViewViewGroupLayoutParamsMatchParentFloat0dp = 0;
        java.lang.String rewardAmountViewAndroidStringRewardAmountsRewardAmount = null;
        java.lang.Boolean isBottomSheet = mIsBottomSheet;
        com.vc.voco.features.myaccount.views.ReferralCallbacks referralCallbacks = mReferralCallbacks;
        int isBottomSheetViewViewGONEViewViewVISIBLE = 0;
        int isBottomSheetViewViewVISIBLEViewViewGONE = 0;
        int rewardAmount = mRewardAmount;
        com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter referralStatusAdapter = mReferralStatusAdapter;

        // safeUnbox turns null into false, so a showSeeAll that is unset or null hides the see-all
        // view (GONE).
        if ((dirtyFlags & 0x42L) != 0) {
            // read showSeeAll ? View.VISIBLE : View.GONE
            showSeeAllViewGroneViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(showSeeAll) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x44 is set by isBottomSheet or a full rebind. When the flag is true, the list
        // height comes from R.dimen._0dp; when it is false or null, the height is -2.0f.
        if ((dirtyFlags & 0x44L) != 0) {
            // read isBottomSheet ? @dimen/_0dp : -2
            recyclerViewPartnerRewardsAndroidViewViewGroupLayoutParamsMatchParentFloat0dp = (androidx.databinding.ViewDataBinding.safeUnbox(isBottomSheet) ? recyclerViewPartnerRewards.getResources().getDimension(R.dimen._0dp) : -2.0f);
            // read isBottomSheet ? View.VISIBLE : View.GONE
            isBottomSheetViewViewGONEViewViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isBottomSheet) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read isBottomSheet ? View.GONE : View.VISIBLE
            isBottomSheetViewViewVISIBLEViewViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isBottomSheet) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // rewardAmount is passed as the format argument of R.string.reward_amounts. For example,
        // 25 is substituted into that string, and the int default 0 is used until setRewardAmount
        // runs.
        if ((dirtyFlags & 0x50L) != 0) {
            // read context.getString(R.string.reward_amounts, rewardAmount)
            rewardAmountViewAndroidStringRewardAmountsRewardAmount = rewardAmountView.getResources().getString(R.string.reward_amounts, rewardAmount);
        }

        // Only a full rebind attaches the listeners, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.arrowDown.setOnClickListener(dismissClickListener);
            this.buttonReferFriends.setOnClickListener(referFriendClickListener);
            this.seeAll.setOnClickListener(seeAllClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.arrowDown.setVisibility(isBottomSheetViewViewGONEViewViewVISIBLE);
            this.buttonReferFriends.setVisibility(isBottomSheetViewViewGONEViewViewVISIBLE);
            this.earnRewards.setVisibility(isBottomSheetViewViewVISIBLEViewViewGONE);
            // Hands the chosen height to the app's BindingAdapterUtility.setLayoutHeight rather
            // than editing layout params here.
            com.vc.voco.core.extensions.BindingAdapterUtility.setLayoutHeight(this.recyclerViewPartnerRewards, recyclerViewPartnerRewardsAndroidViewViewGroupLayoutParamsMatchParentFloat0dp);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null adapter is passed through as is, which detaches the list's current adapter.
            this.recyclerViewPartnerRewards.setAdapter(referralStatusAdapter);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardAmountView, rewardAmountViewAndroidStringRewardAmountsRewardAmount);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.seeAll.setVisibility(showSeeAllViewGroneViewVisible);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // referralsSectionBottomSheet
        com.vc.voco.features.myaccount.views.bottomsheets.ReferralsSectionBottomSheet referralsSectionBottomSheet = mReferralsSectionBottomSheet;
        // referralCallbacks
        com.vc.voco.features.myaccount.views.ReferralCallbacks referralCallbacks = mReferralCallbacks;
        // referralsSectionBottomSheet != null
        boolean referralsSectionBottomSheetJavaLangObjectNull = false;
        // referralCallbacks != null
        boolean referralCallbacksJavaLangObjectNull = false;

        // The local copies above are taken per click, so clearing the bottom sheet or callbacks
        // later turns the matching buttons into no-ops.
        switch (sourceId) {
            case 2: {
                // referralCallbacks != null
                referralCallbacksJavaLangObjectNull = (referralCallbacks) != (null);
                if (referralCallbacksJavaLangObjectNull) {
                    // See all goes to the callbacks object, while the other two buttons go to the
                    // bottom sheet.
                    referralCallbacks.onReferralSeeAllClick();
                }
                break;
            }
            case 3: {
                // referralsSectionBottomSheet != null
                referralsSectionBottomSheetJavaLangObjectNull = (referralsSectionBottomSheet) != (null);
                if (referralsSectionBottomSheetJavaLangObjectNull) {
                    referralsSectionBottomSheet.referFriend();
                }
                break;
            }
            case 1: {
                // referralsSectionBottomSheet != null
                referralsSectionBottomSheetJavaLangObjectNull = (referralsSectionBottomSheet) != (null);
                if (referralsSectionBottomSheetJavaLangObjectNull) {
                    // dismissAllowingStateLoss still dismisses after the host state has been
                    // saved, instead of throwing as dismiss would.
                    referralsSectionBottomSheet.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }
}
