/*
 * Gives field access to seven child views of the dialog_guide_tour layout, whose root is a
 * ConstraintLayout: an ImageButton, three Buttons, a RecyclerView and two TextViews. Both inflate
 * overloads produce the view tree and hand it to bind. bind looks up the children in field order
 * and constructs the binding only when all seven exist. Otherwise it throws NullPointerException
 * with the resource name of the first missing one.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class DialogGuideTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final Button interButtons;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final RecyclerView recyclerTopics;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final TextView stepTitle;

  private DialogGuideTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exitButton, @NonNull Button interButtons, @NonNull Button nextButton,
      @NonNull Button previousButton, @NonNull RecyclerView recyclerTopics,
      @NonNull TextView stepDescription, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.interButtons = interButtons;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.recyclerTopics = recyclerTopics;
    this.stepDescription = stepDescription;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTourBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception.
    int id;
    // Order decides the report: a missing nextButton, checked third, is named even if stepTitle,
    // checked last, is also absent.
    missingId: {
      id = R.id.exitButton;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.interButtons;
      Button interButtons = ViewBindings.findChildViewById(rootView, id);
      if (interButtons == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is underscored; the field name recyclerTopics is its
      // camel-case form.
      id = R.id.recycler_topics;
      RecyclerView recyclerTopics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopics == null) {
        break missingId;
      }

      id = R.id.stepDescription;
      TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // All seven views exist; the cast requires the layout root to be a ConstraintLayout.
      return new DialogGuideTourBinding((ConstraintLayout) rootView, exitButton, interButtons,
          nextButton, previousButton, recyclerTopics, stepDescription, stepTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
