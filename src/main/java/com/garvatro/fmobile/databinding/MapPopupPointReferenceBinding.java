/*
 * Wraps an inflated map_popup_point_reference layout, keeping the root ConstraintLayout and three
 * TextViews: address, title and popupPointReferenceVerDetalhes. inflate creates the view tree,
 * adds it to a parent only when attachToParent is true, then calls bind. bind resolves the three
 * children by id in order and returns a binding only if all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent view.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for map_popup_point_reference.
 */
public final class MapPopupPointReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popupPointReferenceAddress;

  @NonNull
  public final TextView popupPointReferenceTitle;

  @NonNull
  public final TextView popupPointReferenceVerDetalhes;

  private MapPopupPointReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popupPointReferenceAddress, @NonNull TextView popupPointReferenceTitle,
      @NonNull TextView popupPointReferenceVerDetalhes) {
    this.rootView = rootView;
    this.popupPointReferenceAddress = popupPointReferenceAddress;
    this.popupPointReferenceTitle = popupPointReferenceTitle;
    this.popupPointReferenceVerDetalhes = popupPointReferenceVerDetalhes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupPointReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupPointReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, so the parent serves only to resolve layout parameters. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.map_popup_point_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupPointReferenceBinding bind(@NonNull View rootView) {
    int id;
    // The order address, title, popupPointReferenceVerDetalhes decides which id is reported when
    // more than one view is missing. If both title and popupPointReferenceVerDetalhes are absent,
    // only popupPointReferenceTitle appears in the error.
    missingId: {
      id = R.id.popupPointReferenceAddress;
      TextView popupPointReferenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (popupPointReferenceAddress == null) {
        break missingId;
      }

      id = R.id.popupPointReferenceTitle;
      TextView popupPointReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupPointReferenceTitle == null) {
        break missingId;
      }

      id = R.id.popupPointReferenceVerDetalhes;
      TextView popupPointReferenceVerDetalhes = ViewBindings.findChildViewById(rootView, id);
      if (popupPointReferenceVerDetalhes == null) {
        break missingId;
      }

      // The final cast requires rootView to be a ConstraintLayout and throws ClassCastException
      // otherwise, even after every child lookup has succeeded.
      return new MapPopupPointReferenceBinding((ConstraintLayout) rootView,
          popupPointReferenceAddress, popupPointReferenceTitle, popupPointReferenceVerDetalhes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
