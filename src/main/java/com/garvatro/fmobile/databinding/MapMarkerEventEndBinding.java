/*
 * Holds the inflated map_marker_event_end layout, whose root must be a ConstraintLayout; no child
 * views are looked up. The three-argument inflate creates the view, optionally adds it to a
 * parent, then hands it to bind, which rejects null and casts.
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

public final class MapMarkerEventEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MapMarkerEventEndBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerEventEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerEventEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_marker_event_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerEventEndBinding bind(@NonNull View rootView) {
    // The explicit null check gives a message naming the parameter before the cast runs; a root
    // that is not a ConstraintLayout fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapMarkerEventEndBinding((ConstraintLayout) rootView);
  }
}
