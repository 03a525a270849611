/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * Callers either inflate the layout, which hands the new root to bind, or pass an already inflated
 * root straight to bind. bind resolves each required child by id in a fixed order and wraps the
 * included navigation layout in its own LayoutNavBinding. It then either returns an instance with
 * every field set or throws, naming the first id it could not find. All fields are final, so an
 * instance describes exactly one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvilix.erspdf.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * Not found by id: bind stores the root itself here, so this is the same instance as the private
   * root field and the one getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  /**
   * A nested binding over the included navigation layout, created by LayoutNavBinding.bind from
   * the view found under R.id.navLayout.
   */
  @NonNull
  public final LayoutNavBinding navLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu2,
      @NonNull LinearLayout llMenu1, @NonNull LinearLayout llMenu2,
      @NonNull LayoutNavBinding navLayout, @NonNull ViewPager2 pager, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.drawerLayout = drawerLayout;
    this.ivAdd = ivAdd;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.navLayout = navLayout;
    this.pager = pager;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that a non-null parent still supplies the root's layout
   * parameters, then adds the root to parent only when asked. parent must therefore be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when the labeled block is left through break it
    // still holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) break missingId;
      // The root is used as drawerLayout without a lookup; a root that is not a DrawerLayout fails
      // here with ClassCastException instead of the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) break missingId;
      id = R.id.ivMenu1;
      ImageView ivMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1 == null) break missingId;
      id = R.id.ivMenu2;
      ImageView ivMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2 == null) break missingId;
      id = R.id.llMenu1;
      LinearLayout llMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu1 == null) break missingId;
      id = R.id.llMenu2;
      LinearLayout llMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu2 == null) break missingId;
      id = R.id.navLayout;
      View navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) break missingId;
      // The nested binding is built as soon as its container is found, before pager and the two
      // text views are checked.
      LayoutNavBinding binding_navLayout = LayoutNavBinding.bind(navLayout);
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      id = R.id.tvMenu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) break missingId;
      id = R.id.tvMenu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) break missingId;
      return new ActivityMainBinding((DrawerLayout) rootView, constraintlayout, drawerLayout, ivAdd,
          ivMenu1, ivMenu2, llMenu1, llMenu2, binding_navLayout, pager, tvMenu1, tvMenu2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
