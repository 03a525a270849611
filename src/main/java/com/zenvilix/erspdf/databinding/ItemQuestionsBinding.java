/*
 * Binds the item_questions layout to typed fields: two LinearLayouts, llAdd and llData, and four
 * TextViews. Both inflate overloads inflate the layout and call bind. bind resolves all six views
 * by id in order, returning the binding only when every lookup succeeds. If one fails it throws
 * naming the first missing id. getRoot returns the inflated top-level LinearLayout.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ItemQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionButton;

  private ItemQuestionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llData, @NonNull TextView tvAll, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionButton) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llData = llData;
    this.tvAll = tvAll;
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
  public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; attaching is done by addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow a fixed order, and the first null ends the block with id naming that view.
    missingId: {
      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionButton;
      TextView tvQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionButton == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root of another type throws
      // ClassCastException here instead of a missing-view error.
      return new ItemQuestionsBinding((LinearLayout) rootView, llAdd, llData, tvAll, tvAnswer,
          tvQuestion, tvQuestionButton);
    }
    // Example: if llAdd, llData and tvAll are found but tvAnswer is not, id is R.id.tvAnswer and
    // its full resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
