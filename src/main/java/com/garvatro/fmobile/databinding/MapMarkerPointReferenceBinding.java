/*
 * Binds the map_marker_point_reference layout, exposing six children: two ImageViews, two nested
 * ConstraintLayouts and two title views of the TextViewOutline and TextViewOutlineTwo types.
 * inflate creates the view tree and delegates to bind, which looks up all six by ID before
 * constructing the binding. The fields come in pairs, each base name matched by a Two variant, and
 * callers reach them directly as public final fields.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.TextViewOutline;
import com.garvatro.fmobile.ui.component.TextViewOutlineTwo;

public final class MapMarkerPointReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapMarkerLayoutPointReferenceImage;

  @NonNull
  public final ImageView mapMarkerLayoutPointReferenceImageTwo;

  /**
   * The One and Two containers are ConstraintLayouts distinct from the root, which is reachable
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout mapMarkerLayoutPointReferenceOne;

  @NonNull
  public final TextViewOutline mapMarkerLayoutPointReferenceTitle;

  @NonNull
  public final TextViewOutlineTwo mapMarkerLayoutPointReferenceTitleTwo;

  @NonNull
  public final ConstraintLayout mapMarkerLayoutPointReferenceTwo;

  /**
   * Parameter order mirrors the constructor call at the end of bind; the two ImageView parameters,
   * and likewise the two ConstraintLayout parameters, could be swapped without a compile error.
   */
  private MapMarkerPointReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mapMarkerLayoutPointReferenceImage,
      @NonNull ImageView mapMarkerLayoutPointReferenceImageTwo,
      @NonNull ConstraintLayout mapMarkerLayoutPointReferenceOne,
      @NonNull TextViewOutline mapMarkerLayoutPointReferenceTitle,
      @NonNull TextViewOutlineTwo mapMarkerLayoutPointReferenceTitleTwo,
      @NonNull ConstraintLayout mapMarkerLayoutPointReferenceTwo) {
    this.rootView = rootView;
    this.mapMarkerLayoutPointReferenceImage = mapMarkerLayoutPointReferenceImage;
    this.mapMarkerLayoutPointReferenceImageTwo = mapMarkerLayoutPointReferenceImageTwo;
    this.mapMarkerLayoutPointReferenceOne = mapMarkerLayoutPointReferenceOne;
    this.mapMarkerLayoutPointReferenceTitle = mapMarkerLayoutPointReferenceTitle;
    this.mapMarkerLayoutPointReferenceTitleTwo = mapMarkerLayoutPointReferenceTitleTwo;
    this.mapMarkerLayoutPointReferenceTwo = mapMarkerLayoutPointReferenceTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerPointReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerPointReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below runs only for a
    // true attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.map_marker_point_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerPointReferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is Image, ImageTwo, One, Title, TitleTwo, Two; when both nested containers are
    // missing, the message names mapMarkerLayoutPointReferenceOne because it is checked third,
    // before Two is reached.
    missingId: {
      id = R.id.mapMarkerLayoutPointReferenceImage;
      ImageView mapMarkerLayoutPointReferenceImage = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPointReferenceImage == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutPointReferenceImageTwo;
      ImageView mapMarkerLayoutPointReferenceImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPointReferenceImageTwo == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutPointReferenceOne;
      ConstraintLayout mapMarkerLayoutPointReferenceOne = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPointReferenceOne == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutPointReferenceTitle;
      // findChildViewById is generic, so the TextViewOutline type comes from this assignment; a
      // view of a different class under this ID fails with ClassCastException instead of the
      // missing-ID message.
      TextViewOutline mapMarkerLayoutPointReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPointReferenceTitle == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutPointReferenceTitleTwo;
      TextViewOutlineTwo mapMarkerLayoutPointReferenceTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPointReferenceTitleTwo == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutPointReferenceTwo;
      ConstraintLayout mapMarkerLayoutPointReferenceTwo = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPointReferenceTwo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast fails if the layout root is not
      // a ConstraintLayout.
      return new MapMarkerPointReferenceBinding((ConstraintLayout) rootView,
          mapMarkerLayoutPointReferenceImage, mapMarkerLayoutPointReferenceImageTwo,
          mapMarkerLayoutPointReferenceOne, mapMarkerLayoutPointReferenceTitle,
          mapMarkerLayoutPointReferenceTitleTwo, mapMarkerLayoutPointReferenceTwo);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
