/*
 * Connects R.layout.fragment_data to typed fields for a header include, a no-data TextView, a
 * RecyclerView, a request Button and a SwipeRefreshLayout. Both inflate overloads end in bind.
 * bind resolves each id in a fixed order and creates the binding only when all five are present.
 * Otherwise it throws a NullPointerException naming the first absent id. The object never changes
 * after construction, and getRoot returns the LinearLayout root passed to bind.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.fragment_data.
 */
public final class FragmentDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included header is held as its own binding, built by LayoutHeaderBinding.bind, rather than
   * as a raw View.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button requestBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDataBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderBinding header,
      @NonNull TextView noData, @NonNull RecyclerView recyclerView, @NonNull Button requestBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.requestBtn = requestBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is the layout root itself. Attaching it
    // afterwards with addView keeps that, but parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, the break skips the constructor and leaves id set to that view's
    // id. For example, if noData is present but recyclerView is absent, id is R.id.recyclerView
    // and the message names it.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      // The resource id is R.id.no_data while the field is noData; this line is what ties the two
      // together.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.requestBtn;
      // Each assignment casts to its declared type. A view with this id that is not a Button
      // throws ClassCastException here instead of reaching the null break.
      Button requestBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups succeed, so a wrong root type
      // shows up as a ClassCastException, not a missing-id message.
      return new FragmentDataBinding((LinearLayout) rootView, binding_header, noData, recyclerView,
          requestBtn, swipeRefreshLayout);
    }
    // The numeric id is turned into its package:type/name form so the message shows a readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
