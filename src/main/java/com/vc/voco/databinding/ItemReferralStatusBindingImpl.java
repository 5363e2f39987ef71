/*
 * Concrete binding for item_referral_status. It maps the layout's eight views into an array,
 * records which bindable values changed as bits in mDirtyFlags, and refreshes only the views that
 * depend on those bits. Setters and setVariable set a bit and request a rebind; executeBindings
 * then snapshots and clears the bits under a lock and derives the text and visibility to apply.
 * Bit 0x10, set by invalidateAll, is part of every test, so it forces a full refresh, including
 * attaching the click listener on referralRemind, which calls the holder's remindFriend through
 * _internalCallbackOnClick.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ItemReferralStatusBindingImpl extends ItemReferralStatusBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only referralSeparator and circle are found by id, in slots 6 and 7; the views in slots
        // 0 to 5 are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.referralSeparator, 6);
        sViewsWithIds.put(R.id.circle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ItemReferralStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots (0–7) cover the root plus the seven views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReferralStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 7 circle, 3 dinedText, 4 referralDined, 1 referralName, 2 referralRemind,
        // 5 referralReward, 6 referralSeparator; a local field count of 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.dinedText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.referralDined.setTag(null);
        this.referralName.setTag(null);
        this.referralRemind.setTag(null);
        this.referralReward.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback31 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        // Ensures the first binding pass writes every view, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, which discards the all-ones initial value;
                // 0x10 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch bits above 0x10, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.referralStatusViewHolder == variableId) {
            setReferralStatusViewHolder((com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralStatusViewHolder) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.amount == variableId) {
            setAmount((int) variable);
        }
        else if (BR.rewarded == variableId) {
            setRewarded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReferralStatusViewHolder(@Nullable com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralStatusViewHolder ReferralStatusViewHolder) {
        this.mReferralStatusViewHolder = ReferralStatusViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.referralStatusViewHolder);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setAmount(int Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    @Override
    public void setRewarded(@Nullable java.lang.Boolean Rewarded) {
        this.mRewarded = Rewarded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rewarded);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the same lock, so a setter that runs during
            // binding sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralStatusViewHolder referralStatusViewHolder = mReferralStatusViewHolder;
        java.lang.String name = mName;
        int amount = mAmount;
        java.lang.Boolean rewarded = mRewarded;
        java.lang.String referralReferralReward = null;
        int rewardedViewDINEDGONE = 0;
        int rewardedViewVISIBLEGONE = 0;

        // 0x14 is amount (0x4) or full refresh (0x10); for example, amount 5 gives "+$5" and -3
        // gives "+$-3".
        if ((dirtyFlags & 0x14L) != 0) {
            // read "+$" + amount
            referralReferralReward = ("+$") + (amount);
        }
        // 0x18 is rewarded (0x8) or full refresh; safeUnbox treats null as false, and the branch
        // bits 0x20 to 0x100 are recorded but not read again in this method.
        if ((dirtyFlags & 0x18L) != 0) {

                if(androidx.databinding.ViewDataBinding.safeUnbox(rewarded)) {
                        dirtyFlags |= 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L;
                }

                // read rewarded ? View.VISIBLE : View.GONE
                rewardedViewDINEDGONE = androidx.databinding.ViewDataBinding.safeUnbox(rewarded)?android.view.View.VISIBLE:android.view.View.GONE;
                // read rewarded ? View.GONE : View.VISIBLE
                rewardedViewVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(rewarded)?android.view.View.GONE:android.view.View.VISIBLE;
        }
        // For example, rewarded true shows dinedText and referralDined and hides referralRemind;
        // false or null does the reverse.
        if ((dirtyFlags & 0x18L) != 0) {

            this.dinedText.setVisibility(rewardedViewDINEDGONE);
            this.referralDined.setVisibility(rewardedViewDINEDGONE);
            this.referralRemind.setVisibility(rewardedViewVISIBLEGONE);
        }
        // 0x12 is name (0x2) or full refresh.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralName, name);
        }
        // mCallback31 never changes, so it only needs attaching when everything is refreshed.
        if ((dirtyFlags & 0x10L) != 0) {

            this.referralRemind.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralReward, referralReferralReward);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // referralStatusViewHolder != null
        boolean referralStatusViewHolderJavaLangObjectNull = false;
        // referralStatusViewHolder
        com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralStatusViewHolder referralStatusViewHolder = mReferralStatusViewHolder;

        // The holder is read at click time; with no holder set, the click does nothing, and
        // sourceId is ignored because there is only one callback.
        referralStatusViewHolderJavaLangObjectNull = (referralStatusViewHolder) != (null);
        if (referralStatusViewHolderJavaLangObjectNull) {

            referralStatusViewHolder.remindFriend();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): referralStatusViewHolder
        flag 1 (0x2L): name
        flag 2 (0x4L): amount
        flag 3 (0x8L): rewarded
        flag 4 (0x10L): null
        flag 5 (0x20L): rewarded false
        flag 6 (0x40L): rewarded true
        flag 7 (0x80L): rewarded false
        flag 8 (0x100L): rewarded true
    flag mapping end*/
}
