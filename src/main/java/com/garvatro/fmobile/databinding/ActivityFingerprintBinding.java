/*
 * Binds the activity_fingerprint layout: five child views, four TextViews and one ImageView, under
 * a ConstraintLayout root. inflate creates the tree and hands its root to bind. bind checks each
 * ID in order and either builds the binding or throws for the first missing one.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ActivityFingerprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fingerprintCancelar;

  @NonNull
  public final ImageView fingerprintImage;

  @NonNull
  public final TextView fingerprintMessage;

  @NonNull
  public final TextView fingerprintSubtitle;

  @NonNull
  public final TextView fingerprintTitle;

  /**
   * Only bind calls this, and only once all five views are found, so no field is ever null.
   */
  private ActivityFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fingerprintCancelar, @NonNull ImageView fingerprintImage,
      @NonNull TextView fingerprintMessage, @NonNull TextView fingerprintSubtitle,
      @NonNull TextView fingerprintTitle) {
    this.rootView = rootView;
    this.fingerprintCancelar = fingerprintCancelar;
    this.fingerprintImage = fingerprintImage;
    this.fingerprintMessage = fingerprintMessage;
    this.fingerprintSubtitle = fingerprintSubtitle;
    this.fingerprintTitle = fingerprintTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself. It is added to parent afterwards
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the error code, where id names the
    // view that was not found.
    missingId: {
      id = R.id.fingerprintCancelar;
      TextView fingerprintCancelar = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintCancelar == null) {
        break missingId;
      }

      id = R.id.fingerprintImage;
      ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = R.id.fingerprintMessage;
      TextView fingerprintMessage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintMessage == null) {
        break missingId;
      }

      id = R.id.fingerprintSubtitle;
      TextView fingerprintSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSubtitle == null) {
        break missingId;
      }

      id = R.id.fingerprintTitle;
      TextView fingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new ActivityFingerprintBinding((ConstraintLayout) rootView, fingerprintCancelar,
          fingerprintImage, fingerprintMessage, fingerprintSubtitle, fingerprintTitle);
    }
    // For a missing fingerprintTitle, id is R.id.fingerprintTitle, and getResourceName gives its
    // name ending in id/fingerprintTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
