/*
 * Binds the views of the activity_user_area layout to typed, final fields so callers can reach
 * each one directly. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind, and both routes end in bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when every lookup succeeds. If
 * any view is missing, bind throws a NullPointerException naming the first missing id, so a layout
 * edit that drops or renames a view fails here rather than at a later use.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Holds the root plus one reference per bound view; instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityUserAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Container of the contact-us row; this row, the FAQ row, the invoices row and the user-guide
   * row each bind the same five views: a ConstraintLayout container, an Ic and an IcNext
   * ImageView, and a Subtitle and a Title TextView.
   */
  @NonNull
  public final ConstraintLayout userAreaButtonContactUs;

  @NonNull
  public final ImageView userAreaButtonContactUsIc;

  @NonNull
  public final ImageView userAreaButtonContactUsIcNext;

  @NonNull
  public final TextView userAreaButtonContactUsSubtitle;

  @NonNull
  public final TextView userAreaButtonContactUsTitle;

  @NonNull
  public final ConstraintLayout userAreaButtonFAQ;

  @NonNull
  public final ImageView userAreaButtonFAQIc;

  @NonNull
  public final ImageView userAreaButtonFAQIcNext;

  @NonNull
  public final TextView userAreaButtonFAQSubtitle;

  @NonNull
  public final TextView userAreaButtonFAQTitle;

  @NonNull
  public final ConstraintLayout userAreaButtonMyInvoices;

  @NonNull
  public final ImageView userAreaButtonMyInvoicesIc;

  @NonNull
  public final ImageView userAreaButtonMyInvoicesIcNext;

  @NonNull
  public final TextView userAreaButtonMyInvoicesSubtitle;

  @NonNull
  public final TextView userAreaButtonMyInvoicesTitle;

  @NonNull
  public final ConstraintLayout userAreaButtonUserGuide;

  @NonNull
  public final ImageView userAreaButtonUserGuideIc;

  @NonNull
  public final ImageView userAreaButtonUserGuideIcNext;

  @NonNull
  public final TextView userAreaButtonUserGuideSubtitle;

  @NonNull
  public final TextView userAreaButtonUserGuideTitle;

  @NonNull
  public final Toolbar userAreaToolbar;

  /**
   * Only stores the references; bind has already checked each one for null, and the argument order
   * here must match the call in bind exactly, since neighbouring parameters share types and a swap
   * would still compile.
   */
  private ActivityUserAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout userAreaButtonContactUs,
      @NonNull ImageView userAreaButtonContactUsIc,
      @NonNull ImageView userAreaButtonContactUsIcNext,
      @NonNull TextView userAreaButtonContactUsSubtitle,
      @NonNull TextView userAreaButtonContactUsTitle,
      @NonNull ConstraintLayout userAreaButtonFAQ, @NonNull ImageView userAreaButtonFAQIc,
      @NonNull ImageView userAreaButtonFAQIcNext, @NonNull TextView userAreaButtonFAQSubtitle,
      @NonNull TextView userAreaButtonFAQTitle,
      @NonNull ConstraintLayout userAreaButtonMyInvoices,
      @NonNull ImageView userAreaButtonMyInvoicesIc,
      @NonNull ImageView userAreaButtonMyInvoicesIcNext,
      @NonNull TextView userAreaButtonMyInvoicesSubtitle,
      @NonNull TextView userAreaButtonMyInvoicesTitle,
      @NonNull ConstraintLayout userAreaButtonUserGuide,
      @NonNull ImageView userAreaButtonUserGuideIc,
      @NonNull ImageView userAreaButtonUserGuideIcNext,
      @NonNull TextView userAreaButtonUserGuideSubtitle,
      @NonNull TextView userAreaButtonUserGuideTitle, @NonNull Toolbar userAreaToolbar) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.userAreaButtonContactUs = userAreaButtonContactUs;
    this.userAreaButtonContactUsIc = userAreaButtonContactUsIc;
    this.userAreaButtonContactUsIcNext = userAreaButtonContactUsIcNext;
    this.userAreaButtonContactUsSubtitle = userAreaButtonContactUsSubtitle;
    this.userAreaButtonContactUsTitle = userAreaButtonContactUsTitle;
    this.userAreaButtonFAQ = userAreaButtonFAQ;
    this.userAreaButtonFAQIc = userAreaButtonFAQIc;
    this.userAreaButtonFAQIcNext = userAreaButtonFAQIcNext;
    this.userAreaButtonFAQSubtitle = userAreaButtonFAQSubtitle;
    this.userAreaButtonFAQTitle = userAreaButtonFAQTitle;
    this.userAreaButtonMyInvoices = userAreaButtonMyInvoices;
    this.userAreaButtonMyInvoicesIc = userAreaButtonMyInvoicesIc;
    this.userAreaButtonMyInvoicesIcNext = userAreaButtonMyInvoicesIcNext;
    this.userAreaButtonMyInvoicesSubtitle = userAreaButtonMyInvoicesSubtitle;
    this.userAreaButtonMyInvoicesTitle = userAreaButtonMyInvoicesTitle;
    this.userAreaButtonUserGuide = userAreaButtonUserGuide;
    this.userAreaButtonUserGuideIc = userAreaButtonUserGuideIc;
    this.userAreaButtonUserGuideIcNext = userAreaButtonUserGuideIcNext;
    this.userAreaButtonUserGuideSubtitle = userAreaButtonUserGuideSubtitle;
    this.userAreaButtonUserGuideTitle = userAreaButtonUserGuideTitle;
    this.userAreaToolbar = userAreaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent and the
    // caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout's own root rather than the parent; the
    // parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_user_area, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so parent must be non-null whenever attachToParent is
      // true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    // When attachToParent is true the root is already in the parent before bind runs, so a missing
    // view throws after the tree has been added.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree; lookups run from scrollView down to userAreaToolbar, and
   * that order decides which id is reported. For example, if both userAreaButtonFAQ and
   * userAreaToolbar are missing, the message names userAreaButtonFAQ because it is checked first.
   */
  @NonNull
  public static ActivityUserAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.scrollView;
      // The lookup result is cast to the declared type at this assignment, so a view that has the
      // right id but a different class throws ClassCastException instead of leading to the
      // missing-view message.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The four row groups follow, each checked container first, then Ic, IcNext, Subtitle and
      // Title.
      id = R.id.userAreaButtonContactUs;
      ConstraintLayout userAreaButtonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonContactUs == null) {
        break missingId;
      }

      id = R.id.userAreaButtonContactUsIc;
      ImageView userAreaButtonContactUsIc = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonContactUsIc == null) {
        break missingId;
      }

      id = R.id.userAreaButtonContactUsIcNext;
      ImageView userAreaButtonContactUsIcNext = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonContactUsIcNext == null) {
        break missingId;
      }

      id = R.id.userAreaButtonContactUsSubtitle;
      TextView userAreaButtonContactUsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonContactUsSubtitle == null) {
        break missingId;
      }

      id = R.id.userAreaButtonContactUsTitle;
      TextView userAreaButtonContactUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonContactUsTitle == null) {
        break missingId;
      }

      id = R.id.userAreaButtonFAQ;
      ConstraintLayout userAreaButtonFAQ = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQ == null) {
        break missingId;
      }

      id = R.id.userAreaButtonFAQIc;
      ImageView userAreaButtonFAQIc = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQIc == null) {
        break missingId;
      }

      id = R.id.userAreaButtonFAQIcNext;
      ImageView userAreaButtonFAQIcNext = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQIcNext == null) {
        break missingId;
      }

      id = R.id.userAreaButtonFAQSubtitle;
      TextView userAreaButtonFAQSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQSubtitle == null) {
        break missingId;
      }

      id = R.id.userAreaButtonFAQTitle;
      TextView userAreaButtonFAQTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQTitle == null) {
        break missingId;
      }

      id = R.id.userAreaButtonMyInvoices;
      ConstraintLayout userAreaButtonMyInvoices = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonMyInvoices == null) {
        break missingId;
      }

      id = R.id.userAreaButtonMyInvoicesIc;
      ImageView userAreaButtonMyInvoicesIc = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonMyInvoicesIc == null) {
        break missingId;
      }

      id = R.id.userAreaButtonMyInvoicesIcNext;
      ImageView userAreaButtonMyInvoicesIcNext = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonMyInvoicesIcNext == null) {
        break missingId;
      }

      id = R.id.userAreaButtonMyInvoicesSubtitle;
      TextView userAreaButtonMyInvoicesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonMyInvoicesSubtitle == null) {
        break missingId;
      }

      id = R.id.userAreaButtonMyInvoicesTitle;
      TextView userAreaButtonMyInvoicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonMyInvoicesTitle == null) {
        break missingId;
      }

      id = R.id.userAreaButtonUserGuide;
      ConstraintLayout userAreaButtonUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonUserGuide == null) {
        break missingId;
      }

      id = R.id.userAreaButtonUserGuideIc;
      ImageView userAreaButtonUserGuideIc = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonUserGuideIc == null) {
        break missingId;
      }

      id = R.id.userAreaButtonUserGuideIcNext;
      ImageView userAreaButtonUserGuideIcNext = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonUserGuideIcNext == null) {
        break missingId;
      }

      id = R.id.userAreaButtonUserGuideSubtitle;
      TextView userAreaButtonUserGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonUserGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.userAreaButtonUserGuideTitle;
      TextView userAreaButtonUserGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonUserGuideTitle == null) {
        break missingId;
      }

      // Last of the twenty-two lookups; Toolbar is the project's own component, so the layout must
      // declare that class for this id.
      id = R.id.userAreaToolbar;
      Toolbar userAreaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userAreaToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view, so every field of the new
      // binding is non-null.
      return new ActivityUserAreaBinding((ConstraintLayout) rootView, scrollView,
          userAreaButtonContactUs, userAreaButtonContactUsIc, userAreaButtonContactUsIcNext,
          userAreaButtonContactUsSubtitle, userAreaButtonContactUsTitle, userAreaButtonFAQ,
          userAreaButtonFAQIc, userAreaButtonFAQIcNext, userAreaButtonFAQSubtitle,
          userAreaButtonFAQTitle, userAreaButtonMyInvoices, userAreaButtonMyInvoicesIc,
          userAreaButtonMyInvoicesIcNext, userAreaButtonMyInvoicesSubtitle,
          userAreaButtonMyInvoicesTitle, userAreaButtonUserGuide, userAreaButtonUserGuideIc,
          userAreaButtonUserGuideIcNext, userAreaButtonUserGuideSubtitle,
          userAreaButtonUserGuideTitle, userAreaToolbar);
    }
    // Turns the int id into its full resource name in package:type/entry form, for example
    // "com.garvatro.fmobile:id/userAreaToolbar", so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, because the block's last statement returns; id still holds the
    // value assigned just before the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
