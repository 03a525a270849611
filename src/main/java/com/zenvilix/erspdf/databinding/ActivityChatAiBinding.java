/*
 * Binds the AI chat layout, exposing its EditText, send views, RecyclerView, SwipeRefreshLayout
 * and title views as final public fields. Inflate builds the tree and passes it to bind, which
 * looks up seventeen children by ID in alphabetical order, stopping at the first absent one and
 * throwing with its name. One field, rootLayout, is not looked up at all but is the root view
 * itself, so it and getRoot refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvilix.erspdf.R;

/**
 * Every public field is non-null after construction, since the only constructor is private and is
 * called from bind only after all lookups succeed.
 */
public final class ActivityChatAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, so reading this field and calling getRoot give
   * identical results.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvRoleInfo;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * The root appears twice in the argument list, once as rootView and once as rootLayout, and both
   * receive the same reference from bind.
   */
  private ActivityChatAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText edittext,
      @NonNull ImageView ivHead, @NonNull ImageView ivReturn, @NonNull ImageView ivRight,
      @NonNull ImageView ivSend, @NonNull ImageView ivSex, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llReturn, @NonNull LinearLayout llRight,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvRoleInfo, @NonNull TextView tvSend, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.edittext = edittext;
    this.ivHead = ivHead;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.ivSend = ivSend;
    this.ivSex = ivSex;
    this.llInput = llInput;
    this.llReturn = llReturn;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleRoot = titleRoot;
    this.tvRoleInfo = tvRoleInfo;
    this.tvSend = tvSend;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater set layout parameters from that
    // container without adding the view. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check sets id first and breaks on null, so on failure id is exactly the ID whose view
    // was not found. For instance, a layout without ivSend stops after ivRight succeeds and
    // reports ivSend.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup or null check here, and id is left at R.id.recyclerView. If the root is
      // not a LinearLayout, this cast throws ClassCastException before swipeRefresh and the later
      // views are searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvRoleInfo;
      TextView tvRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleInfo == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // This repeats the cast already made for rootLayout, so it cannot fail at this point.
      return new ActivityChatAiBinding((LinearLayout) rootView, adLayout, constraintlayout,
          edittext, ivHead, ivReturn, ivRight, ivSend, ivSex, llInput, llReturn, llRight,
          recyclerView, rootLayout, swipeRefresh, titleRoot, tvRoleInfo, tvSend, tvTitleCenter);
    }
    // For example, if swipeRefresh is absent, id equals R.id.swipeRefresh here and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
