/*
 * Implements the guest icon binding. Each setter stores its value, sets its own bit in a dirty
 * mask and schedules a rebind. executeBindings then pushes only the values whose bits are set, or
 * all of them after invalidateAll, into the circle and the initials, name and status text views.
 * Two flags drive derived state: toBeRemoved dims the circle, name and status by fixed alphas, and
 * isMe picks the circle background and hides the status text. The mask is read and cleared under
 * the instance lock, so a setter called during a pass sets bits for the next pass.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class UpdateGuestIconBindingImpl extends UpdateGuestIconBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView4;

  public UpdateGuestIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UpdateGuestIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Each bound view's tag is cleared once mapping has located it.
    this.circle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the catch-all bit. Every test in executeBindings includes it, so one pass sets
        // every view.
        mDirtyFlags = 0x20L;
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

  // variable ids: BR.status, BR.name, BR.initials, BR.toBeRemoved, BR.isMe
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id. A value of the wrong type throws ClassCastException, and an unknown id
    // returns false with nothing changed.
    boolean variableSet = true;
    if (BR.status == variableId) {
      setStatus((String) variable);
    }
    else if (BR.name == variableId) {
      setName((String) variable);
    }
    else if (BR.initials == variableId) {
      setInitials((String) variable);
    }
    else if (BR.toBeRemoved == variableId) {
      setToBeRemoved((Boolean) variable);
    }
    else if (BR.isMe == variableId) {
      setIsMe((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStatus(@Nullable String Status) {
    this.mStatus = Status;
    // Bit 0x1 is set before requestRebind so that the scheduled pass sees it. The other setters
    // follow the same order with bits 0x2, 0x4, 0x8 and 0x10.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }

  @Override
  public void setInitials(@Nullable String Initials) {
    this.mInitials = Initials;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.initials);
    super.requestRebind();
  }

  @Override
  public void setToBeRemoved(@Nullable Boolean ToBeRemoved) {
    this.mToBeRemoved = ToBeRemoved;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.toBeRemoved);
    super.requestRebind();
  }

  @Override
  public void setIsMe(@Nullable Boolean IsMe) {
    this.mIsMe = IsMe;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isMe);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the mask under the lock, so a setter that runs during this pass sets a
    // fresh bit and another pass follows.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String status = mStatus;
    java.lang.String name = mName;
    java.lang.String initials = mInitials;
    java.lang.Boolean toBeRemoved = mToBeRemoved;
    java.lang.Boolean isMe = mIsMe;
    float mboundView0ToBeRemovedViewAlpha1 = 0f;
    float mboundView0ToBeRemovedViewAlpha2 = 0f;
    float mboundView0ToBeRemovedViewAlpha3 = 0f;
    boolean toBeRemovedValue = false;
    boolean isMeValue = false;
    android.graphics.drawable.Drawable mboundView0IsMeCircularChipContent = null;
    int isMeViewGONEViewVISIBLE = 0;

    // 0x28 is toBeRemoved or the catch-all bit. safeUnbox turns a null Boolean into false.
    if ((dirtyFlags & 0x28L) != 0) {
      toBeRemovedValue = androidx.databinding.ViewDataBinding.safeUnbox(toBeRemoved);
      if((dirtyFlags & 0x28L) != 0) {
        if(toBeRemovedValue) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
                dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
                dirtyFlags |= 0x4000L;
        }
      }

      // With toBeRemoved true, the status text gets 0.2, the circle 0.1 and the name 0.3. With
      // false they get 0.4, 1.0 and 1.0, so the status text stays dimmed even when nothing is
      // being removed.
      mboundView0ToBeRemovedViewAlpha1 = ((toBeRemovedValue) ? (0.2F) : (0.4F));
      mboundView0ToBeRemovedViewAlpha2 = ((toBeRemovedValue) ? (0.1F) : (1.0F));
      mboundView0ToBeRemovedViewAlpha3 = ((toBeRemovedValue) ? (0.3F) : (1.0F));
    }
    if ((dirtyFlags & 0x30L) != 0) {
      isMeValue = androidx.databinding.ViewDataBinding.safeUnbox(isMe);
      if((dirtyFlags & 0x30L) != 0) {
        if(isMeValue) {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
        }
      }

      // Resolved against the circle's context. True and false each map to one of two fixed
      // background drawables.
      mboundView0IsMeCircularChipContent = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.circle.getContext(), (isMeValue) ? (R.drawable.ic_background_color_3a363d_corner_36sdp) : (R.drawable.ic_background_color_645c6a_corner_36sdp));
      // the status label is hidden for the current user
      isMeViewGONEViewVISIBLE = ((isMeValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    if ((dirtyFlags & 0x28L) != 0) {
      // View.setAlpha exists only from API 11, so older builds skip the dimming.
      if (getBuildSdkInt() >= 11) {
        this.circle.setAlpha(mboundView0ToBeRemovedViewAlpha2);
        this.mboundView4.setAlpha(mboundView0ToBeRemovedViewAlpha1);
        this.nameText.setAlpha(mboundView0ToBeRemovedViewAlpha3);
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.circle, mboundView0IsMeCircularChipContent);
      this.mboundView4.setVisibility(isMeViewGONEViewVISIBLE);
    }
    // 0x24 is initials or the catch-all bit. The checks below pair status (0x21) and name (0x22)
    // with the same catch-all bit.
    if ((dirtyFlags & 0x24L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, initials);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, status);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): status
      flag 1 (0x2L): name
      flag 2 (0x4L): initials
      flag 3 (0x8L): toBeRemoved
      flag 4 (0x10L): isMe
      flag 5 (0x20L): null
      flags 6-15: branches taken on toBeRemoved and isMe
    flag mapping end*/
}
