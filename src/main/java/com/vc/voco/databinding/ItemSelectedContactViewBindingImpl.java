/*
 * Binds one selected-contact row to seven nullable variables: firstItem, rewardSplit, displayName,
 * isEmpty, initialLetters, clickListener and alpha. Each setter, whether called directly or
 * through setVariable, stores its value, ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and works out drawables, colors
 * and visibilities only for the groups whose bits are set. It writes the results to the initials
 * circle, the empty placeholder, the name text and the cross button. A tap on the cross button
 * goes through mCallback9 to _internalCallbackOnClick, which hands it to the current click
 * listener.
 */
package com.vc.voco.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.vc.voco.BR;
import com.vc.voco.R;
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SelectedContactViewHolder;
import com.vc.voco.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the cross-button callback created in the constructor
 * can route taps back into _internalCallbackOnClick.
 */
public class ItemSelectedContactViewBindingImpl extends ItemSelectedContactViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id table means mapBindings resolves every slot from binding tags alone; none of the
     * six views is looked up by resource id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The empty placeholder; its visibility is always the opposite of the circle's, both derived
     * from isEmpty.
     */
    @NonNull
    private final View mboundView2;
    /**
     * Holds the cross icon drawable and always gets the same visibility as crossButtonBackground.
     */
    @NonNull
    private final ImageView mboundView5;
    // listeners
    private final View.OnClickListener mCallback9;

    /**
     * The 6 is the number of view slots mapBindings fills; slots 0 to 5 are all consumed by the
     * private constructor.
     */
    public ItemSelectedContactViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1, 4 and 3 go to the superclass as circle, crossButtonBackground and name; slots 0, 2
     * and 5 are kept here. The 0 local fields matches onFieldChange never reporting a change.
     */
    private ItemSelectedContactViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[4]
            , (TextView) bindings[3]
            );
        this.circle.setTag(null);
        this.crossButtonBackground.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Sets the full-refresh bit so the first binding pass writes every view, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the one bit no setter uses. Every mask tested in executeBindings that
                // writes a view (0x89, 0x83, 0x88, 0xc0, 0x82, 0x80, 0x90, 0x84) includes it, so
                // this forces a complete pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.firstItem == variableId) {
            setFirstItem((java.lang.Boolean) variable);
        }
        else if (BR.rewardSplit == variableId) {
            setRewardSplit((java.lang.Boolean) variable);
        }
        else if (BR.displayName == variableId) {
            setDisplayName((java.lang.String) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else if (BR.initialLetters == variableId) {
            setInitialLetters((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener(variable);
        }
        else if (BR.alpha == variableId) {
            setAlpha((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstItem(@Nullable java.lang.Boolean FirstItem) {
        // All seven setters follow the same pattern, each with its own bit: firstItem 0x1,
        // rewardSplit 0x2, displayName 0x4, isEmpty 0x8, initialLetters 0x10, clickListener 0x20
        // and alpha 0x40.
        this.mFirstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstItem);
        super.requestRebind();
    }
    @Override
    public void setRewardSplit(@Nullable java.lang.Boolean RewardSplit) {
        this.mRewardSplit = RewardSplit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rewardSplit);
        super.requestRebind();
    }
    @Override
    public void setDisplayName(@Nullable java.lang.String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.displayName);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setInitialLetters(@Nullable java.lang.String InitialLetters) {
        this.mInitialLetters = InitialLetters;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.initialLetters);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable Object ClickListener) {
        // Bit 0x20 is in none of the masks executeBindings tests, so this setter causes no view
        // writes; the click handler reads mClickListener fresh at tap time instead.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setAlpha(@Nullable java.lang.Float Alpha) {
        this.mAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this binding is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a setter that runs during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass sees a single consistent set
        // of values.
        java.lang.Boolean firstItem = mFirstItem;
        java.lang.Boolean rewardSplit = mRewardSplit;
        java.lang.String displayName = mDisplayName;
        java.lang.Boolean isEmpty = mIsEmpty;
        java.lang.String initialLetters = mInitialLetters;
        Object clickListener = mClickListener;
        java.lang.Float alpha = mAlpha;
        int crossButtonVisibility = 0;
        boolean firstItemUnboxed;
        // 0x89 covers a firstItem change, an isEmpty change or a full refresh; these are the cases
        // that affect cross-button visibility.
        if ((dirtyFlags & 0x89L) != 0) {
            firstItemUnboxed = ViewDataBinding.safeUnbox(firstItem);
            if ((dirtyFlags & 0x400000L) != 0) {
                if (firstItemUnboxed) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (firstItemUnboxed) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (firstItemUnboxed) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= firstItemUnboxed ? 0x8000000L : 0x4000000L;
            }
            // Marks 0x80000000 when firstItem is true and 0x40000000 when it is false. The
            // 0x40000000 bit is what later triggers the isEmpty reload.
            if ((dirtyFlags & 0x89L) != 0) {
                if (firstItemUnboxed) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            firstItemUnboxed = false;
        }
        boolean rewardSplitUnboxed;
        Drawable crossIconDrawable;
        Drawable crossBackgroundDrawable;
        // 0x83 means firstItem, rewardSplit or a full refresh; any of these can change the
        // circle's colors and background.
        if ((dirtyFlags & 0x83L) != 0) {
            rewardSplitUnboxed = ViewDataBinding.safeUnbox(rewardSplit);
            if ((dirtyFlags & 0x82L) != 0) {
                if (rewardSplitUnboxed) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            // The bits chosen here decide which circle values are loaded further down. With
            // rewardSplit true, 0x880000 selects the reward-split text color and background. With
            // rewardSplit false, 0x440000 selects the default text color and default background.
            if ((dirtyFlags & 0x83L) != 0) {
                if (rewardSplitUnboxed) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            // The cross icon and its background are reloaded only when rewardSplit changed or on a
            // full refresh. Otherwise they stay null and the writes guarded by 0x82 are skipped.
            if ((dirtyFlags & 0x82L) != 0) {
                crossIconDrawable = AppCompatResources.getDrawable(mboundView5.getContext(),
                        rewardSplitUnboxed ? R.drawable.cross_reward_split : R.drawable.ic_kus_cross_24);
                Context context = crossButtonBackground.getContext();
                crossBackgroundDrawable = rewardSplitUnboxed
                        ? AppCompatResources.getDrawable(context, R.drawable.ic_background_color_645c6a_corner_60dp)
                        : AppCompatResources.getDrawable(context, R.drawable.ic_background_color_3a363d_corner_60dp);
            } else {
                crossIconDrawable = null;
                crossBackgroundDrawable = null;
            }
        } else {
            rewardSplitUnboxed = false;
            crossIconDrawable = null;
            crossBackgroundDrawable = null;
        }
        // 0x88 means isEmpty changed or a full refresh.
        long isEmptyFlags = dirtyFlags & 0x88L;
        boolean isEmptyUnboxed;
        int emptyViewVisibility;
        int circleVisibility;
        if (isEmptyFlags != 0) {
            isEmptyUnboxed = ViewDataBinding.safeUnbox(isEmpty);
            if (isEmptyFlags != 0) {
                if (isEmptyUnboxed) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A null isEmpty unboxes to false, giving
            // circle visible and placeholder gone.
            emptyViewVisibility = isEmptyUnboxed ? 0 : 8;
            circleVisibility = isEmptyUnboxed ? 8 : 0;
        } else {
            emptyViewVisibility = 0;
            isEmptyUnboxed = false;
            circleVisibility = 0;
        }
        // Alpha is only unboxed when it or a full refresh is dirty; a null Float becomes 0.0f.
        float alphaUnboxed = (dirtyFlags & 0xc0L) != 0 ? ViewDataBinding.safeUnbox(alpha) : 0.0f;
        int rewardSplitTextColor;
        Drawable defaultCircleBackground;
        int defaultTextColor;
        Drawable circleBackground;
        // Runs when any bit set at 251 is present. firstItem is unboxed again because the block at
        // 201 may have been skipped. Example: setRewardSplit(true) alone gives dirty 0x2, so 201
        // is skipped, 251 adds 0x880000, and this block reads firstItem afresh.
        if ((dirtyFlags & 0xcc0000L) != 0) {
            firstItemUnboxed = ViewDataBinding.safeUnbox(firstItem);
            if ((dirtyFlags & 0x400000L) != 0) {
                if (firstItemUnboxed) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (firstItemUnboxed) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (firstItemUnboxed) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= firstItemUnboxed ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (firstItemUnboxed) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            // The default text color and both backgrounds below depend on firstItem; each is
            // loaded only if its selector bit from 251 is set.
            if ((dirtyFlags & 0x400000L) != 0) {
                defaultTextColor = getColorFromResource(circle,
                        firstItemUnboxed ? R.color.lightestBrown : R.color.darkerLightestPurple);
            } else {
                defaultTextColor = 0;
            }
            rewardSplitTextColor = (dirtyFlags & 0x800000L) != 0
                    ? firstItemUnboxed ? getColorFromResource(circle, R.color.lightTextBlack)
                    : getColorFromResource(circle, R.color.lightestBrown) : 0;
            defaultCircleBackground = (dirtyFlags & 0x40000L) != 0
                    ? AppCompatResources.getDrawable(circle.getContext(),
                    firstItemUnboxed ? R.drawable.ic_background_color_3a363d_corner_60dp
                    : R.drawable.ic_background_color_fcf6ee_corner_60dp) : null;
            if ((dirtyFlags & 0x80000L) != 0) {
                if (firstItemUnboxed) {
                    circleBackground = AppCompatResources.getDrawable(circle.getContext(),
                            R.drawable.ic_background_yellow_round);
                } else {
                    circleBackground = AppCompatResources.getDrawable(circle.getContext(),
                            R.drawable.ic_background_color_3a363d_corner_60dp);
                }
            } else {
                circleBackground = null;
            }
        } else {
            rewardSplitTextColor = 0;
            defaultTextColor = 0;
            circleBackground = null;
            defaultCircleBackground = null;
        }
        int circleTextColor;
        // Picks the reward-split or default values for the circle. When rewardSplit is true,
        // circleBackground keeps the value loaded under 0x80000.
        if ((dirtyFlags & 0x83L) != 0) {
            if (!rewardSplitUnboxed) {
                circleBackground = defaultCircleBackground;
            }
            circleTextColor = rewardSplitUnboxed ? rewardSplitTextColor : defaultTextColor;
        } else {
            circleTextColor = 0;
            circleBackground = null;
        }
        // Bit 0x40000000 is set only when firstItem is false. Example: setFirstItem(false) alone
        // gives dirty 0x1, which skips the isEmpty block at 276, so isEmpty is reloaded here for
        // the cross-button decision.
        if ((dirtyFlags & 0x40000000L) != 0) {
            isEmptyUnboxed = ViewDataBinding.safeUnbox(isEmpty);
            if ((dirtyFlags & 0x88L) != 0) {
                if (isEmptyUnboxed) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        long crossButtonFlags = dirtyFlags & 0x89L;
        // crossButtonVisibility starts at 0 (visible) and becomes 8 (gone) only when firstItem or
        // isEmpty is true; a true firstItem overrides isEmpty.
        if (crossButtonFlags != 0) {
            // the cross button is hidden for the first item or when the list is empty
            if (firstItemUnboxed) {
                isEmptyUnboxed = true;
            }
            if (crossButtonFlags != 0) {
                dirtyFlags |= isEmptyUnboxed ? 0x8000L : 0x4000L;
            }
            if (isEmptyUnboxed) {
                crossButtonVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Each view is written only when a bit it depends on is dirty, so an unrelated setter
            // leaves the other views untouched.
            ViewBindingAdapter.setBackground(this.circle, circleBackground);
            this.circle.setTextColor(circleTextColor);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.circle, initialLetters);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.circle.setVisibility(circleVisibility);
            this.mboundView2.setVisibility(emptyViewVisibility);
        }
        // View.setAlpha exists only from API 11 onward, hence the SDK check.
        if ((dirtyFlags & 0xc0L) != 0 && getBuildSdkInt() >= 11) {
            this.crossButtonBackground.setAlpha(alphaUnboxed);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            ViewBindingAdapter.setBackground(this.crossButtonBackground, crossBackgroundDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, crossIconDrawable);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // No setter sets 0x80, so the listener is attached on the first pass after
            // construction and again only after invalidateAll.
            this.crossButtonBackground.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The cross background and its icon are shown and hidden together.
            this.crossButtonBackground.setVisibility(crossButtonVisibility);
            this.mboundView5.setVisibility(crossButtonVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.name, displayName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , @Nullable View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerNULL = false;
        // clickListener
        Object clickListener = mClickListener;

        // The listener is read at tap time, so a null listener makes the tap do nothing.
        clickListenerNULL = (clickListener) != (null);
        if (clickListenerNULL) {

            // The manageBookings view holder is tried first. Any other non-null object is cast to
            // the bookings view holder, so a listener of a third type throws ClassCastException
            // here.
            if (clickListener instanceof com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SelectedContactViewHolder) ((com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SelectedContactViewHolder) clickListener).onRemoveSelectedContact();

            else ((com.vc.voco.features.bookings.views.adapters.viewholders.SelectedContactViewHolder) clickListener).onRemoveSelectedContact();
        }
    }

}
