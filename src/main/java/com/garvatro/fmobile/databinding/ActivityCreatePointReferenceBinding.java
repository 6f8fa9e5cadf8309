/*
 * Gives typed, non-null references to the views of the activity_create_point_reference layout.
 * inflate builds the layout and passes the root to bind. bind looks up each required child by id
 * in a fixed order and creates the binding only when every one is found. The first id that is
 * missing ends the lookup with a NullPointerException naming that resource. The layout root must
 * be a ConstraintLayout, because bind casts it. The fields are final and set once in the private
 * constructor, so each instance reflects a completed lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_create_point_reference.
 */
public final class ActivityCreatePointReferenceBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same view that was passed to bind, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null because bind returns a binding only after each lookup has
   * succeeded.
   */
  @NonNull
  public final Button createPointReferenceButtonAlterAddress;

  @NonNull
  public final Button createPointReferenceButtonClient;

  @NonNull
  public final Button createPointReferenceButtonDeletePoint;

  @NonNull
  public final Button createPointReferenceButtonType;

  @NonNull
  public final EditText createPointReferenceEditName;

  @NonNull
  public final TextView createPointReferenceLabelAddress;

  @NonNull
  public final TextView createPointReferenceLabelType;

  @NonNull
  public final FrameLayout createPointReferenceLayoutLoading;

  @NonNull
  public final Button createPointReferenceSave;

  /**
   * This is the app's own Toolbar component, so the view under this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final Toolbar createPointReferenceToolbar;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityCreatePointReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createPointReferenceButtonAlterAddress,
      @NonNull Button createPointReferenceButtonClient,
      @NonNull Button createPointReferenceButtonDeletePoint,
      @NonNull Button createPointReferenceButtonType,
      @NonNull EditText createPointReferenceEditName,
      @NonNull TextView createPointReferenceLabelAddress,
      @NonNull TextView createPointReferenceLabelType,
      @NonNull FrameLayout createPointReferenceLayoutLoading,
      @NonNull Button createPointReferenceSave, @NonNull Toolbar createPointReferenceToolbar) {
    this.rootView = rootView;
    this.createPointReferenceButtonAlterAddress = createPointReferenceButtonAlterAddress;
    this.createPointReferenceButtonClient = createPointReferenceButtonClient;
    this.createPointReferenceButtonDeletePoint = createPointReferenceButtonDeletePoint;
    this.createPointReferenceButtonType = createPointReferenceButtonType;
    this.createPointReferenceEditName = createPointReferenceEditName;
    this.createPointReferenceLabelAddress = createPointReferenceLabelAddress;
    this.createPointReferenceLabelType = createPointReferenceLabelType;
    this.createPointReferenceLayoutLoading = createPointReferenceLayoutLoading;
    this.createPointReferenceSave = createPointReferenceSave;
    this.createPointReferenceToolbar = createPointReferenceToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePointReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes then have no parent to build layout
    // params from, so the caller's container decides the sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePointReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root itself rather than
    // the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_create_point_reference, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePointReferenceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A labelled block: any break skips the return and falls through to the error path after the
    // block.
    missingId: {
      id = R.id.createPointReferenceButtonAlterAddress;
      // Searches only below rootView. A view found under this id but of another type causes a
      // ClassCastException rather than a null.
      Button createPointReferenceButtonAlterAddress = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceButtonAlterAddress == null) {
        break missingId;
      }

      id = R.id.createPointReferenceButtonClient;
      Button createPointReferenceButtonClient = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceButtonClient == null) {
        break missingId;
      }

      id = R.id.createPointReferenceButtonDeletePoint;
      Button createPointReferenceButtonDeletePoint = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceButtonDeletePoint == null) {
        break missingId;
      }

      id = R.id.createPointReferenceButtonType;
      Button createPointReferenceButtonType = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceButtonType == null) {
        break missingId;
      }

      id = R.id.createPointReferenceEditName;
      EditText createPointReferenceEditName = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceEditName == null) {
        break missingId;
      }

      id = R.id.createPointReferenceLabelAddress;
      TextView createPointReferenceLabelAddress = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceLabelAddress == null) {
        break missingId;
      }

      id = R.id.createPointReferenceLabelType;
      TextView createPointReferenceLabelType = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceLabelType == null) {
        break missingId;
      }

      id = R.id.createPointReferenceLayoutLoading;
      FrameLayout createPointReferenceLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceLayoutLoading == null) {
        break missingId;
      }

      id = R.id.createPointReferenceSave;
      Button createPointReferenceSave = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceSave == null) {
        break missingId;
      }

      id = R.id.createPointReferenceToolbar;
      Toolbar createPointReferenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createPointReferenceToolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown after all ten lookups have passed.
      return new ActivityCreatePointReferenceBinding((ConstraintLayout) rootView,
          createPointReferenceButtonAlterAddress, createPointReferenceButtonClient,
          createPointReferenceButtonDeletePoint, createPointReferenceButtonType,
          createPointReferenceEditName, createPointReferenceLabelAddress,
          createPointReferenceLabelType, createPointReferenceLayoutLoading,
          createPointReferenceSave, createPointReferenceToolbar);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing save button
    // is reported as "…:id/createPointReferenceSave".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a checked exception, so a layout that lacks one
    // of these ids fails at bind time, not on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
