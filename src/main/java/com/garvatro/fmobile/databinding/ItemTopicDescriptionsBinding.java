/*
 * Binds the item_topic_descriptions layout to typed view references. Either inflate overload
 * creates the view tree and passes its root to bind, which looks up the topic_description TextView
 * and the topic_icon ImageView. It returns a binding only when both are found; otherwise it throws
 * before any binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ItemTopicDescriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topicDescription;

  @NonNull
  public final ImageView topicIcon;

  private ItemTopicDescriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView topicDescription, @NonNull ImageView topicIcon) {
    this.rootView = rootView;
    this.topicDescription = topicDescription;
    this.topicIcon = topicIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.item_topic_descriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDescriptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that fails jumps past the return, leaving id set to that view's ID so the
    // exception after the block can name it.
    missingId: {
      id = R.id.topic_description;
      TextView topicDescription = ViewBindings.findChildViewById(rootView, id);
      if (topicDescription == null) {
        break missingId;
      }

      id = R.id.topic_icon;
      ImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the inflated layout is not a
      // ConstraintLayout.
      return new ItemTopicDescriptionsBinding((ConstraintLayout) rootView, topicDescription,
          topicIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
