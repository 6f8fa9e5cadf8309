/*
 * Gives typed references to the views of the activity_detail_point_reference layout, which holds
 * an edit button, two map cards, several labels, a loading frame and the app's own toolbar.
 * inflate builds the layout unattached, attaches it on request, and passes the root to bind. bind
 * makes nine lookups by id, in order, and throws a NullPointerException naming the first one that
 * is missing. detailPointReferenceRoot is not looked up. It is the root view cast to
 * ConstraintLayout, so it is the same object that getRoot returns.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_detail_point_reference.
 */
public final class ActivityDetailPointReferenceBinding implements ViewBinding {
  /**
   * Same instance as detailPointReferenceRoot. Both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailPointReferenceButtonEdit;

  /**
   * The two map cards are separate views, with distinct ids and fields.
   */
  @NonNull
  public final CardView detailPointReferenceCenterMap;

  @NonNull
  public final TextView detailPointReferenceClient;

  @NonNull
  public final TextView detailPointReferenceDescription;

  @NonNull
  public final TextView detailPointReferenceLabelAddress;

  @NonNull
  public final CardView detailPointReferenceLayerMap;

  @NonNull
  public final FrameLayout detailPointReferenceLoading;

  /**
   * Holds the same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout detailPointReferenceRoot;

  /**
   * This is the app's own Toolbar component, so the layout must declare that class under this id.
   */
  @NonNull
  public final Toolbar detailPointReferenceToolbar;

  @NonNull
  public final TextView detailPointReferenceType;

  /**
   * Private, so every binding comes from bind with all nine lookups already passed.
   */
  private ActivityDetailPointReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailPointReferenceButtonEdit,
      @NonNull CardView detailPointReferenceCenterMap, @NonNull TextView detailPointReferenceClient,
      @NonNull TextView detailPointReferenceDescription,
      @NonNull TextView detailPointReferenceLabelAddress,
      @NonNull CardView detailPointReferenceLayerMap,
      @NonNull FrameLayout detailPointReferenceLoading,
      @NonNull ConstraintLayout detailPointReferenceRoot,
      @NonNull Toolbar detailPointReferenceToolbar, @NonNull TextView detailPointReferenceType) {
    this.rootView = rootView;
    this.detailPointReferenceButtonEdit = detailPointReferenceButtonEdit;
    this.detailPointReferenceCenterMap = detailPointReferenceCenterMap;
    this.detailPointReferenceClient = detailPointReferenceClient;
    this.detailPointReferenceDescription = detailPointReferenceDescription;
    this.detailPointReferenceLabelAddress = detailPointReferenceLabelAddress;
    this.detailPointReferenceLayerMap = detailPointReferenceLayerMap;
    this.detailPointReferenceLoading = detailPointReferenceLoading;
    // Receives the same object that is assigned to rootView above.
    this.detailPointReferenceRoot = detailPointReferenceRoot;
    this.detailPointReferenceToolbar = detailPointReferenceToolbar;
    this.detailPointReferenceType = detailPointReferenceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPointReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to build layout
    // params from at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPointReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root. Attaching is handled on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_detail_point_reference, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPointReferenceBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the missing view.
    int id;
    // A break leaves this labelled block, skips the return, and goes to the exception below.
    missingId: {
      id = R.id.detailPointReferenceButtonEdit;
      // Looks only among the descendants of rootView. A view of a different class under this id
      // raises a ClassCastException.
      Button detailPointReferenceButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceButtonEdit == null) {
        break missingId;
      }

      id = R.id.detailPointReferenceCenterMap;
      CardView detailPointReferenceCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceCenterMap == null) {
        break missingId;
      }

      id = R.id.detailPointReferenceClient;
      TextView detailPointReferenceClient = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceClient == null) {
        break missingId;
      }

      id = R.id.detailPointReferenceDescription;
      TextView detailPointReferenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceDescription == null) {
        break missingId;
      }

      id = R.id.detailPointReferenceLabelAddress;
      TextView detailPointReferenceLabelAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceLabelAddress == null) {
        break missingId;
      }

      id = R.id.detailPointReferenceLayerMap;
      CardView detailPointReferenceLayerMap = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceLayerMap == null) {
        break missingId;
      }

      id = R.id.detailPointReferenceLoading;
      FrameLayout detailPointReferenceLoading = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceLoading == null) {
        break missingId;
      }

      // The root carries this id, and the child search looks only below the root.
      ConstraintLayout detailPointReferenceRoot = (ConstraintLayout) rootView;

      // id still holds the loading frame's id until this assignment, because no id was set for the
      // root step, which cannot break.
      id = R.id.detailPointReferenceToolbar;
      Toolbar detailPointReferenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceToolbar == null) {
        break missingId;
      }

      id = R.id.detailPointReferenceType;
      TextView detailPointReferenceType = ViewBindings.findChildViewById(rootView, id);
      if (detailPointReferenceType == null) {
        break missingId;
      }

      // The root is cast again here. This succeeds whenever the earlier cast for
      // detailPointReferenceRoot did.
      return new ActivityDetailPointReferenceBinding((ConstraintLayout) rootView,
          detailPointReferenceButtonEdit, detailPointReferenceCenterMap, detailPointReferenceClient,
          detailPointReferenceDescription, detailPointReferenceLabelAddress,
          detailPointReferenceLayerMap, detailPointReferenceLoading, detailPointReferenceRoot,
          detailPointReferenceToolbar, detailPointReferenceType);
    }
    // Gives the "package:id/name" form. For example, a missing edit button is reported as
    // "…:id/detailPointReferenceButtonEdit".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout that lacks one of these ids fails at bind time, before any
    // field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
