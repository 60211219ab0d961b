/*
 * Offers a typed navigation direction from the contact form to the success screen. The private
 * constructor leaves only the static factory method for use.
 */
package com.jalmevel.android.ui.help_centre.contact;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class ContactUsFormFragmentDirections {
  private ContactUsFormFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionContactUsFormFragmentToContactUsSuccessFragment() {
    // ActionOnlyNavDirections carries no arguments, so navigating with it passes an empty bundle
    // to the success destination.
    return new ActionOnlyNavDirections(R.id.action_contactUsFormFragment_to_contactUsSuccessFragment);
  }
}
