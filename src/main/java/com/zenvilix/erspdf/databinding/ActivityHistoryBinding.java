/*
 * Holds typed references to the views of the activity_history layout, whose root is a
 * LinearLayout. bind finds each required child by id and wraps the included title layout in its
 * own LayoutTitleBinding. inflate creates the tree and binds it in one step.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a View; its own children are reached through its fields.
   */
  @NonNull
  public final LayoutTitleBinding titleRoot;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitleBinding titleRoot) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves this block with id naming that view.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) break missingId;
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.titleRoot;
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) break missingId;
      // The nested bind checks the included layout's children and throws its own missing-view
      // error if one is absent.
      LayoutTitleBinding binding_titleRoot = LayoutTitleBinding.bind(titleRoot);
      return new ActivityHistoryBinding((LinearLayout) rootView, constraintlayout, llEmpty,
          recyclerView, binding_titleRoot);
    }
    // The resource name comes out as "package:id/name", for example
    // "com.zenvilix.erspdf:id/llEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
