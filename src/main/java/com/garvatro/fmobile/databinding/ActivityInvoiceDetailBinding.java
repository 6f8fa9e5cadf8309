/*
 * Wraps the activity_invoice_detail layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and hand the resulting
 * root to bind. bind resolves every required id under that root in a fixed order and passes the
 * found views to the private constructor. Nothing else creates an instance, so every field of an
 * instance holds a non-null view. If any id is absent, bind stops at that id and throws a
 * NullPointerException naming it, so a layout edit that drops or renames a view fails at binding
 * time rather than later in UI code.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as the main field,
   * since bind passes the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are assigned once in the constructor; when the layout changes, the field
   * set, the constructor parameters and the lookups in bind must be changed together and kept in
   * matching order.
   */
  @NonNull
  public final CardView invoiceDetailButtonCopyCode;

  @NonNull
  public final ImageView invoiceDetailButtonCopyCodeIcon;

  @NonNull
  public final TextView invoiceDetailButtonCopyCodeLabel;

  @NonNull
  public final CardView invoiceDetailButtonToShare;

  @NonNull
  public final ImageView invoiceDetailButtonToShareIcon;

  @NonNull
  public final TextView invoiceDetailButtonToShareLabel;

  @NonNull
  public final CardView invoiceDetailButtonViewInvoice;

  @NonNull
  public final ImageView invoiceDetailButtonViewInvoiceIcon;

  @NonNull
  public final TextView invoiceDetailButtonViewInvoiceLabel;

  @NonNull
  public final TextView invoiceDetailClient;

  @NonNull
  public final TextView invoiceDetailClientValue;

  @NonNull
  public final ConstraintLayout invoiceDetailContentLayout;

  /**
   * Declared as a plain View, so a view of any class with this id in the layout binds here without
   * a cast failure.
   */
  @NonNull
  public final View invoiceDetailDivider;

  @NonNull
  public final TextView invoiceDetailDueDate;

  @NonNull
  public final TextView invoiceDetailDueDateValue;

  /**
   * Typed as the app's EmptyList component, so the layout must declare this id with that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EmptyList invoiceDetailEmptyList;

  @NonNull
  public final FrameLayout invoiceDetailLoading;

  @NonNull
  public final ImageView invoiceDetailStatusPendingIcon;

  @NonNull
  public final CardView invoiceDetailStatusPendingLayout;

  @NonNull
  public final TextView invoiceDetailStatusPendingValue;

  @NonNull
  public final ImageView invoiceDetailStatusSuccessIcon;

  @NonNull
  public final ConstraintLayout invoiceDetailStatusSuccessLayout;

  @NonNull
  public final TextView invoiceDetailStatusSuccessValue;

  /**
   * Typed as the app's own Toolbar component from its ui.component package, so the view with this
   * id must be that class for bind to succeed.
   */
  @NonNull
  public final Toolbar invoiceDetailToolbar;

  @NonNull
  public final TextView invoiceDetailValue;

  @NonNull
  public final TextView invoiceDetailValueValue;

  /**
   * Not found by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout myInvoicesDataLayout;

  private ActivityInvoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView invoiceDetailButtonCopyCode,
      @NonNull ImageView invoiceDetailButtonCopyCodeIcon,
      @NonNull TextView invoiceDetailButtonCopyCodeLabel,
      @NonNull CardView invoiceDetailButtonToShare,
      @NonNull ImageView invoiceDetailButtonToShareIcon,
      @NonNull TextView invoiceDetailButtonToShareLabel,
      @NonNull CardView invoiceDetailButtonViewInvoice,
      @NonNull ImageView invoiceDetailButtonViewInvoiceIcon,
      @NonNull TextView invoiceDetailButtonViewInvoiceLabel, @NonNull TextView invoiceDetailClient,
      @NonNull TextView invoiceDetailClientValue,
      @NonNull ConstraintLayout invoiceDetailContentLayout, @NonNull View invoiceDetailDivider,
      @NonNull TextView invoiceDetailDueDate, @NonNull TextView invoiceDetailDueDateValue,
      @NonNull EmptyList invoiceDetailEmptyList, @NonNull FrameLayout invoiceDetailLoading,
      @NonNull ImageView invoiceDetailStatusPendingIcon,
      @NonNull CardView invoiceDetailStatusPendingLayout,
      @NonNull TextView invoiceDetailStatusPendingValue,
      @NonNull ImageView invoiceDetailStatusSuccessIcon,
      @NonNull ConstraintLayout invoiceDetailStatusSuccessLayout,
      @NonNull TextView invoiceDetailStatusSuccessValue, @NonNull Toolbar invoiceDetailToolbar,
      @NonNull TextView invoiceDetailValue, @NonNull TextView invoiceDetailValueValue,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout myInvoicesDataLayout) {
    this.rootView = rootView;
    this.invoiceDetailButtonCopyCode = invoiceDetailButtonCopyCode;
    this.invoiceDetailButtonCopyCodeIcon = invoiceDetailButtonCopyCodeIcon;
    this.invoiceDetailButtonCopyCodeLabel = invoiceDetailButtonCopyCodeLabel;
    this.invoiceDetailButtonToShare = invoiceDetailButtonToShare;
    this.invoiceDetailButtonToShareIcon = invoiceDetailButtonToShareIcon;
    this.invoiceDetailButtonToShareLabel = invoiceDetailButtonToShareLabel;
    this.invoiceDetailButtonViewInvoice = invoiceDetailButtonViewInvoice;
    this.invoiceDetailButtonViewInvoiceIcon = invoiceDetailButtonViewInvoiceIcon;
    this.invoiceDetailButtonViewInvoiceLabel = invoiceDetailButtonViewInvoiceLabel;
    this.invoiceDetailClient = invoiceDetailClient;
    this.invoiceDetailClientValue = invoiceDetailClientValue;
    this.invoiceDetailContentLayout = invoiceDetailContentLayout;
    this.invoiceDetailDivider = invoiceDetailDivider;
    this.invoiceDetailDueDate = invoiceDetailDueDate;
    this.invoiceDetailDueDateValue = invoiceDetailDueDateValue;
    this.invoiceDetailEmptyList = invoiceDetailEmptyList;
    this.invoiceDetailLoading = invoiceDetailLoading;
    this.invoiceDetailStatusPendingIcon = invoiceDetailStatusPendingIcon;
    this.invoiceDetailStatusPendingLayout = invoiceDetailStatusPendingLayout;
    this.invoiceDetailStatusPendingValue = invoiceDetailStatusPendingValue;
    this.invoiceDetailStatusSuccessIcon = invoiceDetailStatusSuccessIcon;
    this.invoiceDetailStatusSuccessLayout = invoiceDetailStatusSuccessLayout;
    this.invoiceDetailStatusSuccessValue = invoiceDetailStatusSuccessValue;
    this.invoiceDetailToolbar = invoiceDetailToolbar;
    this.invoiceDetailValue = invoiceDetailValue;
    this.invoiceDetailValueValue = invoiceDetailValueValue;
    this.main = main;
    this.myInvoicesDataLayout = myInvoicesDataLayout;
  }

  /**
   * Returns the exact view passed to bind, which for either inflate overload is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the root gets no layout
   * parameters from a parent container.
   */
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here: passing false keeps the inflater from adding the root,
    // while passing the parent still lets it build layout parameters that fit the parent's type.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated outside this class; that root must be a ConstraintLayout
   * holding every id looked up below.
   */
  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the shared error
    // path, with id still holding the resource that was not found.
    missingId: {
      // Lookups run in a fixed order, and id is updated before each one, so whichever lookup fails
      // first decides the error message.
      id = R.id.invoiceDetailButtonCopyCode;
      // findChildViewById searches below the root; the result is cast to the declared type on
      // assignment, so a view with the right id but another class throws ClassCastException
      // instead of reaching the null check.
      CardView invoiceDetailButtonCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonCopyCode == null) {
        break missingId;
      }

      id = R.id.invoiceDetailButtonCopyCodeIcon;
      ImageView invoiceDetailButtonCopyCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonCopyCodeIcon == null) {
        break missingId;
      }

      id = R.id.invoiceDetailButtonCopyCodeLabel;
      TextView invoiceDetailButtonCopyCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonCopyCodeLabel == null) {
        break missingId;
      }

      id = R.id.invoiceDetailButtonToShare;
      CardView invoiceDetailButtonToShare = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonToShare == null) {
        break missingId;
      }

      id = R.id.invoiceDetailButtonToShareIcon;
      ImageView invoiceDetailButtonToShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonToShareIcon == null) {
        break missingId;
      }

      id = R.id.invoiceDetailButtonToShareLabel;
      TextView invoiceDetailButtonToShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonToShareLabel == null) {
        break missingId;
      }

      id = R.id.invoiceDetailButtonViewInvoice;
      CardView invoiceDetailButtonViewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonViewInvoice == null) {
        break missingId;
      }

      id = R.id.invoiceDetailButtonViewInvoiceIcon;
      ImageView invoiceDetailButtonViewInvoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonViewInvoiceIcon == null) {
        break missingId;
      }

      id = R.id.invoiceDetailButtonViewInvoiceLabel;
      TextView invoiceDetailButtonViewInvoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailButtonViewInvoiceLabel == null) {
        break missingId;
      }

      // For example, if the layout lacks invoiceDetailClient, the nine lookups above succeed and
      // this one returns null. The break then leaves id equal to R.id.invoiceDetailClient, and the
      // thrown message ends with that resource's full name.
      id = R.id.invoiceDetailClient;
      TextView invoiceDetailClient = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailClient == null) {
        break missingId;
      }

      id = R.id.invoiceDetailClientValue;
      TextView invoiceDetailClientValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailClientValue == null) {
        break missingId;
      }

      id = R.id.invoiceDetailContentLayout;
      ConstraintLayout invoiceDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.invoiceDetailDivider;
      View invoiceDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailDivider == null) {
        break missingId;
      }

      id = R.id.invoiceDetailDueDate;
      TextView invoiceDetailDueDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailDueDate == null) {
        break missingId;
      }

      id = R.id.invoiceDetailDueDateValue;
      TextView invoiceDetailDueDateValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailDueDateValue == null) {
        break missingId;
      }

      id = R.id.invoiceDetailEmptyList;
      EmptyList invoiceDetailEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailEmptyList == null) {
        break missingId;
      }

      id = R.id.invoiceDetailLoading;
      FrameLayout invoiceDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailLoading == null) {
        break missingId;
      }

      id = R.id.invoiceDetailStatusPendingIcon;
      ImageView invoiceDetailStatusPendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailStatusPendingIcon == null) {
        break missingId;
      }

      id = R.id.invoiceDetailStatusPendingLayout;
      CardView invoiceDetailStatusPendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailStatusPendingLayout == null) {
        break missingId;
      }

      id = R.id.invoiceDetailStatusPendingValue;
      TextView invoiceDetailStatusPendingValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailStatusPendingValue == null) {
        break missingId;
      }

      id = R.id.invoiceDetailStatusSuccessIcon;
      ImageView invoiceDetailStatusSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailStatusSuccessIcon == null) {
        break missingId;
      }

      id = R.id.invoiceDetailStatusSuccessLayout;
      ConstraintLayout invoiceDetailStatusSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailStatusSuccessLayout == null) {
        break missingId;
      }

      id = R.id.invoiceDetailStatusSuccessValue;
      TextView invoiceDetailStatusSuccessValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailStatusSuccessValue == null) {
        break missingId;
      }

      id = R.id.invoiceDetailToolbar;
      Toolbar invoiceDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailToolbar == null) {
        break missingId;
      }

      id = R.id.invoiceDetailValue;
      TextView invoiceDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailValue == null) {
        break missingId;
      }

      id = R.id.invoiceDetailValueValue;
      TextView invoiceDetailValueValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailValueValue == null) {
        break missingId;
      }

      // The root is not searched by id but cast directly. This cast, and the one in the return
      // below, throw ClassCastException if the layout root is another view type, which happens
      // before myInvoicesDataLayout is even looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Last required lookup; a missing id here is reported through the same path as the earlier
      // ones.
      id = R.id.myInvoicesDataLayout;
      ConstraintLayout myInvoicesDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesDataLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityInvoiceDetailBinding((ConstraintLayout) rootView,
          invoiceDetailButtonCopyCode, invoiceDetailButtonCopyCodeIcon,
          invoiceDetailButtonCopyCodeLabel, invoiceDetailButtonToShare,
          invoiceDetailButtonToShareIcon, invoiceDetailButtonToShareLabel,
          invoiceDetailButtonViewInvoice, invoiceDetailButtonViewInvoiceIcon,
          invoiceDetailButtonViewInvoiceLabel, invoiceDetailClient, invoiceDetailClientValue,
          invoiceDetailContentLayout, invoiceDetailDivider, invoiceDetailDueDate,
          invoiceDetailDueDateValue, invoiceDetailEmptyList, invoiceDetailLoading,
          invoiceDetailStatusPendingIcon, invoiceDetailStatusPendingLayout,
          invoiceDetailStatusPendingValue, invoiceDetailStatusSuccessIcon,
          invoiceDetailStatusSuccessLayout, invoiceDetailStatusSuccessValue,
          invoiceDetailToolbar, invoiceDetailValue, invoiceDetailValueValue, main,
          myInvoicesDataLayout);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the error names
    // the view rather than a bare integer; it throws Resources.NotFoundException if the id cannot
    // be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for every missing view in this layout, so callers
    // see one exception class regardless of which lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
