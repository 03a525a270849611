/*
 * Holds typed references to the views of the activity_creation layout, whose root is a
 * DrawerLayout. inflate creates the view tree and calls bind, which looks up each required child
 * once by id and stores it in a public field. After that, callers use those fields instead of
 * repeated lookups. The included navigation layout is exposed as its own LayoutNavBinding rather
 * than as a View.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ActivityCreationBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, because the drawer is the layout's root.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * Taken by casting the root, not by a child lookup, since the id search only looks below the
   * root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The binding of the included layout, built from that layout's root view.
   */
  @NonNull
  public final LayoutNavBinding navLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvType;

  private ActivityCreationBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivLogo, @NonNull LayoutNavBinding navLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvInfo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.drawerLayout = drawerLayout;
    this.ivLogo = ivLogo;
    this.navLayout = navLayout;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards; passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still holding the failed id,
    // so the code after it can name the missing view.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) break missingId;
      // A layout whose root is not a DrawerLayout fails here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) break missingId;
      id = R.id.navLayout;
      View navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) break missingId;
      // The included layout's bind checks its own children and can throw for one of them.
      LayoutNavBinding binding_navLayout = LayoutNavBinding.bind(navLayout);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) break missingId;
      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) break missingId;
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) break missingId;
      return new ActivityCreationBinding((DrawerLayout) rootView, constraintlayout, drawerLayout,
          ivLogo, binding_navLayout, recyclerView, tvConfirm, tvInfo, tvType);
    }
    // The resource name has the form "package:id/name", for example
    // "com.zenvilix.erspdf:id/tvType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
