/*
 * Holds typed references to the eight child views of activity_sign_in, including a
 * CountryCodePicker and the Material password field with its TextInputLayout. bind looks them up
 * by id in field order and builds the binding only when all are found. Otherwise it throws
 * NullPointerException naming the first missing id. getRoot returns the ScrollView root, and both
 * inflate overloads end in bind.
 */
package com.ixvetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.ixvetia.R;

/**
 * Typed view references for R.layout.activity_sign_in.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * A ScrollView root: bind casts to it, so a layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText groupIdentity;

  @NonNull
  public final TextView language;

  @NonNull
  public final Button loginButton;

  /**
   * passwordEditText and textInput are looked up separately by their own ids, not taken from each
   * other.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final EditText phone;

  /**
   * Typed as TextView, unlike loginButton, so only TextView and View methods apply.
   */
  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextInputLayout textInput;

  private ActivitySignInBinding(@NonNull ScrollView rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText groupIdentity,
      @NonNull TextView language, @NonNull Button loginButton,
      @NonNull TextInputEditText passwordEditText, @NonNull EditText phone,
      @NonNull TextView registerButton, @NonNull TextInputLayout textInput) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.groupIdentity = groupIdentity;
    this.language = language;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.phone = phone;
    this.registerButton = registerButton;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's XML layout params have no parent to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind gets the root itself; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then searches; the first null breaks out with id left on that view.
    // For example, a layout lacking loginButton reports loginButton, and passwordEditText onward
    // are never searched.
    missingId: {
      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.groupIdentity;
      EditText groupIdentity = ViewBindings.findChildViewById(rootView, id);
      if (groupIdentity == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, matching the @NonNull fields.
      return new ActivitySignInBinding((ScrollView) rootView, countryCodePicker, groupIdentity,
          language, loginButton, passwordEditText, phone, registerButton, textInput);
    }
    // getResourceName expands the id to package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
