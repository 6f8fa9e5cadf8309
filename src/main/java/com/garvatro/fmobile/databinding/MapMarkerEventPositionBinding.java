/*
 * Binds the map_marker_event_position layout, exposing its icon ImageView and indicator CardView
 * as public final fields alongside the ConstraintLayout root. inflate builds the view tree and
 * passes it to bind, which resolves both children before any binding object exists, so a returned
 * binding never holds a null child.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class MapMarkerEventPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView markerEventPositionIcon;

  @NonNull
  public final CardView markerEventPositionIndicator;

  private MapMarkerEventPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView markerEventPositionIcon,
      @NonNull CardView markerEventPositionIndicator) {
    this.rootView = rootView;
    this.markerEventPositionIcon = markerEventPositionIcon;
    this.markerEventPositionIndicator = markerEventPositionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerEventPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerEventPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent only shapes layout params,
    // and the addView call below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.map_marker_event_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerEventPositionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the child that
    // failed, skipping the return; a missing indicator, for example, leaves id at
    // R.id.markerEventPositionIndicator.
    missingId: {
      id = R.id.markerEventPositionIcon;
      ImageView markerEventPositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerEventPositionIcon == null) {
        break missingId;
      }

      id = R.id.markerEventPositionIndicator;
      CardView markerEventPositionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (markerEventPositionIndicator == null) {
        break missingId;
      }

      return new MapMarkerEventPositionBinding((ConstraintLayout) rootView, markerEventPositionIcon,
          markerEventPositionIndicator);
    }
    // getResourceName yields package:type/entry text, so the message ends in
    // id/markerEventPositionIcon or id/markerEventPositionIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
