/*
 * Holds typed references to the views of activity_member_register, so callers reach them without
 * their own lookups. Either inflate overload ends in bind, which looks up each required view by
 * id. It builds the binding only when every view is found; otherwise it throws
 * NullPointerException naming the first missing id. The included header is wrapped in its own
 * LayoutHeaderBinding, and getRoot returns the LinearLayout root.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.ixvetia.R;

/**
 * Typed view references for R.layout.activity_member_register.
 */
public final class ActivityMemberRegisterBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type: a layout whose root is not a LinearLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText dateInput;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * A nested binding, not a view: bind finds the include by the id header and passes it to
   * LayoutHeaderBinding.bind.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final ImageView memberPhoto;

  @NonNull
  public final EditText nin;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final Spinner role;

  private ActivityMemberRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddMember, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText dateInput, @NonNull EditText firstName,
      @NonNull RadioGroup genderRadioGroup, @NonNull LayoutHeaderBinding header,
      @NonNull EditText lastName, @NonNull ImageView memberPhoto, @NonNull EditText nin,
      @NonNull EditText phone, @NonNull ImageView photo, @NonNull Spinner role) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.countryCodePicker = countryCodePicker;
    this.dateInput = dateInput;
    this.firstName = firstName;
    this.genderRadioGroup = genderRadioGroup;
    this.header = header;
    this.lastName = lastName;
    this.memberPhoto = memberPhoto;
    this.nin = nin;
    this.phone = phone;
    this.photo = photo;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so it is inflated on its own and added
    // afterwards; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_member_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found; e.g. a layout without nin breaks with id equal to R.id.nin.
    missingId: {
      id = R.id.btnAddMember;
      Button btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.dateInput;
      EditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      // The resource id is first_name while the field is firstName; the same holds for last_name.
      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only once the header view is found, so a missing include is reported here by the id
      // header.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.memberPhoto;
      ImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.nin;
      EditText nin = ViewBindings.findChildViewById(rootView, id);
      if (nin == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.role;
      Spinner role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every argument passed in is non-null.
      return new ActivityMemberRegisterBinding((LinearLayout) rootView, btnAddMember,
          countryCodePicker, dateInput, firstName, genderRadioGroup, binding_header, lastName,
          memberPhoto, nin, phone, photo, role);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
