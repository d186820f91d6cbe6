/*
 * Connects a ProfileFragment to the views of its inflated layout. bind looks up eleven views by ID
 * and assigns them to the fragment's fields. It then attaches click listeners: the disclaimer view
 * calls disclaimerClicked, and nine edit views call editClicked, which switches on the clicked
 * view's ID. unbind releases the eleven view references so the fragment no longer holds views it
 * no longer shows.
 */
package com.ralnovel.activities.fragments.profileFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;

/**
 * The type parameter lets this binder serve ProfileFragment or any subclass; the fields it writes
 * need package or wider access, because the binder assigns them directly.
 */
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object views are searched in, here the fragment's root view passed to
   * ButterKnife.bind. Every lookup is required, so a layout missing any of these IDs fails during
   * bind rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent; the quoted text names the field so the error
    // points at the binding that failed.
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameTextview'");
    // castView converts the found View to the field's declared type, so a layout view of another
    // type fails here rather than at first use.
    target.nameTextview = finder.castView(view, R.id.name_text, "field 'nameTextview'");
    view = finder.findRequiredView(source, R.id.gender_text, "field 'genderTextview'");
    target.genderTextview = finder.castView(view, R.id.gender_text, "field 'genderTextview'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'emailTextView'");
    target.emailTextView = finder.castView(view, R.id.email_text, "field 'emailTextView'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.phone_text, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
    target.locationText = finder.castView(view, R.id.location_text, "field 'locationText'");
    view = finder.findRequiredView(source, R.id.dob_text, "field 'dobTextView'");
    target.dobTextView = finder.castView(view, R.id.dob_text, "field 'dobTextView'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.address_text, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'userProfilePic'");
    target.userProfilePic = finder.castView(view, R.id.profile_image, "field 'userProfilePic'");
    view = finder.findRequiredView(source, R.id.user_profile_icon, "field 'userProfileIcon'");
    target.userProfileIcon = finder.castView(view, R.id.user_profile_icon, "field 'userProfileIcon'");
    view = finder.findRequiredView(source, R.id.password_tag, "field 'passwordLabel'");
    target.passwordLabel = finder.castView(view, R.id.password_tag, "field 'passwordLabel'");
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
    // Method bindings also use required lookups, so each clickable ID must exist even though no
    // field keeps the view.
    view = finder.findRequiredView(source, R.id.disclaimer_text_view, "method 'disclaimerClicked'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap opens the disclaimer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.disclaimerClicked();
      }
    });
    // Each edit view gets its own listener, but all of them pass the clicked view p0 to the same
    // editClicked, which picks the dialog from p0's ID.
    view = finder.findRequiredView(source, R.id.edit_name, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_dob, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_email, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_location, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_gender, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    // The picture container is routed through editClicked like the text fields; its ID selects the
    // picture upload dialog there.
    view = finder.findRequiredView(source, R.id.user_profile_pic_layout, "method 'editClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
  }

  /**
   * Only the eleven view fields are cleared; the click listeners set in bind stay on their views,
   * which are released along with the layout.
   */
  @Override public void unbind(T target) {
    target.nameTextview = null;
    target.genderTextview = null;
    target.emailTextView = null;
    target.phoneTextView = null;
    target.locationText = null;
    target.dobTextView = null;
    target.addressTextView = null;
    target.userProfilePic = null;
    target.userProfileIcon = null;
    target.passwordLabel = null;
    target.passwordLayout = null;
  }
}
