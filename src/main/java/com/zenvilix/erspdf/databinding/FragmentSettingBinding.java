/*
 * Binds the fragment_setting layout, whose root is a ScrollView, to four LinearLayout rows and the
 * tvClearCollect TextView. The inflate overloads build the tree and hand it to bind. bind finds
 * each child by id in a fixed order and builds the binding only after all five are found.
 * SettingFragment reads these fields to wire its click handlers.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvClearCollect;

  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llSearch, @NonNull TextView tvClearCollect) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llFeedback = llFeedback;
    this.llReport = llReport;
    this.llSearch = llSearch;
    this.tvClearCollect = tvClearCollect;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llAbout, llFeedback, llReport, llSearch, then tvClearCollect. If llReport and
    // llSearch are both absent, the break happens at llReport and only that id is reported.
    missingId: {
      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvClearCollect;
      TextView tvClearCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCollect == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView; a root of any other type fails
      // here with a ClassCastException.
      return new FragmentSettingBinding((ScrollView) rootView, llAbout, llFeedback, llReport,
          llSearch, tvClearCollect);
    }
    // getResourceName turns the int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
