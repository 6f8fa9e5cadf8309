/*
 * Wraps the activity_logout layout as typed final fields, following the same flow as the invoice
 * binding: inflate produces the root, then bind looks up six ids in order and builds the instance.
 * The first missing id is reported by name through a NullPointerException. The root view itself is
 * cast to ConstraintLayout and kept only as rootView, with no separate field for it.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logoutButtonCancelar;

  @NonNull
  public final TextView logoutButtonConfirmar;

  @NonNull
  public final CardView logoutLayoutImage;

  /**
   * Typed as ConstraintLayout, so the view with this id must be that class or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout logoutLoading;

  @NonNull
  public final TextView logoutTextInfo;

  @NonNull
  public final Toolbar logoutToolbar;

  /**
   * Called only from bind, once all six lookups have returned non-null.
   */
  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView logoutButtonCancelar, @NonNull TextView logoutButtonConfirmar,
      @NonNull CardView logoutLayoutImage, @NonNull ConstraintLayout logoutLoading,
      @NonNull TextView logoutTextInfo, @NonNull Toolbar logoutToolbar) {
    this.rootView = rootView;
    this.logoutButtonCancelar = logoutButtonCancelar;
    this.logoutButtonConfirmar = logoutButtonConfirmar;
    this.logoutLayoutImage = logoutLayoutImage;
    this.logoutLoading = logoutLoading;
    this.logoutTextInfo = logoutTextInfo;
    this.logoutToolbar = logoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the invoice binding, the inflater never attaches the root. Attachment happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, the break skips the constructor call and leaves id set to the first
    // missing view, so the error below can name it.
    missingId: {
      id = R.id.logoutButtonCancelar;
      TextView logoutButtonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (logoutButtonCancelar == null) {
        break missingId;
      }

      id = R.id.logoutButtonConfirmar;
      TextView logoutButtonConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (logoutButtonConfirmar == null) {
        break missingId;
      }

      id = R.id.logoutLayoutImage;
      CardView logoutLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayoutImage == null) {
        break missingId;
      }

      id = R.id.logoutLoading;
      ConstraintLayout logoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (logoutLoading == null) {
        break missingId;
      }

      id = R.id.logoutTextInfo;
      TextView logoutTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextInfo == null) {
        break missingId;
      }

      id = R.id.logoutToolbar;
      Toolbar logoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (logoutToolbar == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all six lookups have succeeded.
      return new ActivityLogoutBinding((ConstraintLayout) rootView, logoutButtonCancelar,
          logoutButtonConfirmar, logoutLayoutImage, logoutLoading, logoutTextInfo, logoutToolbar);
    }
    // The resolved resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
