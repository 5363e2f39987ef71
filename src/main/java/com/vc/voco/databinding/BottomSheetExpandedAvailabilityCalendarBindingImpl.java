/*
 * Binds the views of a bottom-sheet layout to a set of variables through the androidx data binding
 * runtime. Each typed setter, or setVariable by BR id, stores a value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose masks are hit: texts, visibilities, enabled state,
 * adapters and a scroll listener. Bit 0x40000, set by invalidateAll, is part of every update mask,
 * so it forces a full refresh. Six click listeners built in the constructor each carry a source
 * id, and _internalCallbackOnClick maps that id to a method of the current click-listener object.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

/**
 * Implements the callback Listener so that the click listeners created in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class BottomSheetExpandedAvailabilityCalendarBindingImpl extends BottomSheetExpandedAvailabilityCalendarBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; each id maps to the slot of the bindings
     * array where mapBindings places that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 18 to 20 are the last three of the 21-entry array, and the constructor passes them
        // to the superclass as plain views.
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.personIcon, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root and three text views that no superclass field holds: mboundView2 shows the
     * no-availability message, mboundView4 the restaurant name and mboundView5 the formatted guest
     * count.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The field suffix differs from the source id each listener carries: mCallback3 carries id 1,
     * mCallback4 id 2, and so on up to mCallback8 with id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * full-refresh bit 0x40000. Setters OR in their own low bit, and executeBindings reads and
     * clears the whole value.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the 21 bound views under root with mapBindings and hands that array to the private
     * constructor.
     */
    public BottomSheetExpandedAvailabilityCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BottomSheetExpandedAvailabilityCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields, which is why onFieldChange has nothing to
        // handle. Each cast assumes the view at that index has this type; a mismatch fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Resets the tag of each bound view to null once mapping has found it.
        this.arrowUp.setTag(null);
        this.continueButton.setTag(null);
        this.imageViewDownArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.minusIcon.setTag(null);
        this.monthRecyclerView.setTag(null);
        this.noAvailability.setTag(null);
        this.plusSign.setTag(null);
        this.slots.setTag(null);
        this.slotsUnavailable.setTag(null);
        this.timeSlotsRecyclerView.setTag(null);
        this.walkInNowSlot.setTag(null);
        this.walkInNowSlotPercentageBadge.setTag(null);
        this.walkInSlot.setTag(null);
        this.walkInSlotPercentageBadge.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.vc.voco.generated.callback.OnClickListener(this, 4);
        // Each listener keeps this binding and a source id, and a click calls
        // _internalCallbackOnClick with that id. For example, mCallback5 carries 3, which ends in
        // onMinusClick.
        mCallback5 = new com.vc.voco.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.vc.voco.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.vc.voco.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        // Schedules a first full pass, so the views get filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: any pending per-variable bits are dropped, because
                // 0x40000 alone already makes every update block in executeBindings run.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use. Returns true while any setter or
            // invalidateAll has marked work that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated BR ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter and returns false for ids this layout does not
        // declare. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.showWalkin == variableId) {
            setShowWalkin((java.lang.Boolean) variable);
        }
        else if (BR.calendarMonthRecyclerViewAdapter == variableId) {
            setCalendarMonthRecyclerViewAdapter((com.vc.voco.features.search.views.adapters.CalendarMonthRecyclerViewAdapter) variable);
        }
        else if (BR.scrollListener == variableId) {
            setScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) variable);
        }
        else if (BR.walkinTimeSlot == variableId) {
            setWalkinTimeSlot((com.bribenor.data.dto.RestaurantTimeSlots) variable);
        }
        else if (BR.restaurantName == variableId) {
            setRestaurantName((java.lang.String) variable);
        }
        else if (BR.showSlotsBar == variableId) {
            setShowSlotsBar((java.lang.Boolean) variable);
        }
        else if (BR.guestsNumber == variableId) {
            // The Integer is unboxed into setGuestsNumber's int parameter, so a null value here
            // throws NullPointerException instead of clearing the count.
            setGuestsNumber((java.lang.Integer) variable);
        }
        else if (BR.isContinueButtonEnabled == variableId) {
            setIsContinueButtonEnabled((java.lang.Boolean) variable);
        }
        else if (BR.timeSlotsAdapter == variableId) {
            setTimeSlotsAdapter((com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter) variable);
        }
        else if (BR.showContinueButton == variableId) {
            setShowContinueButton((java.lang.Boolean) variable);
        }
        else if (BR.guestLabel == variableId) {
            setGuestLabel((java.lang.String) variable);
        }
        else if (BR.noAvailabilityNext30Days == variableId) {
            setNoAvailabilityNext30Days((java.lang.Boolean) variable);
        }
        else if (BR.showUnavailable == variableId) {
            setShowUnavailable((java.lang.Boolean) variable);
        }
        else if (BR.showTimeSlots == variableId) {
            setShowTimeSlots((java.lang.Boolean) variable);
        }
        else if (BR.showWalkinNow == variableId) {
            setShowWalkinNow((java.lang.Boolean) variable);
        }
        else if (BR.clickListeners == variableId) {
            setClickListeners((com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel.ExpandedAvailabilityClickListeners) variable);
        }
        else if (BR.noAvailabilityNext30DaysMessage == variableId) {
            setNoAvailabilityNext30DaysMessage((java.lang.String) variable);
        }
        else if (BR.timeSlotsRecyclerViewAdapter == variableId) {
            setTimeSlotsRecyclerViewAdapter((com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here except setTimeSlotsRecyclerViewAdapter follows the same steps: store the
     * field, OR its bit into mDirtyFlags under the lock, notify property observers, and request a
     * rebind. The bits run from 0x1 here to 0x10000 for the no-availability message, in the order
     * the setters appear.
     */
    public void setShowWalkin(@Nullable java.lang.Boolean ShowWalkin) {
        this.mShowWalkin = ShowWalkin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showWalkin);
        // The rebind runs later, so several setters called in a row are merged into one
        // executeBindings pass that sees all their bits.
        super.requestRebind();
    }
    public void setCalendarMonthRecyclerViewAdapter(@Nullable com.vc.voco.features.search.views.adapters.CalendarMonthRecyclerViewAdapter CalendarMonthRecyclerViewAdapter) {
        this.mCalendarMonthRecyclerViewAdapter = CalendarMonthRecyclerViewAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.calendarMonthRecyclerViewAdapter);
        super.requestRebind();
    }
    public void setScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }
    public void setWalkinTimeSlot(@Nullable com.bribenor.data.dto.RestaurantTimeSlots WalkinTimeSlot) {
        this.mWalkinTimeSlot = WalkinTimeSlot;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.walkinTimeSlot);
        super.requestRebind();
    }
    public void setRestaurantName(@Nullable java.lang.String RestaurantName) {
        this.mRestaurantName = RestaurantName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.restaurantName);
        super.requestRebind();
    }
    public void setShowSlotsBar(@Nullable java.lang.Boolean ShowSlotsBar) {
        this.mShowSlotsBar = ShowSlotsBar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showSlotsBar);
        super.requestRebind();
    }
    /**
     * Takes a primitive, so the count is never null. Bit 0x40 makes executeBindings rebuild the
     * guest text together with guestLabel's bit.
     */
    public void setGuestsNumber(int GuestsNumber) {
        this.mGuestsNumber = GuestsNumber;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.guestsNumber);
        super.requestRebind();
    }
    public void setIsContinueButtonEnabled(@Nullable java.lang.Boolean IsContinueButtonEnabled) {
        this.mIsContinueButtonEnabled = IsContinueButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isContinueButtonEnabled);
        super.requestRebind();
    }
    public void setTimeSlotsAdapter(@Nullable com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter TimeSlotsAdapter) {
        this.mTimeSlotsAdapter = TimeSlotsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.timeSlotsAdapter);
        super.requestRebind();
    }
    public void setShowContinueButton(@Nullable java.lang.Boolean ShowContinueButton) {
        this.mShowContinueButton = ShowContinueButton;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showContinueButton);
        super.requestRebind();
    }
    public void setGuestLabel(@Nullable java.lang.String GuestLabel) {
        this.mGuestLabel = GuestLabel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.guestLabel);
        super.requestRebind();
    }
    public void setNoAvailabilityNext30Days(@Nullable java.lang.Boolean NoAvailabilityNext30Days) {
        this.mNoAvailabilityNext30Days = NoAvailabilityNext30Days;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.noAvailabilityNext30Days);
        super.requestRebind();
    }
    public void setShowUnavailable(@Nullable java.lang.Boolean ShowUnavailable) {
        this.mShowUnavailable = ShowUnavailable;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.showUnavailable);
        super.requestRebind();
    }
    public void setShowTimeSlots(@Nullable java.lang.Boolean ShowTimeSlots) {
        this.mShowTimeSlots = ShowTimeSlots;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.showTimeSlots);
        super.requestRebind();
    }
    public void setShowWalkinNow(@Nullable java.lang.Boolean ShowWalkinNow) {
        this.mShowWalkinNow = ShowWalkinNow;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.showWalkinNow);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 appears in no mask of executeBindings. The click handler reads mClickListeners at
     * click time, so a new object takes effect on the next click without any view update.
     */
    public void setClickListeners(@Nullable com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel.ExpandedAvailabilityClickListeners ClickListeners) {
        this.mClickListeners = ClickListeners;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.clickListeners);
        super.requestRebind();
    }
    public void setNoAvailabilityNext30DaysMessage(@Nullable java.lang.String NoAvailabilityNext30DaysMessage) {
        this.mNoAvailabilityNext30DaysMessage = NoAvailabilityNext30DaysMessage;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.noAvailabilityNext30DaysMessage);
        super.requestRebind();
    }
    /**
     * Only stores the adapter: it sets no dirty bit, sends no property notification and requests
     * no rebind, and executeBindings does not read this field. timeSlotsRecyclerView gets its
     * adapter from setTimeSlotsAdapter.
     */
    public void setTimeSlotsRecyclerViewAdapter(@Nullable com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter TimeSlotsRecyclerViewAdapter) {
        this.mTimeSlotsRecyclerViewAdapter = TimeSlotsRecyclerViewAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs while the views are
        // being updated therefore marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local, and the rest of the pass uses only these
        // locals.
        java.lang.Boolean showWalkin = mShowWalkin;
        java.lang.String walkinTimeSlotRewardPercentage = null;
        int walkinTimeSlotRewardPercent = 0;
        com.vc.voco.features.search.views.adapters.CalendarMonthRecyclerViewAdapter calendarMonthRecyclerViewAdapter = mCalendarMonthRecyclerViewAdapter;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener = mScrollListener;
        com.bribenor.data.dto.RestaurantTimeSlots walkinTimeSlot = mWalkinTimeSlot;
        java.lang.String restaurantName = mRestaurantName;
        java.lang.Boolean showSlotsBar = mShowSlotsBar;
        int guestsNumber = mGuestsNumber;
        java.lang.Boolean isContinueButtonEnabled = mIsContinueButtonEnabled;
        com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter timeSlotsAdapter = mTimeSlotsAdapter;
        java.lang.Boolean showContinueButton = mShowContinueButton;
        java.lang.String guestLabel = mGuestLabel;
        java.lang.Boolean noAvailabilityNext30Days = mNoAvailabilityNext30Days;
        java.lang.Boolean showUnavailable = mShowUnavailable;
        java.lang.Boolean showTimeSlots = mShowTimeSlots;
        java.lang.Boolean showWalkinNow = mShowWalkinNow;
        java.lang.String noAvailabilityNext30DaysMessage = mNoAvailabilityNext30DaysMessage;

        // Derived values start at 0 or false and are computed only when their mask is dirty. The
        // matching view update below is gated by the same mask or a narrower one, so these
        // defaults are never applied to a view.
        int showWalkin1 = 0;
        int continueButtonVisibility = 0;
        int showSlotsBar1 = 0;
        java.lang.String guestLabelandFormatted1 = null;
        int noAvailability1 = 0;
        int slotsUnavailable1 = 0;
        int showTimeSlots1 = 0;
        int showWalkinNow1 = 0;
        boolean notShowUnavailable = false;
        boolean continueButtonShown = false;
        boolean isContinueButtonEnabled3 = false;
        boolean showWalkin0 = false;
        boolean showSlotsBar0 = false;
        boolean showUnavailable0 = false;
        boolean showTimeSlots0 = false;
        boolean showWalkinNow0 = false;
        boolean noAvailabilityNext30Days0 = false;
        boolean showContinueButton0 = false;

        // safeUnbox turns a null Boolean into false, so an unset flag hides its views: a null
        // showWalkin gives GONE for walkInSlot and its badge.
        if ((dirtyFlags & 0x40001L) != 0) {
                // read boolean.unbox(showWalkin)
                showWalkin0 = androidx.databinding.ViewDataBinding.safeUnbox(showWalkin);
            if((dirtyFlags & 0x40001L) != 0) {
                if(showWalkin0) {
                        // The bits above 0x40000 set in these branches record, for this pass only,
                        // which side of a condition was taken. They live in the local copy and are
                        // never written back to mDirtyFlags.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read boolean.unbox(showWalkin) ? View.VISIBLE : View.GONE
                showWalkin1 = ((showWalkin0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null slot counts as 0 percent. For example, a reward of 15 becomes the text 15%, and
        // with no slot both badges read 0%.
        if ((dirtyFlags & 0x40008L) != 0) {
                // read (walkinTimeSlot != null) ? walkinTimeSlot.getRewardPercent() : 0
                walkinTimeSlotRewardPercent = ((walkinTimeSlot != null) ? (walkinTimeSlot.getRewardPercent()) : (0));

                // read ((walkinTimeSlot != null) ? walkinTimeSlot.getRewardPercent() : 0) + "%"
                walkinTimeSlotRewardPercentage = ((walkinTimeSlotRewardPercent) + ("%"));
        }
        // Drives only the visibility of the slots view, and a null value hides it.
        if ((dirtyFlags & 0x40020L) != 0) {
                // read boolean.unbox(showSlotsBar)
                showSlotsBar0 = androidx.databinding.ViewDataBinding.safeUnbox(showSlotsBar);
            if((dirtyFlags & 0x40020L) != 0) {
                if(showSlotsBar0) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                // read showSlotsBar ? View.VISIBLE : View.GONE
                showSlotsBar1 = ((showSlotsBar0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Rebuilt when either guestsNumber (0x40) or guestLabel (0x400) changes. The two values
        // are passed in that order as the arguments of the guest_number string resource and
        // formatted with the default locale.
        if ((dirtyFlags & 0x40440L) != 0) {
                // read String.format(@string/guest_number, guestsNumber, guestLabel)
                guestLabelandFormatted1 = java.lang.String.format(mboundView5.getResources().getString(R.string.guest_number), java.lang.Integer.valueOf(guestsNumber), guestLabel);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
                // read boolean.unbox(isContinueButtonEnabled)
                isContinueButtonEnabled3 = androidx.databinding.ViewDataBinding.safeUnbox(isContinueButtonEnabled);
        }
        // One flag controls two views: the message text view and the noAvailability view both show
        // or hide on it.
        if ((dirtyFlags & 0x40800L) != 0) {
                // read boolean.unbox(noAvailabilityNext30Days)
                noAvailabilityNext30Days0 = androidx.databinding.ViewDataBinding.safeUnbox(noAvailabilityNext30Days);
            if((dirtyFlags & 0x40800L) != 0) {
                if(noAvailabilityNext30Days0) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read boolean.unbox(noAvailabilityNext30Days) ? View.VISIBLE : View.GONE
                noAvailability1 = ((noAvailabilityNext30Days0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when showUnavailable (0x1000) or showContinueButton (0x200) changes, because the
        // continue button's visibility depends on both.
        if ((dirtyFlags & 0x41200L) != 0) {
                // read boolean.unbox(showUnavailable)
                showUnavailable0 = androidx.databinding.ViewDataBinding.safeUnbox(showUnavailable);
            // slotsUnavailable needs only showUnavailable. If just showContinueButton changed, the
            // expression below yields VISIBLE, but it is not applied, because its update near the
            // end is gated by 0x41000.
            if((dirtyFlags & 0x41000L) != 0) {
                if(showUnavailable0) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                // read boolean.unbox(showUnavailable) ? View.VISIBLE : View.GONE
                slotsUnavailable1 = (((dirtyFlags & 0x41000L) != 0 && !showUnavailable0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !boolean.unbox(showUnavailable)
                notShowUnavailable = !showUnavailable0;
            // Setting 0x100000 when showUnavailable is false is what later allows
            // showContinueButton to be read. When showUnavailable is true, that read is skipped.
            if((dirtyFlags & 0x41200L) != 0) {
                if(notShowUnavailable) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // A null showTimeSlots unboxes to false and hides timeSlotsRecyclerView. Its adapter is
        // set in a separate block.
        if ((dirtyFlags & 0x42000L) != 0) {
                // read boolean.unbox(showTimeSlots)
                showTimeSlots0 = androidx.databinding.ViewDataBinding.safeUnbox(showTimeSlots);
            if((dirtyFlags & 0x42000L) != 0) {
                if(showTimeSlots0) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                // read showTimeSlots ? View.VISIBLE : View.GONE
                showTimeSlots1 = ((showTimeSlots0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Drives both walkInNowSlot and its percentage badge, which always share this visibility.
        if ((dirtyFlags & 0x44000L) != 0) {
                // read boolean.unbox(showWalkinNow)
                showWalkinNow0 = androidx.databinding.ViewDataBinding.safeUnbox(showWalkinNow);
            if((dirtyFlags & 0x44000L) != 0) {
                if(showWalkinNow0) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read showWalkinNow ? View.VISIBLE : View.GONE
                showWalkinNow1 = ((showWalkinNow0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // showContinueButton is read only when the bit above was set, that is when showUnavailable
        // is false. Otherwise showContinueButton0 stays false and the result below does not depend
        // on it.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read boolean.unbox(showContinueButton)
                showContinueButton0 = androidx.databinding.ViewDataBinding.safeUnbox(showContinueButton);
        }
        // Example with the two flags combined: showUnavailable false and showContinueButton true
        // give VISIBLE. showUnavailable true gives GONE whatever showContinueButton holds, and a
        // null showContinueButton unboxes to false and also gives GONE.
        if ((dirtyFlags & 0x41200L) != 0) {
                // read !showUnavailable ? showContinueButton : false
                continueButtonShown = ((notShowUnavailable) ? (showContinueButton0) : (false));
            if((dirtyFlags & 0x41200L) != 0) {
                if(continueButtonShown) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                // read (!showUnavailable ? showContinueButton : false) ? View.VISIBLE : View.GONE
                continueButtonVisibility = ((continueButtonShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // arrowUp and continueButton always get the same visibility value.
        if ((dirtyFlags & 0x41200L) != 0) {
            this.arrowUp.setVisibility(continueButtonVisibility);
            this.continueButton.setVisibility(continueButtonVisibility);
        }
        // A null isContinueButtonEnabled unboxes to false and disables the button, even while it
        // is visible.
        if ((dirtyFlags & 0x40080L) != 0) {
            this.continueButton.setEnabled(isContinueButtonEnabled3);
        }
        // Listeners are attached only on a full refresh, because the listener objects never change
        // after the constructor. The constructor's invalidateAll makes sure this happens on the
        // first pass.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.continueButton.setOnClickListener(mCallback8);
            this.imageViewDownArrow.setOnClickListener(mCallback3);
            this.minusIcon.setOnClickListener(mCallback5);
            this.plusSign.setOnClickListener(mCallback4);
            this.walkInNowSlot.setOnClickListener(mCallback6);
            this.walkInSlot.setOnClickListener(mCallback7);
        }
        // 0x50000 covers the message bit and the full refresh. The message's visibility is set
        // separately, from noAvailabilityNext30Days.
        if ((dirtyFlags & 0x50000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noAvailabilityNext30DaysMessage);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            this.mboundView2.setVisibility(noAvailability1);
            this.noAvailability.setVisibility(noAvailability1);
        }
        // The restaurant name goes straight to the text view, and a null name is passed on
        // unchanged.
        if ((dirtyFlags & 0x40010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, restaurantName);
        }
        if ((dirtyFlags & 0x40440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, guestLabelandFormatted1);
        }
        // The month adapter is replaced whenever its setter runs, even with the same object or
        // null.
        if ((dirtyFlags & 0x40002L) != 0) {
            this.monthRecyclerView.setAdapter(calendarMonthRecyclerViewAdapter);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            this.slots.setVisibility(showSlotsBar1);
        }
        if ((dirtyFlags & 0x41000L) != 0) {
            this.slotsUnavailable.setVisibility(slotsUnavailable1);
        }
        // Uses the adapter from setTimeSlotsAdapter (bit 0x100), not the one stored by
        // setTimeSlotsRecyclerViewAdapter.
        if ((dirtyFlags & 0x40100L) != 0) {
            this.timeSlotsRecyclerView.setAdapter(timeSlotsAdapter);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            this.timeSlotsRecyclerView.setVisibility(showTimeSlots1);
        }
        // Hands the current scroll listener, which may be null, to
        // BindingAdapterUtility.setRvScrollListener whenever it changes.
        if ((dirtyFlags & 0x40004L) != 0) {
            com.vc.voco.core.extensions.BindingAdapterUtility.setRvScrollListener(this.timeSlotsRecyclerView, scrollListener);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            this.walkInNowSlot.setVisibility(showWalkinNow1);
            this.walkInNowSlotPercentageBadge.setVisibility(showWalkinNow1);
        }
        // Both badges get the same percentage text, but their visibilities follow different flags:
        // showWalkinNow for one and showWalkin for the other.
        if ((dirtyFlags & 0x40008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walkInNowSlotPercentageBadge, walkinTimeSlotRewardPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walkInSlotPercentageBadge, walkinTimeSlotRewardPercentage);
        }
        // walkInSlot and its badge share the showWalkin visibility computed at the top of the
        // pass.
        if ((dirtyFlags & 0x40001L) != 0) {
            this.walkInSlot.setVisibility(showWalkin1);
            this.walkInSlotPercentageBadge.setVisibility(showWalkin1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListeners != null
        boolean clickListeners1 = false;
        // clickListeners
        com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel.ExpandedAvailabilityClickListeners clickListeners = mClickListeners;
        // walkinTimeSlot
        com.bribenor.data.dto.RestaurantTimeSlots walkinTimeSlot = mWalkinTimeSlot;

        // Each case matches a source id from the constructor: 1 is the down arrow, 2 the plus
        // sign, 3 the minus icon, 4 the walk-in-now slot, 5 the walk-in slot and 6 the continue
        // button. If no click-listener object is set, the click does nothing, and an id outside 1
        // to 6 matches no case.
        switch (sourceId) {
            case 4: {
                // clickListeners != null
                clickListeners1 = (clickListeners) != (null);
                if (clickListeners1) {
                    // Passes the walkinTimeSlot current at click time, which may be null if it was
                    // never set. Case 5 does the same for the other walk-in slot.
                    clickListeners.onWalkInNowTimeSlotClick(walkinTimeSlot);
                }
                break;
            }
            case 5: {
                // clickListeners != null
                clickListeners1 = (clickListeners) != (null);
                if (clickListeners1) {
                    clickListeners.onWalkInTimeSlotClick(walkinTimeSlot);
                }
                break;
            }
            case 6: {
                // clickListeners != null
                clickListeners1 = (clickListeners) != (null);
                if (clickListeners1) {
                    clickListeners.onContinueClick();
                }
                break;
            }
            case 2: {
                // clickListeners != null
                clickListeners1 = (clickListeners) != (null);
                if (clickListeners1) {
                    clickListeners.onPlusClick();
                }
                break;
            }
            case 3: {
                // clickListeners != null
                clickListeners1 = (clickListeners) != (null);
                if (clickListeners1) {
                    clickListeners.onMinusClick();
                }
                break;
            }
            case 1: {
                // clickListeners != null
                clickListeners1 = (clickListeners) != (null);
                if (clickListeners1) {
                    clickListeners.onDismissClick();
                }
                break;
            }
        }
    }

    /**
     * Returns false because the binding was built with no observed fields, so no field change ever
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
