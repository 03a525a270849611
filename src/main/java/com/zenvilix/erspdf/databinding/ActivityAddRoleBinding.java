/*
 * Binds the add-role layout and exposes its twenty required child views, plus the LinearLayout
 * root, as final public fields. The two inflate overloads create the view tree from the layout
 * resource and both end in bind, which is also the entry point for a tree inflated elsewhere. Bind
 * searches for each view in turn, keeping the current ID in a shared local so that the first
 * unresolved lookup can be reported by name. No instance is built unless all twenty searches
 * return a view.
 */
package com.zenvilix.erspdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

/**
 * Each field is assigned once in the private constructor from a value bind has already checked, so
 * none is ever null after construction.
 */
public final class ActivityAddRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout characterLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrologue;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTone;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final LinearLayout toneLayout;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTone;

  /**
   * Takes the root plus the twenty child views in the same order as the field declarations. Keep
   * that order aligned with the call at the end of bind, because several neighbouring parameters
   * share a type and a swapped pair would still compile.
   */
  private ActivityAddRoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout characterLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull EditText etInfo, @NonNull EditText etName, @NonNull EditText etPrologue,
      @NonNull ImageView ivCharacter, @NonNull ImageView ivMan, @NonNull ImageView ivReturn,
      @NonNull ImageView ivTone, @NonNull ImageView ivWoman, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llReturn, @NonNull RelativeLayout titleRoot,
      @NonNull LinearLayout toneLayout, @NonNull TextView tvCharacter, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCenter, @NonNull TextView tvTone) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.characterLayout = characterLayout;
    this.constraintlayout = constraintlayout;
    this.etInfo = etInfo;
    this.etName = etName;
    this.etPrologue = etPrologue;
    this.ivCharacter = ivCharacter;
    this.ivMan = ivMan;
    this.ivReturn = ivReturn;
    this.ivTone = ivTone;
    this.ivWoman = ivWoman;
    this.llConfirm = llConfirm;
    this.llReturn = llReturn;
    this.titleRoot = titleRoot;
    this.toneLayout = toneLayout;
    this.tvCharacter = tvCharacter;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTone = tvTone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters. Attaching is done by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups are ordered alphabetically by ID name, and that order decides which view the
    // error names. A layout missing both ivWoman and etName breaks at etName, the earlier check,
    // so only etName is reported.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.characterLayout;
      LinearLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.etInfo;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrologue;
      EditText etPrologue = ViewBindings.findChildViewById(rootView, id);
      if (etPrologue == null) {
        break missingId;
      }

      id = R.id.ivCharacter;
      ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = R.id.ivMan;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivTone;
      ImageView ivTone = ViewBindings.findChildViewById(rootView, id);
      if (ivTone == null) {
        break missingId;
      }

      id = R.id.ivWoman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      // From here the search moves on from the edit texts and images to the containers. A missing
      // llConfirm is reported only if every earlier view was found.
      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.toneLayout;
      LinearLayout toneLayout = ViewBindings.findChildViewById(rootView, id);
      if (toneLayout == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty children exist, and the method goes
      // on to build the binding.
      id = R.id.tvTone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; with another root type this
      // throws ClassCastException even though every child was found.
      return new ActivityAddRoleBinding((LinearLayout) rootView, adLayout, characterLayout,
          constraintlayout, etInfo, etName, etPrologue, ivCharacter, ivMan, ivReturn, ivTone,
          ivWoman, llConfirm, llReturn, titleRoot, toneLayout, tvCharacter, tvConfirm, tvTitle,
          tvTitleCenter, tvTone);
    }
    // id still holds the failing ID here, so getResourceName yields its name, for example the one
    // for R.id.tvTone if only that view was absent. The message appends that name to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
