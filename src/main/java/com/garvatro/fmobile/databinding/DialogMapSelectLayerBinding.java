/*
 * Gives typed access to the views of the dialog_map_select_layer layout, so the dialog code can
 * reach each one without lookups of its own. Both inflate methods inflate the layout and hand its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up all
 * thirty-four child views in a fixed order and only then calls the private constructor, so any
 * instance holds a non-null reference in every field. A layout that lacks one of the ids makes
 * bind throw instead of returning a partial binding.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class DialogMapSelectLayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Board, Ignition, Position, SpeedOdometer and TrackedDescription each appear in four fields: a
   * ConstraintLayout button here, then an ImageView, a TextView label and a CardView layout
   * further down. Every one of the twenty is required, so removing or renaming any of these ids in
   * the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout dialogSelectButtonBoard;

  @NonNull
  public final ConstraintLayout dialogSelectButtonIgnition;

  @NonNull
  public final ConstraintLayout dialogSelectButtonPosition;

  @NonNull
  public final ConstraintLayout dialogSelectButtonSpeedOdometer;

  @NonNull
  public final ConstraintLayout dialogSelectButtonTrackedDescription;

  /**
   * Stands alone and is not part of either suffix group; like every other field, it is required by
   * bind.
   */
  @NonNull
  public final TextView dialogSelectDetailLabel;

  /**
   * Fields, constructor parameters and lookups in bind all follow the same order sorted by name.
   * So the Image, Label and Layout entries of one suffix sit far apart, and the lookup order
   * decides which missing id gets reported.
   */
  @NonNull
  public final ImageView dialogSelectImageBoard;

  @NonNull
  public final ImageView dialogSelectImageIgnition;

  @NonNull
  public final ImageView dialogSelectImagePosition;

  @NonNull
  public final ImageView dialogSelectImageSpeedOdometer;

  @NonNull
  public final ImageView dialogSelectImageTrackedDescription;

  @NonNull
  public final TextView dialogSelectLabelBoard;

  @NonNull
  public final TextView dialogSelectLabelIgnition;

  @NonNull
  public final TextView dialogSelectLabelPosition;

  @NonNull
  public final TextView dialogSelectLabelSpeedOdometer;

  @NonNull
  public final TextView dialogSelectLabelTrackedDescription;

  /**
   * The three layer buttons are typed as plain View, so the binding exposes only View methods on
   * them, and callers that need a subclass must cast. Default, Satellite and Trafego each appear
   * in four fields: this View button, an ImageView, a TextView label and a CardView image layout.
   */
  @NonNull
  public final View dialogSelectLayerButtonDefault;

  @NonNull
  public final View dialogSelectLayerButtonSatellite;

  @NonNull
  public final View dialogSelectLayerButtonTrafego;

  @NonNull
  public final ImageView dialogSelectLayerImageDefault;

  @NonNull
  public final ImageView dialogSelectLayerImageSatellite;

  @NonNull
  public final ImageView dialogSelectLayerImageTrafego;

  @NonNull
  public final TextView dialogSelectLayerLabelDefault;

  @NonNull
  public final TextView dialogSelectLayerLabelSatellite;

  @NonNull
  public final TextView dialogSelectLayerLabelTrafego;

  /**
   * The CardView wrappers for the three layer images are bound separately from the ImageViews
   * inside them, so both the wrapper and the image are available to callers.
   */
  @NonNull
  public final CardView dialogSelectLayerLayoutImageDefault;

  @NonNull
  public final CardView dialogSelectLayerLayoutImageSatellite;

  @NonNull
  public final CardView dialogSelectLayerLayoutImageTrafego;

  /**
   * The second standalone TextView, outside both suffix groups.
   */
  @NonNull
  public final TextView dialogSelectLayerTypeMapLabel;

  /**
   * The CardView layouts of the five-entry group come last only because "Layout" sorts after
   * "Layer" by name.
   */
  @NonNull
  public final CardView dialogSelectLayoutBoard;

  @NonNull
  public final CardView dialogSelectLayoutIgnition;

  @NonNull
  public final CardView dialogSelectLayoutPosition;

  @NonNull
  public final CardView dialogSelectLayoutSpeedOdometer;

  @NonNull
  public final CardView dialogSelectLayoutTrackedDescription;

  /**
   * Takes thirty-five positional parameters, and several neighbours share a type; for example,
   * five ConstraintLayouts come in a row. Swapping two of the same type still compiles but binds
   * fields to the wrong views, so the call in bind must list arguments in exactly this order.
   */
  private DialogMapSelectLayerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout dialogSelectButtonBoard,
      @NonNull ConstraintLayout dialogSelectButtonIgnition,
      @NonNull ConstraintLayout dialogSelectButtonPosition,
      @NonNull ConstraintLayout dialogSelectButtonSpeedOdometer,
      @NonNull ConstraintLayout dialogSelectButtonTrackedDescription,
      @NonNull TextView dialogSelectDetailLabel, @NonNull ImageView dialogSelectImageBoard,
      @NonNull ImageView dialogSelectImageIgnition, @NonNull ImageView dialogSelectImagePosition,
      @NonNull ImageView dialogSelectImageSpeedOdometer,
      @NonNull ImageView dialogSelectImageTrackedDescription,
      @NonNull TextView dialogSelectLabelBoard, @NonNull TextView dialogSelectLabelIgnition,
      @NonNull TextView dialogSelectLabelPosition, @NonNull TextView dialogSelectLabelSpeedOdometer,
      @NonNull TextView dialogSelectLabelTrackedDescription,
      @NonNull View dialogSelectLayerButtonDefault,
      @NonNull View dialogSelectLayerButtonSatellite,
      @NonNull View dialogSelectLayerButtonTrafego,
      @NonNull ImageView dialogSelectLayerImageDefault,
      @NonNull ImageView dialogSelectLayerImageSatellite,
      @NonNull ImageView dialogSelectLayerImageTrafego,
      @NonNull TextView dialogSelectLayerLabelDefault,
      @NonNull TextView dialogSelectLayerLabelSatellite,
      @NonNull TextView dialogSelectLayerLabelTrafego,
      @NonNull CardView dialogSelectLayerLayoutImageDefault,
      @NonNull CardView dialogSelectLayerLayoutImageSatellite,
      @NonNull CardView dialogSelectLayerLayoutImageTrafego,
      @NonNull TextView dialogSelectLayerTypeMapLabel, @NonNull CardView dialogSelectLayoutBoard,
      @NonNull CardView dialogSelectLayoutIgnition, @NonNull CardView dialogSelectLayoutPosition,
      @NonNull CardView dialogSelectLayoutSpeedOdometer,
      @NonNull CardView dialogSelectLayoutTrackedDescription) {
    // Only stores the references; bind has already guaranteed each one is non-null.
    this.rootView = rootView;
    this.dialogSelectButtonBoard = dialogSelectButtonBoard;
    this.dialogSelectButtonIgnition = dialogSelectButtonIgnition;
    this.dialogSelectButtonPosition = dialogSelectButtonPosition;
    this.dialogSelectButtonSpeedOdometer = dialogSelectButtonSpeedOdometer;
    this.dialogSelectButtonTrackedDescription = dialogSelectButtonTrackedDescription;
    this.dialogSelectDetailLabel = dialogSelectDetailLabel;
    this.dialogSelectImageBoard = dialogSelectImageBoard;
    this.dialogSelectImageIgnition = dialogSelectImageIgnition;
    this.dialogSelectImagePosition = dialogSelectImagePosition;
    this.dialogSelectImageSpeedOdometer = dialogSelectImageSpeedOdometer;
    this.dialogSelectImageTrackedDescription = dialogSelectImageTrackedDescription;
    this.dialogSelectLabelBoard = dialogSelectLabelBoard;
    this.dialogSelectLabelIgnition = dialogSelectLabelIgnition;
    this.dialogSelectLabelPosition = dialogSelectLabelPosition;
    this.dialogSelectLabelSpeedOdometer = dialogSelectLabelSpeedOdometer;
    this.dialogSelectLabelTrackedDescription = dialogSelectLabelTrackedDescription;
    this.dialogSelectLayerButtonDefault = dialogSelectLayerButtonDefault;
    this.dialogSelectLayerButtonSatellite = dialogSelectLayerButtonSatellite;
    this.dialogSelectLayerButtonTrafego = dialogSelectLayerButtonTrafego;
    this.dialogSelectLayerImageDefault = dialogSelectLayerImageDefault;
    this.dialogSelectLayerImageSatellite = dialogSelectLayerImageSatellite;
    this.dialogSelectLayerImageTrafego = dialogSelectLayerImageTrafego;
    this.dialogSelectLayerLabelDefault = dialogSelectLayerLabelDefault;
    this.dialogSelectLayerLabelSatellite = dialogSelectLayerLabelSatellite;
    this.dialogSelectLayerLabelTrafego = dialogSelectLayerLabelTrafego;
    this.dialogSelectLayerLayoutImageDefault = dialogSelectLayerLayoutImageDefault;
    this.dialogSelectLayerLayoutImageSatellite = dialogSelectLayerLayoutImageSatellite;
    this.dialogSelectLayerLayoutImageTrafego = dialogSelectLayerLayoutImageTrafego;
    this.dialogSelectLayerTypeMapLabel = dialogSelectLayerTypeMapLabel;
    this.dialogSelectLayoutBoard = dialogSelectLayoutBoard;
    this.dialogSelectLayoutIgnition = dialogSelectLayoutIgnition;
    this.dialogSelectLayoutPosition = dialogSelectLayoutPosition;
    this.dialogSelectLayoutSpeedOdometer = dialogSelectLayoutSpeedOdometer;
    this.dialogSelectLayoutTrackedDescription = dialogSelectLayoutTrackedDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static DialogMapSelectLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSelectLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // params. The view is added below if asked, then bound. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_map_select_layer, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws for a missing id, the view is
      // already a child of parent.
      parent.addView(root);
    }
    // The whole inflated tree goes to bind, which checks every required id before building the
    // object.
    return bind(root);
  }

  @NonNull
  public static DialogMapSelectLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // result type is inferred from the variable, so a view of a different class under this id
      // fails here with ClassCastException instead of reaching the null check.
      id = R.id.dialogSelectButtonBoard;
      ConstraintLayout dialogSelectButtonBoard = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectButtonBoard == null) {
        break missingId;
      }

      id = R.id.dialogSelectButtonIgnition;
      ConstraintLayout dialogSelectButtonIgnition = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectButtonIgnition == null) {
        break missingId;
      }

      id = R.id.dialogSelectButtonPosition;
      ConstraintLayout dialogSelectButtonPosition = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectButtonPosition == null) {
        break missingId;
      }

      id = R.id.dialogSelectButtonSpeedOdometer;
      ConstraintLayout dialogSelectButtonSpeedOdometer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectButtonSpeedOdometer == null) {
        break missingId;
      }

      id = R.id.dialogSelectButtonTrackedDescription;
      ConstraintLayout dialogSelectButtonTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectButtonTrackedDescription == null) {
        break missingId;
      }

      // Example: if the five buttons are found but this label is missing, the break runs with id
      // set to R.id.dialogSelectDetailLabel. The five views already found are dropped, and the
      // exception names dialogSelectDetailLabel.
      id = R.id.dialogSelectDetailLabel;
      TextView dialogSelectDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectDetailLabel == null) {
        break missingId;
      }

      id = R.id.dialogSelectImageBoard;
      ImageView dialogSelectImageBoard = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImageBoard == null) {
        break missingId;
      }

      id = R.id.dialogSelectImageIgnition;
      ImageView dialogSelectImageIgnition = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImageIgnition == null) {
        break missingId;
      }

      id = R.id.dialogSelectImagePosition;
      ImageView dialogSelectImagePosition = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImagePosition == null) {
        break missingId;
      }

      id = R.id.dialogSelectImageSpeedOdometer;
      ImageView dialogSelectImageSpeedOdometer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImageSpeedOdometer == null) {
        break missingId;
      }

      id = R.id.dialogSelectImageTrackedDescription;
      ImageView dialogSelectImageTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImageTrackedDescription == null) {
        break missingId;
      }

      id = R.id.dialogSelectLabelBoard;
      TextView dialogSelectLabelBoard = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLabelBoard == null) {
        break missingId;
      }

      id = R.id.dialogSelectLabelIgnition;
      TextView dialogSelectLabelIgnition = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLabelIgnition == null) {
        break missingId;
      }

      id = R.id.dialogSelectLabelPosition;
      TextView dialogSelectLabelPosition = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLabelPosition == null) {
        break missingId;
      }

      id = R.id.dialogSelectLabelSpeedOdometer;
      TextView dialogSelectLabelSpeedOdometer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLabelSpeedOdometer == null) {
        break missingId;
      }

      id = R.id.dialogSelectLabelTrackedDescription;
      TextView dialogSelectLabelTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLabelTrackedDescription == null) {
        break missingId;
      }

      // These three are looked up as plain View, so any view class with this id passes. Only its
      // presence is checked here.
      id = R.id.dialogSelectLayerButtonDefault;
      View dialogSelectLayerButtonDefault = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerButtonDefault == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerButtonSatellite;
      View dialogSelectLayerButtonSatellite = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerButtonSatellite == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerButtonTrafego;
      View dialogSelectLayerButtonTrafego = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerButtonTrafego == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerImageDefault;
      ImageView dialogSelectLayerImageDefault = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerImageDefault == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerImageSatellite;
      ImageView dialogSelectLayerImageSatellite = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerImageSatellite == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerImageTrafego;
      ImageView dialogSelectLayerImageTrafego = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerImageTrafego == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerLabelDefault;
      TextView dialogSelectLayerLabelDefault = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerLabelDefault == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerLabelSatellite;
      TextView dialogSelectLayerLabelSatellite = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerLabelSatellite == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerLabelTrafego;
      TextView dialogSelectLayerLabelTrafego = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerLabelTrafego == null) {
        break missingId;
      }

      // When several ids are missing, only the first in this order is reported. For example, if
      // dialogSelectLayerImageTrafego and dialogSelectLayoutBoard are both missing, the message
      // names dialogSelectLayerImageTrafego, because bind breaks out there first.
      id = R.id.dialogSelectLayerLayoutImageDefault;
      CardView dialogSelectLayerLayoutImageDefault = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerLayoutImageDefault == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerLayoutImageSatellite;
      CardView dialogSelectLayerLayoutImageSatellite = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerLayoutImageSatellite == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerLayoutImageTrafego;
      CardView dialogSelectLayerLayoutImageTrafego = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerLayoutImageTrafego == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayerTypeMapLabel;
      TextView dialogSelectLayerTypeMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayerTypeMapLabel == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayoutBoard;
      CardView dialogSelectLayoutBoard = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayoutBoard == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayoutIgnition;
      CardView dialogSelectLayoutIgnition = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayoutIgnition == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayoutPosition;
      CardView dialogSelectLayoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayoutPosition == null) {
        break missingId;
      }

      id = R.id.dialogSelectLayoutSpeedOdometer;
      CardView dialogSelectLayoutSpeedOdometer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayoutSpeedOdometer == null) {
        break missingId;
      }

      // The last check. Passing it means all thirty-four lookups returned non-null views.
      id = R.id.dialogSelectLayoutTrackedDescription;
      CardView dialogSelectLayoutTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLayoutTrackedDescription == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView. Otherwise a ClassCastException is
      // thrown here rather than the missing-view exception below. The arguments must keep the
      // constructor's parameter order.
      return new DialogMapSelectLayerBinding((CardView) rootView, dialogSelectButtonBoard,
          dialogSelectButtonIgnition, dialogSelectButtonPosition, dialogSelectButtonSpeedOdometer,
          dialogSelectButtonTrackedDescription, dialogSelectDetailLabel, dialogSelectImageBoard,
          dialogSelectImageIgnition, dialogSelectImagePosition, dialogSelectImageSpeedOdometer,
          dialogSelectImageTrackedDescription, dialogSelectLabelBoard, dialogSelectLabelIgnition,
          dialogSelectLabelPosition, dialogSelectLabelSpeedOdometer,
          dialogSelectLabelTrackedDescription, dialogSelectLayerButtonDefault,
          dialogSelectLayerButtonSatellite, dialogSelectLayerButtonTrafego,
          dialogSelectLayerImageDefault, dialogSelectLayerImageSatellite,
          dialogSelectLayerImageTrafego, dialogSelectLayerLabelDefault,
          dialogSelectLayerLabelSatellite, dialogSelectLayerLabelTrafego,
          dialogSelectLayerLayoutImageDefault, dialogSelectLayerLayoutImageSatellite,
          dialogSelectLayerLayoutImageTrafego, dialogSelectLayerTypeMapLabel,
          dialogSelectLayoutBoard, dialogSelectLayoutIgnition, dialogSelectLayoutPosition,
          dialogSelectLayoutSpeedOdometer, dialogSelectLayoutTrackedDescription);
    }
    // getResourceName turns the int id into its full package, type and entry name. The message is
    // "Missing required view with ID: " followed by that name, which tells a maintainer which
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
