/*
 * Typed handle for the widget_text_with_icon layout: it exposes the layout's start ImageView and
 * its TextView. It declares seven bindable text variables: the string itself, typeface, color,
 * size, caps, letter spacing and max lines. Each getter returns the field the concrete binding's
 * setter last wrote, and null before any set, since all are nullable boxed types. The static
 * inflate and bind overloads create the binding from the layout or attach it to an existing view,
 * and the shorter ones pass DataBindingUtil's default component.
 */
package com.vc.voco.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class WidgetTextWithIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewStart;

  @NonNull
  public final TextView textView;

  @Bindable
  protected String mText;

  @Bindable
  protected Boolean mTextAllCaps;

  @Bindable
  protected Integer mTextColor;

  @Bindable
  protected Float mTextLetterSpacing;

  @Bindable
  protected Integer mTextMaxLines;

  @Bindable
  protected Integer mTextSize;

  @Bindable
  protected Typeface mTypeface;

  /**
   * The view arguments come in the order ImageView then TextView, and the concrete binding passes
   * them from its bindings array in that order.
   */
  protected WidgetTextWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewStart, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewStart = imageViewStart;
    this.textView = textView;
  }

  public abstract void setTypeface(@Nullable Typeface typeface);

  @Nullable
  public Typeface getTypeface() {
    return mTypeface;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  public abstract void setTextSize(@Nullable Integer textSize);

  @Nullable
  public Integer getTextSize() {
    return mTextSize;
  }

  public abstract void setTextAllCaps(@Nullable Boolean textAllCaps);

  @Nullable
  public Boolean getTextAllCaps() {
    return mTextAllCaps;
  }

  public abstract void setTextLetterSpacing(@Nullable Float textLetterSpacing);

  @Nullable
  public Float getTextLetterSpacing() {
    return mTextLetterSpacing;
  }

  public abstract void setTextMaxLines(@Nullable Integer textMaxLines);

  @Nullable
  public Integer getTextMaxLines() {
    return mTextMaxLines;
  }

  @NonNull
  public static WidgetTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false gives the view the root's layout params without
    // adding it to the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetTextWithIconBinding>inflateInternal(inflater, R.layout.widget_text_with_icon, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetTextWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached and the caller
    // adds it.
    return ViewDataBinding.<WidgetTextWithIconBinding>inflateInternal(inflater, R.layout.widget_text_with_icon, null, false, component);
  }

  public static WidgetTextWithIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTextWithIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from widget_text_with_icon.
    return (WidgetTextWithIconBinding)bind(component, view, R.layout.widget_text_with_icon);
  }
}
