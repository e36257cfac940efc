/*
 * Wraps an inflated layout_contribution_member view tree and exposes its LinearLayout root and the
 * balance, collected, name and phone TextViews. inflate produces the view and hands it to bind,
 * and bind can also be called directly on a view inflated elsewhere. The binding is built only if
 * all four children are found under the root, and its final fields never change afterwards.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.layout_contribution_member.
 */
public final class LayoutContributionMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView collected;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private LayoutContributionMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView collected, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.balance = balance;
    this.collected = collected;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContributionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContributionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the method always gets the
    // inflated root itself to pass to bind. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_contribution_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContributionMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.collected;
      TextView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutContributionMemberBinding((LinearLayout) rootView, balance, collected, name,
          phone);
    }
    // Only a break reaches this line. getResourceName turns the stored id into its full
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
