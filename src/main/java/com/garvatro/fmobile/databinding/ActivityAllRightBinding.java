/*
 * Gives typed access to the two looked-up views of the activity_all_right layout, plus its root.
 * Both inflate methods end in bind, which finds allRightImage and allRightLabel by id and throws
 * on the first one missing; fullscreenContent is the root itself, cast to ConstraintLayout.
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

public final class ActivityAllRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allRightImage;

  @NonNull
  public final TextView allRightLabel;

  /**
   * Same instance as rootView; bind casts the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout fullscreenContent;

  private ActivityAllRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allRightImage, @NonNull TextView allRightLabel,
      @NonNull ConstraintLayout fullscreenContent) {
    this.rootView = rootView;
    this.allRightImage = allRightImage;
    this.allRightLabel = allRightLabel;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityAllRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done separately, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_all_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is checked before the label, so if both are missing the message names
      // allRightImage.
      id = R.id.allRightImage;
      ImageView allRightImage = ViewBindings.findChildViewById(rootView, id);
      if (allRightImage == null) {
        break missingId;
      }

      id = R.id.allRightLabel;
      TextView allRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (allRightLabel == null) {
        break missingId;
      }

      ConstraintLayout fullscreenContent = (ConstraintLayout) rootView;

      return new ActivityAllRightBinding((ConstraintLayout) rootView, allRightImage, allRightLabel,
          fullscreenContent);
    }
    // id holds whichever lookup failed, e.g. R.id.allRightLabel when only the label is absent, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
