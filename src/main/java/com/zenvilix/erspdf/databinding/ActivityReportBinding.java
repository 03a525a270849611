/*
 * Gives typed access to the activity_report layout: a LinearLayout root with a ConstraintLayout,
 * two EditTexts and two TextViews. Views come either from inflating the layout, which then calls
 * bind, or from calling bind on an existing root. bind checks the five ids in declaration order
 * and stops at the first one missing. A binding is therefore returned only with every field set.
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

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText etContactInformation;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final TextView tvSubmit;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText etContactInformation,
      @NonNull EditText etContent, @NonNull TextView tvInputNumber, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.etContactInformation = etContactInformation;
    this.etContent = etContent;
    this.tvInputNumber = tvInputNumber;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached but against parent, so it gets parent-derived layout
   * parameters. It is added to parent explicitly only when attachToParent is true, in which case
   * parent must not be null.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each null lookup breaks out with id still
    // set to the id just tried, and the code after the block turns that id into the exception
    // message.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) break missingId;
      id = R.id.etContactInformation;
      // findChildViewById takes its return type from the assignment, so a view under this id that
      // is not an EditText fails with ClassCastException rather than being reported as missing.
      EditText etContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (etContactInformation == null) break missingId;
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) break missingId;
      id = R.id.tvInputNumber;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) break missingId;
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) break missingId;
      return new ActivityReportBinding((LinearLayout) rootView, constraintlayout,
          etContactInformation, etContent, tvInputNumber, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
