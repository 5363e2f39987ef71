/*
 * Shows one linked payment card in a bottom sheet: the card's network picks a background drawable
 * and a title string, and its last four digits fill a text view. setCardItem stores the card, sets
 * flag 0x1 and asks for a rebind, while invalidateAll sets 0x2 instead. executeBindings later
 * copies and clears the flags under the lock. It resolves VISA first, then Mastercard, with Amex
 * for every other case, and writes all three views whenever 0x1 or 0x2 was set.
 */
package com.vc.voco.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bribenor.data.dto.CardItemResponse;
import com.bribenor.data.dto.CardTypes;
import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetLinkedCardDetailViewBindingImpl extends BottomSheetLinkedCardDetailViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views found by id take indices 4 to 11 of the bindings array. Indices 1 to 3 (title,
        // cardBackground, lastFourCardDigits) are absent here because views used in expressions
        // are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBack, 4);
        sViewsWithIds.put(R.id.hiddenDigits, 5);
        sViewsWithIds.put(R.id.expirationDate, 6);
        sViewsWithIds.put(R.id.expiredText, 7);
        sViewsWithIds.put(R.id.topEmptyView, 8);
        sViewsWithIds.put(R.id.unlinkCard, 9);
        sViewsWithIds.put(R.id.unlink, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomSheetLinkedCardDetailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: slot 0 is the root ConstraintLayout, 1 to 3 are the bound views
        // and 4 to 11 are the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetLinkedCardDetailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is tracked, so onFieldChange never gets a
        // field to report. Each cast must match the view type at that index in the inflated
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[11]
            , (TextView) bindings[1]
            , (View) bindings[8]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[9]
            );
        // The binding tags on the three bound views are cleared once lookup has used them.
        this.cardBackground.setTag(null);
        this.lastFourCardDigits.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The full-rebind flag makes the first pass set the title, drawable and digits even if no
        // card has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them, and 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // BR.cardItem is the id of the cardItem variable
        if (BR.cardItem == variableId) {
            // Any other id returns false, so callers can tell the variable was not taken. An
            // object that is not a CardItemResponse throws ClassCastException here.
            setCardItem((CardItemResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardItem(@Nullable CardItemResponse CardItem) {
        this.mCardItem = CardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls before the next pass collapse into one.
        notifyPropertyChanged(BR.cardItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a setCardItem during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The card is read once. A null card leaves paymentNetwork and lastFourDigits null.
        CardItemResponse cardItem = mCardItem;
        String lastFourDigits = null;
        CardTypes paymentNetwork = null;
        boolean isVisa = false;
        String otherCardName = null;
        Drawable otherCardDrawable = null;
        String cardName = null;
        Drawable cardDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (cardItem != null) {
                    paymentNetwork = cardItem.getPaymentNetwork();
                    lastFourDigits = cardItem.getLastFourDigits();
                }

                // With a null card, isVisa is false and the non-VISA branch runs.
                isVisa = paymentNetwork == CardTypes.VISA;
                if (isVisa) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
        }

        // non-VISA cards fall back to Mastercard or Amex resources
        if ((dirtyFlags & 0x110L) != 0) {
                // For example, a MASTERCARD card gets 0x10 and 0x100 above, then 0x8 and 0x80
                // here, and resolves R.string.mc and R.drawable.card_mastercard. Any other
                // non-VISA value, null included, resolves R.string.amex and R.drawable.card_amex.
                boolean isMastercard = paymentNetwork == CardTypes.MASTERCARD;
            if ((dirtyFlags & 0x100L) != 0) {
                if (isMastercard) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (isMastercard) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // Strings come from title's resources and drawables from cardBackground's context.
                otherCardName = title.getResources().getString(isMastercard ? R.string.mc : R.string.amex);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                otherCardDrawable = AppCompatResources.getDrawable(cardBackground.getContext(),
                        isMastercard ? R.drawable.card_mastercard : R.drawable.card_amex);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // VISA loads its drawable here. Other networks reuse the value picked in the block
                // above, so this block must stay after it.
                cardDrawable = isVisa
                        ? AppCompatResources.getDrawable(cardBackground.getContext(), R.drawable.card_visa)
                        : otherCardDrawable;
                cardName = isVisa ? title.getResources().getString(R.string.visa) : otherCardName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written in the same pass. lastFourDigits is passed as it is,
            // null included.
            ImageViewBindingAdapter.setImageDrawable(this.cardBackground, cardDrawable);
            TextViewBindingAdapter.setText(this.lastFourCardDigits, lastFourDigits);
            TextViewBindingAdapter.setText(this.title, cardName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: cardItem
        0x2L: full rebind
        0x10L / 0x20L and 0x100L / 0x200L: card is not VISA / is VISA
        0x4L / 0x8L and 0x40L / 0x80L: non-VISA card is not Mastercard / is Mastercard
    */
}
