/*
 * Binds the item_creation_headerview layout to typed fields: an inner llRootLayout, four
 * RelativeLayout containers and four TextViews. Each inflate overload creates the tree and hands
 * it to bind. bind looks the nine views up by id in a fixed order and builds the object only when
 * every one is found. Otherwise it throws naming the first absent id. The outer root is kept apart
 * from these nine and returned by getRoot.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

public final class ItemCreationHeaderviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final RelativeLayout llTool1;

  @NonNull
  public final RelativeLayout llTool2;

  @NonNull
  public final RelativeLayout llTool3;

  @NonNull
  public final RelativeLayout llTool4;

  @NonNull
  public final TextView tvTool1;

  @NonNull
  public final TextView tvTool2;

  @NonNull
  public final TextView tvTool3;

  @NonNull
  public final TextView tvTool4;

  private ItemCreationHeaderviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout, @NonNull RelativeLayout llTool1,
      @NonNull RelativeLayout llTool2, @NonNull RelativeLayout llTool3,
      @NonNull RelativeLayout llTool4, @NonNull TextView tvTool1, @NonNull TextView tvTool2,
      @NonNull TextView tvTool3, @NonNull TextView tvTool4) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.llTool1 = llTool1;
    this.llTool2 = llTool2;
    this.llTool3 = llTool3;
    this.llTool4 = llTool4;
    this.tvTool1 = tvTool1;
    this.tvTool2 = tvTool2;
    this.tvTool3 = tvTool3;
    this.tvTool4 = tvTool4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreationHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from one and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreationHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_creation_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreationHeaderviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order matters only for the error: the first null in this sequence decides which
    // id is reported.
    missingId: {
      id = R.id.llRootLayout;
      LinearLayout llRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRootLayout == null) {
        break missingId;
      }

      id = R.id.llTool1;
      RelativeLayout llTool1 = ViewBindings.findChildViewById(rootView, id);
      if (llTool1 == null) {
        break missingId;
      }

      id = R.id.llTool2;
      RelativeLayout llTool2 = ViewBindings.findChildViewById(rootView, id);
      if (llTool2 == null) {
        break missingId;
      }

      id = R.id.llTool3;
      RelativeLayout llTool3 = ViewBindings.findChildViewById(rootView, id);
      if (llTool3 == null) {
        break missingId;
      }

      id = R.id.llTool4;
      RelativeLayout llTool4 = ViewBindings.findChildViewById(rootView, id);
      if (llTool4 == null) {
        break missingId;
      }

      id = R.id.tvTool1;
      TextView tvTool1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTool1 == null) {
        break missingId;
      }

      id = R.id.tvTool2;
      TextView tvTool2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTool2 == null) {
        break missingId;
      }

      id = R.id.tvTool3;
      TextView tvTool3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTool3 == null) {
        break missingId;
      }

      id = R.id.tvTool4;
      TextView tvTool4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTool4 == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a LinearLayout
      // gives ClassCastException here rather than a missing-view error.
      return new ItemCreationHeaderviewBinding((LinearLayout) rootView, llRootLayout, llTool1,
          llTool2, llTool3, llTool4, tvTool1, tvTool2, tvTool3, tvTool4);
    }
    // Example: with llTool1 through llTool3 present but llTool4 absent, id is R.id.llTool4 and its
    // full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
