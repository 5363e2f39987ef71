/*
 * Turns a ShareableListItem into the contents of the shareable list detail sheet: the name, city
 * and owner texts, the owner image, and the visibility of the edit button, owner labels, visited
 * text and delete or unfollow card. setShareableItem stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings derives every value from the item and its ownership flag, then writes
 * all of them whenever bit 0x1 or the full-refresh bit 0x2 is set. Nothing inside an item is
 * observed, so changes to an item already set show only after setShareableItem is called again or
 * the binding is invalidated.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bribenor.data.dto.ShareableListItem;
import com.bribenor.data.enums.ShareableType;
import com.vc.voco.BR;
import com.vc.voco.R;
import com.vc.voco.core.extensions.BindingAdapterUtility;

import java.util.ArrayList;

public class BottomSheetShareableListDetailBindingImpl extends BottomSheetShareableListDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views with ids but no expressions take slots 11 to 17 of
        // the 18 mapped, slots 1 to 10 hold the views the bindings write to, and slot 0 is the
        // root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vc.voco.R.id.viewEmptyViewShareable, 11);
        sViewsWithIds.put(com.vc.voco.R.id.buttonMap, 12);
        sViewsWithIds.put(com.vc.voco.R.id.nestedScrollView2, 13);
        sViewsWithIds.put(com.vc.voco.R.id.closeButton, 14);
        sViewsWithIds.put(com.vc.voco.R.id.ImageViewShareShareableList, 15);
        sViewsWithIds.put(com.vc.voco.R.id.recyclerViewShareableListRestaurants, 16);
        sViewsWithIds.put(com.vc.voco.R.id.progressBar, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetShareableListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetShareableListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the item is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            );
        this.ImageViewEditShareableList.setTag(null);
        this.imageViewShareableListOwner.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDeleteUnfollow.setTag(null);
        this.textShareableListCity.setTag(null);
        this.textShareableListEditOwner.setTag(null);
        this.textShareableListName.setTag(null);
        this.textShareableListOwner.setTag(null);
        this.textViewVisited.setTag(null);
        this.viewShareableDeleteUnfollow.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass computes and writes every view, even before an item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and the binding pass treats it the same as a new
                // item, so this one bit is enough.
                mDirtyFlags = 0x2L;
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
        // BR.shareableItem is the binding variable id of shareableItem.
        if (BR.shareableItem == variableId) {
            setShareableItem((com.bribenor.data.dto.ShareableListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareableItem(@Nullable com.bribenor.data.dto.ShareableListItem ShareableItem) {
        this.mShareableItem = ShareableItem;
        synchronized(this) {
            // Bit 0x1 is part of the 0x3 mask, so the next pass recomputes every view from this
            // item; passing null resets the views to the empty state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareableItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setShareableItem call during
            // the pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        ShareableListItem shareableItem = mShareableItem;
        String shareableItemName = null;
        String shareableItemImageUrl = null;
        String shareableItemCityName = null;
        String shareableItemOwnersFirstName = null;
        ShareableType shareableItemType = null;
        String ownerListTitle = null;
        String deleteUnfollowText = null;
        String editOwnerText = null;
        int deleteUnfollowVisibility = 0;
        int editButtonVisibility = 0;
        int ownerImageVisibility = 0;
        int visitedVisibility = 0;
        int editOwnerVisibility = 0;
        int ownerVisibility = 0;

        // With no item set, every getter value stays null. The card, edit button, owner image,
        // visited text, edit notice and owner title are then all hidden, and the card text falls
        // back to the unfollow string.
        if ((dirtyFlags & 0x3L) != 0) {
            ArrayList<Integer> shareableItemBusinessIds = null;
            Boolean shareableItemOwner = null;
            if (shareableItem != null) {
                shareableItemName = shareableItem.getName();
                shareableItemImageUrl = shareableItem.getImageUrl();
                shareableItemBusinessIds = shareableItem.getBusinessIds();
                shareableItemCityName = shareableItem.getCityName();
                shareableItemType = shareableItem.getType();
                shareableItemOwnersFirstName = shareableItem.getOwnersFirstName();
                shareableItemOwner = shareableItem.isOwner();
            }
            // The delete or unfollow card depends only on whether an item is set, not on
            // ownership.
            deleteUnfollowVisibility = shareableItem != null ? View.VISIBLE : View.GONE;
            boolean branded = shareableItemType == ShareableType.BRANDED;
            // For example, an owner first name of Ana gives "Ana's List".
            ownerListTitle = shareableItemOwnersFirstName + "'s List";
            boolean ownerKnown = shareableItemOwner != null;
            // safeUnbox turns a null ownership value into false, so an unknown owner counts as not
            // the owner for the edit button and the card text. ownerKnown keeps that case separate
            // for the edit notice.
            boolean isOwner = ViewDataBinding.safeUnbox(shareableItemOwner);
            boolean notOwner = !isOwner;
            // A null list of business ids counts as zero, which keeps the visited text hidden;
            // three ids, for example, make it visible.
            int businessCount = shareableItemBusinessIds != null ? shareableItemBusinessIds.size() : 0;
            // Only branded lists show the owner image.
            ownerImageVisibility = branded ? View.VISIBLE : View.GONE;
            // For example, isOwner true shows the edit button, switches the card text to the
            // delete_list string, and hides both the edit notice and the owner title.
            editButtonVisibility = isOwner ? View.VISIBLE : View.GONE;
            deleteUnfollowText = notOwner
                    ? textDeleteUnfollow.getResources().getString(R.string.unfollow_list)
                    : textDeleteUnfollow.getResources().getString(R.string.delete_list);
            visitedVisibility = businessCount > 0 ? View.VISIBLE : View.GONE;
            // The edit notice is shown only when ownership is known and the user is not the owner
            editOwnerVisibility = (ownerKnown && notOwner) ? View.VISIBLE : View.GONE;
            // Branded lists show a fixed cannot-edit string resource; any other type names the
            // owner, for example "Only Ana can edit this list."
            editOwnerText = branded
                    ? textShareableListEditOwner.getResources().getString(R.string.shareable_list_cannot_edit)
                    : "Only " + shareableItemOwnersFirstName + " can edit this list.";
            // The owner title shows only for user-owned lists the user does not own. A branded
            // list with isOwner false keeps it hidden and shows the owner image instead.
            ownerVisibility = (notOwner && shareableItemType == ShareableType.USER_OWNED) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every text and visibility computed above is written together on each matching pass,
            // so the views never mix state from two items.
            this.ImageViewEditShareableList.setVisibility(editButtonVisibility);
            // The image URL is passed on every pass regardless of the owner image's visibility,
            // and it is null when no item is set.
            BindingAdapterUtility.loadUrlFitCenter(this.imageViewShareableListOwner, shareableItemImageUrl);
            this.imageViewShareableListOwner.setVisibility(ownerImageVisibility);
            TextViewBindingAdapter.setText(this.textDeleteUnfollow, deleteUnfollowText);
            TextViewBindingAdapter.setText(this.textShareableListCity, shareableItemCityName);
            TextViewBindingAdapter.setText(this.textShareableListEditOwner, editOwnerText);
            this.textShareableListEditOwner.setVisibility(editOwnerVisibility);
            TextViewBindingAdapter.setText(this.textShareableListName, shareableItemName);
            TextViewBindingAdapter.setText(this.textShareableListOwner, ownerListTitle);
            this.textShareableListOwner.setVisibility(ownerVisibility);
            this.textViewVisited.setVisibility(visitedVisibility);
            this.viewShareableDeleteUnfollow.setVisibility(deleteUnfollowVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is nothing to react to, so this never triggers a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareableItem
        flag 1 (0x2L): null
    flag mapping end*/
}
