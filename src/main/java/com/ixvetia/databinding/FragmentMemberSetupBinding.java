/*
 * Binds R.layout.fragment_member_setup, a NestedScrollView with an add-member Button, two
 * TextViews and a RecyclerView. inflate builds the tree and passes its root to bind. bind resolves
 * the four ids in declaration order and constructs the binding only if all are present. A missing
 * one throws a NullPointerException naming it. getRoot returns the NestedScrollView given to bind.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.fragment_member_setup.
 */
public final class FragmentMemberSetupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The lookup casts to Button, so the layout's view with R.id.btnAddMember must be a Button or a
   * subclass.
   */
  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final TextView cashRound;

  @NonNull
  public final TextView members;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMemberSetupBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddMember, @NonNull TextView cashRound, @NonNull TextView members,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.cashRound = cashRound;
    this.members = members;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_member_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried. If members is absent, btnAddMember and cashRound are found first
    // and the break leaves id as R.id.members for the message.
    missingId: {
      id = R.id.btnAddMember;
      Button btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.cashRound;
      TextView cashRound = ViewBindings.findChildViewById(rootView, id);
      if (cashRound == null) {
        break missingId;
      }

      id = R.id.members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root and runs only after all four lookups succeed.
      return new FragmentMemberSetupBinding((NestedScrollView) rootView, btnAddMember, cashRound,
          members, recyclerView);
    }
    // The numeric id is turned into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
