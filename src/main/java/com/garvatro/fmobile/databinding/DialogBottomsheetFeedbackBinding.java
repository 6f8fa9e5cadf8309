/*
 * Holds the five views of the dialog_bottomsheet_feedback layout under a ConstraintLayout root:
 * two Buttons, an ImageButton, a TextView and an ImageView. inflate builds the tree and hands it
 * to bind. bind finds each child by id in field order and only then builds the object through the
 * private constructor. Any absent child aborts with a NullPointerException carrying its resource
 * name.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class DialogBottomsheetFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAskLater;

  /**
   * Typed as ImageButton, unlike the two Button fields; bind casts its lookup result to this type,
   * so a view of an unrelated class with this id fails with ClassCastException.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonLeaveFeedback;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageFeedback;

  private DialogBottomsheetFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAskLater, @NonNull ImageButton buttonClose,
      @NonNull Button buttonLeaveFeedback, @NonNull TextView description,
      @NonNull ImageView imageFeedback) {
    this.rootView = rootView;
    this.buttonAskLater = buttonAskLater;
    this.buttonClose = buttonClose;
    this.buttonLeaveFeedback = buttonLeaveFeedback;
    this.description = description;
    this.imageFeedback = imageFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params; the add, if asked for, happens next.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_feedback, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups go in field order: with buttonAskLater present but buttonClose and description
      // absent, id stops on buttonClose.
      id = R.id.buttonAskLater;
      Button buttonAskLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskLater == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonLeaveFeedback;
      Button buttonLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageFeedback;
      ImageView imageFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedback == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast comes last, so a wrong
      // root type shows only when every child exists.
      return new DialogBottomsheetFeedbackBinding((ConstraintLayout) rootView, buttonAskLater,
          buttonClose, buttonLeaveFeedback, description, imageFeedback);
    }
    // Produces a name such as "com.garvatro.fmobile:id/imageFeedback".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
