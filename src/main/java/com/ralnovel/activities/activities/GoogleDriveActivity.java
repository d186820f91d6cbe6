/*
 * Runs a chain of two activity results with no UI of its own. onCreate launches the Google sign-in
 * intent. onActivityResult answers request 301 by opening the document picker and request 302 by
 * handing the chosen URI to copyAndReturn. The copy runs on an AsyncTask pool thread and posts
 * back to the UI thread, so setResult and finish always run on the main thread. No step is stored
 * in fields; the request code alone tells onActivityResult which step has finished, and cancel is
 * the one exit for every declined or failed step.
 */
package com.ralnovel.activities.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.ralnovel.activities.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a document from the user's Google Drive for upload. The screen has no layout of its own:
 * it first signs the user in to Google with read access to Drive, then lets the user choose a
 * file through the system document picker, copies it into the public Downloads folder and returns
 * its file URI under "image_uri", the extra DropboxAndOneDriveActivity returns too. Declining the
 * sign-in or the picker ends the screen with RESULT_CANCELED.
 */
public class GoogleDriveActivity extends AppCompatActivity {

    public static final String TAG = "GoogleDriveActivity";

    /**
     * The two request codes let onActivityResult tell the results apart; a result with any other
     * code is ignored there.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST_CODE = 301;
    private static final int PICK_DRIVE_FILE_REQUEST_CODE = 302;
    /**
     * Requested on top of the default sign-in. Only the success of the sign-in is checked later;
     * the account itself is never read.
     */
    private static final String DRIVE_READONLY_SCOPE = "https://www.googleapis.com/auth/drive.readonly";
    private static final String[] SUPPORTED_MIME_TYPES = {"application/pdf", "image/jpeg", "image/png"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen is already waiting for the sign-in or picker result.
        if (savedInstanceState == null) {
            GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(new Scope(DRIVE_READONLY_SCOPE))
                    .build();
            // A new client is built each time, and only its sign-in intent is used.
            GoogleSignInClient signInClient = GoogleSignIn.getClient(this, signInOptions);
            startActivityForResult(signInClient.getSignInIntent(), GOOGLE_SIGN_IN_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            // Both checks must pass, so a RESULT_OK whose sign-in task did not succeed is treated
            // as a declined sign-in.
            if (resultCode == Activity.RESULT_OK && GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful()) {
                openDrivePicker();
            } else {
                Logger.e(TAG, "Google sign-in not completed");
                cancel();
            }
        } else if (requestCode == PICK_DRIVE_FILE_REQUEST_CODE) {
            // The picker can answer OK without an Intent or without a URI; both cases go to cancel
            // rather than to the copy.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                copyAndReturn(data.getData());
            } else {
                cancel();
            }
        }
    }

    private void openDrivePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choice to documents that openInputStream can read, which
        // copyAndReturn relies on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, SUPPORTED_MIME_TYPES);
        startActivityForResult(intent, PICK_DRIVE_FILE_REQUEST_CODE);
    }

    /**
     * The copy runs off the main thread; any failure ends the screen as cancelled.
     */
    private void copyAndReturn(final Uri uri) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The target is the shared Downloads directory. The result of mkdirs is
                    // ignored; if the folder is still missing, the FileOutputStream below throws
                    // and the catch cancels the screen.
                    File external = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    external.mkdirs();
                    // Only the last segment of the provider's name is kept, so "a/b/report.pdf"
                    // becomes "report.pdf" and the copy stays directly in Downloads. A null name
                    // makes new File throw a NullPointerException, which the catch turns into a
                    // cancel.
                    String name = new File(getDisplayName(uri)).getName();
                    // An empty name or a dot entry would point at the directory itself or at its
                    // parent, so it is rejected before any file is opened.
                    if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                        throw new IllegalArgumentException("Invalid document name");
                    }
                    final File file = new File(external, name);
                    InputStream is = getContentResolver().openInputStream(uri);
                    // append is false, so an existing file with the same name is overwritten.
                    OutputStream os = new FileOutputStream(file, false);
                    try {
                        byte[] buffer = new byte[1024];
                        int n;
                        // read returns -1 at the end of the stream. A zero-length read writes
                        // nothing and the loop goes on.
                        while ((n = is.read(buffer)) > -1) {
                            os.write(buffer, 0, n);
                        }
                    } finally {
                        is.close();
                        os.close();
                    }
                    // The result is delivered on the UI thread. file is final so that this inner
                    // Runnable can capture it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent returnInf = new Intent();
                            // The caller gets a file: URI string for the copy, not the provider's
                            // content URI.
                            returnInf.putExtra("image_uri", Uri.fromFile(file).toString());
                            setResult(RESULT_OK, returnInf);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    // Every exception, including the NullPointerException and the
                    // IllegalArgumentException cases above, ends the screen through cancel.
                    Logger.e(TAG, e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancel();
                        }
                    });
                }
            }
        });
    }

    /**
     * Name the provider gives the document, or the last path segment when it gives none.
     */
    private String getDisplayName(Uri uri) {
        String name = null;
        // Only DISPLAY_NAME is projected, so it is read from column 0.
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        // The fallback is used when there is no cursor, no row or a null value. The fallback
        // itself may be null.
        return name != null ? name : uri.getLastPathSegment();
    }

    private void cancel() {
        // This is the shared exit for a declined sign-in, a declined picker and a failed copy.
        setResult(RESULT_CANCELED);
        finish();
    }
}
