/*
 * Binds the activity_question_details layout, a LinearLayout root holding a ConstraintLayout and
 * three TextViews, to final typed fields. inflate builds the view tree and delegates to bind. bind
 * resolves the four child ids in order and either constructs the binding or throws a
 * NullPointerException naming the first id that was absent.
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

public final class ActivityQuestionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionButton;

  private ActivityQuestionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionButton) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvQuestionButton = tvQuestionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root receives layout parameters from it.
   * Attaching is done separately by addView, which needs parent to be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; on break it identifies the missing child. For
    // example, if tvQuestion is absent, constraintlayout and tvAnswer succeed first and the
    // message carries the resource name of R.id.tvQuestion.
    int id;
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) break missingId;
      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) break missingId;
      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) break missingId;
      id = R.id.tvQuestionButton;
      TextView tvQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionButton == null) break missingId;
      // The root is cast to LinearLayout only after all four lookups succeed; a root of another
      // type throws ClassCastException instead.
      return new ActivityQuestionDetailsBinding((LinearLayout) rootView, constraintlayout, tvAnswer,
          tvQuestion, tvQuestionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
