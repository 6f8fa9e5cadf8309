/*
 * Binds the map_marker_position_history layout, exposing a CardView named
 * itemEventsTimelineAlertIndicator and an ImageView named markerPositionHistoryPosition alongside
 * the ConstraintLayout root. inflate builds the tree, attaches it only when asked, and hands it to
 * bind. bind resolves both children before constructing the binding and otherwise throws a
 * NullPointerException carrying the missing resource name.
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

public final class MapMarkerPositionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicator is looked up by R.id.itemEventsTimelineAlertIndicator, so a view with that ID
   * must resolve under this layout's root for bind to succeed.
   */
  @NonNull
  public final CardView itemEventsTimelineAlertIndicator;

  @NonNull
  public final ImageView markerPositionHistoryPosition;

  private MapMarkerPositionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemEventsTimelineAlertIndicator,
      @NonNull ImageView markerPositionHistoryPosition) {
    this.rootView = rootView;
    this.itemEventsTimelineAlertIndicator = itemEventsTimelineAlertIndicator;
    this.markerPositionHistoryPosition = markerPositionHistoryPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerPositionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerPositionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.map_marker_position_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerPositionHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The indicator is checked first: if both children are missing, the message names
    // itemEventsTimelineAlertIndicator, and if only the position image is missing, id has already
    // advanced to R.id.markerPositionHistoryPosition.
    missingId: {
      id = R.id.itemEventsTimelineAlertIndicator;
      CardView itemEventsTimelineAlertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineAlertIndicator == null) {
        break missingId;
      }

      id = R.id.markerPositionHistoryPosition;
      ImageView markerPositionHistoryPosition = ViewBindings.findChildViewById(rootView, id);
      if (markerPositionHistoryPosition == null) {
        break missingId;
      }

      return new MapMarkerPositionHistoryBinding((ConstraintLayout) rootView,
          itemEventsTimelineAlertIndicator, markerPositionHistoryPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
