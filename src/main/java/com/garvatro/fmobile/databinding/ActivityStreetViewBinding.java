/*
 * Wraps the street view layout, whose root is a single FrameLayout exposed both as the root and as
 * the FragmentStreetView field; bind does no child lookups.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvatro.fmobile.R;

public final class ActivityStreetViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FragmentStreetView;

  private ActivityStreetViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FragmentStreetView) {
    this.rootView = rootView;
    this.FragmentStreetView = FragmentStreetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_street_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreetViewBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView. With no children to look
    // up, this check and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the FragmentStreetView field, so both references point to one
    // FrameLayout; a root of another type throws ClassCastException.
    FrameLayout FragmentStreetView = (FrameLayout) rootView;

    return new ActivityStreetViewBinding((FrameLayout) rootView, FragmentStreetView);
  }
}
