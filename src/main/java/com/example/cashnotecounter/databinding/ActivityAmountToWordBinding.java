/*
 * Binds the views of the amount-to-word layout. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up every child view by ID and either builds an instance
 * holding those views or throws a NullPointerException that names the first ID it could not find.
 * The root must be a LinearLayout, and layMain refers to that same root object.
 */
package com.example.cashnotecounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cashnotecounter.R;

/**
 * Instances are created only through bind, so every public view field is non-null once a binding
 * exists.
 */
public final class ActivityAmountToWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAmountWord;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgCopyUs;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShareUs;

  /**
   * bind fills this from the root cast, not from an ID lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout toolbarCountNote;

  @NonNull
  public final TextView txtNumberIndian;

  @NonNull
  public final TextView txtNumberUs;

  @NonNull
  public final TextView txtWordIndian;

  @NonNull
  public final TextView txtWordUs;

  /**
   * The constructor is private, so bind's lookups and checks must run before any instance is
   * built.
   */
  private ActivityAmountToWordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAmountWord, @NonNull ImageView imgBack, @NonNull ImageView imgCopy,
      @NonNull ImageView imgCopyUs, @NonNull ImageView imgReset, @NonNull ImageView imgShare,
      @NonNull ImageView imgShareUs, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout toolbarCountNote, @NonNull TextView txtNumberIndian,
      @NonNull TextView txtNumberUs, @NonNull TextView txtWordIndian, @NonNull TextView txtWordUs) {
    this.rootView = rootView;
    this.edtAmountWord = edtAmountWord;
    this.imgBack = imgBack;
    this.imgCopy = imgCopy;
    this.imgCopyUs = imgCopyUs;
    this.imgReset = imgReset;
    this.imgShare = imgShare;
    this.imgShareUs = imgShareUs;
    this.layMain = layMain;
    this.toolbarCountNote = toolbarCountNote;
    this.txtNumberIndian = txtNumberIndian;
    this.txtNumberUs = txtNumberUs;
    this.txtWordIndian = txtWordIndian;
    this.txtWordUs = txtWordUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmountToWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmountToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent only supplies layout parameters.
    // Attaching is done on the next lines, which need a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_amount_to_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmountToWordBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. The variable id
    // still holds the ID that failed, and the code after the block reports it.
    missingId: {
      id = R.id.edt_amount_word;
      EditText edtAmountWord = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountWord == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_copy_us;
      ImageView imgCopyUs = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyUs == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_share_us;
      ImageView imgShareUs = ViewBindings.findChildViewById(rootView, id);
      if (imgShareUs == null) {
        break missingId;
      }

      // The root is cast here with no lookup. A root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout layMain = (LinearLayout) rootView;

      id = R.id.toolbar_countNote;
      RelativeLayout toolbarCountNote = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountNote == null) {
        break missingId;
      }

      id = R.id.txt_number_indian;
      TextView txtNumberIndian = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberIndian == null) {
        break missingId;
      }

      id = R.id.txt_number_us;
      TextView txtNumberUs = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberUs == null) {
        break missingId;
      }

      id = R.id.txt_word_indian;
      TextView txtWordIndian = ViewBindings.findChildViewById(rootView, id);
      if (txtWordIndian == null) {
        break missingId;
      }

      id = R.id.txt_word_us;
      TextView txtWordUs = ViewBindings.findChildViewById(rootView, id);
      if (txtWordUs == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned a view.
      return new ActivityAmountToWordBinding((LinearLayout) rootView, edtAmountWord, imgBack,
          imgCopy, imgCopyUs, imgReset, imgShare, imgShareUs, layMain, toolbarCountNote,
          txtNumberIndian, txtNumberUs, txtWordIndian, txtWordUs);
    }
    // The numeric ID is turned into its resource name so that the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
