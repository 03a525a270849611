/*
 * Binds the activity_search layout, rooted at a LinearLayout, to eight typed child fields, among
 * them an EditText, an ImageView, a RecyclerView and three LinearLayout containers. inflate builds
 * the tree and passes its root to bind. bind resolves the children one by one in a fixed order and
 * returns a binding only once each has been found. Otherwise it throws, carrying the resource name
 * of the first id whose lookup returned null.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llContentTip;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText edittext,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView ivClear,
      @NonNull LinearLayout llContentTip, @NonNull LinearLayout llReturn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.edittext = edittext;
    this.emptyLayout = emptyLayout;
    this.ivClear = ivClear;
    this.llContentTip = llContentTip;
    this.llReturn = llReturn;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToParent false gives the root its layout parameters
   * without attaching it. The explicit addView then attaches it only on request, and it needs a
   * non-null parent in that case.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the failing child; lookups after the
    // first failure are never attempted.
    int id;
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) break missingId;
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) break missingId;
      id = R.id.emptyLayout;
      // emptyLayout, llContentTip and llReturn all resolve to LinearLayout, so each of those ids
      // must belong to a LinearLayout or a subclass, or the implied cast fails.
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) break missingId;
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) break missingId;
      id = R.id.llContentTip;
      LinearLayout llContentTip = ViewBindings.findChildViewById(rootView, id);
      if (llContentTip == null) break missingId;
      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) break missingId;
      // Reached only when all eight lookups returned non-null; the cast root becomes the
      // LinearLayout that getRoot returns.
      return new ActivitySearchBinding((LinearLayout) rootView, constraintlayout, edittext,
          emptyLayout, ivClear, llContentTip, llReturn, recyclerView, tvSearch);
    }
    // getResourceName runs only on the failure path, converting the id left by the break into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
