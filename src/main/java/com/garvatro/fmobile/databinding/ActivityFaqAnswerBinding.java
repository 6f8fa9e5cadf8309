/*
 * Binds the FAQ answer screen, whose root is a ConstraintLayout rather than the CardView used by
 * the dialog bindings. It exposes sixteen child views: two Buttons, a NestedScrollView, a Toolbar
 * of the app's own com.garvatro.fmobile.ui.component type, and twelve TextViews. inflate creates
 * the tree from R.layout.activity_faq_answer and hands its root to bind. bind checks every ID
 * before the private constructor runs, so a returned binding always has all sixteen fields set.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityFaqAnswerBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, so binding a tree with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  /**
   * description1 to description4 and topicTitle1 to topicTitle4 are read from R.id.description1 to
   * R.id.description4 and from R.id.topic_title_1 to R.id.topic_title_4.
   */
  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView description4;

  @NonNull
  public final TextView faqConclusion;

  /**
   * Typed as the app's own Toolbar class, not a platform or androidx one; a view of any other
   * Toolbar class under R.id.faqToolbar makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar faqToolbar;

  @NonNull
  public final TextView isHelpful;

  /**
   * Filled from R.id.main_text, so the field name and the resource ID differ in form; the same
   * holds for mainTitle and the topicTitle fields.
   */
  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView mainTitle;

  /**
   * Typed as NestedScrollView, so the view under R.id.scrollViewFaq must be that class or a
   * subclass.
   */
  @NonNull
  public final NestedScrollView scrollViewFaq;

  @NonNull
  public final TextView topicTitle1;

  @NonNull
  public final TextView topicTitle2;

  @NonNull
  public final TextView topicTitle3;

  @NonNull
  public final TextView topicTitle4;

  /**
   * Private, so instances come only from bind once all sixteen views are found.
   */
  private ActivityFaqAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNo,
      @NonNull Button buttonYes, @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView description3, @NonNull TextView description4,
      @NonNull TextView faqConclusion, @NonNull Toolbar faqToolbar, @NonNull TextView isHelpful,
      @NonNull TextView mainText, @NonNull TextView mainTitle,
      @NonNull NestedScrollView scrollViewFaq, @NonNull TextView topicTitle1,
      @NonNull TextView topicTitle2, @NonNull TextView topicTitle3, @NonNull TextView topicTitle4) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.description4 = description4;
    this.faqConclusion = faqConclusion;
    this.faqToolbar = faqToolbar;
    this.isHelpful = isHelpful;
    this.mainText = mainText;
    this.mainTitle = mainTitle;
    this.scrollViewFaq = scrollViewFaq;
    this.topicTitle1 = topicTitle1;
    this.topicTitle2 = topicTitle2;
    this.topicTitle3 = topicTitle3;
    this.topicTitle4 = topicTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, suitable for use as a whole screen's content
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityFaqAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout parameters unresolved and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_faq_answer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; its ID is reported below.
    int id;
    // IDs are checked in field order, and the first missing one ends the block. With buttonNo
    // present and buttonYes absent, for example, the exception names buttonYes.
    missingId: {
      id = R.id.buttonNo;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.description4;
      TextView description4 = ViewBindings.findChildViewById(rootView, id);
      if (description4 == null) {
        break missingId;
      }

      id = R.id.faqConclusion;
      TextView faqConclusion = ViewBindings.findChildViewById(rootView, id);
      if (faqConclusion == null) {
        break missingId;
      }

      id = R.id.faqToolbar;
      Toolbar faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }

      id = R.id.isHelpful;
      TextView isHelpful = ViewBindings.findChildViewById(rootView, id);
      if (isHelpful == null) {
        break missingId;
      }

      // The field is mainText but the ID looked up is main_text; renaming either side alone breaks
      // this lookup or the field's link to it.
      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.scrollViewFaq;
      NestedScrollView scrollViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFaq == null) {
        break missingId;
      }

      // The topic titles use snake_case IDs with numeric suffixes, mapped here to topicTitle1
      // through topicTitle4.
      id = R.id.topic_title_1;
      TextView topicTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle1 == null) {
        break missingId;
      }

      id = R.id.topic_title_2;
      TextView topicTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle2 == null) {
        break missingId;
      }

      id = R.id.topic_title_3;
      TextView topicTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle3 == null) {
        break missingId;
      }

      id = R.id.topic_title_4;
      TextView topicTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the ConstraintLayout cast is the
      // final check.
      return new ActivityFaqAnswerBinding((ConstraintLayout) rootView, buttonNo, buttonYes,
          description1, description2, description3, description4, faqConclusion, faqToolbar,
          isHelpful, mainText, mainTitle, scrollViewFaq, topicTitle1, topicTitle2, topicTitle3,
          topicTitle4);
    }
    // id holds the missing ID at this point, and getResourceName expands it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises an exception rather than yielding null, so a returned binding never
    // needs a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
