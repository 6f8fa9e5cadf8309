/*
 * Binds the item_permanence_point layout to eight typed fields: seven TextViews and a
 * ConstraintLayout nested under the root ConstraintLayout. Both inflate overloads inflate the
 * layout and delegate to bind, which also accepts an already inflated view. bind checks each child
 * in declaration order and calls the private constructor only when all eight are present, so no
 * field of an instance is ever null. If any view is missing it throws with that id's resource
 * name, and no binding is produced.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for item_permanence_point.
 */
public final class ItemPermanencePointBinding implements ViewBinding {
  /**
   * The root view, typed as ConstraintLayout by the cast in bind; separate from the nested
   * itemLayoutTeste.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDetailPermanenceAddress;

  @NonNull
  public final TextView itemDetailPermanenceDateEnd;

  @NonNull
  public final TextView itemDetailPermanenceDateStart;

  @NonNull
  public final TextView itemDetailPermanenceDescription;

  @NonNull
  public final TextView itemDetailPermanenceTimeEnd;

  @NonNull
  public final TextView itemDetailPermanenceTimeStart;

  @NonNull
  public final TextView itemDetailPermanenceTotal;

  /**
   * A ConstraintLayout found by id beneath the root; it is a child view, not the root itself.
   */
  @NonNull
  public final ConstraintLayout itemLayoutTeste;

  /**
   * Private, so an instance can only come from bind after all eight lookups succeeded.
   */
  private ItemPermanencePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDetailPermanenceAddress, @NonNull TextView itemDetailPermanenceDateEnd,
      @NonNull TextView itemDetailPermanenceDateStart,
      @NonNull TextView itemDetailPermanenceDescription,
      @NonNull TextView itemDetailPermanenceTimeEnd,
      @NonNull TextView itemDetailPermanenceTimeStart, @NonNull TextView itemDetailPermanenceTotal,
      @NonNull ConstraintLayout itemLayoutTeste) {
    this.rootView = rootView;
    this.itemDetailPermanenceAddress = itemDetailPermanenceAddress;
    this.itemDetailPermanenceDateEnd = itemDetailPermanenceDateEnd;
    this.itemDetailPermanenceDateStart = itemDetailPermanenceDateStart;
    this.itemDetailPermanenceDescription = itemDetailPermanenceDescription;
    this.itemDetailPermanenceTimeEnd = itemDetailPermanenceTimeEnd;
    this.itemDetailPermanenceTimeStart = itemDetailPermanenceTimeStart;
    this.itemDetailPermanenceTotal = itemDetailPermanenceTotal;
    this.itemLayoutTeste = itemLayoutTeste;
  }

  /**
   * Returns the root stored at construction, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; placing getRoot() in a hierarchy is left to the
   * caller.
   */
  @NonNull
  public static ItemPermanencePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermanencePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; parent, if supplied, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_permanence_point, parent, false);
    // Attachment happens here by hand; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermanencePointBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a single break from any failed lookup skips construction and reaches the
    // error path with id still set.
    missingId: {
      // Lookups follow field order, so when more than one view is missing, the earliest one in
      // this sequence is reported.
      id = R.id.itemDetailPermanenceAddress;
      TextView itemDetailPermanenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPermanenceAddress == null) {
        break missingId;
      }

      id = R.id.itemDetailPermanenceDateEnd;
      TextView itemDetailPermanenceDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPermanenceDateEnd == null) {
        break missingId;
      }

      id = R.id.itemDetailPermanenceDateStart;
      TextView itemDetailPermanenceDateStart = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPermanenceDateStart == null) {
        break missingId;
      }

      id = R.id.itemDetailPermanenceDescription;
      TextView itemDetailPermanenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPermanenceDescription == null) {
        break missingId;
      }

      id = R.id.itemDetailPermanenceTimeEnd;
      TextView itemDetailPermanenceTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPermanenceTimeEnd == null) {
        break missingId;
      }

      id = R.id.itemDetailPermanenceTimeStart;
      TextView itemDetailPermanenceTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPermanenceTimeStart == null) {
        break missingId;
      }

      id = R.id.itemDetailPermanenceTotal;
      TextView itemDetailPermanenceTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPermanenceTotal == null) {
        break missingId;
      }

      id = R.id.itemLayoutTeste;
      ConstraintLayout itemLayoutTeste = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTeste == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemPermanencePointBinding((ConstraintLayout) rootView,
          itemDetailPermanenceAddress, itemDetailPermanenceDateEnd, itemDetailPermanenceDateStart,
          itemDetailPermanenceDescription, itemDetailPermanenceTimeEnd,
          itemDetailPermanenceTimeStart, itemDetailPermanenceTotal, itemLayoutTeste);
    }
    // Example: if the first seven views are found but itemLayoutTeste is not, id is
    // R.id.itemLayoutTeste here, and its full resource name is fetched for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException naming its id, and no binding reaches
    // the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
