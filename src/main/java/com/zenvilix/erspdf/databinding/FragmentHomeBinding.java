/*
 * Binds the fragment_home layout, a LinearLayout root, to seventeen typed child views. Most form
 * three parallel groups numbered 1 to 3, each with a LinearLayout, an ImageView, a TextView and a
 * plain View, alongside further image and text views. inflate builds the tree and passes its root
 * to bind. bind resolves the children one at a time in a fixed order and builds the binding only
 * after all seventeen are found. A single missing id makes it throw, naming that id, and leaves
 * the rest unchecked.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeMenu1;

  @NonNull
  public final LinearLayout homeMenu2;

  @NonNull
  public final LinearLayout homeMenu3;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final ImageView ivSlde;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Declared as plain View, so any view type under this id is accepted, and callers must cast to
   * reach widget-specific methods.
   */
  @NonNull
  public final View viewMenu1;

  @NonNull
  public final View viewMenu2;

  @NonNull
  public final View viewMenu3;

  /**
   * Takes the root plus all seventeen children in the same order bind resolves them, storing each
   * argument unchanged in its final field.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeMenu1,
      @NonNull LinearLayout homeMenu2, @NonNull LinearLayout homeMenu3,
      @NonNull ImageView ivHistory, @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu2,
      @NonNull ImageView ivMenu3, @NonNull ImageView ivSlde, @NonNull ImageView ivSlogan,
      @NonNull TextView tvMenu1, @NonNull TextView tvMenu2, @NonNull TextView tvMenu3,
      @NonNull TextView tvSlogan, @NonNull TextView tvTitleCenter, @NonNull View viewMenu1,
      @NonNull View viewMenu2, @NonNull View viewMenu3) {
    this.rootView = rootView;
    this.homeMenu1 = homeMenu1;
    this.homeMenu2 = homeMenu2;
    this.homeMenu3 = homeMenu3;
    this.ivHistory = ivHistory;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivSlde = ivSlde;
    this.ivSlogan = ivSlogan;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvSlogan = tvSlogan;
    this.tvTitleCenter = tvTitleCenter;
    this.viewMenu1 = viewMenu1;
    this.viewMenu2 = viewMenu2;
    this.viewMenu3 = viewMenu3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater so the root gets matching layout parameters, but attachment
   * happens only through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. For example, if R.id.ivSlde is absent, the seven lookups
    // before it succeed, the exception names ivSlde's resource, and the nine ids after it are
    // never checked.
    int id;
    missingId: {
      id = R.id.homeMenu1;
      LinearLayout homeMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu1 == null) break missingId;
      id = R.id.homeMenu2;
      LinearLayout homeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu2 == null) break missingId;
      id = R.id.homeMenu3;
      LinearLayout homeMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu3 == null) break missingId;
      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) break missingId;
      id = R.id.ivMenu1;
      ImageView ivMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1 == null) break missingId;
      id = R.id.ivMenu2;
      ImageView ivMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2 == null) break missingId;
      id = R.id.ivMenu3;
      ImageView ivMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu3 == null) break missingId;
      id = R.id.ivSlde;
      ImageView ivSlde = ViewBindings.findChildViewById(rootView, id);
      if (ivSlde == null) break missingId;
      id = R.id.ivSlogan;
      ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) break missingId;
      id = R.id.tvMenu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) break missingId;
      id = R.id.tvMenu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) break missingId;
      id = R.id.tvMenu3;
      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) break missingId;
      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) break missingId;
      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) break missingId;
      id = R.id.viewMenu1;
      // The three viewMenu lookups assign to plain View, so no type mismatch is possible for them;
      // only an absent id can fail here.
      View viewMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu1 == null) break missingId;
      id = R.id.viewMenu2;
      View viewMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu2 == null) break missingId;
      id = R.id.viewMenu3;
      View viewMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu3 == null) break missingId;
      // Every lookup succeeded; the root is cast to LinearLayout, and a root of another type
      // throws ClassCastException at this point.
      return new FragmentHomeBinding((LinearLayout) rootView, homeMenu1, homeMenu2, homeMenu3,
          ivHistory, ivMenu1, ivMenu2, ivMenu3, ivSlde, ivSlogan, tvMenu1, tvMenu2, tvMenu3,
          tvSlogan, tvTitleCenter, viewMenu1, viewMenu2, viewMenu3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
