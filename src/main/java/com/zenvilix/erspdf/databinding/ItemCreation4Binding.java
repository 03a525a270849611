/*
 * Binds the views of the item_creation4 layout to typed fields, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves four
 * children by id and uses the root itself as llRootLayout. It throws on the first child it cannot
 * find. The resulting object only holds these references.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ItemCreation4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout llClear;

  /**
   * This is the same object as rootView: bind takes it straight from the root instead of looking
   * it up, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvTitle;

  private ItemCreation4Binding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llRootLayout,
      @NonNull TextView tvNotNull, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.llClear = llClear;
    this.llRootLayout = llRootLayout;
    this.tvNotNull = tvNotNull;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreation4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreation4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params, while false keeps it
    // detached until the explicit addView below; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_creation4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreation4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.llClear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.tvNotNull;
      TextView tvNotNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNull == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCreation4Binding((LinearLayout) rootView, edittext, llClear, llRootLayout,
          tvNotNull, tvTitle);
    }
    // Example: if edittext is found but llClear is not, id still holds R.id.llClear and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
