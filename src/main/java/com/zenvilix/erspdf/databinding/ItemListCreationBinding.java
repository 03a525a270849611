/*
 * Binds the item_list_creation layout to typed fields: an image, three TextViews, a spacer view
 * and the root as llRootLayout. The inflate overloads inflate the layout and call bind. bind looks
 * up five children by id and throws naming the first one missing. The root itself fills both
 * rootView and llRootLayout.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ItemListCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private ItemListCreationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llRootLayout, @NonNull TextView tvIntroduction,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llRootLayout = llRootLayout;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only; attaching is left to addView below, which
    // throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCreationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing. The cast follows the
      // imageView check, so a missing imageView is reported before any ClassCastException for a
      // root that is not a LinearLayout.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      // This is the last check, so reaching the return below means all five children were found.
      if (viewSpace == null) {
        break missingId;
      }

      return new ItemListCreationBinding((LinearLayout) rootView, imageView, llRootLayout,
          tvIntroduction, tvTitle, tvType, viewSpace);
    }
    // Example: if imageView and tvIntroduction are found but tvTitle is not, id is R.id.tvTitle
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
