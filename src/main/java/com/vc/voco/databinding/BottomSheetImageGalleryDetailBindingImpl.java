/*
 * Shows the item's restaurant name in textView and sends taps on buttonClose to the handler's
 * onCloseButtonClick. Each setter stores its variable, sets its own dirty bit (0x1 item, 0x2
 * clickHandler), notifies observers and requests a rebind. invalidateAll sets 0x4 instead.
 * executeBindings later copies and clears the bits under the lock and updates only the views whose
 * inputs changed. One OnClickListenerImpl is created lazily and reused across rebinds, with its
 * target replaced each time.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetImageGalleryDetailBindingImpl extends BottomSheetImageGalleryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only recyclerView is found by id, in slot 3. mapBindings locates the root (slot 0),
        // textView (slot 1) and buttonClose (slot 2) through their binding tags.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnCloseButtonClickAndroidViewViewOnClickListener;

    public BottomSheetImageGalleryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, numbered 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetImageGalleryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent parameter order: buttonClose from 2, recyclerView from 3,
        // textView from 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, then attaches this binding to the
        // root.
        this.buttonClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Forces a full first pass so text and listener are set even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to neither setter but falls inside both masks: 0x4 & 0x5 = 0x4
                // and 0x4 & 0x6 = 0x4, so the next pass refreshes both the text and the listener.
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
        boolean variableSet = true;
        // BR.item goes to setItem and BR.clickHandler to setClickHandler. Any other id returns false. A value
        // of the wrong type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.vc.voco.features.search.viewmodels.ImageGalleryViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.vc.voco.features.search.viewmodels.ImageGalleryViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps other pending bits, so setting the item right after the handler refreshes
            // both views in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, then a rebind is scheduled; the view changes later, in
        // executeBindings, not here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment.MyClickHandlers ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x6, so a new handler leaves the text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so an item's own change notifications do not
        // refresh the text; only calling setItem again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a setter that runs during this pass sets a fresh
            // bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRestaurantName = null;
        com.vc.voco.features.search.viewmodels.ImageGalleryViewModel item = mItem;
        com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment.MyClickHandlers clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnCloseButtonClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 covers the item bit and the invalidateAll bit. With a null item the name stays
        // null, and that null is passed to setText below.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (item != null) {
                        // read item.restaurantName
                        itemRestaurantName = item.getRestaurantName();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (clickHandler != null) {
                    // read clickHandler::onCloseButtonClick
                    clickHandlerOnCloseButtonClickAndroidViewViewOnClickListener = (((mClickHandlerOnCloseButtonClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnCloseButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnCloseButtonClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is only reassigned when bit 0x2 or 0x4 is set.
            this.buttonClose.setOnClickListener(clickHandlerOnCloseButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text is only rewritten when bit 0x1 or 0x4 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemRestaurantName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Swapped on each rebind; onClick always calls whatever handler was stored last.
         */
        private com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment.MyClickHandlers value;
        public OnClickListenerImpl setValue(com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment.MyClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so the caller would get no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the stored handler with the tapped view as its argument.
            this.value.onCloseButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
        flag mapping end*/
}
