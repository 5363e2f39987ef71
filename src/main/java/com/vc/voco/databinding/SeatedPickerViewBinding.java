/*
 * Binds the seated_picker_view layout with plain view binding. It finds three text views under a
 * LinearLayout root and keeps them in final fields; there is no observable state and no rebinding.
 * inflate always inflates detached and attaches by hand, then bind looks up each child by id and
 * fails on the first one missing.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vc.voco.R;

public final class SeatedPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewPartySize;

  @NonNull
  public final TextView textViewTime;

  private SeatedPickerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewDate,
      @NonNull TextView textViewPartySize, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.textViewPartySize = textViewPartySize;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatedPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatedPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards hands bind the layout's own root.
    // Inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.seated_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatedPickerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null check, so breaking out leaves id naming the first
    // missing view. For example, a tree without textViewPartySize throws with that resource's
    // name.
    missingId: {
      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewPartySize;
      TextView textViewPartySize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPartySize == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new SeatedPickerViewBinding((LinearLayout) rootView, textViewDate, textViewPartySize,
          textViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
