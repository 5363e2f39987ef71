/*
 * Drives a search bar row made of a text field, a search icon, a back button and a clear button.
 * Each of six setters stores its value, sets one dirty bit and requests a rebind. executeBindings
 * then takes a snapshot of the bits, clears them and updates only the views whose bits are set.
 * Taps and text edits reach four callback objects built in the constructor, which call back here
 * by source id. Those calls go to whatever listener object is held at that moment.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ItemSearchBarBindingImpl extends ItemSearchBarBinding implements com.vc.voco.generated.callback.OnClickListener.Listener, com.vc.voco.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The wrapper is the only view looked up by id, at slot 5. mapBindings fills a six-slot
        // array, and the other views take slots 0 to 4.
        sViewsWithIds.put(R.id.searchWrapper, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView searchIcon;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.ImageView clearButton;
    /**
     * Each callback object carries the source id that the switch in _internalCallbackOnClick
     * tests: 1 for the text field, 3 for back and 4 for clear. Id 2 is the text watcher.
     */
    private final android.view.View.OnClickListener searchBarClickListener;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textWatcherCallback;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener clearClickListener;

    public ItemSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Tags on the mapped views are cleared once the views have been read into fields.
        this.editTextSearch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[1];
        this.searchIcon.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[3];
        this.backButton.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[4];
        this.clearButton.setTag(null);
        setRootTag(root);
        // listeners
        searchBarClickListener = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        textWatcherCallback = new com.vc.voco.generated.callback.OnTextChanged(this, 2);
        backClickListener = new com.vc.voco.generated.callback.OnClickListener(this, 3);
        clearClickListener = new com.vc.voco.generated.callback.OnClickListener(this, 4);
        // Must run after the callback objects exist, because the 0x40 bit it sets is the only path
        // that attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 requestFocus, 0x2 showBackButton, 0x4 showClearButton, 0x8
                // listener, 0x10 placeholder, 0x20 text and 0x40 full rebind. Every branch in
                // executeBindings also tests 0x40.
                mDirtyFlags = 0x40L;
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
        // Sends a variable id to its typed setter. A value of the wrong type fails the cast, and
        // an unknown id returns false with nothing stored.
        boolean variableSet = true;
        if (BR.requestFocus == variableId) {
            setRequestFocus((java.lang.Boolean) variable);
        }
        else if (BR.showBackButton == variableId) {
            setShowBackButton((java.lang.Boolean) variable);
        }
        else if (BR.showClearButton == variableId) {
            setShowClearButton((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener(variable);
        }
        else if (BR.placeholder == variableId) {
            setPlaceholder((java.lang.String) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * observers of the property, then request a rebind so the next executeBindings sees the bit.
     */
    @Override
    public void setRequestFocus(@Nullable java.lang.Boolean RequestFocus) {
        this.mRequestFocus = RequestFocus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.requestFocus);
        super.requestRebind();
    }
    @Override
    public void setShowBackButton(@Nullable java.lang.Boolean ShowBackButton) {
        this.mShowBackButton = ShowBackButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showBackButton);
        super.requestRebind();
    }
    @Override
    public void setShowClearButton(@Nullable java.lang.Boolean ShowClearButton) {
        this.mShowClearButton = ShowClearButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showClearButton);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable Object Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch in executeBindings tests 0x8, so a new listener changes no view. The click
            // and text callbacks read mListener when they fire, so the new listener takes effect
            // on the next event.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(@Nullable java.lang.String Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.placeholder);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that bits set by setters during this pass
            // start another pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals, so every branch below uses the same snapshot.
        java.lang.Boolean requestFocus = mRequestFocus;
        java.lang.Boolean showBackButton = mShowBackButton;
        java.lang.Boolean showClearButton = mShowClearButton;
        Object listener = mListener;
        java.lang.String placeholder = mPlaceholder;
        java.lang.String text = mText;

        // These defaults, where 0 equals View.VISIBLE, only reach the views when the matching bit
        // is set, because the apply steps below test the same masks.
        boolean showClearButtonValue = false;
        int backButtonVisibility = 0;
        boolean showBackButtonValue = false;
        boolean requestFocusValue = false;
        int clearButtonVisibility = 0;
        int searchIconVisibility = 0;

        if ((dirtyFlags & 0x41L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset requestFocus means no focus
            // request.
            requestFocusValue = ViewDataBinding.safeUnbox(requestFocus);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Example: setShowBackButton(true) sets 0x2, and 0x2 & 0x42 is nonzero. The value
            // unboxes to true, so the search icon becomes GONE and the back button VISIBLE. A null
            // value unboxes to false and gives the opposite result.
            showBackButtonValue = ViewDataBinding.safeUnbox(showBackButton);
            if ((dirtyFlags & 0x42L) != 0) {
                if (showBackButtonValue) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }
            // the back button replaces the search icon
            searchIconVisibility = showBackButtonValue ? View.GONE : View.VISIBLE;
            backButtonVisibility = showBackButtonValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            showClearButtonValue = ViewDataBinding.safeUnbox(showClearButton);
            if ((dirtyFlags & 0x44L) != 0) {
                if (showClearButtonValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // A null or false value hides the clear button with GONE, so it takes no space in the
            // layout.
            clearButtonVisibility = showClearButtonValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs on a placeholder change (0x10) or a full rebind. A null placeholder is passed
            // straight to setHint.
            this.editTextSearch.setHint(placeholder);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full rebind, and later setter calls never attach
            // them again.
            this.editTextSearch.setOnClickListener(searchBarClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)textWatcherCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.backButton.setOnClickListener(backClickListener);
            this.clearButton.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs for a text change (0x20) or a full rebind. On a full rebind the text watcher is
            // already attached, so setting new text here can send a text callback to the listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSearch, text);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Passes the unboxed value on every focus or full rebind, false as well as true.
            com.vc.voco.core.extensions.BindingAdapterUtility.requestFocus(this.editTextSearch, requestFocusValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.searchIcon.setVisibility(searchIconVisibility);
            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.clearButton.setVisibility(clearButtonVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Object listener = mListener;
                boolean hasListener = false;
                hasListener = (listener) != (null);
                if (hasListener) {
                    if (listener instanceof com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder) ((com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder) listener).onSearchBarClicked();
                    else ((com.vc.voco.features.bookings.views.adapters.viewholders.SearchBarViewHolder) listener).onSearchBarClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                Object listener = mListener;
                boolean hasListener = false;
                hasListener = (listener) != (null);
                if (hasListener) {
                    if (listener instanceof com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder) ((com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder) listener).onBackClicked();
                    else ((com.vc.voco.features.bookings.views.adapters.viewholders.SearchBarViewHolder) listener).onBackClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                Object listener = mListener;
                boolean hasListener = false;
                hasListener = (listener) != (null);
                if (hasListener) {
                    if (listener instanceof com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder) ((com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder) listener).onClearClick();
                    else ((com.vc.voco.features.bookings.views.adapters.viewholders.SearchBarViewHolder) listener).onClearClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence text, int start, int before, int count) {
        // localize variables for thread safety
        Object listener = mListener;
        boolean hasListener = false;
        hasListener = (listener) != (null);
        if (hasListener) {
            if (listener instanceof com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder) ((com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder) listener).onTextChanged(text);
            else ((com.vc.voco.features.bookings.views.adapters.viewholders.SearchBarViewHolder) listener).onTextChanged(text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
