/*
 * Holds typed references to the views of the activity_creation_result layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind. bind looks up the required
 * children one after another and builds the binding only when all of them are found, so every
 * public field is non-null.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ActivityCreationResultBinding implements ViewBinding {
  /**
   * Returned by getRoot and used as the search root for all the lookups in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout export;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ActivityCreationResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull LinearLayout copy,
      @NonNull LinearLayout export, @NonNull LinearLayout llReset, @NonNull LinearLayout share,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.copy = copy;
    this.export = export;
    this.llReset = llReset;
    this.share = share;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it and added by hand only when asked, so a null
    // parent is allowed only with false.
    View root = inflater.inflate(R.layout.activity_creation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationResultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) break missingId;
      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) break missingId;
      id = R.id.export;
      LinearLayout export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) break missingId;
      id = R.id.llReset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) break missingId;
      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) break missingId;
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) break missingId;
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) break missingId;
      // The root is cast rather than looked up, because the id search covers only views below it.
      return new ActivityCreationResultBinding((LinearLayout) rootView, constraintlayout, copy,
          export, llReset, share, tvContent, tvTime);
    }
    // The exception message names the missing id in "package:id/name" form, for example
    // "com.zenvilix.erspdf:id/share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
