/*
 * Lets the user browse a Dropbox or OneDrive account through the cloud library's CloudStorage
 * interface, download a supported document into the public Downloads directory and return its file
 * Uri to the caller. onCreate reads the "from" extra and calls the matching init method, which
 * makes a client current and lists the shown folder. updateList fetches that folder's children on
 * a worker thread, keeps folders and files with supported extensions, puts folders first and
 * installs a new adapter on the UI thread. clickItem either opens the tapped folder or downloads
 * the tapped file and shows an OK/Cancel panel, where OK returns the file's Uri. currentPath,
 * mService and files are shared by these methods, and setNewPath and onBackPressed move between
 * folders.
 */
package com.ralnovel.activities.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloudrail.si.interfaces.CloudStorage;
import com.cloudrail.si.services.Dropbox;
import com.cloudrail.si.services.OneDrive;
import com.cloudrail.si.types.CloudMetaData;
import com.ralnovel.activities.R;

import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.adapters.DriveDataAdapter;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DropboxAndOneDriveActivity extends AppCompatActivity implements DriveDataAdapter.OnAdapterInteraction {

    public static final String TAG = "DropboxAndOneDriveActivity";
    /**
     * Extensions the list will show, matched case-insensitively against the text after the last
     * dot of each name.
     */
    private static final String[] DISPLAYABLES = Constants.SUPPORTED_DOCUMENT_TYPE_LIST;
    @Bind(R.id.recyclerview_dropbox_onedrive)
    RecyclerView driveRecyclerview;
    @Bind(R.id.no_document_available)
    CardView noDocAvailCardView;
    @Bind(R.id.toolbar_text)
    SohoGothicTextView toolbarText;
    @Bind(R.id.option_container_relative)
    RelativeLayout optionContainer;
    @Bind(R.id.ok_button)
    SohoGothicButton okButton;
    @Bind(R.id.cancel_button)
    SohoGothicButton cancelButton;
    /**
     * Most recently downloaded file; the OK button returns its Uri.
     */
    private File file;
    /**
     * Latest filtered, folders-first listing; the cancel button rebuilds the adapter from it.
     */
    private List<CloudMetaData> files;
    /**
     * Media-scanner intent for the downloaded file, built after the download and sent only when OK
     * is pressed.
     */
    private Intent intent;
    private LinearLayoutManager linearLayoutManager;
    private DriveDataAdapter mDriveDataAdapter;
    /**
     * Folder being shown, with root as "/" and no trailing slash otherwise, e.g. "/Books/Drafts",
     * as built in clickItem.
     */
    private String currentPath = "/";
    /**
     * Client that all listing and download calls use; the init methods and updateList reassign it.
     */
    private CloudStorage mService;
    /**
     * Each reference holds the client last created by its init method and is replaced on every
     * init, including after a logout.
     */
    private final AtomicReference<CloudStorage> dropbox = new AtomicReference<>();
    private final AtomicReference<CloudStorage> oneDrive = new AtomicReference<>();
    private long mFileSize;
    /**
     * Value of the "from" extra; only "dropbox" and "one_drive" (any case) select a service here
     * and in logout.
     */
    private String currentService;

    /**
     * Returns the extension, not a MIME type: "notes.final.pdf" gives "pdf", and a name with no
     * dot gives null.
     */
    private String getMimeType(String url) {
        int lastPoint = url.lastIndexOf(".");

        if (lastPoint == -1)
            return null;

        // Moves past the dot so that the dot is not part of the returned text.
        lastPoint++;

        return url.substring(lastPoint);
    }

    private void initDropbox() {
        // Replaces any earlier Dropbox client, makes it current and lists currentPath, which is
        // not reset here.
        dropbox.set(new Dropbox(this, "YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET"));
        toolbarText.setText(getString(R.string.drop_box));
        mService = dropbox.get();
        updateList(mService, currentPath);
    }

    private void initOneDrive() {

        oneDrive.set(new OneDrive(this, "YOUR_ONEDRIVE_CLIENT_ID", "YOUR_ONEDRIVE_CLIENT_SECRET"));
        toolbarText.setText(getString(R.string.one_drive));
        mService = oneDrive.get();
        updateList(mService, currentPath);
    }


    /**
     * Linear, case-insensitive match; a null type from a dotless name never matches, because
     * equalsIgnoreCase returns false for null.
     */
    private boolean isDisplayable(String fileType) {
        for (String displayableType : DISPLAYABLES) {
            if (displayableType.equalsIgnoreCase(fileType)) {
                return true;
            }
        }
        return false;
    }

    private void logout() {

        // Captured before the init call below replaces mService, so the worker logs out the old
        // client and not the new one.
        final CloudStorage oldService = mService;
        // The logout call and the cookie removal run off the UI thread, while a new client for the
        // same service is created at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                oldService.logout();
                CookieManager.getInstance().removeAllCookie();
            }
        }).start();

        if (currentService.equalsIgnoreCase("dropbox")) {
            initDropbox();
        } else if (currentService.equalsIgnoreCase("one_drive")) {
            initOneDrive();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; closing both streams is left to the
     * caller.
     */
    private void pipe(InputStream is, OutputStream os) throws IOException {

        int n;
        byte[] buffer = new byte[1024];

        while ((n = is.read(buffer)) > -1)
            os.write(buffer, 0, n);
    }

    private void sendResultBack(Uri uri) {

        Intent returnInf = new Intent();
        returnInf.putExtra("image_uri", uri.toString());
        setResult(RESULT_OK, returnInf);
        finish();
    }

    /**
     * currentPath changes before the reload starts, so it already holds the new path even if the
     * listing fails.
     */
    private void setNewPath(String newPath, CloudStorage service) {
        this.currentPath = newPath;
        updateList(service, currentPath);
    }

    // sort the list to list out the folder on top of the lists
    private List<CloudMetaData> sortList(List<CloudMetaData> entries) {

        // Two lists keep the service's order within folders and within files, and null entries are
        // dropped. Example: [a.pdf, Books, b.epub, Notes] becomes [Books, Notes, a.pdf, b.epub].
        List<CloudMetaData> newEntries = new ArrayList<>();
        List<CloudMetaData> newEntries2 = new ArrayList<>();

        for (CloudMetaData cloudMetaData : entries) {

            if (cloudMetaData == null)
                continue;

            if (cloudMetaData.getFolder()) {
                newEntries.add(cloudMetaData);
            } else {
                newEntries2.add(cloudMetaData);
            }
        }
        newEntries.addAll(newEntries2);
        return newEntries;
    }

    /**
     * Shows a loading dialog, lists Path on a new thread, then publishes the result on the UI
     * thread; an exception while fetching or filtering is logged and ends the activity.
     */
    private void updateList(final CloudStorage service, final String Path) {

        // Set before the thread starts, because the worker reads the field and not the parameter.
        mService = service;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.displayProgressDialog(DropboxAndOneDriveActivity.this, getString(R.string.loading), true);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // A network call, so it runs here on the worker thread.
                    List<CloudMetaData> newEntries = mService.getChildren(Path);

                    List<CloudMetaData> filteredList = new ArrayList<>();

                    for (int i = 0; i < newEntries.size(); i++) {
                        String fileName = newEntries.get(i).getName();
                        String fileType = getMimeType(fileName);


                        // Folders always stay so the user can browse into them; files stay only
                        // when their extension is in DISPLAYABLES.
                        if (isDisplayable(fileType) || newEntries.get(i).getFolder()) {
                            filteredList.add(newEntries.get(i));
                        }
                    }

                    // Assigned on the worker and read by the UI runnable below and by the cancel
                    // button.
                    files = sortList(filteredList);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (files != null && !files.isEmpty()) {
                                noDocAvailCardView.setVisibility(View.GONE);
                                driveRecyclerview.setVisibility(View.VISIBLE);
                                // Each load builds a new adapter and layout manager instead of
                                // updating the old adapter.
                                mDriveDataAdapter = new DriveDataAdapter(DropboxAndOneDriveActivity.this, files, DropboxAndOneDriveActivity.this);
                                linearLayoutManager = new LinearLayoutManager(DropboxAndOneDriveActivity.this, LinearLayoutManager.VERTICAL, false);
                                driveRecyclerview.setLayoutManager(linearLayoutManager);
                                driveRecyclerview.setAdapter(mDriveDataAdapter);

                                // The dialog is cancelled only while the activity is not
                                // finishing, in both the filled and the empty case.
                                if (!isFinishing())
                                    DialogUtils.cancelProgressDialog();

                            } else {
                                if (!isFinishing())
                                    DialogUtils.cancelProgressDialog();
                                noDocAvailCardView.setVisibility(View.VISIBLE);
                                driveRecyclerview.setVisibility(View.GONE);
                            }
                        }
                    });

                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                    // A listing failure closes the screen without setting a result.
                    finish();
                }
            }
        }).start();
    }

    @OnClick({R.id.refresh})
    void onRefreshClick() {
        updateList(mService, currentPath);
    }

    @Override
    public void clickItem(int position, View view) {
        CardView cardView = (CardView) view;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.product_option_percent_relative_container);
        // The item is identified only by the name shown on its card, which is then resolved
        // against currentPath on a background task.
        final String name = (String) ((SohoGothicTextView) cardView.findViewById(R.id.file_folder_name)).getText();


        // Hides the OK/Cancel panel left from an earlier download before acting on the new tap.
        if (optionContainer.getVisibility() == View.VISIBLE) {
            optionContainer.setVisibility(View.GONE);
        }

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                String result;
                String currentDir = currentPath;
                // Avoids a double slash at root: "/" + "a.pdf" gives "/a.pdf", while "/Books" +
                // "a.pdf" gives "/Books/a.pdf".
                if (currentPath.equals("/")) {
                    result = currentDir + name;
                } else {
                    result = currentDir + "/" + name;
                }

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            DialogUtils.displayProgressDialog(DropboxAndOneDriveActivity.this, getString(R.string.please_wait), false);
                        }
                    });

                    // Folders are opened by calling setNewPath from this worker; updateList then
                    // starts its own UI and worker steps.
                    if (mService.getMetadata(result).getFolder()) {
                        setNewPath(result, mService);
                    } else {


                        File external = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        CloudMetaData mMetaData = mService.getMetadata(result);
                        mFileSize = mMetaData.getSize();
                        InputStream fis = mService.download(result);
                        file = new File(external, name);
                        try {
                            // false means a file of the same name in Downloads is overwritten, not
                            // appended to.
                            FileOutputStream targetFileStream = new FileOutputStream(file, false);


                            // On a copy failure the dialog is cancelled and the method returns, so
                            // the panel is never shown.
                            pipe(fis, targetFileStream);
                            fis.close();
                            targetFileStream.close();

                        } catch (Exception e) {
                            DialogUtils.cancelProgressDialog();
                            Logger.e(TAG, e.getMessage());
                            return;
                        }

                        // Built now but broadcast only when the user confirms with OK.
                        intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                optionContainer.setVisibility(View.VISIBLE);
                                DialogUtils.cancelProgressDialog();
                            }
                        });


                        // Both listeners are set again after each download; OK reads the file
                        // field, so it always returns the latest download.
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Broadcasts first so the media scanner learns of the file, then
                                // hands its Uri back to the caller.
                                sendBroadcast(intent);
                                sendResultBack(Uri.fromFile(file));
                                finish();
                            }
                        });

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Leaves the downloaded file on disk, rebuilds the list from files
                                // and hides the panel.
                                mDriveDataAdapter = new DriveDataAdapter(DropboxAndOneDriveActivity.this, files, DropboxAndOneDriveActivity.this);
                                driveRecyclerview.setAdapter(mDriveDataAdapter);
                                optionContainer.setVisibility(View.GONE);
                            }
                        });

                    }
                } catch (Exception re) {
                    DialogUtils.cancelProgressDialog();
                    Logger.e(TAG, re.getMessage());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the panel, then goes up one folder, and leaves the screen only at
        // root. Example: "/Books/Drafts" has its last slash at index 6, giving "/Books"; "/Books"
        // has it at 0, giving "/".
        if (optionContainer.getVisibility() == View.VISIBLE) {
            optionContainer.setVisibility(View.GONE);

        } else if (currentPath.equals("/"))
            super.onBackPressed();
        else {
            String newPath;
            int index = currentPath.lastIndexOf("/");
            if (index == 0) {
                newPath = "/";
            } else {
                newPath = currentPath.substring(0, index);
            }

            setNewPath(newPath, mService);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dropbox_onedrive);
        ButterKnife.bind(this);

        // Without a "from" extra currentService stays null and the user is sent to the landing
        // screen.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("from"))
            currentService = getIntent().getExtras().getString("from");

        if (currentService != null) {
            if (currentService.equalsIgnoreCase("dropbox")) {
                initDropbox();
            } else if (currentService.equalsIgnoreCase("one_drive")) {
                initOneDrive();
            }
        } else {
            Intent i = new Intent(this, LandingScreenActivity.class);
            // Brings an existing landing screen to the top and clears activities above it, instead
            // of stacking a new instance.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        }
    }

    @OnClick({R.id.logout})
    void onLogoutClicked() {

        // Only the onRetry callback logs out; onCancel does nothing and the dialog simply closes.
        DialogUtils.dialogBoxWithButton(this, getString(R.string.sure_logout), true,
                getString(R.string.no), getString(R.string.yes), false, new ProceedToRetry() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRetry() {
                        logout();
                    }
                });
    }
}
