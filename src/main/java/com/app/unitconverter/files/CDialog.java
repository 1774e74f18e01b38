/*
 * Shows and hides a single app-wide loading dialog that holds a blue-tinted progress spinner and
 * cannot be cancelled by the user. It is kept in a static field, so showLoading and hideLoading
 * act on the same instance from anywhere in the app.
 */
package com.app.unitconverter.files;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.app.unitconverter.R;

public class CDialog {

    private static Dialog m_loadingDialog;

    public static void hideLoading() {
        if (m_loadingDialog != null) {
            m_loadingDialog.dismiss();
            // Clearing the field lets the next showLoading build a fresh dialog with its own
            // Context.
            m_loadingDialog = null;
        }
    }

    public static void showLoading(Context ctx) {

        // The dialog is built only when none is held, so repeated calls reuse the dialog made with
        // the first call's Context until hideLoading clears it.
        if (m_loadingDialog == null) {
            m_loadingDialog = new Dialog(ctx, R.style.TransDialog);

            ProgressBar progressBar = new ProgressBar(ctx);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(ctx, R.color.colorblue), PorterDuff.Mode.MULTIPLY);

            m_loadingDialog.addContentView(progressBar, params);
            m_loadingDialog.setCancelable(false);
        }
        m_loadingDialog.show();
    }
}
