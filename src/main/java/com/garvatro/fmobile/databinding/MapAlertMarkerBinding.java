/*
 * Binds the map_alert_marker layout to three required child views under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind looks up each id in order and constructs the
 * binding only when all three exist; otherwise it throws naming the first missing one.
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

public final class MapAlertMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View methods on it without casting.
   */
  @NonNull
  public final View mapMarkerLayoutFencedAlert;

  @NonNull
  public final ImageView mapMarkerLayoutPointAlert;

  @NonNull
  public final ImageView mapMarkerLayoutStateAlert;

  private MapAlertMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mapMarkerLayoutFencedAlert, @NonNull ImageView mapMarkerLayoutPointAlert,
      @NonNull ImageView mapMarkerLayoutStateAlert) {
    this.rootView = rootView;
    this.mapMarkerLayoutFencedAlert = mapMarkerLayoutFencedAlert;
    this.mapMarkerLayoutPointAlert = mapMarkerLayoutPointAlert;
    this.mapMarkerLayoutStateAlert = mapMarkerLayoutStateAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAlertMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAlertMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the returned root is the
    // marker's ConstraintLayout.
    View root = inflater.inflate(R.layout.map_alert_marker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before construction throws ClassCastException
   * after all three lookups pass.
   */
  @NonNull
  public static MapAlertMarkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.mapMarkerLayoutFencedAlert;
      View mapMarkerLayoutFencedAlert = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutFencedAlert == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutPointAlert;
      ImageView mapMarkerLayoutPointAlert = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPointAlert == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutStateAlert;
      ImageView mapMarkerLayoutStateAlert = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutStateAlert == null) {
        break missingId;
      }

      return new MapAlertMarkerBinding((ConstraintLayout) rootView, mapMarkerLayoutFencedAlert,
          mapMarkerLayoutPointAlert, mapMarkerLayoutStateAlert);
    }
    // Example: if mapMarkerLayoutPointAlert is missing, the fenced-alert lookup passes, id holds
    // R.id.mapMarkerLayoutPointAlert, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
