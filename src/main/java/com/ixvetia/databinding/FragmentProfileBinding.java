/*
 * Binds R.layout.fragment_profile, a LinearLayout with a header include, a Button, four TextViews,
 * an ImageView and a RecyclerView. bind looks up the eight ids in declaration order. It wraps the
 * header view with LayoutHeaderBinding.bind in the middle of that sequence and constructs the
 * object only when every lookup succeeds. A missing id throws a NullPointerException naming it.
 * getRoot returns the LinearLayout root.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.fragment_profile.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView collected;

  /**
   * Held as a nested binding, so the header's own views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull Button btnPay, @NonNull TextView collected, @NonNull LayoutHeaderBinding header,
      @NonNull TextView name, @NonNull TextView phone, @NonNull ImageView photo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.balance = balance;
    this.btnPay = btnPay;
    this.collected = collected;
    this.header = header;
    this.name = name;
    this.phone = phone;
    this.photo = photo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's LinearLayout root, not parent.
    // Attaching it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null at any lookup breaks out with id naming it. For example, if phone is absent, five
    // lookups succeed first, including the header binding, and the message names phone.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.collected;
      TextView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is resolved fourth, after balance, btnPay and collected, so its nested bind
      // runs only once those three are found.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by LayoutHeaderBinding.bind leaves this method directly instead of
      // reaching the missingId message.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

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

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all eight lookups, so a different root type throws
      // ClassCastException rather than the missing-id message.
      return new FragmentProfileBinding((LinearLayout) rootView, balance, btnPay, collected,
          binding_header, name, phone, photo, recyclerView);
    }
    // getResourceName converts the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
