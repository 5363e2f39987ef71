/*
 * Binds the update-guest-list bottom sheet to an UpdateGuestListViewModel, a RecyclerView adapter
 * and an UpdateGuestListCallbacks. It fills two formatted summary texts, sets the enabled state
 * and visibility of three buttons, and sends four view clicks to the callbacks. Setters and
 * observed-field changes set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose masks match. The
 * invitee list and the isButtonEnabled LiveData are registered as local fields 0 and 1, so their
 * changes come back through onFieldChange.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

/**
 * Implements the generated OnClickListener.Listener so that each of the four listener objects
 * built in the constructor can call _internalCallbackOnClick with its own id.
 */
public class BottomSheetUpdateGuestListBindingImpl extends BottomSheetUpdateGuestListBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    /**
     * A null value passed to mapBindings means this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // headerBackground is found by its id rather than by a binding tag, and lands in slot 8 of
        // the bindings array, which the constructor hands to the base class.
        sViewsWithIds.put(R.id.headerBackground, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound only to the listener with id 1, so a tap calls onCancelClick.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shares the enabled state with continueButton. It is visible only when shouldShowUpdateButton
     * is true, and a tap calls onUpdateClick.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Visible only when shouldShowUpdateButton is false, and a tap calls onSkipClick.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Field names and listener ids differ: mCallback13 carries id 1, mCallback14 id 2, mCallback15
     * id 3 and mCallback16 id 4, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public BottomSheetUpdateGuestListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array (indices 0–8), locating
        // views by binding tag or through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetUpdateGuestListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observer slots used in executeBindings (0 for
        // the invitee list, 1 for the LiveData).
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.continueButton.setTag(null);
        this.guestsRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.removeGuestsText.setTag(null);
        this.totalGuestsText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.vc.voco.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.vc.voco.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since every mask tested in executeBindings (0xc3, 0xc1, 0xc0,
                // 0xc2, 0x80, 0x90) includes 0x80. Assigning instead of OR-ing drops pending bits
                // because the full pass covers them anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit set by a setter or a field change is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id must match the one its setter passes to notifyPropertyChanged (the adapter,
        // callbacks and viewModel setters). An unknown id returns false.
        if (BR.guestStatus == variableId) {
            setGuestStatus((java.lang.String) variable);
        }
        else if (BR.pickerUtility == variableId) {
            setPickerUtility((com.vc.voco.core.session.PickerUtility) variable);
        }
        else if (BR.updateGuestIconRecyclerViewAdapter == variableId) {
            setUpdateGuestIconRecyclerViewAdapter((com.vc.voco.features.manageTab.manageBookings.views.adapters.UpdateGuestListRecyclerViewAdapter) variable);
        }
        else if (BR.callbacks == variableId) {
            setCallbacks((com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel.UpdateGuestListCallbacks) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuestStatus(@Nullable java.lang.String GuestStatus) {
        this.mGuestStatus = GuestStatus;
    }
    public void setPickerUtility(@Nullable com.vc.voco.core.session.PickerUtility PickerUtility) {
        this.mPickerUtility = PickerUtility;
    }
    public void setUpdateGuestIconRecyclerViewAdapter(@Nullable com.vc.voco.features.manageTab.manageBookings.views.adapters.UpdateGuestListRecyclerViewAdapter UpdateGuestIconRecyclerViewAdapter) {
        // Bit 0x10 only matches mask 0x90, so a new adapter re-runs setAdapter and nothing else.
        this.mUpdateGuestIconRecyclerViewAdapter = UpdateGuestIconRecyclerViewAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.updateGuestIconRecyclerViewAdapter);
        super.requestRebind();
    }
    public void setCallbacks(@Nullable com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel.UpdateGuestListCallbacks Callbacks) {
        // Bit 0x20 is not part of any mask in executeBindings, so no view is refreshed. A new
        // value still takes effect because each click handler reads mCallbacks at the moment it
        // fires.
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel ViewModel) {
        // Bit 0x40 is in masks 0xc3, 0xc1, 0xc0 and 0xc2, so a new viewModel re-reads every
        // viewModel value and moves both observers to its list and LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration and updateLiveDataRegistration.
        // Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReservationInvitees((androidx.databinding.ObservableArrayList<com.bribenor.data.dto.ReservationInviteeDTO>) object, fieldId);
            case 1 :
                return onChangeViewModelIsButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReservationInvitees(androidx.databinding.ObservableArrayList<com.bribenor.data.dto.ReservationInviteeDTO> ViewModelReservationInvitees, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true tells the base class the binding is stale
        // and must be rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsButtonEnabled, int fieldId) {
        // Same rule for the LiveData slot: fieldId 0 marks bit 0x2, which matches masks 0xc3 and
        // 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets fresh bits
            // and gets its own later pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.vc.voco.features.manageTab.manageBookings.views.adapters.UpdateGuestListRecyclerViewAdapter updateGuestIconRecyclerViewAdapter = mUpdateGuestIconRecyclerViewAdapter;
        int viewModelNewPartySize = 0;
        java.lang.String viewModelNewSeatText = null;
        boolean viewModelIsButtonEnabled = false;
        java.lang.String stringFormatViewModelTotalPartySizeViewModelNewPartySizeViewModelNewSeatText = null;
        com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel.UpdateGuestListCallbacks callbacks = mCallbacks;
        boolean viewModelShouldShowUpdateButton = false;
        com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.bribenor.data.dto.ReservationInviteeDTO> viewModelReservationInvitees = null;
        int viewModelReservationInviteesSize = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsButtonEnabled1 = null;
        java.lang.String viewModelNewSeatRemovedText = null;
        java.lang.String stringFormatViewModelNewGuestCountViewModelNewSeatsRemovedText = null;

        // 0xc3 joins all four bits that require reading the viewModel (all, viewModel, invitee
        // list, button LiveData).
        if ((dirtyFlags & 0xc3L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null viewModel the defaults stand: a list size of 0, a party size of
                    // 0 and null seat texts, which String.format prints as "null".
                    if (viewModel != null) {
                        // read viewModel.newSeatRemovedText
                        viewModelNewSeatRemovedText = viewModel.getNewSeatRemovedText();
                        // read viewModel.newSeatText
                        viewModelNewSeatText = viewModel.getNewSeatText();
                        // read viewModel.reservationInvitees
                        viewModelReservationInvitees = viewModel.getReservationInvitees();
                        // read viewModel.newPartySize
                        viewModelNewPartySize = viewModel.getNewPartySize();
                    }
                    // Moves observer slot 0 to the current list, so edits to that list set bit 0x1
                    // through onFieldChange.
                    updateRegistration(0, viewModelReservationInvitees);


                    if (viewModelReservationInvitees != null) {
                        // read viewModel.reservationInvitees.size()
                        viewModelReservationInviteesSize = viewModelReservationInvitees.size();
                    }


                    // read String.format(totalGuestsText.resources.getString(R.string.guests_more_than_available_seated), valueOf(viewModel.reservationInvitees?.size), valueOf(viewModel.newPartySize), viewModel.newSeatText)
                    stringFormatViewModelTotalPartySizeViewModelNewPartySizeViewModelNewSeatText = java.lang.String.format(totalGuestsText.getResources().getString(R.string.guests_more_than_available_seated), viewModelReservationInviteesSize, viewModelNewPartySize, viewModelNewSeatText);
                    // read String.format(removeGuestsText.resources.getString(R.string.tap_to_remove_guests), valueOf(viewModel.reservationInvitees?.size - viewModel.newPartySize), viewModel.newSeatRemovedText)
                    stringFormatViewModelNewGuestCountViewModelNewSeatsRemovedText = java.lang.String.format(removeGuestsText.getResources().getString(R.string.tap_to_remove_guests), viewModelReservationInviteesSize - viewModelNewPartySize, viewModelNewSeatRemovedText);
            }

            // shouldShowUpdateButton is not observed, so it is read again only on a full pass or
            // when a viewModel is set.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowUpdateButton
                        viewModelShouldShowUpdateButton = viewModel.getShouldShowUpdateButton();
                    }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelShouldShowUpdateButton) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isButtonEnabled
                        viewModelIsButtonEnabled1 = viewModel.isButtonEnabled();
                    }
                    // LiveData registered here delivers changes only after a lifecycle owner has
                    // been set on this binding.
                    updateLiveDataRegistration(1, viewModelIsButtonEnabled1);


                    // read viewModel.isButtonEnabled.getValue()
                    viewModelIsButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonEnabled1 != null ? viewModelIsButtonEnabled1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.continueButton.setEnabled(viewModelIsButtonEnabled);
            this.mboundView5.setEnabled(viewModelIsButtonEnabled);
        }
        // Listeners never change, so they are attached only on the full pass.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.continueButton.setOnClickListener(mCallback15);
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView5.setOnClickListener(mCallback14);
            this.mboundView7.setOnClickListener(mCallback16);
        }
        // When the flag is true, only mboundView5 shows and continueButton and mboundView7 are
        // gone. When false, the reverse holds.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            this.continueButton.setVisibility(viewModelShouldShowUpdateButton ? View.GONE : View.VISIBLE);
            this.mboundView5.setVisibility(viewModelShouldShowUpdateButton ? View.VISIBLE : View.GONE);
            this.mboundView7.setVisibility(viewModelShouldShowUpdateButton ? View.GONE : View.VISIBLE);
        }
        // 0x90 fires on a full pass or an adapter change. A null adapter is passed straight to the
        // RecyclerView.
        if ((dirtyFlags & 0x90L) != 0) {
            // api target 1

            this.guestsRecyclerView.setAdapter(updateGuestIconRecyclerViewAdapter);
        }
        // Uses the strings computed under mask 0xc1, so both texts always change together.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.removeGuestsText, stringFormatViewModelNewGuestCountViewModelNewSeatsRemovedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalGuestsText, stringFormatViewModelTotalPartySizeViewModelNewPartySizeViewModelNewSeatText);
        }
    }
    // callback impls
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel.UpdateGuestListCallbacks callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;



        // Reading mCallbacks once into a local keeps the null check and the call on the same
        // object. With no callbacks set, the tap does nothing.
        callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {


            callbacks.onCancelClick();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel.UpdateGuestListCallbacks callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;



        // Same pattern: onUpdateClick runs only if callbacks were set before the tap.
        callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {


            callbacks.onUpdateClick();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel.UpdateGuestListCallbacks callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;



        // Same pattern for onContinueClick.
        callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {


            callbacks.onContinueClick();
        }
    }
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel.UpdateGuestListCallbacks callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;



        // Same pattern for onSkipClick.
        callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {


            callbacks.onSkipClick();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View arg0) {
       // Method suffixes don't match the ids: id 1 (mboundView1) leads to onCancelClick, 2
       // (mboundView5) to onUpdateClick, 3 (continueButton) to onContinueClick and 4 (mboundView7)
       // to onSkipClick. Any other id does nothing.
       switch(callbackId) {
           case 1: {
                    _internalCallbackOnClick3(callbackId, arg0);
                    break;
                }
           case 3: {
                    _internalCallbackOnClick2(callbackId, arg0);
                    break;
                }
           case 4: {
                    _internalCallbackOnClick0(callbackId, arg0);
                    break;
                }
           case 2: {
                    _internalCallbackOnClick1(callbackId, arg0);
                    break;
                }
       }
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.reservationInvitees
        0x2L: viewModel.isButtonEnabled
        0x10L: updateGuestIconRecyclerViewAdapter
        0x20L: callbacks
        0x40L: viewModel
        0x80L: all bindings
        0x100L - 0x800L: viewModel.shouldShowUpdateButton branches
    */
}
