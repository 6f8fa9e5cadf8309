/*
 * Holds typed references to the views of the component_slide_to_action layout, so callers need no
 * id lookups of their own. Either inflate method builds the view tree and passes its root to bind.
 * bind looks up six children by id in a fixed order and fails with a NullPointerException naming
 * the first one absent. Only bind calls the private constructor, and the root must be a
 * ConstraintLayout because bind casts it once the lookups succeed.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ComponentSlideToActionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
   * contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView slideToActionButtonCancelLeft;

  @NonNull
  public final CardView slideToActionButtonCancelRight;

  @NonNull
  public final TextView slideToActionLabelAction;

  @NonNull
  public final CardView slideToActionLayoutForeground;

  @NonNull
  public final ProgressBar slideToActionProgressBar;

  @NonNull
  public final SeekBar slideToActionSeekBar;

  private ComponentSlideToActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView slideToActionButtonCancelLeft,
      @NonNull CardView slideToActionButtonCancelRight, @NonNull TextView slideToActionLabelAction,
      @NonNull CardView slideToActionLayoutForeground, @NonNull ProgressBar slideToActionProgressBar,
      @NonNull SeekBar slideToActionSeekBar) {
    this.rootView = rootView;
    this.slideToActionButtonCancelLeft = slideToActionButtonCancelLeft;
    this.slideToActionButtonCancelRight = slideToActionButtonCancelRight;
    this.slideToActionLabelAction = slideToActionLabelAction;
    this.slideToActionLayoutForeground = slideToActionLayoutForeground;
    this.slideToActionProgressBar = slideToActionProgressBar;
    this.slideToActionSeekBar = slideToActionSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSlideToActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSlideToActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent without
    // adding the view; any add happens just below.
    View root = inflater.inflate(R.layout.component_slide_to_action, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ComponentSlideToActionBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Checks run in field order, so when several views are missing the message names the earliest:
    // with both slideToActionProgressBar and slideToActionSeekBar absent, id holds
    // slideToActionProgressBar when the break fires.
    missingId: {
      id = R.id.slideToActionButtonCancelLeft;
      CardView slideToActionButtonCancelLeft = ViewBindings.findChildViewById(rootView, id);
      if (slideToActionButtonCancelLeft == null) {
        break missingId;
      }

      id = R.id.slideToActionButtonCancelRight;
      CardView slideToActionButtonCancelRight = ViewBindings.findChildViewById(rootView, id);
      if (slideToActionButtonCancelRight == null) {
        break missingId;
      }

      id = R.id.slideToActionLabelAction;
      TextView slideToActionLabelAction = ViewBindings.findChildViewById(rootView, id);
      if (slideToActionLabelAction == null) {
        break missingId;
      }

      id = R.id.slideToActionLayoutForeground;
      CardView slideToActionLayoutForeground = ViewBindings.findChildViewById(rootView, id);
      if (slideToActionLayoutForeground == null) {
        break missingId;
      }

      id = R.id.slideToActionProgressBar;
      ProgressBar slideToActionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (slideToActionProgressBar == null) {
        break missingId;
      }

      id = R.id.slideToActionSeekBar;
      SeekBar slideToActionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (slideToActionSeekBar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ComponentSlideToActionBinding((ConstraintLayout) rootView,
          slideToActionButtonCancelLeft, slideToActionButtonCancelRight,
          slideToActionLabelAction, slideToActionLayoutForeground, slideToActionProgressBar,
          slideToActionSeekBar);
    }
    // This gives the full resource name, for example
    // "com.garvatro.fmobile:id/slideToActionSeekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
