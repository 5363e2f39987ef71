/*
 * Drives a row of one TextView and five ImageViews from two inputs: the title text and a chair
 * count. Each setter stores its value, sets its dirty bit and requests a rebind: 0x1 for the
 * count, 0x2 for the title. invalidateAll sets 0x4 for a full refresh. executeBindings then takes
 * the accumulated bits and updates only the views whose inputs changed, so a title change leaves
 * the images alone and a count change leaves the text alone.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class PartnerStatusViewBindingImpl extends PartnerStatusViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because none of the bound views is looked up by id; mapBindings still fills all
        // seven slots requested below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public PartnerStatusViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout at 0, the title TextView at 1 and the five ImageViews
        // at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PartnerStatusViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the parent constructor; every view is kept in the private fields below.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings finds all views
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping, and both update checks include it: mask 0x5 covers
                // the images and 0x6 the title, so a full refresh rewrites all six views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only when the id matches one of the two variables; any other id sets it to
        // false and changes nothing.
        boolean variableSet = true;
        if (BR.chairCount == variableId) {
            // The value is cast to Integer and unboxed, so null throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setChairCount((java.lang.Integer) variable);
        }
        else if (BR.partnerStatusTitle1 == variableId) {
            setPartnerStatusTitle1((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChairCount(int ChairCount) {
        // The value is stored before the bit is set, so the rebind that follows reads the new
        // count.
        this.mChairCount = ChairCount;
        synchronized(this) {
            // ORs in bit 0x1 so a pending title change (0x2) is kept; calling both setters before
            // one rebind leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its chairCount property changed.
        notifyPropertyChanged(BR.chairCount);
        // Schedules executeBindings so the new count reaches the images.
        super.requestRebind();
    }
    public void setPartnerStatusTitle1(@Nullable java.lang.CharSequence PartnerStatusTitle1) {
        // Stored as given, including null, then marked with bit 0x2 and announced the same way as
        // the chair count.
        this.mPartnerStatusTitle1 = PartnerStatusTitle1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.partnerStatusTitle1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs after this point starts
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read after the flags are taken; the title is written only when bit 0x2 or 0x4
        // is set (mask 0x6), and the five drawables stay null unless 0x1 or 0x4 is.
        int chairCount = mChairCount;
        java.lang.CharSequence partnerStatusTitle1 = mPartnerStatusTitle1;
        android.graphics.drawable.Drawable chairCountInt1ChairActiveChair = null;
        android.graphics.drawable.Drawable chairCountInt2ChairActiveChair = null;
        android.graphics.drawable.Drawable chairCountInt3ChairActiveChair = null;
        android.graphics.drawable.Drawable chairCountInt4ChairActiveChair = null;
        android.graphics.drawable.Drawable chairCountInt5ChairActiveChair = null;

        // 0x5 is the count bit 0x1 plus the full-refresh bit 0x4. For chairCount 3, mboundView2 to
        // mboundView4 get the active drawable and mboundView5 and mboundView6 the plain one; 0 or
        // less leaves all five plain, and 5 or more makes all five active.
        if ((dirtyFlags & 0x5L) != 0) {
                // read chairCount >= N ? @drawable/referral_chair_icon_active : @drawable/referral_chair_icon
                // The first chairCount chairs are active and the rest inactive.
                chairCountInt1ChairActiveChair = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), (chairCount >= 1) ? (R.drawable.referral_chair_icon_active) : (R.drawable.referral_chair_icon));
                // Each lookup uses the context of the ImageView that will show the drawable.
                chairCountInt2ChairActiveChair = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), (chairCount >= 2) ? (R.drawable.referral_chair_icon_active) : (R.drawable.referral_chair_icon));
                chairCountInt3ChairActiveChair = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), (chairCount >= 3) ? (R.drawable.referral_chair_icon_active) : (R.drawable.referral_chair_icon));
                chairCountInt4ChairActiveChair = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), (chairCount >= 4) ? (R.drawable.referral_chair_icon_active) : (R.drawable.referral_chair_icon));
                chairCountInt5ChairActiveChair = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), (chairCount >= 5) ? (R.drawable.referral_chair_icon_active) : (R.drawable.referral_chair_icon));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, partnerStatusTitle1);
        }
        // Repeats the 0x5 test so the images are written only when their drawables were computed
        // above; otherwise they would be set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, chairCountInt1ChairActiveChair);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, chairCountInt2ChairActiveChair);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, chairCountInt3ChairActiveChair);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, chairCountInt4ChairActiveChair);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, chairCountInt5ChairActiveChair);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chairCount
        flag 1 (0x2L): partnerStatusTitle1
        flag 2 (0x4L): null
    flag mapping end*/
}
