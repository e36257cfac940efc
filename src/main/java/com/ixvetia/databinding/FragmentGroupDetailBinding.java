/*
 * Binds R.layout.fragment_group_detail, whose one looked-up child is a view with id summary. bind
 * finds that child and hands it to FragmentGroupSummaryBinding.bind, then wraps the result
 * together with the LinearLayout root. A missing summary id ends in a NullPointerException naming
 * it.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvetia.R;

/**
 * Typed view references for R.layout.fragment_group_detail.
 */
public final class FragmentGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentGroupSummaryBinding summary;

  private FragmentGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentGroupSummaryBinding summary) {
    this.rootView = rootView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.summary;
      // The child is looked up as a plain View because its fields are resolved by
      // FragmentGroupSummaryBinding.bind, not by this class.
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // FragmentGroupSummaryBinding.bind runs its own eight lookups and casts its argument to
      // NestedScrollView, so the summary view must be that type. Its failures throw from inside
      // this call, bypassing this block's missingId path.
      FragmentGroupSummaryBinding binding_summary = FragmentGroupSummaryBinding.bind(summary);

      return new FragmentGroupDetailBinding((LinearLayout) rootView, binding_summary);
    }
    // Reached only when the summary lookup returned null, so the message always names
    // R.id.summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
