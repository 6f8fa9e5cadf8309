/*
 * Gives typed access to the seven child views of the activity_filter_infraction_driver layout.
 * These include an AutoCompleteTextView inside a Material TextInputLayout, a CardView confirm
 * control, a FrameLayout and a toolbar. inflate builds the view tree and passes its root to bind,
 * and bind can also take a root the caller already has. bind looks up each ID in a fixed order and
 * returns a binding only if all exist; otherwise it throws, naming the first ID not found.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFilterInfractionDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView filterInfractionDriverAutoCompleteTextView;

  @NonNull
  public final CardView filterInfractionDriverConfirm;

  @NonNull
  public final TextView filterInfractionDriverConfirmLabel;

  @NonNull
  public final TextView filterInfractionDriverLabel;

  @NonNull
  public final FrameLayout filterInfractionDriverLoading;

  @NonNull
  public final TextInputLayout filterInfractionDriverTextInputLayout;

  @NonNull
  public final Toolbar filterInfractionDriverToolbar;

  /**
   * Private and reached only from bind after every lookup has succeeded, so all seven fields hold
   * views from the same tree.
   */
  private ActivityFilterInfractionDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView filterInfractionDriverAutoCompleteTextView,
      @NonNull CardView filterInfractionDriverConfirm,
      @NonNull TextView filterInfractionDriverConfirmLabel,
      @NonNull TextView filterInfractionDriverLabel, @NonNull FrameLayout filterInfractionDriverLoading,
      @NonNull TextInputLayout filterInfractionDriverTextInputLayout,
      @NonNull Toolbar filterInfractionDriverToolbar) {
    this.rootView = rootView;
    this.filterInfractionDriverAutoCompleteTextView = filterInfractionDriverAutoCompleteTextView;
    this.filterInfractionDriverConfirm = filterInfractionDriverConfirm;
    this.filterInfractionDriverConfirmLabel = filterInfractionDriverConfirmLabel;
    this.filterInfractionDriverLabel = filterInfractionDriverLabel;
    this.filterInfractionDriverLoading = filterInfractionDriverLoading;
    this.filterInfractionDriverTextInputLayout = filterInfractionDriverTextInputLayout;
    this.filterInfractionDriverToolbar = filterInfractionDriverToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterInfractionDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterInfractionDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the inflated view, not the parent, is returned and can be
    // bound. A parent, if given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_filter_infraction_driver, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterInfractionDriverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error code below, with id left on the
    // failing view's ID.
    missingId: {
      id = R.id.filterInfractionDriverAutoCompleteTextView;
      // The lookup covers only views below rootView, and the result is cast to
      // AutoCompleteTextView on assignment, so a view of another class with this ID throws
      // ClassCastException.
      AutoCompleteTextView filterInfractionDriverAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterInfractionDriverAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.filterInfractionDriverConfirm;
      CardView filterInfractionDriverConfirm = ViewBindings.findChildViewById(rootView, id);
      if (filterInfractionDriverConfirm == null) {
        break missingId;
      }

      id = R.id.filterInfractionDriverConfirmLabel;
      TextView filterInfractionDriverConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterInfractionDriverConfirmLabel == null) {
        break missingId;
      }

      id = R.id.filterInfractionDriverLabel;
      TextView filterInfractionDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterInfractionDriverLabel == null) {
        break missingId;
      }

      id = R.id.filterInfractionDriverLoading;
      FrameLayout filterInfractionDriverLoading = ViewBindings.findChildViewById(rootView, id);
      if (filterInfractionDriverLoading == null) {
        break missingId;
      }

      id = R.id.filterInfractionDriverTextInputLayout;
      // TextInputLayout comes from the Material components library, so the layout must use that
      // class or a subclass for this ID.
      TextInputLayout filterInfractionDriverTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterInfractionDriverTextInputLayout == null) {
        break missingId;
      }

      id = R.id.filterInfractionDriverToolbar;
      Toolbar filterInfractionDriverToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfractionDriverToolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups pass, so a root of
      // another type fails at this point with ClassCastException.
      return new ActivityFilterInfractionDriverBinding((ConstraintLayout) rootView,
          filterInfractionDriverAutoCompleteTextView, filterInfractionDriverConfirm,
          filterInfractionDriverConfirmLabel, filterInfractionDriverLabel,
          filterInfractionDriverLoading, filterInfractionDriverTextInputLayout,
          filterInfractionDriverToolbar);
    }
    // Example: if filterInfractionDriverLoading is absent, id still holds
    // R.id.filterInfractionDriverLoading, so the message ends with
    // id/filterInfractionDriverLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
