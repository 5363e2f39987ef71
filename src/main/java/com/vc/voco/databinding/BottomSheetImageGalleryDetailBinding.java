/*
 * Gives typed access to the bottom_sheet_image_gallery_detail layout's views and declares two
 * bindable variables: an ImageGalleryViewModel item and a MyClickHandlers click handler. The
 * getters read the protected fields directly. The setters are abstract, so the subclass decides
 * how a new value is stored, marked dirty and pushed to the views. The static inflate and bind
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * forms that take one, which name this layout's id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;
import com.vc.voco.features.search.viewmodels.ImageGalleryViewModel;
import com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment;

public abstract class BottomSheetImageGalleryDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonClose;

    /**
     * Written only through setClickHandler; stays null until that is called.
     */
    @Bindable
    protected ImageGalleryDetailBottomSheetDialogFragment.MyClickHandlers mClickHandler;

    /**
     * Written only through setItem; the subclass reads its restaurant name when rebinding.
     */
    @Bindable
    protected ImageGalleryViewModel mItem;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Only three views get fields; the root ConstraintLayout is held privately by the subclass.
     */
    protected BottomSheetImageGalleryDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView buttonClose, RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * In the subclass, setItem stores the value, sets dirty bit 0x1, notifies BR.item and requests
     * a rebind.
     */
    public abstract void setItem(@Nullable ImageGalleryViewModel item);

    @Nullable
    public ImageGalleryViewModel getItem() {
        // Returns the last value passed to setItem, or null if none has been set.
        return mItem;
    }

    /**
     * In the subclass, setClickHandler sets dirty bit 0x2, so only the close button's listener is
     * refreshed.
     */
    public abstract void setClickHandler(
        @Nullable ImageGalleryDetailBottomSheetDialogFragment.MyClickHandlers clickHandler);

    @Nullable
    public ImageGalleryDetailBottomSheetDialogFragment.MyClickHandlers getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static BottomSheetImageGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetImageGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view tree is built from R.layout.bottom_sheet_image_gallery_detail and wrapped in a
        // binding of this type.
        return ViewDataBinding.<BottomSheetImageGalleryDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_gallery_detail, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetImageGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetImageGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the root element's layout params are dropped until the view is added
        // somewhere.
        return ViewDataBinding.<BottomSheetImageGalleryDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_gallery_detail, null, false, component);
    }

    public static BottomSheetImageGalleryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetImageGalleryDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up a binding for view against this layout's id and casts it to this type.
        return (BottomSheetImageGalleryDetailBinding)bind(component, view, R.layout.bottom_sheet_image_gallery_detail);
    }
}
