/*
 * Binds the map_marker_fence_tracked layout, exposing one CardView child,
 * markerFenceTrackedBorder, alongside the ConstraintLayout root. Both inflate overloads end in
 * bind, which must find that child before constructing the binding, otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class MapMarkerFenceTrackedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView markerFenceTrackedBorder;

  private MapMarkerFenceTrackedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView markerFenceTrackedBorder) {
    this.rootView = rootView;
    this.markerFenceTrackedBorder = markerFenceTrackedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerFenceTrackedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerFenceTrackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below attaches the view only when asked, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.map_marker_fence_tracked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerFenceTrackedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With a single child, the only exit from this block without returning is the null border
    // lookup, so id is always R.id.markerFenceTrackedBorder when the throw below runs.
    missingId: {
      id = R.id.markerFenceTrackedBorder;
      CardView markerFenceTrackedBorder = ViewBindings.findChildViewById(rootView, id);
      if (markerFenceTrackedBorder == null) {
        break missingId;
      }

      return new MapMarkerFenceTrackedBinding((ConstraintLayout) rootView,
          markerFenceTrackedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
