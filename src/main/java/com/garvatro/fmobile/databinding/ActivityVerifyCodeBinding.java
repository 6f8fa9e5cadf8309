/*
 * Binds the views of the activity_verify_code layout: a button, five EditText fields, four
 * TextViews, a ProgressBar, a Toolbar and the root ConstraintLayout. As in the other bindings,
 * inflate creates the tree and passes its root to bind, which looks up each child by id and builds
 * the binding only when all are found. The root is held twice, as rootView and as
 * verifyCodeLayout, because the layout's own root is one of the bound views. A missing child makes
 * bind throw a NullPointerException that names the first missing id.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Instances come only from bind; the private constructor just stores the checked references.
 */
public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button verifyCodeBtnVerify;

  /**
   * verifyCodeEdit1 to verifyCodeEdit5 are five separate fields, each bound from its own id and
   * checked in numeric order by bind.
   */
  @NonNull
  public final EditText verifyCodeEdit1;

  @NonNull
  public final EditText verifyCodeEdit2;

  @NonNull
  public final EditText verifyCodeEdit3;

  @NonNull
  public final EditText verifyCodeEdit4;

  @NonNull
  public final EditText verifyCodeEdit5;

  @NonNull
  public final TextView verifyCodeForgetPhone;

  @NonNull
  public final TextView verifyCodeLabelForgetPhone;

  @NonNull
  public final TextView verifyCodeLabelInfo;

  @NonNull
  public final TextView verifyCodeLabelInvalidCode;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast rather
   * than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout verifyCodeLayout;

  @NonNull
  public final ProgressBar verifyCodeLoading;

  @NonNull
  public final Toolbar verifyCodeToolbar;

  /**
   * Argument order must match the call in bind; several neighbouring parameters share a type, so a
   * swap would compile and bind the wrong view.
   */
  private ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button verifyCodeBtnVerify, @NonNull EditText verifyCodeEdit1,
      @NonNull EditText verifyCodeEdit2, @NonNull EditText verifyCodeEdit3,
      @NonNull EditText verifyCodeEdit4, @NonNull EditText verifyCodeEdit5,
      @NonNull TextView verifyCodeForgetPhone, @NonNull TextView verifyCodeLabelForgetPhone,
      @NonNull TextView verifyCodeLabelInfo, @NonNull TextView verifyCodeLabelInvalidCode,
      @NonNull ConstraintLayout verifyCodeLayout, @NonNull ProgressBar verifyCodeLoading,
      @NonNull Toolbar verifyCodeToolbar) {
    this.rootView = rootView;
    this.verifyCodeBtnVerify = verifyCodeBtnVerify;
    this.verifyCodeEdit1 = verifyCodeEdit1;
    this.verifyCodeEdit2 = verifyCodeEdit2;
    this.verifyCodeEdit3 = verifyCodeEdit3;
    this.verifyCodeEdit4 = verifyCodeEdit4;
    this.verifyCodeEdit5 = verifyCodeEdit5;
    this.verifyCodeForgetPhone = verifyCodeForgetPhone;
    this.verifyCodeLabelForgetPhone = verifyCodeLabelForgetPhone;
    this.verifyCodeLabelInfo = verifyCodeLabelInfo;
    this.verifyCodeLabelInvalidCode = verifyCodeLabelInvalidCode;
    this.verifyCodeLayout = verifyCodeLayout;
    this.verifyCodeLoading = verifyCodeLoading;
    this.verifyCodeToolbar = verifyCodeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root is returned; parent must be non-null when
    // attachToParent is true, for the addView call below.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from verifyCodeBtnVerify to verifyCodeToolbar; if, say, both verifyCodeEdit3 and
   * verifyCodeToolbar are missing, the message names verifyCodeEdit3.
   */
  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.verifyCodeBtnVerify;
      // The result is cast to Button at this assignment, so a view with this id but another class
      // throws ClassCastException rather than the missing-view message.
      Button verifyCodeBtnVerify = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeBtnVerify == null) {
        break missingId;
      }

      id = R.id.verifyCodeEdit1;
      EditText verifyCodeEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit1 == null) {
        break missingId;
      }

      id = R.id.verifyCodeEdit2;
      EditText verifyCodeEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit2 == null) {
        break missingId;
      }

      id = R.id.verifyCodeEdit3;
      EditText verifyCodeEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit3 == null) {
        break missingId;
      }

      id = R.id.verifyCodeEdit4;
      EditText verifyCodeEdit4 = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit4 == null) {
        break missingId;
      }

      id = R.id.verifyCodeEdit5;
      EditText verifyCodeEdit5 = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit5 == null) {
        break missingId;
      }

      id = R.id.verifyCodeForgetPhone;
      TextView verifyCodeForgetPhone = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeForgetPhone == null) {
        break missingId;
      }

      id = R.id.verifyCodeLabelForgetPhone;
      TextView verifyCodeLabelForgetPhone = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLabelForgetPhone == null) {
        break missingId;
      }

      id = R.id.verifyCodeLabelInfo;
      TextView verifyCodeLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLabelInfo == null) {
        break missingId;
      }

      id = R.id.verifyCodeLabelInvalidCode;
      TextView verifyCodeLabelInvalidCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLabelInvalidCode == null) {
        break missingId;
      }

      // This view is the root itself, which a child lookup from rootView would not return, so it
      // is taken by a cast; there is no null check, and a root of another type throws
      // ClassCastException here, before the loading and toolbar lookups run.
      ConstraintLayout verifyCodeLayout = (ConstraintLayout) rootView;

      id = R.id.verifyCodeLoading;
      ProgressBar verifyCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLoading == null) {
        break missingId;
      }

      id = R.id.verifyCodeToolbar;
      Toolbar verifyCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeToolbar == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed; rootView and verifyCodeLayout are
      // passed as the same object.
      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, verifyCodeBtnVerify,
          verifyCodeEdit1, verifyCodeEdit2, verifyCodeEdit3, verifyCodeEdit4, verifyCodeEdit5,
          verifyCodeForgetPhone, verifyCodeLabelForgetPhone, verifyCodeLabelInfo,
          verifyCodeLabelInvalidCode, verifyCodeLayout, verifyCodeLoading, verifyCodeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; id holds the value set just before the failed lookup, and the
    // message gives its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
