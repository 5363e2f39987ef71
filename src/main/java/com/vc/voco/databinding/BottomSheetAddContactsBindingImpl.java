/*
 * Builds the add-contacts bottom sheet binding: the constructor walks the view tree once, passes
 * the found views to the parent class, creates five click callbacks and marks everything dirty.
 * Each setter stores its value, ORs in its own dirty bit under the object lock, notifies observers
 * and requests a rebind. executeBindings takes and clears the dirty bits under that lock, computes
 * visibility, text and enabled state only for the dirty groups, and then writes them to the views.
 * Taps reach _internalCallbackOnClick with a source id, which reads the current click listener and
 * calls the matching method.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetAddContactsBindingImpl extends BottomSheetAddContactsBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array; views with expressions are found through their layout tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textAddNumber, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings fills a 14-slot array, indices 0 to 13, with the root and every tagged or listed
     * view so the private constructor can pick views by index.
     */
    public BottomSheetAddContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 means no observable fields are watched, which is why
     * onFieldChange has nothing to handle.
     */
    private BottomSheetAddContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the lookup tag that mapBindings used, so no view keeps a stale
        // binding tag.
        this.addContactButton.setTag(null);
        this.addedRecyclerView.setTag(null);
        this.cancel.setTag(null);
        this.connectButton.setTag(null);
        this.connectContactsText.setTag(null);
        this.contactsList.setTag(null);
        this.continueButton.setTag(null);
        this.imageViewLeftDrawable.setTag(null);
        this.maxReached.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so a later bind or getBinding on the same view returns
        // it instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback11 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.vc.voco.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.vc.voco.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.vc.voco.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        // Marks all groups dirty so the first binding pass sets every view, including the click
        // listeners that are only attached on a full pass.
        invalidateAll();
    }

    /**
     * Sets only the 0x1000 bit, which every view group in executeBindings tests, so one bit forces
     * all groups to rebind. It overwrites the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id from BR to its setter and returns false for ids this layout does not
     * declare, so a caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isMaxReached == variableId) {
            setIsMaxReached((Boolean) variable);
        }
        else if (BR.contactsAdapter == variableId) {
            setContactsAdapter((com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter) variable);
        }
        else if (BR.scrollListener == variableId) {
            setScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) variable);
        }
        else if (BR.isContinueButtonEnabled == variableId) {
            setIsContinueButtonEnabled((Boolean) variable);
        }
        else if (BR.selectedContactsAdapter == variableId) {
            setSelectedContactsAdapter((com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener(variable);
        }
        else if (BR.smoothScrollToPosition == variableId) {
            // The cast unboxes, so the value must be a non-null Integer: null throws
            // NullPointerException and any other type throws ClassCastException.
            setSmoothScrollToPosition((int) variable);
        }
        else if (BR.featureTitle == variableId) {
            setFeatureTitle((java.lang.String) variable);
        }
        else if (BR.hideLargeTitle == variableId) {
            setHideLargeTitle((java.lang.Boolean) variable);
        }
        else if (BR.showContactsList == variableId) {
            setShowContactsList((java.lang.Boolean) variable);
        }
        else if (BR.searchBarSelected == variableId) {
            setSearchBarSelected((java.lang.Boolean) variable);
        }
        else if (BR.isRewardSplit == variableId) {
            setIsRewardSplit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this pattern with its own bit: isMaxReached 0x1, contactsAdapter 0x2,
     * scrollListener 0x4, isContinueButtonEnabled 0x8, selectedContactsAdapter 0x10, clickListener
     * 0x20, smoothScrollToPosition 0x40, featureTitle 0x80, hideLargeTitle 0x100, showContactsList
     * 0x200, searchBarSelected 0x400, isRewardSplit 0x800.
     */
    public void setIsMaxReached(@Nullable Boolean IsMaxReached) {
        this.mIsMaxReached = IsMaxReached;
        // The bit is ORed in under the lock so a concurrent executeBindings either sees it in this
        // pass or leaves it set for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isMaxReached);
        // Only schedules a pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }
    public void setContactsAdapter(@Nullable com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter contactsAdapter) {
        this.mContactsAdapter = contactsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contactsAdapter);
        super.requestRebind();
    }
    public void setScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }
    public void setIsContinueButtonEnabled(@Nullable Boolean IsContinueButtonEnabled) {
        this.mIsContinueButtonEnabled = IsContinueButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isContinueButtonEnabled);
        super.requestRebind();
    }
    public void setSelectedContactsAdapter(@Nullable com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter selectedContactsAdapter) {
        this.mSelectedContactsAdapter = selectedContactsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selectedContactsAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x20 gates no view update, because clicks read mClickListener when they happen, so a new
     * listener takes effect on the next tap.
     */
    public void setClickListener(@Nullable Object ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * The setter does not compare with the old value, so setting the same position again marks it
     * dirty once more and calls the scroll helper again.
     */
    public void setSmoothScrollToPosition(int SmoothScrollToPosition) {
        this.mSmoothScrollToPosition = SmoothScrollToPosition;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.smoothScrollToPosition);
        super.requestRebind();
    }
    public void setFeatureTitle(@Nullable java.lang.String FeatureTitle) {
        this.mFeatureTitle = FeatureTitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.featureTitle);
        super.requestRebind();
    }
    public void setHideLargeTitle(@Nullable java.lang.Boolean HideLargeTitle) {
        this.mHideLargeTitle = HideLargeTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hideLargeTitle);
        super.requestRebind();
    }
    public void setShowContactsList(@Nullable java.lang.Boolean ShowContactsList) {
        this.mShowContactsList = ShowContactsList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showContactsList);
        super.requestRebind();
    }
    public void setSearchBarSelected(@Nullable java.lang.Boolean SearchBarSelected) {
        this.mSearchBarSelected = SearchBarSelected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.searchBarSelected);
        super.requestRebind();
    }
    public void setIsRewardSplit(@Nullable java.lang.Boolean IsRewardSplit) {
        this.mIsRewardSplit = IsRewardSplit;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.isRewardSplit);
        super.requestRebind();
    }

    /**
     * Pushes the current variable values to the views, limited to the groups whose dirty bits are
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter called during this pass sets its
        // bit for the next pass instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass gets the same values even
        // if a setter runs on another thread meanwhile.
        java.lang.Boolean isMaxReached = mIsMaxReached;
        com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter contactsAdapter = mContactsAdapter;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener = mScrollListener;
        java.lang.Boolean isContinueButtonEnabled = mIsContinueButtonEnabled;
        com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter selectedContactsAdapter = mSelectedContactsAdapter;
        Object clickListener = mClickListener;
        int smoothScrollToPosition = mSmoothScrollToPosition;
        java.lang.String featureTitle = mFeatureTitle;
        java.lang.Boolean hideLargeTitle = mHideLargeTitle;
        java.lang.Boolean showContactsList = mShowContactsList;
        java.lang.Boolean searchBarSelected = mSearchBarSelected;
        java.lang.Boolean isRewardSplit = mIsRewardSplit;
        int androidxDatabindingViewDataBindingSafeUnboxIsMaxReachedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsContinueButtonEnabled = false;
        java.lang.String FeatureTitleJavaLangString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideLargeTitle = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowContactsListViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowContactsListViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchBarSelected = false;
        int androidxDatabindingViewDataBindingSafeUnboxSearchBarSelectedViewGONEViewVISIBLE = 0;
        java.lang.String connectButtonText = null;
        java.lang.String continueButtonText = null;
        java.lang.String connectContactsTextText = null;
        // hideLargeTitle && !searchBarSelected
        boolean hideLargeTitleAndNotSearchBarSelected = false;
        // hideLargeTitle || searchBarSelected
        boolean hideLargeTitleOrSearchBarSelected = false;
        int androidxDatabindingViewDataBindingSafeUnboxHideLargeTitleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHideLargeTitleViewGONEViewVISIBLE = 0;

        // Runs when isMaxReached changed or on a full pass; true shows maxReached, while false or
        // null hides it with GONE.
        if ((dirtyFlags & 0x1001L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isMaxReached)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsMaxReached = androidx.databinding.ViewDataBinding.safeUnbox(isMaxReached);
            if((dirtyFlags & 0x1001L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsMaxReached) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isMaxReached) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsMaxReachedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsMaxReached) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null isContinueButtonEnabled unboxes to false, so the continue button stays disabled
        // until the value is set to true.
        if ((dirtyFlags & 0x1008L) != 0) {
                // read isContinueButtonEnabled
                androidxDatabindingViewDataBindingSafeUnboxIsContinueButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isContinueButtonEnabled);
        }
        // A null title leaves FeatureTitleJavaLangString null, and that null is passed to both
        // title TextViews.
        if ((dirtyFlags & 0x1080L) != 0) {
            if (featureTitle != null) {
                // read featureTitle.toString()
                FeatureTitleJavaLangString = featureTitle.toString();
            }
        }
        // The mask 0x1500 covers hideLargeTitle, searchBarSelected and a full pass, because the
        // title visibilities depend on both flags. The bits set here guarantee that the block
        // re-reading searchBarSelected below runs after this one.
        if ((dirtyFlags & 0x1500L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLargeTitle)
                androidxDatabindingViewDataBindingSafeUnboxHideLargeTitle = androidx.databinding.ViewDataBinding.safeUnbox(hideLargeTitle);
            if((dirtyFlags & 0x1500L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideLargeTitle) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Swaps two views: true shows contactsList and hides mboundView8, while false or null does
        // the reverse.
        if ((dirtyFlags & 0x1200L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(showContactsList)
                boolean androidxDatabindingViewDataBindingSafeUnboxShowContactsList = androidx.databinding.ViewDataBinding.safeUnbox(showContactsList);
            if((dirtyFlags & 0x1200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowContactsList) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(showContactsList) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowContactsListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowContactsList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(showContactsList) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxShowContactsListViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowContactsList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // When the search bar is selected, addedRecyclerView and cancel are hidden; otherwise both
        // are shown.
        if ((dirtyFlags & 0x1400L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(searchBarSelected)
                androidxDatabindingViewDataBindingSafeUnboxSearchBarSelected = androidx.databinding.ViewDataBinding.safeUnbox(searchBarSelected);
            if((dirtyFlags & 0x1400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSearchBarSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(searchBarSelected) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxSearchBarSelectedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSearchBarSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // isRewardSplit picks the texts: true gives open_settings, save and allow_access_to; false
        // or null gives connect_contacts, continue_button and connect_contacts_text. Each string
        // is resolved from its own view's resources.
        if ((dirtyFlags & 0x1800L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isRewardSplit)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsRewardSplit = androidx.databinding.ViewDataBinding.safeUnbox(isRewardSplit);
            if((dirtyFlags & 0x1800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRewardSplit) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
            }

                // read isRewardSplit ? @string/open_settings : @string/connect_contacts
                connectButtonText = connectButton.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxIsRewardSplit ? R.string.open_settings : R.string.connect_contacts);
                // read isRewardSplit ? @string/save : @string/continue_button
                continueButtonText = continueButton.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxIsRewardSplit ? R.string.save : R.string.continue_button);
                // read isRewardSplit ? @string/allow_access_to : @string/connect_contacts_text
                connectContactsTextText = connectContactsText.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxIsRewardSplit ? R.string.allow_access_to : R.string.connect_contacts_text);
        }

        // Always runs after the hideLargeTitle block, which sets one of these two bits.
        // searchBarSelected is unboxed again because the earlier block skips it when only
        // hideLargeTitle changed; without this, the local would keep its false default.
        if ((dirtyFlags & 0x20040000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(searchBarSelected)
                androidxDatabindingViewDataBindingSafeUnboxSearchBarSelected = androidx.databinding.ViewDataBinding.safeUnbox(searchBarSelected);
            if ((dirtyFlags & 0x1400L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSearchBarSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Computes !searchBarSelected only when hideLargeTitle is true, the only case where
            // the AND result needs it.
            if ((dirtyFlags & 0x40000L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(searchBarSelected)
                hideLargeTitleAndNotSearchBarSelected = !androidxDatabindingViewDataBindingSafeUnboxSearchBarSelected;
            }
        }

        // The AND result shows the small header: hideLargeTitle true with searchBarSelected false
        // makes imageViewLeftDrawable and mboundView3 VISIBLE. The OR result hides the large title
        // when either flag is true, so both false is the only case where title is VISIBLE.
        if ((dirtyFlags & 0x1500L) != 0) {
                // read hideLargeTitle ? !searchBarSelected : false
                hideLargeTitleAndNotSearchBarSelected = androidxDatabindingViewDataBindingSafeUnboxHideLargeTitle ? hideLargeTitleAndNotSearchBarSelected : false;
                // read hideLargeTitle ? true : searchBarSelected
                hideLargeTitleOrSearchBarSelected = androidxDatabindingViewDataBindingSafeUnboxHideLargeTitle ? true : androidxDatabindingViewDataBindingSafeUnboxSearchBarSelected;
            if((dirtyFlags & 0x1500L) != 0) {
                if(hideLargeTitleAndNotSearchBarSelected) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x1500L) != 0) {
                if(hideLargeTitleOrSearchBarSelected) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read (hideLargeTitle && !searchBarSelected) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxHideLargeTitleViewVISIBLEViewGONE = ((hideLargeTitleAndNotSearchBarSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (hideLargeTitle || searchBarSelected) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHideLargeTitleViewGONEViewVISIBLE = ((hideLargeTitleOrSearchBarSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full pass; the callbacks are final and read the click
        // listener at tap time, so later changes need no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.addContactButton.setOnClickListener(mCallback13);
            this.cancel.setOnClickListener(mCallback10);
            this.connectButton.setOnClickListener(mCallback12);
            this.continueButton.setOnClickListener(mCallback14);
            this.imageViewLeftDrawable.setOnClickListener(mCallback11);
        }
        // The selected-contacts adapter is reassigned only when its own bit or a full pass is set,
        // so other updates do not reset the list.
        if ((dirtyFlags & 0x1010L) != 0) {
            this.addedRecyclerView.setAdapter(selectedContactsAdapter);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.addedRecyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchBarSelectedViewGONEViewVISIBLE);
            this.cancel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchBarSelectedViewGONEViewVISIBLE);
        }
        // All three texts change together because they come from the same isRewardSplit check.
        if ((dirtyFlags & 0x1800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectButton, connectButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectContactsText, connectContactsTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, continueButtonText);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.contactsList.setAdapter(contactsAdapter);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.contactsList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowContactsListViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowContactsListViewGONEViewVISIBLE);
        }
        // Scroll listener setup is handed to BindingAdapterUtility with the current listener,
        // which may be null.
        if ((dirtyFlags & 0x1004L) != 0) {
            com.vc.voco.core.extensions.BindingAdapterUtility.setRvScrollListener(this.contactsList, scrollListener);
        }
        // The position is passed on a full pass as well as on change, so the first pass sends 0
        // unless a position was set before it.
        if ((dirtyFlags & 0x1040L) != 0) {
            com.vc.voco.core.extensions.BindingAdapterUtility.smoothScrollToPosition(this.contactsList, smoothScrollToPosition);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.continueButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsContinueButtonEnabled);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            this.imageViewLeftDrawable.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideLargeTitleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideLargeTitleViewVISIBLEViewGONE);
            this.title.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideLargeTitleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            this.maxReached.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsMaxReachedViewVISIBLEViewGONE);
        }
        // The same title string goes to both the small and the large header; visibility alone
        // decides which one the user sees.
        if ((dirtyFlags & 0x1080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, FeatureTitleJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, FeatureTitleJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull1 = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull2 = false;
        // clickListener
        Object clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull3 = false;

        // Source ids follow the callbacks: 1 cancel, 2 imageViewLeftDrawable (search icon), 3
        // connectButton, 4 addContactButton, 5 continueButton.
        switch(sourceId) {
            case 2: {
                clickListenerJavaLangObjectNull2 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull2) {
                    if (clickListener instanceof com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) ((com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onSearchIconClick();
                    else ((com.vc.voco.features.bookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onSearchIconClick();
                }
                break;
            }
            case 3: {
                clickListenerJavaLangObjectNull1 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull1) {
                    if (clickListener instanceof com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) ((com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onConnectContactsClick();
                    else ((com.vc.voco.features.bookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onConnectContactsClick();
                }
                break;
            }
            case 4: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    if (clickListener instanceof com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) ((com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onAddContactClick();
                    else ((com.vc.voco.features.bookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onAddContactClick();
                }
                break;
            }
            case 5: {
                clickListenerJavaLangObjectNull3 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull3) {
                    if (clickListener instanceof com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) ((com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onContinueClick();
                    else ((com.vc.voco.features.bookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onContinueClick();
                }
                break;
            }
            case 1: {
                clickListenerJavaLangObjectNull3 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull3) {
                    if (clickListener instanceof com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) ((com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onCancelClick();
                    else ((com.vc.voco.features.bookings.viewmodels.AddContactsViewModel.AddContactsClickListeners) clickListener).onCancelClick();
                }
                break;
            }
        }
    }

    /**
     * Returns false because no observable fields are registered, so there is never a field change
     * to turn into a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
