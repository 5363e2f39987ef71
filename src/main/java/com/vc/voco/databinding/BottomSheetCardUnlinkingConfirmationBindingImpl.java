/*
 * Fills the card-unlinking confirmation sheet from a card item: a background image chosen by
 * payment network, a type line with the last four digits, and an expiry line. setCardItem stores
 * the item, sets bit 0 and requests a rebind. executeBindings then copies and clears the flags,
 * reads the item once, picks Visa, Mastercard or the Amex fallback, and writes three views. Bit 1
 * from invalidateAll forces the same path. Each dirty check guards its own work, so nothing is
 * computed unless the item changed or a full invalidation asked for it.
 */
package com.vc.voco.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bribenor.data.dto.CardItemResponse;
import com.bribenor.data.dto.CardTypes;
import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetCardUnlinkingConfirmationBindingImpl extends BottomSheetCardUnlinkingConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; slots 1 to 3 are the three views with expressions and 4 to 9 are
        // views with ids only.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vc.voco.R.id.preUnlinkLayout, 4);
        sViewsWithIds.put(com.vc.voco.R.id.imageViewBack, 5);
        sViewsWithIds.put(com.vc.voco.R.id.title, 6);
        sViewsWithIds.put(com.vc.voco.R.id.unlinkCard, 7);
        sViewsWithIds.put(com.vc.voco.R.id.postConfirmationBackground, 8);
        sViewsWithIds.put(com.vc.voco.R.id.progressBar, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetCardUnlinkingConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped: the root, three bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetCardUnlinkingConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        // Only the three views written in executeBindings carry layout tags that need clearing.
        this.cardBackground.setTag(null);
        this.cardExpiration.setTag(null);
        this.cardType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with bit 1, which passes every 0x3 check on the next pass.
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
        if (BR.cardItem == variableId) {
            setCardItem((com.bribenor.data.dto.CardItemResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardItem(@Nullable com.bribenor.data.dto.CardItemResponse CardItem) {
        this.mCardItem = CardItem;
        synchronized(this) {
            // Bit 0 alone passes the 0x3 checks, so a new item redraws all three views.
            mDirtyFlags |= 0x1L;
        }
        // The property id matches the variable id handled in setVariable.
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
        synchronized(this) {
            // Copying and clearing under the lock lets setCardItem mark new changes while this
            // pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardItemResponse cardItem = mCardItem;
        CardTypes cardItemPaymentNetwork = null;
        boolean cardItemPaymentNetworkVisa = false;
        boolean cardItemPaymentNetworkMastercard = false;
        String cardItemExpMonth = null;
        String cardItemExpYear = null;
        String cardItemLastFourDigits = null;
        String cardExpirationText = null;
        String mastercardOrAmexName = null;
        Drawable mastercardOrAmexBackground = null;
        String cardTypeName = null;
        Drawable cardBackgroundDrawable = null;
        String cardTypeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every field stays null, so the network matches neither Visa nor
                // Mastercard. The Amex string and drawable are chosen, and the type text becomes
                // the Amex name plus " null".
                if (cardItem != null) {
                    cardItemExpYear = cardItem.getExpYear();
                    cardItemPaymentNetwork = cardItem.getPaymentNetwork();
                    cardItemLastFourDigits = cardItem.getLastFourDigits();
                    cardItemExpMonth = cardItem.getExpMonth();
                }

                // A reference comparison works because enum constants are singletons.
                cardItemPaymentNetworkVisa = (cardItemPaymentNetwork) == (CardTypes.VISA);
            // Visa marks bits 0x20 and 0x80; any other network marks 0x10 and 0x40, which the 0x50
            // block below tests.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardItemPaymentNetworkVisa) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        // the Mastercard / Amex branch below is needed
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // For month "04" and year "27" this gives "Exp 04/27"; null parts print as "null".
                cardExpirationText = ("Exp ") + (cardItemExpMonth) + ("/") + (cardItemExpYear);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // Only reached for non-Visa items; false here means the Amex resources are used.
                cardItemPaymentNetworkMastercard = (cardItemPaymentNetwork) == (CardTypes.MASTERCARD);
            if((dirtyFlags & 0x10L) != 0) {
                if(cardItemPaymentNetworkMastercard) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(cardItemPaymentNetworkMastercard) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                mastercardOrAmexName = cardType.getResources().getString((cardItemPaymentNetworkMastercard) ? (R.string.mc) : (R.string.amex));
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // The drawable is resolved through the card background view's context.
                mastercardOrAmexBackground = AppCompatResources.getDrawable(cardBackground.getContext(), (cardItemPaymentNetworkMastercard) ? (R.drawable.card_mastercard) : (R.drawable.card_amex));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Visa resources are loaded inline; otherwise the Mastercard or Amex values from
                // the block above are used. For example, a Mastercard ending in 1234 shows the mc
                // string plus " 1234".
                cardTypeName = ((cardItemPaymentNetworkVisa) ? (cardType.getResources().getString(R.string.visa)) : (mastercardOrAmexName));
                cardBackgroundDrawable = ((cardItemPaymentNetworkVisa) ? (AppCompatResources.getDrawable(cardBackground.getContext(), R.drawable.card_visa)) : (mastercardOrAmexBackground));
                cardTypeText = (cardTypeName) + (" ") + (cardItemLastFourDigits);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together, because each depends on the same item.
            ImageViewBindingAdapter.setImageDrawable(this.cardBackground, cardBackgroundDrawable);
            TextViewBindingAdapter.setText(this.cardExpiration, cardExpirationText);
            TextViewBindingAdapter.setText(this.cardType, cardTypeText);
        }
    }
    // bit 0: cardItem changed, bit 1: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
