/*
 * Gives typed, final access to the root and four buttons of the activity_selector_map layout, so
 * callers need no view lookups of their own. Both inflate methods build the view tree and pass its
 * root to bind, and a caller that already holds an inflated root can call bind directly. bind
 * creates an instance only when all four buttons are found below that root, so every public field
 * is non-null for as long as the object exists.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for activity_selector_map.
 */
public final class ActivitySelectorMapBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the given root, so the layout's top
   * view must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailTrackedButtonHereGo;

  @NonNull
  public final Button detailTrackedButtonOpenStreet;

  @NonNull
  public final Button detailTrackedButtonWaze;

  @NonNull
  public final Button selectorMapButtonOpenGoogle;

  private ActivitySelectorMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailTrackedButtonHereGo, @NonNull Button detailTrackedButtonOpenStreet,
      @NonNull Button detailTrackedButtonWaze, @NonNull Button selectorMapButtonOpenGoogle) {
    this.rootView = rootView;
    this.detailTrackedButtonHereGo = detailTrackedButtonHereGo;
    this.detailTrackedButtonOpenStreet = detailTrackedButtonOpenStreet;
    this.detailTrackedButtonWaze = detailTrackedButtonWaze;
    this.selectorMapButtonOpenGoogle = selectorMapButtonOpenGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root rather than the parent.
    // parent is still passed so the root's layout params suit the parent's type. Attaching is done
    // by hand afterwards, which means a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_selector_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after any break id names the view that was not
    // found; the first absent button in the order written ends the search.
    missingId: {
      id = R.id.detailTrackedButtonHereGo;
      Button detailTrackedButtonHereGo = ViewBindings.findChildViewById(rootView, id);
      if (detailTrackedButtonHereGo == null) {
        break missingId;
      }

      id = R.id.detailTrackedButtonOpenStreet;
      Button detailTrackedButtonOpenStreet = ViewBindings.findChildViewById(rootView, id);
      if (detailTrackedButtonOpenStreet == null) {
        break missingId;
      }

      id = R.id.detailTrackedButtonWaze;
      Button detailTrackedButtonWaze = ViewBindings.findChildViewById(rootView, id);
      if (detailTrackedButtonWaze == null) {
        break missingId;
      }

      id = R.id.selectorMapButtonOpenGoogle;
      Button selectorMapButtonOpenGoogle = ViewBindings.findChildViewById(rootView, id);
      if (selectorMapButtonOpenGoogle == null) {
        break missingId;
      }

      return new ActivitySelectorMapBinding((ConstraintLayout) rootView, detailTrackedButtonHereGo,
          detailTrackedButtonOpenStreet, detailTrackedButtonWaze, selectorMapButtonOpenGoogle);
    }
    // The message ends with the failing ID's full resource name, in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
