/*
 * Holds typed references to the views of the activity_feedback layout, whose root is a
 * LinearLayout. bind finds the required children by id in a fixed order and stops at the first one
 * that is missing. inflate is the usual entry point: it creates the layout and then binds it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * The text input; tvInputNumber sits beside it in the same layout.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvInputNumber;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText etContent,
      @NonNull LinearLayout llSubmit, @NonNull TextView tvInputNumber) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.etContent = etContent;
    this.llSubmit = llSubmit;
    this.tvInputNumber = tvInputNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the view is added here,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps past the constructor call with id still set, and the code after the
    // block reports it.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) break missingId;
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) break missingId;
      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) break missingId;
      id = R.id.tvInputNumber;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) break missingId;
      // The root is cast, so a layout whose root is not a LinearLayout throws a
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, constraintlayout, etContent,
          llSubmit, tvInputNumber);
    }
    // The message carries the resource name, such as "com.zenvilix.erspdf:id/llSubmit", so the
    // missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
