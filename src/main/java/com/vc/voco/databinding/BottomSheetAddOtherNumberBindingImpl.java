/*
 * Connects the add-other-number sheet's views to its variables. Each setter stores a value, sets
 * one bit in mDirtyFlags and requests a rebind; executeBindings later reads and clears those bits
 * and updates only the affected views. The two LiveData variables are registered as observed
 * fields, so an outside setValue reaches onFieldChange and marks them dirty, while the two
 * InverseBindingListener fields copy typed text back into them. Clicks on the back arrow, the
 * number field and the add button arrive in _internalCallbackOnClick, which forwards them to the
 * current click listener. After its initial value, mDirtyFlags is changed only inside
 * synchronized(this) blocks.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetAddOtherNumberBindingImpl extends BottomSheetAddOtherNumberBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    /**
     * Views listed in sViewsWithIds are found by id alone; the other slots are located through
     * their binding tags, which the constructor then clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 and 9 sit after the tagged views in slots 0 to 7, matching the array size of 10
        // passed to mapBindings.
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.number, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The root and the add button are held only here, because the base class has no handle for
     * either of them.
     */
    @NonNull
    private final android.widget.Button addButton;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of editText back into contactNumber
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // The field is read into a local once, so the null check and setValue act on the same
            // object; if no LiveData is set, the edit is dropped.
            androidx.lifecycle.MutableLiveData<java.lang.String> contactNumber = mContactNumber;
            if (contactNumber != null) {
                // When a lifecycle owner is set, setValue reaches onFieldChange and triggers a
                // rebind that writes the same text back. TextViewBindingAdapter.setText leaves the
                // view alone when the text already matches, so the round trip does not loop.
                contactNumber.setValue(text);
            }
        }
    };
    /**
     * Same write-back as the listener above, but for editTextName into contactName.
     */
    private InverseBindingListener editTextNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of editTextName back into contactName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextName);
            androidx.lifecycle.MutableLiveData<java.lang.String> contactName = mContactName;
            if (contactName != null) {
                contactName.setValue(text);
            }
        }
    };

    /**
     * mapBindings walks root and fills a 10-slot array, using binding tags and the ids in
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public BottomSheetAddOtherNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddOtherNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are id 0 for contactNumber and id 1 for contactName. The slots map as
        // follows: 1 backArrow, 6 editText, 5 editTextName, 8 name, 9 number, 3 smallTitle, 4
        // subTitle and 2 title.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers used while mapping, which leaves the
        // views' tags free for other uses.
        this.backArrow.setTag(null);
        this.editText.setTag(null);
        this.editTextName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (android.widget.Button) bindings[7];
        this.addButton.setTag(null);
        this.smallTitle.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        // Ties root back to this binding, so DataBindingUtil.getBinding can find this instance
        // from the root view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.vc.voco.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        // Starts the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x100 is the full-refresh bit,
                // and every block in executeBindings tests it alongside its own variable bit, so
                // every view is rewritten once; this also drops the all-ones initial value.
                mDirtyFlags = 0x100L;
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
        // Dispatches by BR id to the typed setters; an id this layout does not declare returns
        // false, so the caller can tell that the value was ignored.
        boolean variableSet = true;
        if (BR.contactNumber == variableId) {
            setContactNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.contactName == variableId) {
            setContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.isFromInviteGuest == variableId) {
            setIsFromInviteGuest((java.lang.Boolean) variable);
        }
        else if (BR.isButtonEnabled == variableId) {
            setIsButtonEnabled((java.lang.Boolean) variable);
        }
        else if (BR.keyboardVisible == variableId) {
            setKeyboardVisible((java.lang.Boolean) variable);
        }
        else if (BR.marginBottom == variableId) {
            setMarginBottom((int) variable);
        }
        else if (BR.clickListeners == variableId) {
            setClickListeners((com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddOtherContactClickListener) variable);
        }
        else if (BR.numberChangedListener == variableId) {
            setNumberChangedListener((android.telephony.PhoneNumberFormattingTextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the LiveData is registered under local field 0 first, which moves observation
     * to the new object. Only then is the field stored, bit 0x1 set, and property callbacks
     * notified.
     */
    public void setContactNumber(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> ContactNumber) {
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) ContactNumber);
        this.mContactNumber = ContactNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contactNumber);
        // requestRebind coalesces calls, so several setters in a row lead to a single
        // executeBindings that sees all of their bits.
        super.requestRebind();
    }
    public void setContactName(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> ContactName) {
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<java.lang.String>) ContactName);
        this.mContactName = ContactName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contactName);
        super.requestRebind();
    }
    /**
     * Bit 0x4; it selects the subtitle text.
     */
    public void setIsFromInviteGuest(@Nullable java.lang.Boolean IsFromInviteGuest) {
        this.mIsFromInviteGuest = IsFromInviteGuest;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFromInviteGuest);
        super.requestRebind();
    }
    /**
     * Bit 0x8; it drives addButton.setEnabled.
     */
    public void setIsButtonEnabled(@Nullable java.lang.Boolean IsButtonEnabled) {
        this.mIsButtonEnabled = IsButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isButtonEnabled);
        super.requestRebind();
    }
    /**
     * Bit 0x10; it toggles smallTitle against title and subTitle.
     */
    public void setKeyboardVisible(@Nullable java.lang.Boolean KeyboardVisible) {
        this.mKeyboardVisible = KeyboardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.keyboardVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x20; the value is passed to setLayoutMarginBottom for addButton.
     */
    public void setMarginBottom(int MarginBottom) {
        this.mMarginBottom = MarginBottom;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.marginBottom);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is set, but no mask in executeBindings contains it. Clicks read mClickListeners
     * directly, so a new listener needs no view update.
     */
    public void setClickListeners(@Nullable com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddOtherContactClickListener ClickListeners) {
        this.mClickListeners = ClickListeners;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListeners);
        super.requestRebind();
    }
    /**
     * Bit 0x80; it makes executeBindings run bindTextWatcher on editText again with the new
     * watcher.
     */
    public void setNumberChangedListener(@Nullable android.telephony.PhoneNumberFormattingTextWatcher NumberChangedListener) {
        this.mNumberChangedListener = NumberChangedListener;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.numberChangedListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order in setContactNumber (0) and setContactName
        // (1); any other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeContactNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ContactNumber, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData update reports, marks the number
        // dirty. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactName(androidx.lifecycle.MutableLiveData<java.lang.String> ContactName, int fieldId) {
        // Same rule for contactName, using bit 0x2.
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
        // The bits are copied and cleared in one locked step. A setter that runs while the views
        // are being updated therefore sets a fresh bit and gets its own pass, so its change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so a single pass works with one consistent set
        // of values.
        androidx.lifecycle.MutableLiveData<java.lang.String> contactNumber = mContactNumber;
        java.lang.String contactNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> contactName = mContactName;
        java.lang.String contactNameGetValue = null;
        java.lang.Boolean isFromInviteGuest = mIsFromInviteGuest;
        java.lang.Boolean isButtonEnabled = mIsButtonEnabled;
        java.lang.Boolean keyboardVisible = mKeyboardVisible;
        boolean isFromInviteGuestBoolean = false;
        int MarginBottom = mMarginBottom;
        android.telephony.PhoneNumberFormattingTextWatcher NumberChangedListener = mNumberChangedListener;
        java.lang.String subTitleText = null;
        boolean isButtonEnabledBoolean = false;
        boolean keyboardVisibleBoolean = false;
        int smallTitleVisibility = 0;
        int titleVisibility = 0;

        // Each mask pairs a variable bit with 0x100. For example, after setContactNumber alone
        // dirtyFlags is 0x1; 0x1 & 0x101 is non-zero, so only the number's value is read and
        // pushed to its view.
        if ((dirtyFlags & 0x101L) != 0) {
            // read contactNumber.getValue()
            if (contactNumber != null) {
                contactNumberGetValue = contactNumber.getValue();
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // read contactName.getValue()
            if (contactName != null) {
                contactNameGetValue = contactName.getValue();
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset flag selects add_contact_text.
        if ((dirtyFlags & 0x104L) != 0) {
            // read isFromInviteGuest
            isFromInviteGuestBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFromInviteGuest);
            if((dirtyFlags & 0x104L) != 0) {
                if(isFromInviteGuestBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read isFromInviteGuest ? @string/please_enter_the_name_and_mobile_number_nof_the_guest_you_would_like_to_invite : @string/add_contact_text
            subTitleText = ((isFromInviteGuestBoolean) ? (subTitle.getResources().getString(R.string.please_enter_the_name_and_mobile_number_nof_the_guest_you_would_like_to_invite)) : (subTitle.getResources().getString(R.string.add_contact_text)));
        }
        // A null isButtonEnabled unboxes to false, which leaves addButton disabled.
        if ((dirtyFlags & 0x108L) != 0) {
            // read isButtonEnabled
            isButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isButtonEnabled);
        }
        // Worked case: keyboardVisible true gives smallTitle VISIBLE and title and subTitle GONE;
        // false or null gives the reverse.
        if ((dirtyFlags & 0x110L) != 0) {
            // read keyboardVisible
            keyboardVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(keyboardVisible);
            if((dirtyFlags & 0x110L) != 0) {
                if(keyboardVisibleBoolean) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // read keyboardVisible ? View.VISIBLE : View.GONE
            smallTitleVisibility = ((keyboardVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read keyboardVisible ? View.GONE : View.VISIBLE
            titleVisibility = ((keyboardVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Runs only on a full refresh: the click callbacks and the two inverse text watchers are
        // fixed objects, so they are attached only then.
        if ((dirtyFlags & 0x100L) != 0) {
            this.backArrow.setOnClickListener(mCallback6);
            this.editText.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextNameandroidTextAttrChanged);
            this.addButton.setOnClickListener(mCallback8);
        }
        // When contactNumber is null, contactNumberGetValue stays null and that null is passed as
        // the field's text.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, contactNumberGetValue);
        }
        // Applied again when the watcher changes or on a full refresh; if no watcher has been set,
        // bindTextWatcher receives null.
        if ((dirtyFlags & 0x180L) != 0) {
            com.vc.voco.core.extensions.BindingAdapterUtility.bindTextWatcher(this.editText, NumberChangedListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextName, contactNameGetValue);
        }
        // mMarginBottom is 0 until it is set, so the first full refresh passes 0.
        if ((dirtyFlags & 0x120L) != 0) {
            com.vc.voco.core.extensions.BindingAdapterUtility.setLayoutMarginBottom(this.addButton, MarginBottom);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.addButton.setEnabled(isButtonEnabledBoolean);
        }
        // subTitle uses titleVisibility, so it is hidden and shown together with title.
        if ((dirtyFlags & 0x110L) != 0) {
            this.smallTitle.setVisibility(smallTitleVisibility);
            this.subTitle.setVisibility(titleVisibility);
            this.title.setVisibility(titleVisibility);
        }
        // subTitleText was already resolved from string resources above; here it is only written
        // to the view.
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, subTitleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the ids given to the callbacks in the constructor. If no click listener
        // is set, the click is dropped.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddOtherContactClickListener clickListeners = mClickListeners;
                boolean clickListenersJavaLangObjectNull = false;

                clickListenersJavaLangObjectNull = (clickListeners) != (null);
                if (clickListenersJavaLangObjectNull) {

                    clickListeners.onAddClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddOtherContactClickListener clickListeners = mClickListeners;
                boolean clickListenersJavaLangObjectNull = false;

                clickListenersJavaLangObjectNull = (clickListeners) != (null);
                if (clickListenersJavaLangObjectNull) {

                    clickListeners.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickListenersJavaLangObjectNull = false;
                com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddOtherContactClickListener clickListeners = mClickListeners;

                clickListenersJavaLangObjectNull = (clickListeners) != (null);
                if (clickListenersJavaLangObjectNull) {

                    clickListeners.onEditClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
