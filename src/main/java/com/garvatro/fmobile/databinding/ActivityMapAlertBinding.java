/*
 * Binds the activity_map_alert layout: two CardViews, the app's SelectorMap and Toolbar
 * components, a FrameLayout and one view typed only as View, all beneath a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind checks the six ids in order and builds the
 * binding only when every one is found. Otherwise it throws with the first missing id's resource
 * name.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.SelectorMap;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_map_alert.
 */
public final class ActivityMapAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mapAlertCenterMap;

  @NonNull
  public final CardView mapAlertLayerMap;

  /**
   * SelectorMap is the app's own component; the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final SelectorMap mapAlertLayoutSelectorMap;

  @NonNull
  public final FrameLayout mapAlertLoading;

  @NonNull
  public final Toolbar mapAlertToolbar;

  /**
   * Typed as plain View, so any kind of view under this id satisfies bind; only its absence can
   * make the lookup fail.
   */
  @NonNull
  public final View mapAlertViewSelectorMap;

  /**
   * Private; only bind calls it, once every child lookup has returned non-null.
   */
  private ActivityMapAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mapAlertCenterMap, @NonNull CardView mapAlertLayerMap,
      @NonNull SelectorMap mapAlertLayoutSelectorMap, @NonNull FrameLayout mapAlertLoading,
      @NonNull Toolbar mapAlertToolbar, @NonNull View mapAlertViewSelectorMap) {
    this.rootView = rootView;
    this.mapAlertCenterMap = mapAlertCenterMap;
    this.mapAlertLayerMap = mapAlertLayerMap;
    this.mapAlertLayoutSelectorMap = mapAlertLayoutSelectorMap;
    this.mapAlertLoading = mapAlertLoading;
    this.mapAlertToolbar = mapAlertToolbar;
    this.mapAlertViewSelectorMap = mapAlertViewSelectorMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate never attaches by itself; parent, when present, only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_map_alert, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapAlertCenterMap;
      // Both CardView lookups go through the same typed helper, so a view of another class under
      // either id throws ClassCastException.
      CardView mapAlertCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (mapAlertCenterMap == null) {
        break missingId;
      }

      id = R.id.mapAlertLayerMap;
      CardView mapAlertLayerMap = ViewBindings.findChildViewById(rootView, id);
      if (mapAlertLayerMap == null) {
        break missingId;
      }

      id = R.id.mapAlertLayoutSelectorMap;
      SelectorMap mapAlertLayoutSelectorMap = ViewBindings.findChildViewById(rootView, id);
      if (mapAlertLayoutSelectorMap == null) {
        break missingId;
      }

      id = R.id.mapAlertLoading;
      FrameLayout mapAlertLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapAlertLoading == null) {
        break missingId;
      }

      id = R.id.mapAlertToolbar;
      Toolbar mapAlertToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapAlertToolbar == null) {
        break missingId;
      }

      id = R.id.mapAlertViewSelectorMap;
      View mapAlertViewSelectorMap = ViewBindings.findChildViewById(rootView, id);
      if (mapAlertViewSelectorMap == null) {
        break missingId;
      }

      // Casting rootView here assumes the layout's top element is a ConstraintLayout.
      return new ActivityMapAlertBinding((ConstraintLayout) rootView, mapAlertCenterMap,
          mapAlertLayerMap, mapAlertLayoutSelectorMap, mapAlertLoading, mapAlertToolbar,
          mapAlertViewSelectorMap);
    }
    // For example, a tree missing mapAlertToolbar but holding the four views checked before it
    // gives id equal to R.id.mapAlertToolbar and a message ending in id/mapAlertToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
