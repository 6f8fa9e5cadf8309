/*
 * Binds the fence screen layout to typed fields: a map view, a seek bar, two switches, a card
 * view, a loading frame, a toolbar and several text views. inflate creates the tree from
 * R.layout.activity_fence and hands the root to bind. bind checks fifteen child ids in a fixed
 * order, stops at the first missing one and throws with that id's resource name. When every child
 * is found, bind builds the binding with the root stored twice, as rootView and as rootFence.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.here.sdk.mapview.MapView;

public final class ActivityFenceBinding implements ViewBinding {
  /**
   * The inflated root. It is the same object as rootFence, so changes through either field affect
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView fastFenceButtonActiveFence;

  @NonNull
  public final TextView fastFenceLabelAlertOnIgnition;

  @NonNull
  public final TextView fastFenceLabelFenceTemporary;

  @NonNull
  public final TextView fastFenceLabelMessageOnIgnition;

  @NonNull
  public final TextView fastFenceLabelRadius;

  @NonNull
  public final FrameLayout fastFenceLoading;

  @NonNull
  public final MapView fastFenceMap;

  @NonNull
  public final TextView fastFenceMessageAlertLowRadiusSelected;

  @NonNull
  public final TextView fastFenceMessageFenceTemporary;

  @NonNull
  public final TextView fastFenceRadiusSelected;

  @NonNull
  public final SeekBar fastFenceSeekBarRadiusFence;

  @NonNull
  public final SwitchCompat fastFenceSwitchFenceTemporary;

  @NonNull
  public final SwitchCompat fastFenceSwitchOnIgnition;

  @NonNull
  public final TextView fastFenceTextButton;

  @NonNull
  public final Toolbar fastFenceToolbar;

  /**
   * Taken from the root view itself rather than looked up, because the id search in bind only
   * covers the root's descendants.
   */
  @NonNull
  public final ConstraintLayout rootFence;

  /**
   * Takes seventeen views in field order. Only bind calls it, and only after every lookup
   * succeeded.
   */
  private ActivityFenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView fastFenceButtonActiveFence,
      @NonNull TextView fastFenceLabelAlertOnIgnition,
      @NonNull TextView fastFenceLabelFenceTemporary,
      @NonNull TextView fastFenceLabelMessageOnIgnition, @NonNull TextView fastFenceLabelRadius,
      @NonNull FrameLayout fastFenceLoading, @NonNull MapView fastFenceMap,
      @NonNull TextView fastFenceMessageAlertLowRadiusSelected,
      @NonNull TextView fastFenceMessageFenceTemporary, @NonNull TextView fastFenceRadiusSelected,
      @NonNull SeekBar fastFenceSeekBarRadiusFence,
      @NonNull SwitchCompat fastFenceSwitchFenceTemporary,
      @NonNull SwitchCompat fastFenceSwitchOnIgnition, @NonNull TextView fastFenceTextButton,
      @NonNull Toolbar fastFenceToolbar, @NonNull ConstraintLayout rootFence) {
    this.rootView = rootView;
    // The assignments only copy references; each field points at a view inside the tree passed to
    // bind.
    this.fastFenceButtonActiveFence = fastFenceButtonActiveFence;
    this.fastFenceLabelAlertOnIgnition = fastFenceLabelAlertOnIgnition;
    this.fastFenceLabelFenceTemporary = fastFenceLabelFenceTemporary;
    this.fastFenceLabelMessageOnIgnition = fastFenceLabelMessageOnIgnition;
    this.fastFenceLabelRadius = fastFenceLabelRadius;
    this.fastFenceLoading = fastFenceLoading;
    this.fastFenceMap = fastFenceMap;
    this.fastFenceMessageAlertLowRadiusSelected = fastFenceMessageAlertLowRadiusSelected;
    this.fastFenceMessageFenceTemporary = fastFenceMessageFenceTemporary;
    this.fastFenceRadiusSelected = fastFenceRadiusSelected;
    this.fastFenceSeekBarRadiusFence = fastFenceSeekBarRadiusFence;
    this.fastFenceSwitchFenceTemporary = fastFenceSwitchFenceTemporary;
    this.fastFenceSwitchOnIgnition = fastFenceSwitchOnIgnition;
    this.fastFenceTextButton = fastFenceTextButton;
    this.fastFenceToolbar = fastFenceToolbar;
    this.rootFence = rootFence;
  }

  /**
   * Returns the same object that rootFence holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root equal to the layout's own root.
    // Inflating with true would return the parent instead, and the cast in bind would be applied
    // to it.
    View root = inflater.inflate(R.layout.activity_fence, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order only affects the error message. With both fastFenceMap and fastFenceToolbar absent, id
    // still holds R.id.fastFenceMap when the block is left, so the map is the one reported.
    missingId: {
      id = R.id.fastFenceButtonActiveFence;
      // findChildViewById has a generic return type. A view with this id but a different class
      // therefore throws ClassCastException at this assignment instead of breaking out.
      CardView fastFenceButtonActiveFence = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceButtonActiveFence == null) {
        break missingId;
      }

      id = R.id.fastFenceLabelAlertOnIgnition;
      TextView fastFenceLabelAlertOnIgnition = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceLabelAlertOnIgnition == null) {
        break missingId;
      }

      id = R.id.fastFenceLabelFenceTemporary;
      TextView fastFenceLabelFenceTemporary = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceLabelFenceTemporary == null) {
        break missingId;
      }

      id = R.id.fastFenceLabelMessageOnIgnition;
      TextView fastFenceLabelMessageOnIgnition = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceLabelMessageOnIgnition == null) {
        break missingId;
      }

      id = R.id.fastFenceLabelRadius;
      TextView fastFenceLabelRadius = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceLabelRadius == null) {
        break missingId;
      }

      id = R.id.fastFenceLoading;
      FrameLayout fastFenceLoading = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceLoading == null) {
        break missingId;
      }

      id = R.id.fastFenceMap;
      MapView fastFenceMap = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceMap == null) {
        break missingId;
      }

      id = R.id.fastFenceMessageAlertLowRadiusSelected;
      TextView fastFenceMessageAlertLowRadiusSelected = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceMessageAlertLowRadiusSelected == null) {
        break missingId;
      }

      id = R.id.fastFenceMessageFenceTemporary;
      TextView fastFenceMessageFenceTemporary = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceMessageFenceTemporary == null) {
        break missingId;
      }

      id = R.id.fastFenceRadiusSelected;
      TextView fastFenceRadiusSelected = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceRadiusSelected == null) {
        break missingId;
      }

      id = R.id.fastFenceSeekBarRadiusFence;
      SeekBar fastFenceSeekBarRadiusFence = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceSeekBarRadiusFence == null) {
        break missingId;
      }

      id = R.id.fastFenceSwitchFenceTemporary;
      SwitchCompat fastFenceSwitchFenceTemporary = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceSwitchFenceTemporary == null) {
        break missingId;
      }

      id = R.id.fastFenceSwitchOnIgnition;
      SwitchCompat fastFenceSwitchOnIgnition = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceSwitchOnIgnition == null) {
        break missingId;
      }

      id = R.id.fastFenceTextButton;
      TextView fastFenceTextButton = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceTextButton == null) {
        break missingId;
      }

      id = R.id.fastFenceToolbar;
      Toolbar fastFenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fastFenceToolbar == null) {
        break missingId;
      }

      // The root is reused instead of searched for. This cast, like the one passed as the first
      // argument below, throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootFence = (ConstraintLayout) rootView;

      // rootView and rootFence receive the same object.
      return new ActivityFenceBinding((ConstraintLayout) rootView, fastFenceButtonActiveFence,
          fastFenceLabelAlertOnIgnition, fastFenceLabelFenceTemporary,
          fastFenceLabelMessageOnIgnition, fastFenceLabelRadius, fastFenceLoading, fastFenceMap,
          fastFenceMessageAlertLowRadiusSelected, fastFenceMessageFenceTemporary,
          fastFenceRadiusSelected, fastFenceSeekBarRadiusFence, fastFenceSwitchFenceTemporary,
          fastFenceSwitchOnIgnition, fastFenceTextButton, fastFenceToolbar, rootFence);
    }
    // Runs only after a break. For example, a layout without fastFenceSeekBarRadiusFence gives
    // "Missing required view with ID: com.garvatro.fmobile:id/fastFenceSeekBarRadiusFence".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
