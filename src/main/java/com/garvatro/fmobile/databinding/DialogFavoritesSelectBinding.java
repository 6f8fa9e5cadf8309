/*
 * Gives field access to a RecyclerView and two TextViews inside the dialog_favorites_select
 * layout, whose root is a CardView. The inflate overloads create the tree and delegate to bind.
 * bind resolves the three children by id in a fixed order and throws NullPointerException naming
 * the first one it cannot find.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class DialogFavoritesSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView dialogFavoritesRecyclerview;

  @NonNull
  public final TextView dialogSelectButtonCancel;

  @NonNull
  public final TextView dialogTextFavorites;

  private DialogFavoritesSelectBinding(@NonNull CardView rootView,
      @NonNull RecyclerView dialogFavoritesRecyclerview,
      @NonNull TextView dialogSelectButtonCancel, @NonNull TextView dialogTextFavorites) {
    this.rootView = rootView;
    this.dialogFavoritesRecyclerview = dialogFavoritesRecyclerview;
    this.dialogSelectButtonCancel = dialogSelectButtonCancel;
    this.dialogTextFavorites = dialogTextFavorites;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoritesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoritesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by addView only when the
    // flag is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_favorites_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoritesSelectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception.
    int id;
    // Checked order is dialogFavoritesRecyclerview, dialogSelectButtonCancel, then
    // dialogTextFavorites. When several are missing, the earliest in that order is reported, so a
    // missing recycler view hides a missing dialogTextFavorites.
    missingId: {
      id = R.id.dialogFavoritesRecyclerview;
      RecyclerView dialogFavoritesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogFavoritesRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialogSelectButtonCancel;
      TextView dialogSelectButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialogTextFavorites;
      TextView dialogTextFavorites = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextFavorites == null) {
        break missingId;
      }

      // All three were found; the cast assumes a CardView root and throws ClassCastException for
      // any other root type.
      return new DialogFavoritesSelectBinding((CardView) rootView, dialogFavoritesRecyclerview,
          dialogSelectButtonCancel, dialogTextFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
