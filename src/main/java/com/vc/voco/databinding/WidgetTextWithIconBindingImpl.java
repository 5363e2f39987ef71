/*
 * Concrete binding for widget_text_with_icon: it maps the root LinearLayout, the TextView and the
 * start ImageView, and routes the seven variable ids from BR to their setters. Each setter here
 * only stores its value in the base class field. None of them sets a dirty bit or requests a
 * rebind, and executeBindings writes nothing to the views. The only dirty bit is 0x1, which
 * invalidateAll sets, and a pass just takes and clears it.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class WidgetTextWithIconBindingImpl extends WidgetTextWithIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are indices in the array mapBindings fills: the root is 0, textView 1 and
        // imageViewStart 2, so 3 views are requested.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.imageViewStart, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetTextWithIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetTextWithIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes first because the base constructor takes the ImageView before the
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Each matching id casts the value to its type and stores it. An id this layout does not
        // declare returns false, so the caller can tell it was not taken.
        boolean variableSet = true;
        if (BR.typeface == variableId) {
            setTypeface((android.graphics.Typeface) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (BR.textSize == variableId) {
            setTextSize((java.lang.Integer) variable);
        }
        else if (BR.textAllCaps == variableId) {
            setTextAllCaps((java.lang.Boolean) variable);
        }
        else if (BR.textLetterSpacing == variableId) {
            setTextLetterSpacing((java.lang.Float) variable);
        }
        else if (BR.textMaxLines == variableId) {
            setTextMaxLines((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTypeface(@Nullable android.graphics.Typeface Typeface) {
        // A later getTypeface returns this value; the views are not touched.
        this.mTypeface = Typeface;
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
    }
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.mTextColor = TextColor;
    }
    public void setTextSize(@Nullable java.lang.Integer TextSize) {
        this.mTextSize = TextSize;
    }
    public void setTextAllCaps(@Nullable java.lang.Boolean TextAllCaps) {
        this.mTextAllCaps = TextAllCaps;
    }
    public void setTextLetterSpacing(@Nullable java.lang.Float TextLetterSpacing) {
        this.mTextLetterSpacing = TextLetterSpacing;
    }
    public void setTextMaxLines(@Nullable java.lang.Integer TextMaxLines) {
        this.mTextMaxLines = TextMaxLines;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base was given a count of 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken under the same lock that invalidateAll uses, so hasPendingBindings
        // reports false after this pass unless a new invalidation came in.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
