/*
 * Gives typed access to the two buttons and the toolbar of the activity_select_code_or_password
 * layout. inflate creates the view tree and bind fills the binding, looking up each id in field
 * order. The first missing id aborts the lookups and is named in a NullPointerException, so a
 * binding only exists when all three views do.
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
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_select_code_or_password.
 */
public final class ActivitySelectCodeOrPasswordBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button selectCodeOrPasswordButtom;

  @NonNull
  public final Button selectCodeOrPasswordButtomSMS;

  @NonNull
  public final Toolbar selectCodeOrPasswordToolbar;

  private ActivitySelectCodeOrPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button selectCodeOrPasswordButtom, @NonNull Button selectCodeOrPasswordButtomSMS,
      @NonNull Toolbar selectCodeOrPasswordToolbar) {
    this.rootView = rootView;
    this.selectCodeOrPasswordButtom = selectCodeOrPasswordButtom;
    this.selectCodeOrPasswordButtomSMS = selectCodeOrPasswordButtomSMS;
    this.selectCodeOrPasswordToolbar = selectCodeOrPasswordToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCodeOrPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCodeOrPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means inflate returns the layout root itself rather than parent, and a
    // supplied parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_select_code_or_password, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCodeOrPasswordBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a failed one leaves the id that broke out.
    int id;
    missingId: {
      id = R.id.selectCodeOrPasswordButtom;
      Button selectCodeOrPasswordButtom = ViewBindings.findChildViewById(rootView, id);
      if (selectCodeOrPasswordButtom == null) {
        break missingId;
      }

      id = R.id.selectCodeOrPasswordButtomSMS;
      Button selectCodeOrPasswordButtomSMS = ViewBindings.findChildViewById(rootView, id);
      if (selectCodeOrPasswordButtomSMS == null) {
        break missingId;
      }

      id = R.id.selectCodeOrPasswordToolbar;
      Toolbar selectCodeOrPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectCodeOrPasswordToolbar == null) {
        break missingId;
      }

      // All three views were found, so the constructor receives only non-null references.
      return new ActivitySelectCodeOrPasswordBinding((ConstraintLayout) rootView,
          selectCodeOrPasswordButtom, selectCodeOrPasswordButtomSMS, selectCodeOrPasswordToolbar);
    }
    // For example, a layout without selectCodeOrPasswordButtomSMS breaks on the second lookup, and
    // its package:id/selectCodeOrPasswordButtomSMS name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
