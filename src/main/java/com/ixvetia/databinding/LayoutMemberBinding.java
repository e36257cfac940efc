/*
 * Wraps an inflated layout_member view tree and exposes its LinearLayout root, the edit ImageView
 * and the dob, name, payOrder, phone and role TextViews. Both inflate overloads end in bind, which
 * finds each of the six children by id in a fixed order. It returns a binding only if all of them
 * are present. The references are final, so replacing any of these views needs a new binding.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.layout_member.
 */
public final class LayoutMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dob;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payOrder;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView role;

  private LayoutMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView dob,
      @NonNull ImageView edit, @NonNull TextView name, @NonNull TextView payOrder,
      @NonNull TextView phone, @NonNull TextView role) {
    this.rootView = rootView;
    this.dob = dob;
    this.edit = edit;
    this.name = name;
    this.payOrder = payOrder;
    this.phone = phone;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the root is added by hand, so the returned
    // value stays the member root rather than the parent. The parent must be non-null when
    // attaching.
    View root = inflater.inflate(R.layout.layout_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      // edit is the only lookup here typed as ImageView; a different view type under that id would
      // throw ClassCastException on assignment.
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payOrder;
      TextView payOrder = ViewBindings.findChildViewById(rootView, id);
      if (payOrder == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new LayoutMemberBinding((LinearLayout) rootView, dob, edit, name, payOrder, phone,
          role);
    }
    // Only a failed lookup reaches here, with id still set to that lookup; the message carries its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
