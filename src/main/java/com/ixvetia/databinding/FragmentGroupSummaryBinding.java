/*
 * Binds R.layout.fragment_group_summary, a NestedScrollView holding six TextViews, an ImageView
 * and a RecyclerView. bind is where the ids are resolved. Both inflate overloads call it, and
 * FragmentGroupDetailBinding.bind calls it on its summary child. So a required id missing from
 * this layout also makes the group detail binding fail. Lookups run in declaration order, and the
 * first missing one throws.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.fragment_group_summary.
 */
public final class FragmentGroupSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cashRound;

  @NonNull
  public final TextView contributionAmount;

  /**
   * This groupName is a TextView found by R.id.groupName. The group setup layout uses
   * R.id.group_name for its editable name instead.
   */
  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView groupPhoto;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final TextView interval;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startDate;

  private FragmentGroupSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cashRound, @NonNull TextView contributionAmount,
      @NonNull TextView groupName, @NonNull ImageView groupPhoto, @NonNull TextView groupType,
      @NonNull TextView interval, @NonNull RecyclerView recyclerView, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.cashRound = cashRound;
    this.contributionAmount = contributionAmount;
    this.groupName = groupName;
    this.groupPhoto = groupPhoto;
    this.groupType = groupType;
    this.interval = interval;
    this.recyclerView = recyclerView;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this layout's NestedScrollView root, which
    // bind casts. Attaching with addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null at any of the eight lookups breaks out with id naming that view. For example, if
    // group_type is absent, cashRound, contributionAmount, groupName and groupPhoto are found
    // first, and the message names group_type.
    missingId: {
      id = R.id.cashRound;
      TextView cashRound = ViewBindings.findChildViewById(rootView, id);
      if (cashRound == null) {
        break missingId;
      }

      // The id is R.id.contribution_amount while the field is contributionAmount.
      id = R.id.contribution_amount;
      TextView contributionAmount = ViewBindings.findChildViewById(rootView, id);
      if (contributionAmount == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupPhoto;
      ImageView groupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (groupPhoto == null) {
        break missingId;
      }

      // The id is R.id.group_type while the field is groupType.
      id = R.id.group_type;
      TextView groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.interval;
      TextView interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The cast requires the root passed in, including the summary child from
      // FragmentGroupDetailBinding, to be a NestedScrollView.
      return new FragmentGroupSummaryBinding((NestedScrollView) rootView, cashRound,
          contributionAmount, groupName, groupPhoto, groupType, interval, recyclerView, startDate);
    }
    // getResourceName converts the failing int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
