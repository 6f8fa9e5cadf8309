/*
 * Wraps the root of the map_marker_event layout, which exposes no child views, so binding only
 * checks the root for null and casts it to ConstraintLayout. Both inflate overloads route through
 * bind, and the one-argument form inflates with no parent.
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

public final class MapMarkerEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MapMarkerEventBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params here;
    // attaching happens explicitly below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.map_marker_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapMarkerEventBinding((ConstraintLayout) rootView);
  }
}
