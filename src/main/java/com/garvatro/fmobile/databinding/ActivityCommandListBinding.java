/*
 * Binds the command-list screen to typed view references: inflate builds the view tree from
 * activity_command_list and passes it to bind, which looks up five required views by id and stores
 * them, with the root, in an immutable binding. A missing id fails fast with a
 * NullPointerException naming the first view not found, so a layout change that drops or renames
 * an id shows up as soon as the binding is created.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityCommandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commandLabelButton;

  @NonNull
  public final ConstraintLayout commandListButtonAdd;

  @NonNull
  public final RecyclerView commandListRecyclerview;

  @NonNull
  public final Toolbar commandListToolbar;

  @NonNull
  public final ImageView imageviewButton;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ActivityCommandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commandLabelButton, @NonNull ConstraintLayout commandListButtonAdd,
      @NonNull RecyclerView commandListRecyclerview, @NonNull Toolbar commandListToolbar,
      @NonNull ImageView imageviewButton) {
    this.rootView = rootView;
    this.commandLabelButton = commandLabelButton;
    this.commandListButtonAdd = commandListButtonAdd;
    this.commandListRecyclerview = commandListRecyclerview;
    this.commandListToolbar = commandListToolbar;
    this.imageviewButton = imageviewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; attaching is
    // done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_command_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommandListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view; e.g. if
    // commandListToolbar is absent, id stays R.id.commandListToolbar and imageviewButton is never
    // looked up.
    missingId: {
      id = R.id.commandLabelButton;
      TextView commandLabelButton = ViewBindings.findChildViewById(rootView, id);
      if (commandLabelButton == null) {
        break missingId;
      }

      id = R.id.commandListButtonAdd;
      ConstraintLayout commandListButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (commandListButtonAdd == null) {
        break missingId;
      }

      id = R.id.commandListRecyclerview;
      RecyclerView commandListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commandListRecyclerview == null) {
        break missingId;
      }

      id = R.id.commandListToolbar;
      Toolbar commandListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commandListToolbar == null) {
        break missingId;
      }

      id = R.id.imageviewButton;
      ImageView imageviewButton = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityCommandListBinding((ConstraintLayout) rootView, commandLabelButton,
          commandListButtonAdd, commandListRecyclerview, commandListToolbar, imageviewButton);
    }
    // Turns the numeric id into its package:id/name form so the message names the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
