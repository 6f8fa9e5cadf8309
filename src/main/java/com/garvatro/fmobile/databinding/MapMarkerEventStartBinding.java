/*
 * Wraps the map_marker_event_start layout, a ConstraintLayout root with no bound children, so
 * getRoot is its only view accessor. inflate creates the tree, optionally attaches it, and passes
 * it to bind.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvatro.fmobile.R;

public final class MapMarkerEventStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MapMarkerEventStartBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerEventStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root stays detached and no parent-generated layout params
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerEventStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_marker_event_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerEventStartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view did not come from a layout whose root is a
    // ConstraintLayout.
    return new MapMarkerEventStartBinding((ConstraintLayout) rootView);
  }
}
