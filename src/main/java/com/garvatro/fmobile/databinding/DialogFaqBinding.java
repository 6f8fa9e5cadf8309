/*
 * Binds the dialog_faq layout: an ImageView, two TextViews, a Material TextInputEditText and a
 * Button under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * resolves the five children by id before wrapping them. The first absent child ends bind with a
 * NullPointerException naming it, and the root must be a ConstraintLayout for the final cast.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faqDialogIcon;

  @NonNull
  public final TextView faqDialogSubtitle;

  /**
   * The view with this id must be a TextInputEditText or a subclass; any other class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextInputEditText faqDialogSuggestion;

  /**
   * Filled from the id faq_dialog_suggestion_send, the only snake_case id in this binding, so the
   * field name and the looked-up id differ in form.
   */
  @NonNull
  public final Button faqDialogSuggestionSend;

  @NonNull
  public final TextView faqDialogTitle;

  private DialogFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView faqDialogIcon,
      @NonNull TextView faqDialogSubtitle, @NonNull TextInputEditText faqDialogSuggestion,
      @NonNull Button faqDialogSuggestionSend, @NonNull TextView faqDialogTitle) {
    this.rootView = rootView;
    this.faqDialogIcon = faqDialogIcon;
    this.faqDialogSubtitle = faqDialogSubtitle;
    this.faqDialogSuggestion = faqDialogSuggestion;
    this.faqDialogSuggestionSend = faqDialogSuggestionSend;
    this.faqDialogTitle = faqDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done next and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.dialog_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaqBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.faqDialogIcon;
      ImageView faqDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqDialogIcon == null) {
        break missingId;
      }

      id = R.id.faqDialogSubtitle;
      TextView faqDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (faqDialogSubtitle == null) {
        break missingId;
      }

      // Lookups follow field order: if faqDialogSuggestion and faqDialogTitle are both missing,
      // the report names faqDialogSuggestion.
      id = R.id.faqDialogSuggestion;
      TextInputEditText faqDialogSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (faqDialogSuggestion == null) {
        break missingId;
      }

      id = R.id.faq_dialog_suggestion_send;
      Button faqDialogSuggestionSend = ViewBindings.findChildViewById(rootView, id);
      if (faqDialogSuggestionSend == null) {
        break missingId;
      }

      id = R.id.faqDialogTitle;
      TextView faqDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqDialogTitle == null) {
        break missingId;
      }

      // The root cast runs last, only after all five children are found.
      return new DialogFaqBinding((ConstraintLayout) rootView, faqDialogIcon, faqDialogSubtitle,
          faqDialogSuggestion, faqDialogSuggestionSend, faqDialogTitle);
    }
    // Gives a name like "com.garvatro.fmobile:id/faq_dialog_suggestion_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
