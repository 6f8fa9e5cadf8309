/*
 * Binds the new-command form layout to typed references: inflate builds the tree from
 * activity_command_new and bind resolves twelve required views (buttons, text inputs with their
 * labels, a scroll container and a toolbar) into final fields held alongside the root. The binding
 * is built only after every lookup succeeds, so callers can use any field without null checks; the
 * first missing id instead raises a NullPointerException carrying that view's resource name.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Each public field is final and set once by the private constructor, so a binding reflects only
 * the view tree it was bound to and a fresh inflate needs a fresh binding.
 */
public final class ActivityCommandNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commandButtonInput;

  @NonNull
  public final Button commandButtonOutput;

  @NonNull
  public final Button commandNewButton;

  @NonNull
  public final TextView commandNewButtonDelete;

  @NonNull
  public final EditText commandNewInputOrOutput;

  @NonNull
  public final TextView commandNewInputOrOutputLabel;

  @NonNull
  public final EditText commandNewName;

  @NonNull
  public final TextView commandNewNameLabel;

  @NonNull
  public final NestedScrollView commandNewScroll;

  @NonNull
  public final Toolbar commandNewToolbar;

  @NonNull
  public final EditText commandNewType;

  @NonNull
  public final TextView commandNewTypeLabel;

  /**
   * Reachable only through bind, which passes non-null views in the same order as the fields are
   * declared.
   */
  private ActivityCommandNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commandButtonInput, @NonNull Button commandButtonOutput,
      @NonNull Button commandNewButton, @NonNull TextView commandNewButtonDelete,
      @NonNull EditText commandNewInputOrOutput, @NonNull TextView commandNewInputOrOutputLabel,
      @NonNull EditText commandNewName, @NonNull TextView commandNewNameLabel,
      @NonNull NestedScrollView commandNewScroll, @NonNull Toolbar commandNewToolbar,
      @NonNull EditText commandNewType, @NonNull TextView commandNewTypeLabel) {
    this.rootView = rootView;
    this.commandButtonInput = commandButtonInput;
    this.commandButtonOutput = commandButtonOutput;
    this.commandNewButton = commandNewButton;
    this.commandNewButtonDelete = commandNewButtonDelete;
    this.commandNewInputOrOutput = commandNewInputOrOutput;
    this.commandNewInputOrOutputLabel = commandNewInputOrOutputLabel;
    this.commandNewName = commandNewName;
    this.commandNewNameLabel = commandNewNameLabel;
    this.commandNewScroll = commandNewScroll;
    this.commandNewToolbar = commandNewToolbar;
    this.commandNewType = commandNewType;
    this.commandNewTypeLabel = commandNewTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_* attributes because
    // there is no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation, so it may only be true when parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_command_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommandNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in declaration order and stop at the first failure; e.g. if commandNewScroll is
    // missing, the eight views before it are found, id is left at R.id.commandNewScroll, and
    // commandNewToolbar, commandNewType and commandNewTypeLabel are never looked up.
    missingId: {
      id = R.id.commandButtonInput;
      // findChildViewById searches the root's descendants at any depth but not the root itself, so
      // a view nested inside another container is still found.
      Button commandButtonInput = ViewBindings.findChildViewById(rootView, id);
      if (commandButtonInput == null) {
        break missingId;
      }

      id = R.id.commandButtonOutput;
      Button commandButtonOutput = ViewBindings.findChildViewById(rootView, id);
      if (commandButtonOutput == null) {
        break missingId;
      }

      id = R.id.commandNewButton;
      Button commandNewButton = ViewBindings.findChildViewById(rootView, id);
      if (commandNewButton == null) {
        break missingId;
      }

      id = R.id.commandNewButtonDelete;
      TextView commandNewButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (commandNewButtonDelete == null) {
        break missingId;
      }

      id = R.id.commandNewInputOrOutput;
      EditText commandNewInputOrOutput = ViewBindings.findChildViewById(rootView, id);
      if (commandNewInputOrOutput == null) {
        break missingId;
      }

      id = R.id.commandNewInputOrOutputLabel;
      TextView commandNewInputOrOutputLabel = ViewBindings.findChildViewById(rootView, id);
      if (commandNewInputOrOutputLabel == null) {
        break missingId;
      }

      id = R.id.commandNewName;
      EditText commandNewName = ViewBindings.findChildViewById(rootView, id);
      if (commandNewName == null) {
        break missingId;
      }

      id = R.id.commandNewNameLabel;
      TextView commandNewNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (commandNewNameLabel == null) {
        break missingId;
      }

      id = R.id.commandNewScroll;
      NestedScrollView commandNewScroll = ViewBindings.findChildViewById(rootView, id);
      if (commandNewScroll == null) {
        break missingId;
      }

      id = R.id.commandNewToolbar;
      Toolbar commandNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commandNewToolbar == null) {
        break missingId;
      }

      id = R.id.commandNewType;
      EditText commandNewType = ViewBindings.findChildViewById(rootView, id);
      if (commandNewType == null) {
        break missingId;
      }

      id = R.id.commandNewTypeLabel;
      TextView commandNewTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (commandNewTypeLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityCommandNewBinding((ConstraintLayout) rootView, commandButtonInput,
          commandButtonOutput, commandNewButton, commandNewButtonDelete, commandNewInputOrOutput,
          commandNewInputOrOutputLabel, commandNewName, commandNewNameLabel, commandNewScroll,
          commandNewToolbar, commandNewType, commandNewTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:id/name form, e.g. ending in
    // id/commandNewTypeLabel, so the failing view is identified directly from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
