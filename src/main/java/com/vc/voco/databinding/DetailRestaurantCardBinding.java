/*
 * Binds the restaurant card layout through view binding, not data binding. It inflates
 * detail_restaurant_card, finds seven child views by id and keeps them, with the LinearLayout
 * root, in final fields. Both inflate overloads end in bind, the only caller of the private
 * constructor. The lookup stops at the first missing id and throws, so any returned binding has
 * every field non-null.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vc.voco.R;

public final class DetailRestaurantCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewAddToShareable;

  @NonNull
  public final ImageView imageViewAddToShareableAnimation;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewRestaurantName;

  @NonNull
  public final TextView textViewRewardPercentage;

  @NonNull
  public final TextView textViewTypeAndPerson;

  @NonNull
  public final View view;

  private DetailRestaurantCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewAddToShareable,
      @NonNull ImageView imageViewAddToShareableAnimation, @NonNull TextView textViewDate,
      @NonNull TextView textViewRestaurantName, @NonNull TextView textViewRewardPercentage,
      @NonNull TextView textViewTypeAndPerson, @NonNull View view) {
    this.rootView = rootView;
    this.imageViewAddToShareable = imageViewAddToShareable;
    this.imageViewAddToShareableAnimation = imageViewAddToShareableAnimation;
    this.textViewDate = textViewDate;
    this.textViewRestaurantName = textViewRestaurantName;
    this.textViewRewardPercentage = textViewRewardPercentage;
    this.textViewTypeAndPerson = textViewTypeAndPerson;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout. This is the view to add to a container or
    // pass to setContentView.
    return rootView;
  }

  @NonNull
  public static DetailRestaurantCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params. The view is
    // then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_restaurant_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRestaurantCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view not found.
    // The order of these checks decides which id is reported when several are missing.
    missingId: {
      id = R.id.imageViewAddToShareable;
      ImageView imageViewAddToShareable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddToShareable == null) {
        break missingId;
      }

      id = R.id.imageViewAddToShareableAnimation;
      ImageView imageViewAddToShareableAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddToShareableAnimation == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewRestaurantName;
      TextView textViewRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantName == null) {
        break missingId;
      }

      id = R.id.textViewRewardPercentage;
      TextView textViewRewardPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardPercentage == null) {
        break missingId;
      }

      id = R.id.textViewTypeAndPerson;
      TextView textViewTypeAndPerson = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeAndPerson == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view tree with any other root type throws
      // ClassCastException here.
      return new DetailRestaurantCardBinding((LinearLayout) rootView, imageViewAddToShareable,
          imageViewAddToShareableAnimation, textViewDate, textViewRestaurantName,
          textViewRewardPercentage, textViewTypeAndPerson, view);
    }
    // Converts the numeric id to its full resource name. If textViewDate were absent, the message
    // would end in id/textViewDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
