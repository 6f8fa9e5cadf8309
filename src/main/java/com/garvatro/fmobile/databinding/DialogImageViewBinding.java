/*
 * Gives field access to seventeen child views of the dialog_image_view layout, whose root is a
 * ConstraintLayout. The children are four nested ConstraintLayouts, three CardViews, six
 * TextViews, two ImageViews and two views typed only as View. Both inflate overloads create the
 * tree and delegate to bind. bind resolves the seventeen ids one after another and builds the
 * binding through the private constructor only when all are found; otherwise it throws
 * NullPointerException naming the first missing id. Fields are final and assigned once, so each
 * instance stays tied to the tree it was bound from.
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

public final class DialogImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogImageViewButtonCamera;

  @NonNull
  public final ConstraintLayout dialogImageViewButtonGallery;

  @NonNull
  public final ConstraintLayout dialogImageViewButtonRemovePhoto;

  @NonNull
  public final CardView dialogImageViewCardCamera;

  @NonNull
  public final CardView dialogImageViewCardGallery;

  @NonNull
  public final CardView dialogImageViewCardRemovePhoto;

  @NonNull
  public final TextView dialogImageViewDescription;

  @NonNull
  public final TextView dialogImageViewDescriptionTypeAlter;

  @NonNull
  public final TextView dialogImageViewEdit;

  @NonNull
  public final ImageView dialogImageViewIcBack;

  @NonNull
  public final ImageView dialogImageViewImage;

  @NonNull
  public final TextView dialogImageViewLabelCamera;

  @NonNull
  public final TextView dialogImageViewLabelGallery;

  @NonNull
  public final TextView dialogImageViewLabelRemovePhoto;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods without a cast; the same holds for dialogImageViewToolbarLayout.
   */
  @NonNull
  public final View dialogImageViewLayoutHideSelector;

  @NonNull
  public final ConstraintLayout dialogImageViewLayoutSelectorImage;

  @NonNull
  public final View dialogImageViewToolbarLayout;

  /**
   * Private, so instances come only from bind, which passes only found, non-null views. The
   * parameter order must match the argument order in bind's return statement, since many neighbors
   * share a type and a swap would still compile.
   */
  private DialogImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogImageViewButtonCamera,
      @NonNull ConstraintLayout dialogImageViewButtonGallery,
      @NonNull ConstraintLayout dialogImageViewButtonRemovePhoto,
      @NonNull CardView dialogImageViewCardCamera, @NonNull CardView dialogImageViewCardGallery,
      @NonNull CardView dialogImageViewCardRemovePhoto,
      @NonNull TextView dialogImageViewDescription,
      @NonNull TextView dialogImageViewDescriptionTypeAlter, @NonNull TextView dialogImageViewEdit,
      @NonNull ImageView dialogImageViewIcBack, @NonNull ImageView dialogImageViewImage,
      @NonNull TextView dialogImageViewLabelCamera, @NonNull TextView dialogImageViewLabelGallery,
      @NonNull TextView dialogImageViewLabelRemovePhoto,
      @NonNull View dialogImageViewLayoutHideSelector,
      @NonNull ConstraintLayout dialogImageViewLayoutSelectorImage,
      @NonNull View dialogImageViewToolbarLayout) {
    this.rootView = rootView;
    this.dialogImageViewButtonCamera = dialogImageViewButtonCamera;
    this.dialogImageViewButtonGallery = dialogImageViewButtonGallery;
    this.dialogImageViewButtonRemovePhoto = dialogImageViewButtonRemovePhoto;
    this.dialogImageViewCardCamera = dialogImageViewCardCamera;
    this.dialogImageViewCardGallery = dialogImageViewCardGallery;
    this.dialogImageViewCardRemovePhoto = dialogImageViewCardRemovePhoto;
    this.dialogImageViewDescription = dialogImageViewDescription;
    this.dialogImageViewDescriptionTypeAlter = dialogImageViewDescriptionTypeAlter;
    this.dialogImageViewEdit = dialogImageViewEdit;
    this.dialogImageViewIcBack = dialogImageViewIcBack;
    this.dialogImageViewImage = dialogImageViewImage;
    this.dialogImageViewLabelCamera = dialogImageViewLabelCamera;
    this.dialogImageViewLabelGallery = dialogImageViewLabelGallery;
    this.dialogImageViewLabelRemovePhoto = dialogImageViewLabelRemovePhoto;
    this.dialogImageViewLayoutHideSelector = dialogImageViewLayoutHideSelector;
    this.dialogImageViewLayoutSelectorImage = dialogImageViewLayoutSelectorImage;
    this.dialogImageViewToolbarLayout = dialogImageViewToolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToParent fixed to false, so the parent only provides
    // layout params. The root is added by addView afterwards, which needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.dialog_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup searches under rootView afresh, seventeen in all, and the order decides what is
    // reported. If dialogImageViewImage (eleventh) and dialogImageViewToolbarLayout (seventeenth)
    // are both missing, only dialogImageViewImage is named and the later one is never checked.
    missingId: {
      id = R.id.dialogImageViewButtonCamera;
      // findChildViewById searches below rootView and its result is cast to ConstraintLayout at
      // this assignment. A view of another class under this id therefore throws ClassCastException
      // instead of reaching the break.
      ConstraintLayout dialogImageViewButtonCamera = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewButtonCamera == null) {
        break missingId;
      }

      id = R.id.dialogImageViewButtonGallery;
      ConstraintLayout dialogImageViewButtonGallery = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewButtonGallery == null) {
        break missingId;
      }

      id = R.id.dialogImageViewButtonRemovePhoto;
      ConstraintLayout dialogImageViewButtonRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewButtonRemovePhoto == null) {
        break missingId;
      }

      id = R.id.dialogImageViewCardCamera;
      CardView dialogImageViewCardCamera = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewCardCamera == null) {
        break missingId;
      }

      id = R.id.dialogImageViewCardGallery;
      CardView dialogImageViewCardGallery = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewCardGallery == null) {
        break missingId;
      }

      id = R.id.dialogImageViewCardRemovePhoto;
      CardView dialogImageViewCardRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewCardRemovePhoto == null) {
        break missingId;
      }

      id = R.id.dialogImageViewDescription;
      TextView dialogImageViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewDescription == null) {
        break missingId;
      }

      id = R.id.dialogImageViewDescriptionTypeAlter;
      TextView dialogImageViewDescriptionTypeAlter = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewDescriptionTypeAlter == null) {
        break missingId;
      }

      id = R.id.dialogImageViewEdit;
      TextView dialogImageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewEdit == null) {
        break missingId;
      }

      id = R.id.dialogImageViewIcBack;
      ImageView dialogImageViewIcBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewIcBack == null) {
        break missingId;
      }

      id = R.id.dialogImageViewImage;
      ImageView dialogImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewImage == null) {
        break missingId;
      }

      id = R.id.dialogImageViewLabelCamera;
      TextView dialogImageViewLabelCamera = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewLabelCamera == null) {
        break missingId;
      }

      id = R.id.dialogImageViewLabelGallery;
      TextView dialogImageViewLabelGallery = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewLabelGallery == null) {
        break missingId;
      }

      id = R.id.dialogImageViewLabelRemovePhoto;
      TextView dialogImageViewLabelRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewLabelRemovePhoto == null) {
        break missingId;
      }

      id = R.id.dialogImageViewLayoutHideSelector;
      // Declared as View, so this lookup succeeds for any view class and only a missing id can
      // fail it.
      View dialogImageViewLayoutHideSelector = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewLayoutHideSelector == null) {
        break missingId;
      }

      id = R.id.dialogImageViewLayoutSelectorImage;
      ConstraintLayout dialogImageViewLayoutSelectorImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewLayoutSelectorImage == null) {
        break missingId;
      }

      id = R.id.dialogImageViewToolbarLayout;
      // The last of seventeen lookups; getting past it means every child was found.
      View dialogImageViewToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewToolbarLayout == null) {
        break missingId;
      }

      // Argument order here must line up with the constructor's parameters. The root cast requires
      // a ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogImageViewBinding((ConstraintLayout) rootView, dialogImageViewButtonCamera,
          dialogImageViewButtonGallery, dialogImageViewButtonRemovePhoto,
          dialogImageViewCardCamera, dialogImageViewCardGallery, dialogImageViewCardRemovePhoto,
          dialogImageViewDescription, dialogImageViewDescriptionTypeAlter, dialogImageViewEdit,
          dialogImageViewIcBack, dialogImageViewImage, dialogImageViewLabelCamera,
          dialogImageViewLabelGallery, dialogImageViewLabelRemovePhoto,
          dialogImageViewLayoutHideSelector, dialogImageViewLayoutSelectorImage,
          dialogImageViewToolbarLayout);
    }
    // Converts the failed id into its package:type/entry resource name, so the message shows a
    // readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
