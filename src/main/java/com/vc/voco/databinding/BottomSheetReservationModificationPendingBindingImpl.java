/*
 * Pushes the pending-modification values onto the bottom sheet's views and routes two click
 * callbacks to the click listener. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies observers and asks for a rebind. executeBindings then takes and clears the bits under
 * the instance lock and updates only the views whose bits are set. Bit 0x80 is the invalidate-all
 * bit the constructor sets, so the first rebind fills every view and attaches the click callbacks.
 * Clicks arrive through _internalCallbackOnClick, which reads mClickListener when the click
 * happens.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;
import com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel;
import com.vc.voco.generated.callback.OnClickListener;

public class BottomSheetReservationModificationPendingBindingImpl extends BottomSheetReservationModificationPendingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 0 to 7 go to the root and the views that carry binding expressions; these ids
        // take 8 to 12, which is why mapBindings is given 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutHeaderSection, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.subHeader, 10);
        sViewsWithIds.put(R.id.roundShapeRewardLayout, 11);
        sViewsWithIds.put(R.id.textViewReward, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Like mCallback19, this is created once in the constructor and attached to its view only on a
     * rebind that carries bit 0x80.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback20;

    public BottomSheetReservationModificationPendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomSheetReservationModificationPendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each expression-driven view; setRootTag
        // then attaches this binding to the root.
        this.buttonConfirmReservation.setTag(null);
        this.chairAnimation.setTag(null);
        this.constraintLayoutContainer.setTag(null);
        this.imageViewDownArrow.setTag(null);
        // Index 5 is a TextView with no entry in the id table, so it is held here privately
        // instead of as a public field; it shows bookingTime.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.partySizeText.setTag(null);
        this.restaurantName.setTag(null);
        this.textViewRewardValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // The numbers are the source ids that _internalCallbackOnClick switches on.
        // executeBindings puts id 1 on the down arrow and id 2 on the confirm button.
        mCallback20 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only the invalidate-all bit; every mask in
                // executeBindings includes 0x80, so all views are refreshed.
                mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids must match the BR constants used in notifyPropertyChanged below. An unknown id
        // returns false. A value of the wrong type throws ClassCastException. For BR.partySize, a null
        // value throws NullPointerException on unboxing.
        if (BR.rewardPercentage == variableId) {
            setRewardPercentage((String) variable);
        }
        else if (BR.bookingPersonText == variableId) {
            setBookingPersonText((String) variable);
        }
        else if (BR.restaurant == variableId) {
            setRestaurant((String) variable);
        }
        else if (BR.bookingTime == variableId) {
            setBookingTime((String) variable);
        }
        else if (BR.gifUrlStr == variableId) {
            setGifUrlStr((String) variable);
        }
        else if (BR.partySize == variableId) {
            setPartySize((int) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardPercentage(@Nullable String RewardPercentage) {
        this.mRewardPercentage = RewardPercentage;
        synchronized(this) {
            // The value is stored before the bit is set, so a rebind that sees 0x1 reads the new
            // value. notifyPropertyChanged informs observers of BR.rewardPercentage, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rewardPercentage);
        super.requestRebind();
    }
    @Override
    public void setBookingPersonText(@Nullable String BookingPersonText) {
        this.mBookingPersonText = BookingPersonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bookingPersonText);
        super.requestRebind();
    }
    @Override
    public void setRestaurant(@Nullable String Restaurant) {
        this.mRestaurant = Restaurant;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.restaurant);
        super.requestRebind();
    }
    @Override
    public void setBookingTime(@Nullable String BookingTime) {
        this.mBookingTime = BookingTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bookingTime);
        super.requestRebind();
    }
    @Override
    public void setGifUrlStr(@Nullable String GifUrlStr) {
        this.mGifUrlStr = GifUrlStr;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.gifUrlStr);
        super.requestRebind();
    }
    @Override
    public void setPartySize(int PartySize) {
        this.mPartySize = PartySize;
        synchronized(this) {
            // Bit 0x20 shares a mask with bookingPersonText, so changing either one rebuilds the
            // whole party-size text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.partySize);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x40. The click callbacks read mClickListener when
            // a click happens, so a new listener takes effect without touching the views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags in one synchronized block means a setter that runs
        // during this rebind sets a fresh bit and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass uses the same values.
        java.lang.String rewardPercentage = mRewardPercentage;
        java.lang.String bookingPersonText = mBookingPersonText;
        java.lang.String restaurant = mRestaurant;
        java.lang.String bookingTime = mBookingTime;
        java.lang.String gifUrlStr = mGifUrlStr;
        int partySize = mPartySize;
        com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners clickListener = mClickListener;
        long dirtyFlagsUnfrozen = dirtyFlags;

        java.lang.String stringFormatPartySizeTextPartySizePartySizeTextGetResourcesGetStringModificationPendingForPeople = null;

        // 0xa2 is 0x80 | 0x20 | 0x02: invalidate-all, partySize or bookingPersonText. For example,
        // after setPartySize alone the flags are 0x20, and 0x20 & 0xa2 is nonzero, so the text is
        // rebuilt.
        if ((dirtyFlagsUnfrozen & 0xa2L) != 0) {
            // partySize is passed as the first format argument and bookingPersonText as the
            // second; String.format uses the default locale.
            stringFormatPartySizeTextPartySizePartySizeTextGetResourcesGetStringModificationPendingForPeople = String.format(partySizeText.getResources().getString(R.string.modification_pending_for_people), partySize, bookingPersonText);
        }

        if ((dirtyFlagsUnfrozen & 0x80L) != 0) {
            // Only the invalidate-all bit attaches the callbacks, which happens on the first
            // rebind after construction and after any later invalidateAll.
            this.buttonConfirmReservation.setOnClickListener(mCallback20);
            this.imageViewDownArrow.setOnClickListener(mCallback19);
        }
        if ((dirtyFlagsUnfrozen & 0x90L) != 0) {
            // Runs when gifUrlStr changed (0x10) or on invalidate-all; a null gifUrlStr is passed
            // on as it is.
            com.vc.voco.core.extensions.BindingAdapterUtility.bindGifUrl(this.chairAnimation, gifUrlStr);
        }
        if ((dirtyFlagsUnfrozen & 0x88L) != 0) {
            // 0x88 is bookingTime or invalidate-all; the same pattern gives 0x84 for restaurant
            // and 0x81 for rewardPercentage below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, bookingTime);
        }
        if ((dirtyFlagsUnfrozen & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partySizeText, stringFormatPartySizeTextPartySizePartySizeTextGetResourcesGetStringModificationPendingForPeople);
        }
        if ((dirtyFlagsUnfrozen & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restaurantName, restaurant);
        }
        if ((dirtyFlagsUnfrozen & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRewardValue, rewardPercentage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the down-arrow callback; when no listener is set, the click does
            // nothing.
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onDismissClick();
                }
                break;
            }
            // Source id 2 is the confirm button callback and calls the same onDismissClick as id
            // 1. Any other id falls out of the switch with no effect.
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onDismissClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardPercentage
        flag 1 (0x2L): bookingPersonText
        flag 2 (0x4L): restaurant
        flag 3 (0x8L): bookingTime
        flag 4 (0x10L): gifUrlStr
        flag 5 (0x20L): partySize
        flag 6 (0x40L): clickListener
        flag 7 (0x80L): null
    flag mapping end*/
}
