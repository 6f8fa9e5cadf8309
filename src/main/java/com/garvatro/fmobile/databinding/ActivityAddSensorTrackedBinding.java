/*
 * Gathers the views of the activity_add_sensor_tracked layout into one object, so callers reach
 * them through typed final fields instead of repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * root straight to bind. bind finds each required child by its resource id, stops at the first one
 * it cannot find and throws, so no instance is ever built with a view missing. The root must be a
 * ConstraintLayout, because bind casts it both for rootView and for addSensorRoot.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Every field is final and set only by the private constructor, and bind is the only caller of
 * that constructor, so a reference taken from an instance never changes afterwards.
 */
public final class ActivityAddSensorTrackedBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the very same object as addSensorRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSensorButtonDelete;

  @NonNull
  public final Button addSensorButtonInput;

  @NonNull
  public final Button addSensorButtonOutput;

  @NonNull
  public final Button addSensorButtonSave;

  @NonNull
  public final EditText addSensorEditDescription;

  @NonNull
  public final TextView addSensorInputOutput;

  @NonNull
  public final TextView addSensorLabelDescription;

  @NonNull
  public final TextView addSensorLabelInputOutput;

  @NonNull
  public final TextView addSensorLabelType;

  @NonNull
  public final NestedScrollView addSensorLayoutScroll;

  @NonNull
  public final FrameLayout addSensorLoading;

  /**
   * Not a child of the root: bind fills this by casting the root view itself rather than by an id
   * lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout addSensorRoot;

  @NonNull
  public final View addSensorSpaceBottom;

  @NonNull
  public final Toolbar addSensorToolbar;

  @NonNull
  public final TextView addSensorTypeSelected;

  /**
   * Stores the references as given, with no checks of its own; bind has already made sure that
   * every one of them is non-null.
   */
  private ActivityAddSensorTrackedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSensorButtonDelete, @NonNull Button addSensorButtonInput,
      @NonNull Button addSensorButtonOutput, @NonNull Button addSensorButtonSave,
      @NonNull EditText addSensorEditDescription, @NonNull TextView addSensorInputOutput,
      @NonNull TextView addSensorLabelDescription, @NonNull TextView addSensorLabelInputOutput,
      @NonNull TextView addSensorLabelType, @NonNull NestedScrollView addSensorLayoutScroll,
      @NonNull FrameLayout addSensorLoading, @NonNull ConstraintLayout addSensorRoot,
      @NonNull View addSensorSpaceBottom, @NonNull Toolbar addSensorToolbar,
      @NonNull TextView addSensorTypeSelected) {
    this.rootView = rootView;
    this.addSensorButtonDelete = addSensorButtonDelete;
    this.addSensorButtonInput = addSensorButtonInput;
    this.addSensorButtonOutput = addSensorButtonOutput;
    this.addSensorButtonSave = addSensorButtonSave;
    this.addSensorEditDescription = addSensorEditDescription;
    this.addSensorInputOutput = addSensorInputOutput;
    this.addSensorLabelDescription = addSensorLabelDescription;
    this.addSensorLabelInputOutput = addSensorLabelInputOutput;
    this.addSensorLabelType = addSensorLabelType;
    this.addSensorLayoutScroll = addSensorLayoutScroll;
    this.addSensorLoading = addSensorLoading;
    this.addSensorRoot = addSensorRoot;
    this.addSensorSpaceBottom = addSensorSpaceBottom;
    this.addSensorToolbar = addSensorToolbar;
    this.addSensorTypeSelected = addSensorTypeSelected;
  }

  /**
   * Satisfies ViewBinding by returning the top view of the inflated layout, which is the same
   * instance as addSensorRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAddSensorTrackedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static ActivityAddSensorTrackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build matching layout params; attaching
    // is done by hand below, so the value handed to bind is the layout's own top view and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_sensor_tracked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to the declared type, so a view that has the right id but a
   * different class fails with a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static ActivityAddSensorTrackedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was missing; e.g. if addSensorButtonInput is absent, id is R.id.addSensorButtonInput and the
    // twelve lookups after it never run.
    missingId: {
      id = R.id.addSensorButtonDelete;
      TextView addSensorButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (addSensorButtonDelete == null) {
        break missingId;
      }

      id = R.id.addSensorButtonInput;
      Button addSensorButtonInput = ViewBindings.findChildViewById(rootView, id);
      if (addSensorButtonInput == null) {
        break missingId;
      }

      id = R.id.addSensorButtonOutput;
      Button addSensorButtonOutput = ViewBindings.findChildViewById(rootView, id);
      if (addSensorButtonOutput == null) {
        break missingId;
      }

      id = R.id.addSensorButtonSave;
      Button addSensorButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (addSensorButtonSave == null) {
        break missingId;
      }

      id = R.id.addSensorEditDescription;
      EditText addSensorEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (addSensorEditDescription == null) {
        break missingId;
      }

      id = R.id.addSensorInputOutput;
      TextView addSensorInputOutput = ViewBindings.findChildViewById(rootView, id);
      if (addSensorInputOutput == null) {
        break missingId;
      }

      id = R.id.addSensorLabelDescription;
      TextView addSensorLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (addSensorLabelDescription == null) {
        break missingId;
      }

      id = R.id.addSensorLabelInputOutput;
      TextView addSensorLabelInputOutput = ViewBindings.findChildViewById(rootView, id);
      if (addSensorLabelInputOutput == null) {
        break missingId;
      }

      id = R.id.addSensorLabelType;
      TextView addSensorLabelType = ViewBindings.findChildViewById(rootView, id);
      if (addSensorLabelType == null) {
        break missingId;
      }

      id = R.id.addSensorLayoutScroll;
      NestedScrollView addSensorLayoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (addSensorLayoutScroll == null) {
        break missingId;
      }

      id = R.id.addSensorLoading;
      FrameLayout addSensorLoading = ViewBindings.findChildViewById(rootView, id);
      if (addSensorLoading == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root itself serves as addSensorRoot; a
      // root that is not a ConstraintLayout fails with a ClassCastException before any message is
      // built.
      ConstraintLayout addSensorRoot = (ConstraintLayout) rootView;

      id = R.id.addSensorSpaceBottom;
      View addSensorSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (addSensorSpaceBottom == null) {
        break missingId;
      }

      id = R.id.addSensorToolbar;
      Toolbar addSensorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addSensorToolbar == null) {
        break missingId;
      }

      id = R.id.addSensorTypeSelected;
      TextView addSensorTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (addSensorTypeSelected == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have found a view; the root is cast a second time
      // here for the rootView parameter.
      return new ActivityAddSensorTrackedBinding((ConstraintLayout) rootView,
          addSensorButtonDelete, addSensorButtonInput, addSensorButtonOutput, addSensorButtonSave,
          addSensorEditDescription, addSensorInputOutput, addSensorLabelDescription,
          addSensorLabelInputOutput, addSensorLabelType, addSensorLayoutScroll, addSensorLoading,
          addSensorRoot, addSensorSpaceBottom, addSensorToolbar, addSensorTypeSelected);
    }
    // Example message: "Missing required view with ID: com.garvatro.fmobile:id/addSensorToolbar",
    // since getResourceName gives package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate methods need no throws
    // clause or catch block to compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
