/*
 * Holds typed references to the views of the activity_contact_us layout, so callers avoid repeated
 * findViewById lookups. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds every required view by id, wraps the toolbar in ToolbarNormalBinding and calls the
 * private constructor; a missing view aborts with a NullPointerException naming its resource. The
 * root must be a NestedScrollView, and it is stored twice: once as the private root that getRoot
 * returns and once as the public rootView field. All fields are final, so an instance never
 * changes after construction.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.home.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same NestedScrollView object as the public rootView
   * field, because bind passes one cast value to both parameters.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final LinearLayout addressLay;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * The four TextInputEditText fields are required views, so bind fails if any of them is absent
   * from the layout.
   */
  @NonNull
  public final TextInputEditText etBody;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivInsta;

  @NonNull
  public final ImageView ivSnap;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout mailLay;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Same object as rootView_; bind never looks it up by id but reuses the cast root.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final LinearLayout socialLay;

  @NonNull
  public final LinearLayout socialLayHoriz;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through
   * ToolbarNormalBinding.
   */
  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmailAction;

  /**
   * The tvError* text views are bound like every other view; this class only exposes them and
   * never sets their text or visibility.
   */
  @NonNull
  public final TextView tvErrorBody;

  @NonNull
  public final TextView tvErrorFName;

  @NonNull
  public final TextView tvErrorMail;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvPhoneAction;

  @NonNull
  public final TextView tvPhoneWhats;

  @NonNull
  public final LinearLayout whatsLay;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityContactUsBinding(@NonNull NestedScrollView rootView_,
      @NonNull LinearLayout addressLay, @NonNull LinearLayout emailLayout,
      @NonNull TextInputEditText etBody, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFName, @NonNull TextInputEditText etTitle,
      @NonNull ImageView ivFace, @NonNull ImageView ivInsta, @NonNull ImageView ivSnap,
      @NonNull ImageView ivTwitter, @NonNull ImageView ivYoutube, @NonNull LinearLayout mailLay,
      @NonNull ImageView mapImageView, @NonNull LinearLayout phoneLayout,
      @NonNull NestedScrollView rootView, @NonNull MaterialButton sendBtn,
      @NonNull LinearLayout socialLay, @NonNull LinearLayout socialLayHoriz,
      @NonNull ToolbarNormalBinding toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvEmailAction, @NonNull TextView tvErrorBody,
      @NonNull TextView tvErrorFName, @NonNull TextView tvErrorMail,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvMail, @NonNull TextView tvPhone2,
      @NonNull TextView tvPhoneAction, @NonNull TextView tvPhoneWhats,
      @NonNull LinearLayout whatsLay) {
    this.rootView_ = rootView_;
    this.addressLay = addressLay;
    this.emailLayout = emailLayout;
    this.etBody = etBody;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etTitle = etTitle;
    this.ivFace = ivFace;
    this.ivInsta = ivInsta;
    this.ivSnap = ivSnap;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.mailLay = mailLay;
    this.mapImageView = mapImageView;
    this.phoneLayout = phoneLayout;
    this.rootView = rootView;
    this.sendBtn = sendBtn;
    this.socialLay = socialLay;
    this.socialLayHoriz = socialLayHoriz;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvEmailAction = tvEmailAction;
    this.tvErrorBody = tvErrorBody;
    this.tvErrorFName = tvErrorFName;
    this.tvErrorMail = tvErrorMail;
    this.tvErrorTitle = tvErrorTitle;
    this.tvMail = tvMail;
    this.tvPhone2 = tvPhone2;
    this.tvPhoneAction = tvPhoneAction;
    this.tvPhoneWhats = tvPhoneWhats;
    this.whatsLay = whatsLay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved. Attachment is done by hand
    // below so that bind always receives the inflated root, whereas LayoutInflater would return
    // the parent when attaching.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers must supply a parent
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the resource that failed.
    missingId: {
      id = R.id.addressLay;
      LinearLayout addressLay = rootView.findViewById(id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etBody;
      TextInputEditText etBody = rootView.findViewById(id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFName;
      TextInputEditText etFName = rootView.findViewById(id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivFace;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ivInsta;
      ImageView ivInsta = rootView.findViewById(id);
      if (ivInsta == null) {
        break missingId;
      }

      id = R.id.ivSnap;
      ImageView ivSnap = rootView.findViewById(id);
      if (ivSnap == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = rootView.findViewById(id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.mailLay;
      LinearLayout mailLay = rootView.findViewById(id);
      if (mailLay == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      ImageView mapImageView = rootView.findViewById(id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a NestedScrollView throws
      // ClassCastException here, but only after every earlier view was found.
      NestedScrollView scrollRootView = (NestedScrollView) rootView;

      id = R.id.sendBtn;
      MaterialButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.socialLay;
      LinearLayout socialLay = rootView.findViewById(id);
      if (socialLay == null) {
        break missingId;
      }

      id = R.id.socialLayHoriz;
      LinearLayout socialLayHoriz = rootView.findViewById(id);
      if (socialLayHoriz == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then wrapped, so its inner structure is checked
      // by ToolbarNormalBinding.bind and not here.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarNormalBinding.bind resolves the toolbar's children; any failure inside it is raised
      // from that call, not from this method's error path.
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmailAction;
      TextView tvEmailAction = rootView.findViewById(id);
      if (tvEmailAction == null) {
        break missingId;
      }

      id = R.id.tvErrorBody;
      TextView tvErrorBody = rootView.findViewById(id);
      if (tvErrorBody == null) {
        break missingId;
      }

      id = R.id.tvErrorFName;
      TextView tvErrorFName = rootView.findViewById(id);
      if (tvErrorFName == null) {
        break missingId;
      }

      id = R.id.tvErrorMail;
      TextView tvErrorMail = rootView.findViewById(id);
      if (tvErrorMail == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvPhone2;
      TextView tvPhone2 = rootView.findViewById(id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tvPhoneAction;
      TextView tvPhoneAction = rootView.findViewById(id);
      if (tvPhoneAction == null) {
        break missingId;
      }

      id = R.id.tvPhoneWhats;
      TextView tvPhoneWhats = rootView.findViewById(id);
      if (tvPhoneWhats == null) {
        break missingId;
      }

      id = R.id.whatsLay;
      LinearLayout whatsLay = rootView.findViewById(id);
      if (whatsLay == null) {
        break missingId;
      }

      // scrollRootView is passed twice, filling both rootView_ and rootView.
      return new ActivityContactUsBinding(scrollRootView, addressLay, emailLayout,
          etBody, etEmail, etFName, etTitle, ivFace, ivInsta, ivSnap, ivTwitter, ivYoutube, mailLay,
          mapImageView, phoneLayout, scrollRootView, sendBtn, socialLay, socialLayHoriz,
          binding_toolbar, tvAddress, tvEmailAction, tvErrorBody, tvErrorFName, tvErrorMail,
          tvErrorTitle, tvMail, tvPhone2, tvPhoneAction, tvPhoneWhats, whatsLay);
    }
    // This point is reached only through a break, so id is the last id tried. For example, if
    // etEmail is absent, id is R.id.etEmail and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
