/*
 * Concrete binding for the filters sheet. A static table assigns eighteen view ids to slots 1 to
 * 18. The public constructor has mapBindings walk the inflated tree into a 19-slot array, and the
 * private constructor casts the slots into the parent's fields, keeping slot 0 as the root
 * ConstraintLayout. After that, invalidateAll, hasPendingBindings and executeBindings only set,
 * read and clear a single dirty flag, since the layout binds no variables.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class BottomSheetFiltersDetailBindingImpl extends BottomSheetFiltersDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number links an id to a constructor argument. For example, R.id.cancel maps to 2,
        // and the super call casts bindings[2] to TextView for cancel. R.id.loaderIcon maps to 18,
        // the highest slot, which is why the array needs 19 entries.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.reset, 3);
        sViewsWithIds.put(R.id.specialFiltersView, 4);
        sViewsWithIds.put(R.id.rewardRangeWidget, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.shareableListsFiltersView, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.vibeFiltersView, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.cuisineFiltersView, 11);
        sViewsWithIds.put(R.id.divider4, 12);
        sViewsWithIds.put(R.id.priceFiltersView, 13);
        sViewsWithIds.put(R.id.divider5, 14);
        sViewsWithIds.put(R.id.sortFiltersView, 15);
        sViewsWithIds.put(R.id.bottomDivider, 16);
        sViewsWithIds.put(R.id.buttonSeeRestaurants, 17);
        sViewsWithIds.put(R.id.loaderIcon, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public BottomSheetFiltersDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 must stay one more than the highest slot in sViewsWithIds. A smaller array
        // leaves no room for the higher slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BottomSheetFiltersDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, since nothing observable is tracked. Each cast must match
        // the class the layout declares for that id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.vc.voco.features.search.views.CuisineFiltersView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.vc.voco.features.search.views.PriceFiltersView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.vc.voco.features.search.views.rewardRange.RewardRangeWidget) bindings[5]
            , (com.vc.voco.features.search.views.ShareableListsFiltersView) bindings[7]
            , (com.vc.voco.features.search.views.SortFiltersView) bindings[15]
            , (com.vc.voco.features.search.views.SpecialFiltersView) bindings[4]
            , (com.vc.voco.features.search.views.VibeFiltersView) bindings[9]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag set on the root at inflation is cleared, and setRootTag then stores this binding
        // on the root view so it can be found from that view again.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction means the first frame after creation runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists for this binding, as the mapping at the bottom shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the flags under the same lock that invalidateAll and executeBindings use, so
            // a rebind in progress is not misread.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the entire rebind. hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
