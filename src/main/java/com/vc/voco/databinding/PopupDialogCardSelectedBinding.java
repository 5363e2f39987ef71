/*
 * Gives direct access to the three child views of the popup_dialog_card_selected layout, whose
 * root is a LinearLayout, without data binding. inflate always inflates detached and then
 * optionally adds the root to the parent. Both paths end in bind, which looks up each required
 * child by id and fails with the resource name of the first one missing.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vc.voco.R;

public final class PopupDialogCardSelectedBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonUploadReceipt;

  @NonNull
  public final ImageView imageViewClose;

  private PopupDialogCardSelectedBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull Button buttonUploadReceipt, @NonNull ImageView imageViewClose) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonUploadReceipt = buttonUploadReceipt;
    this.imageViewClose = imageViewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogCardSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has no parent to supply layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogCardSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take parent's layout params while
    // the add is done here; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.popup_dialog_card_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing child fails here even after the root was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupDialogCardSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checks run in field order and id always holds the last id tried, so on a break it names
      // the missing view; a layout without imageViewClose reaches the throw with id set to
      // R.id.imageViewClose.
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonUploadReceipt;
      Button buttonUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadReceipt == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new PopupDialogCardSelectedBinding((LinearLayout) rootView, buttonDone,
          buttonUploadReceipt, imageViewClose);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
