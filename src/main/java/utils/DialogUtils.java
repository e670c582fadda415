/*
 * Offers the app's dialogs and store intents as static helpers that take an Activity. Two pieces
 * of static state outlive each call. One is the single open progress dialog, which the show and
 * dismiss calls replace or close. The other is the last rectangle ad view, which each ad dialog
 * passes to FBAdUtilsActivity.loadFBRectangle and then replaces with what it returns. Button
 * listeners receive the int codes from EnumDialogButtonClick, not the enum values.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.facebook.ads.AdView;

import emum.EnumDialogButtonClick;

import i2tech.rangolidesign.BuildConfig;
import i2tech.rangolidesign.FBAdUtilsActivity;
import i2tech.rangolidesign.R;

/**
 * The app's dialogs and store links. A dialog's buttons hand their EnumDialogButtonClick value to
 * the caller's listener.
 */
public class DialogUtils {

    /**
     * The web store prefix, followed by a package name. It serves both as the fallback link and as
     * the link in the share text.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";
    /**
     * Holds the dialog, and with it its activity, until dismissProgressDialog clears it.
     */
    private static ProgressDialog progressDialog;
    /**
     * The rectangle ad of the last ad dialog, handed back to loadFBRectangle, which replaces it.
     */
    private static AdView adViewRectangle;

    public interface DialogButtonClickListener {
        void onButtonClicked(int buttonClicked);
    }

    /**
     * Only one progress dialog is open at a time: a new one closes the last.
     */
    public static void showProgressDialog(Activity activity, String message) {
        // Closes any previous dialog first. Otherwise its only reference would be overwritten, and
        // it would stay on screen with no way to dismiss it.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // Neither back nor an outside touch closes it, so dismissProgressDialog is the only way
        // out.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        // Dismisses only a dialog that is still showing, but clears the reference in every case,
        // so a repeated call does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void openDialogAboutUs(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.strVersion, BuildConfig.VERSION_NAME))
                .setPositiveButton(R.string.strOk, null)
                .show();
    }

    /**
     * Opens the app's page in the store app, or the web store where no store app answers.
     */
    public static void openAppLink(Activity activity, String packageName) {
        try {
            // The market: scheme is answered by a store app. When none is installed, startActivity
            // throws ActivityNotFoundException, and the catch opens the https link instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK + packageName)));
        }
    }

    public static void shareAppLink(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, Constants.strEmailSubject);
        // The text is the body, a space, then the store link for this app's own package.
        intent.putExtra(Intent.EXTRA_TEXT, Constants.strEmailBody + " " + STORE_LINK + activity.getPackageName());
        // The chooser shows the app picker every time, even when the user has set a default share
        // target.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.strShareVia)));
    }

    /**
     * OK answers YES.
     */
    public static void openDialogOK(Activity activity, String title, String message, DialogButtonClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.strOk, (dialog, which) -> listener.onButtonClicked(EnumDialogButtonClick.YES.getButtonClicked()))
                .show();
    }

    public static void openExitDialogRectangleAd(FBAdUtilsActivity activity, String title, String message, DialogButtonClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(loadRectangleAd(activity))
                .setPositiveButton(R.string.strYes, (dialog, which) -> listener.onButtonClicked(EnumDialogButtonClick.YES.getButtonClicked()))
                .setNegativeButton(R.string.strNo, (dialog, which) -> listener.onButtonClicked(EnumDialogButtonClick.NO.getButtonClicked()))
                .setNeutralButton(R.string.strRate, (dialog, which) -> listener.onButtonClicked(EnumDialogButtonClick.RATE.getButtonClicked()))
                .show();
    }

    /**
     * The listener runs when the dialog closes, by OK or otherwise.
     */
    public static void openDialogRectangleAd_OK(FBAdUtilsActivity activity, String title, String message, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(loadRectangleAd(activity))
                .setPositiveButton(R.string.strOk, null)
                .setOnDismissListener(listener)
                .show();
    }

    private static AdView loadRectangleAd(FBAdUtilsActivity activity) {
        adViewRectangle = activity.loadFBRectangle(adViewRectangle);
        return adViewRectangle;
    }
}
