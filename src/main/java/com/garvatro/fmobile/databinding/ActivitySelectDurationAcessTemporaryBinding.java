/*
 * Gives typed access to the eight views of the activity_select_duration_acess_temporary layout:
 * three text views, two buttons, a seek bar, a frame layout and a toolbar. Both inflate overloads
 * end in bind, which can also be called directly on an already inflated root. bind looks up each
 * id in field order and stops at the first one missing. It then throws a NullPointerException
 * naming that id, so a binding is only constructed when all eight views exist. Every field is
 * final, set once by the private constructor, and never reassigned.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_select_duration_acess_temporary.
 */
public final class ActivitySelectDurationAcessTemporaryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; exposed by getRoot so the caller can set it
   * as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view found under selectDurationAcessTemporaryBoardDescription; bind guarantees it is
   * non-null.
   */
  @NonNull
  public final TextView selectDurationAcessTemporaryBoardDescription;

  @NonNull
  public final Button selectDurationAcessTemporaryButton;

  @NonNull
  public final Button selectDurationAcessTemporaryButtonCancel;

  /**
   * SeekBar found under selectDurationAcessTemporaryDurationSelect; its class is enforced by the
   * assignment in bind.
   */
  @NonNull
  public final SeekBar selectDurationAcessTemporaryDurationSelect;

  @NonNull
  public final TextView selectDurationAcessTemporaryDurationValue;

  /**
   * A FrameLayout rather than a progress widget; bind requires it to be present like every other
   * field.
   */
  @NonNull
  public final FrameLayout selectDurationAcessTemporaryLoading;

  @NonNull
  public final Toolbar selectDurationAcessTemporaryToolbar;

  @NonNull
  public final TextView selectDurationAcessTemporaryTrackedDescription;

  private ActivitySelectDurationAcessTemporaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectDurationAcessTemporaryBoardDescription,
      @NonNull Button selectDurationAcessTemporaryButton,
      @NonNull Button selectDurationAcessTemporaryButtonCancel,
      @NonNull SeekBar selectDurationAcessTemporaryDurationSelect,
      @NonNull TextView selectDurationAcessTemporaryDurationValue,
      @NonNull FrameLayout selectDurationAcessTemporaryLoading,
      @NonNull Toolbar selectDurationAcessTemporaryToolbar,
      @NonNull TextView selectDurationAcessTemporaryTrackedDescription) {
    this.rootView = rootView;
    this.selectDurationAcessTemporaryBoardDescription = selectDurationAcessTemporaryBoardDescription;
    this.selectDurationAcessTemporaryButton = selectDurationAcessTemporaryButton;
    this.selectDurationAcessTemporaryButtonCancel = selectDurationAcessTemporaryButtonCancel;
    this.selectDurationAcessTemporaryDurationSelect = selectDurationAcessTemporaryDurationSelect;
    this.selectDurationAcessTemporaryDurationValue = selectDurationAcessTemporaryDurationValue;
    this.selectDurationAcessTemporaryLoading = selectDurationAcessTemporaryLoading;
    this.selectDurationAcessTemporaryToolbar = selectDurationAcessTemporaryToolbar;
    this.selectDurationAcessTemporaryTrackedDescription = selectDurationAcessTemporaryTrackedDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDurationAcessTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDurationAcessTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself; when parent is given, it still
    // supplies layout params, and attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_select_duration_acess_temporary, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDurationAcessTemporaryBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eight lookups, so the code after the block can report exactly
    // which one broke out.
    int id;
    missingId: {
      id = R.id.selectDurationAcessTemporaryBoardDescription;
      // Looks among rootView's descendants; a null result ends the block at once, and the later
      // lookups are not attempted.
      TextView selectDurationAcessTemporaryBoardDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationAcessTemporaryBoardDescription == null) {
        break missingId;
      }

      id = R.id.selectDurationAcessTemporaryButton;
      Button selectDurationAcessTemporaryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationAcessTemporaryButton == null) {
        break missingId;
      }

      id = R.id.selectDurationAcessTemporaryButtonCancel;
      Button selectDurationAcessTemporaryButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationAcessTemporaryButtonCancel == null) {
        break missingId;
      }

      id = R.id.selectDurationAcessTemporaryDurationSelect;
      // Unlike the other fields, this lookup needs a SeekBar; a view of another class under this
      // id fails with ClassCastException here.
      SeekBar selectDurationAcessTemporaryDurationSelect = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationAcessTemporaryDurationSelect == null) {
        break missingId;
      }

      id = R.id.selectDurationAcessTemporaryDurationValue;
      TextView selectDurationAcessTemporaryDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationAcessTemporaryDurationValue == null) {
        break missingId;
      }

      id = R.id.selectDurationAcessTemporaryLoading;
      FrameLayout selectDurationAcessTemporaryLoading = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationAcessTemporaryLoading == null) {
        break missingId;
      }

      id = R.id.selectDurationAcessTemporaryToolbar;
      Toolbar selectDurationAcessTemporaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationAcessTemporaryToolbar == null) {
        break missingId;
      }

      id = R.id.selectDurationAcessTemporaryTrackedDescription;
      TextView selectDurationAcessTemporaryTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationAcessTemporaryTrackedDescription == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ActivitySelectDurationAcessTemporaryBinding((ConstraintLayout) rootView,
          selectDurationAcessTemporaryBoardDescription, selectDurationAcessTemporaryButton,
          selectDurationAcessTemporaryButtonCancel, selectDurationAcessTemporaryDurationSelect,
          selectDurationAcessTemporaryDurationValue, selectDurationAcessTemporaryLoading,
          selectDurationAcessTemporaryToolbar, selectDurationAcessTemporaryTrackedDescription);
    }
    // For example, if both the SeekBar and the FrameLayout are missing, the fourth lookup breaks
    // first, so only package:id/selectDurationAcessTemporaryDurationSelect appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
