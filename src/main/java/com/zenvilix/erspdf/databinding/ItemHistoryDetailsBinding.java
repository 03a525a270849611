/*
 * Binds the item_history_details layout to typed fields. These are four LinearLayouts (copy,
 * delete, llRootLayout and share) and four TextViews. Both inflate overloads inflate the layout
 * and call bind. bind finds each of the eight views by id in declaration order and returns a
 * binding only if all are present. Otherwise it throws NullPointerException naming the first
 * missing id. getRoot gives back the inflated root, which is separate from the llRootLayout child.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ItemHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout delete;

  /**
   * Found by id beneath the root rather than taken from it, so it is a distinct view from
   * rootView.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvTime;

  private ItemHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copy,
      @NonNull LinearLayout delete, @NonNull LinearLayout llRootLayout, @NonNull LinearLayout share,
      @NonNull TextView tvContent, @NonNull TextView tvContentTitle, @NonNull TextView tvSpread,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.llRootLayout = llRootLayout;
    this.share = share;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvSpread = tvSpread;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a root with no parent and no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; the explicit addView below does the
    // attaching and throws NullPointerException when asked to attach to a null parent.
    View root = inflater.inflate(R.layout.item_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and the first one that returns null ends the block with id set
    // to that view's id.
    missingId: {
      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.llRootLayout;
      LinearLayout llRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRootLayout == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvSpread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root of another type fails with
      // ClassCastException only when every view was found.
      return new ItemHistoryDetailsBinding((LinearLayout) rootView, copy, delete, llRootLayout,
          share, tvContent, tvContentTitle, tvSpread, tvTime);
    }
    // Example: if copy and delete are found but llRootLayout is not, id equals R.id.llRootLayout
    // and the exception reads the prefix followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
