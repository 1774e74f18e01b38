/*
 * Wraps one inflated layout and exposes its views as typed final fields, so callers reach each
 * view without their own id lookups. The inflate overloads build the view tree from
 * R.layout.activity_main_cash and hand its root to bind. bind looks up every required view by id
 * under that root and either builds the binding or throws once a lookup fails. The fields are set
 * once by the private constructor and never change, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.example.cashnotecounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cashnotecounter.R;
import com.ralrirex.googlead.GoogleNativeAdView;

/**
 * Instances come only from bind, directly or through inflate, so a binding that exists always
 * holds a non-null view for every field.
 */
public final class ActivityMainCashBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. getRoot returns it, and it is the same object
   * as layMainCash.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final ImageView backCashCount;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardFooter;

  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed10;

  @NonNull
  public final EditText ed11;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final EditText ed5;

  @NonNull
  public final EditText ed6;

  @NonNull
  public final EditText ed7;

  @NonNull
  public final EditText ed8;

  @NonNull
  public final EditText ed9;

  @NonNull
  public final EditText edtAnyAmt;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final LinearLayout inwords;

  @NonNull
  public final LinearLayout lButton;

  @NonNull
  public final ScrollView lMain;

  /**
   * Not found by id like the other fields; bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout layMainCash;

  @NonNull
  public final LinearLayout rel2;

  @NonNull
  public final LinearLayout relRes;

  @NonNull
  public final TextView resTotal;

  @NonNull
  public final TextView resVal;

  @NonNull
  public final RelativeLayout toolbarCountNote;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtInWords;

  /**
   * Arguments are positional and follow the fields' string order (ed1, ed10, ed11, ed2, ...), not
   * numeric order. Several share a type, so swapping two EditText or TextView arguments would
   * still compile but wire the wrong view into a field.
   */
  private ActivityMainCashBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull ImageView backCashCount,
      @NonNull Button btnCopy, @NonNull Button btnShare, @NonNull CardView cardFooter,
      @NonNull EditText ed1, @NonNull EditText ed10, @NonNull EditText ed11, @NonNull EditText ed2,
      @NonNull EditText ed3, @NonNull EditText ed4, @NonNull EditText ed5, @NonNull EditText ed6,
      @NonNull EditText ed7, @NonNull EditText ed8, @NonNull EditText ed9,
      @NonNull EditText edtAnyAmt, @NonNull ImageView imgReset, @NonNull LinearLayout inwords,
      @NonNull LinearLayout lButton, @NonNull ScrollView lMain, @NonNull LinearLayout layMainCash,
      @NonNull LinearLayout rel2, @NonNull LinearLayout relRes, @NonNull TextView resTotal,
      @NonNull TextView resVal, @NonNull RelativeLayout toolbarCountNote, @NonNull TextView txt1,
      @NonNull TextView txt10, @NonNull TextView txt11, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7,
      @NonNull TextView txt8, @NonNull TextView txt9, @NonNull TextView txtInWords) {
    this.rootView = rootView;
    this.adView = adView;
    this.backCashCount = backCashCount;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.cardFooter = cardFooter;
    this.ed1 = ed1;
    this.ed10 = ed10;
    this.ed11 = ed11;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.ed5 = ed5;
    this.ed6 = ed6;
    this.ed7 = ed7;
    this.ed8 = ed8;
    this.ed9 = ed9;
    this.edtAnyAmt = edtAnyAmt;
    this.imgReset = imgReset;
    this.inwords = inwords;
    this.lButton = lButton;
    this.lMain = lMain;
    this.layMainCash = layMainCash;
    this.rel2 = rel2;
    this.relRes = relRes;
    this.resTotal = resTotal;
    this.resVal = resVal;
    this.toolbarCountNote = toolbarCountNote;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtInWords = txtInWords;
  }

  /**
   * Implements ViewBinding; callers place this view, with all its children, wherever the layout is
   * to be shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is never attached here and the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static ActivityMainCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is then done by hand so that bind still receives that root.
    View root = inflater.inflate(R.layout.activity_main_cash, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after a requested attach, so the parent may already hold the
    // root when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMainCashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and reaching the throw
    // below. Lookups run in field order, so only the first missing id in that order is reported
    // even if several are absent.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its result is cast to the local's type on assignment, so a view with the right id but
      // another class fails with a ClassCastException rather than being reported as missing.
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_cash_count;
      ImageView backCashCount = ViewBindings.findChildViewById(rootView, id);
      if (backCashCount == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_footer;
      CardView cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }

      id = R.id.ed_1;
      EditText ed1 = ViewBindings.findChildViewById(rootView, id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed_10;
      EditText ed10 = ViewBindings.findChildViewById(rootView, id);
      if (ed10 == null) {
        break missingId;
      }

      id = R.id.ed_11;
      EditText ed11 = ViewBindings.findChildViewById(rootView, id);
      if (ed11 == null) {
        break missingId;
      }

      id = R.id.ed_2;
      EditText ed2 = ViewBindings.findChildViewById(rootView, id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed_3;
      EditText ed3 = ViewBindings.findChildViewById(rootView, id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed_4;
      EditText ed4 = ViewBindings.findChildViewById(rootView, id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.ed_5;
      EditText ed5 = ViewBindings.findChildViewById(rootView, id);
      if (ed5 == null) {
        break missingId;
      }

      id = R.id.ed_6;
      EditText ed6 = ViewBindings.findChildViewById(rootView, id);
      if (ed6 == null) {
        break missingId;
      }

      id = R.id.ed_7;
      EditText ed7 = ViewBindings.findChildViewById(rootView, id);
      if (ed7 == null) {
        break missingId;
      }

      id = R.id.ed_8;
      EditText ed8 = ViewBindings.findChildViewById(rootView, id);
      if (ed8 == null) {
        break missingId;
      }

      id = R.id.ed_9;
      EditText ed9 = ViewBindings.findChildViewById(rootView, id);
      if (ed9 == null) {
        break missingId;
      }

      id = R.id.edt_anyAmt;
      EditText edtAnyAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAnyAmt == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.inwords;
      LinearLayout inwords = ViewBindings.findChildViewById(rootView, id);
      if (inwords == null) {
        break missingId;
      }

      id = R.id.lButton;
      LinearLayout lButton = ViewBindings.findChildViewById(rootView, id);
      if (lButton == null) {
        break missingId;
      }

      id = R.id.lMain;
      ScrollView lMain = ViewBindings.findChildViewById(rootView, id);
      if (lMain == null) {
        break missingId;
      }

      // The root has no lookup because findChildViewById searches only below rootView. This cast,
      // like the one at the return, throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout layMainCash = (LinearLayout) rootView;

      // Lookups continue after the root cast. A failure here still leaves id set to this view's
      // id, since the root step did not change it.
      id = R.id.rel_2;
      LinearLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rel_res;
      LinearLayout relRes = ViewBindings.findChildViewById(rootView, id);
      if (relRes == null) {
        break missingId;
      }

      id = R.id.res_total;
      TextView resTotal = ViewBindings.findChildViewById(rootView, id);
      if (resTotal == null) {
        break missingId;
      }

      id = R.id.res_val;
      TextView resVal = ViewBindings.findChildViewById(rootView, id);
      if (resVal == null) {
        break missingId;
      }

      id = R.id.toolbar_countNote;
      RelativeLayout toolbarCountNote = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountNote == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt_11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_inWords;
      TextView txtInWords = ViewBindings.findChildViewById(rootView, id);
      if (txtInWords == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice, once as the root and
      // once as layMainCash, so both fields refer to one object.
      return new ActivityMainCashBinding((LinearLayout) rootView, adView, backCashCount, btnCopy,
          btnShare, cardFooter, ed1, ed10, ed11, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9, edtAnyAmt,
          imgReset, inwords, lButton, lMain, layMainCash, rel2, relRes, resTotal, resVal,
          toolbarCountNote, txt1, txt10, txt11, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
          txtInWords);
    }
    // id still holds the value set just before the failed lookup, so it names the missing view.
    // For example, if btn_copy is absent, the first four lookups pass, the fourth sets id to
    // R.id.btn_copy, the check fails, and getResourceName gives the full name in
    // package:type/entry form, here com.example.cashnotecounter:id/btn_copy.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and inflate
    // need not declare it. A layout without a required id fails at bind time, not later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
