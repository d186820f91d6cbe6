/*
 * Shows a Base64-encoded document and can save a copy to the shared Downloads folder. onCreate
 * takes the file name and extension from the arguments and the Base64 text from ViewDocSingleton.
 * onCreateView then checks storage permission, and once it is granted, viewDoc writes the decoded
 * bytes to a temporary file. It shows them with PDFView for pdf, or as a down-sampled bitmap for
 * jpg, jpeg, png, tif and tiff. Without permission, both storage permissions are requested and a
 * message linking to the app's settings appears; onResume re-checks after that link is used.
 */
package com.ralnovel.activities.fragments.evault;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.DocumentCreator;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.ViewDocSingleton;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

public class ViewDocumentFragment extends Fragment {

    public static final String TAG = ViewDocumentFragment.class.getSimpleName();
    /**
     * Display name from the file_name argument; used as the toolbar title, the temporary file name
     * and the prefix of saved copies.
     */
    private String fileName;
    /**
     * Document content as Base64 text, copied from ViewDocSingleton in onCreate; viewDoc and
     * downloadDocument both decode it.
     */
    private String base64DocumentString;
    /**
     * Extension from the extension argument; viewDoc matches it case-insensitively to pick a
     * renderer, and saved copies end with it.
     */
    private String fileExtension;
    private OnFragmentInteractionListener mListener;
    private File documentFile = null;
    /**
     * Set when the settings link is tapped, so the next onResume re-runs the permission check once
     * and clears it.
     */
    private boolean isSettingPageOpened = false;

    /**
     * Request codes tell onRequestPermissionsResult whether to only show the document or also save
     * it once permission is granted.
     */
    private static final int REQUEST_CODE_EXTERNAL_STORAGE_VIEW_PURPOSE = 42042;
    private static final int REQUEST_CODE_EXTERNAL_STORAGE_DOWNLOAD_PURPOSE = 420456;

    @Bind(R.id.pdf_view)
    PDFView documentView;

    @Bind(R.id.zoom_imageview)
    ImageView mImageView;

    @Bind(R.id.error_text_message)
    TextView errorTextView;

    public ViewDocumentFragment() {
        // Required empty public constructor
    }

    /**
     * Doubles the sample size while half the height and half the width, each divided by it, still
     * exceed the targets. Example: for 2000 x 3000 with a 400 x 400 target, the halves are 1000
     * and 1500; at 4, 1500 / 4 = 375 is no longer above 400, so 4 is returned. If neither
     * dimension exceeds the target, the result stays 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Builds fileName_hour-minute-second.extension without zero padding, using the 12-hour HOUR
     * field; at 14:05:09, policy and pdf give policy_2-5-9.pdf. Two saves within the same second
     * get the same name, and the later write replaces the earlier file.
     */
    private String createUniqueFileName() {
        Calendar calendar = Calendar.getInstance();

        String fileNameSuffix = Integer.toString(calendar.get(Calendar.HOUR)) +
                "-" + calendar.get(Calendar.MINUTE) +
                "-" + calendar.get(Calendar.SECOND);

        return fileName + "_" + fileNameSuffix + "." + fileExtension;
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, only reads the image size into
     * options, and the second decodes pixels at the sample size from calculateInSampleSize.
     * Returns null when BitmapFactory cannot read the bytes as an image.
     */
    public static Bitmap decodeSampledBitmapFromResource(byte[] bitmapBytes, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
    }

    /**
     * Same two-pass down-sampling as decodeSampledBitmapFromResource, but decoding a TIFF file
     * through TiffBitmapFactory. inDirectoryNumber 0 selects the first image in the file, and the
     * sample-size loop repeats calculateInSampleSize inline.
     */
    public static Bitmap decodeSampledBitmapFromTiffResource(File bitmapBytes, int reqWidth, int reqHeight) {

        final TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int preDirnumber = options.inDirectoryNumber = 0;
        TiffBitmapFactory.decodeFile(bitmapBytes, options);
        int curDirNum = options.outCurDirectoryNumber;


        int width = options.outWidth;
        int height = options.outHeight;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        return TiffBitmapFactory.decodeFile(bitmapBytes, options);
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Turns the permission message into a link whose ClickableSpan opens this app's system
     * settings page, without the default underline and coloured primary_blue.
     */
    private void setErrorFunctionality() {
        String error = getResources().getString(R.string.view_document_within_hdfc_app_error);
        SpannableString spannableString = new SpannableString(error);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                // Lets onResume know to check permissions again when the user returns from
                // settings.
                isSettingPageOpened = true;
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            }
        };

        // The span runs from Open Setting to the end, so the message resource must contain that
        // phrase; otherwise indexOf returns -1 and setSpan rejects the negative start.
        spannableString.setSpan(clickableSpan, error.indexOf("Open Setting"), error.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        errorTextView.setHighlightColor(Color.TRANSPARENT);
        errorTextView.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link does
        // nothing.
        errorTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both read and write permission must already be granted before viewDoc or downloadDocument
     * runs; the flag picks which one. Below API 23, declared permissions are granted at install,
     * so the first branch runs.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermissionForExternalStorage(boolean isViewpurpose) {
        int readCheckStatus = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeCheckStatus = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readCheckStatus == PackageManager.PERMISSION_GRANTED &&
                writeCheckStatus == PackageManager.PERMISSION_GRANTED) {
            errorTextView.setVisibility(View.GONE);
            if (isViewpurpose)
                viewDoc();
            else
                downloadDocument();
        } else {
            // requestPermissions returns at once, and the answer arrives later in
            // onRequestPermissionsResult, so the message below shows while the system dialog is
            // up.
            if (isViewpurpose)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_EXTERNAL_STORAGE_VIEW_PURPOSE);
            else
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_EXTERNAL_STORAGE_DOWNLOAD_PURPOSE);
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(getString(R.string.view_document_within_hdfc_app_error));
            setErrorFunctionality();
        }
    }


    /**
     * Shows a waiting message, then writes the decoded content to a new file in the public
     * Downloads directory and hands it to DocumentCreator.showNotification. When external storage
     * is not mounted, nothing is written. Any exception, including invalid Base64 or a failed
     * write, is only logged.
     */
    public void downloadDocument()
    {

        DialogUtils.displayMessage(getActivity(),getActivity().getString(R.string.downloading_document_please_wait));
        try {
            File downloadedDocument;
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED))
            {
                File dir = new File(Environment.getExternalStorageDirectory(),  Environment.DIRECTORY_DOWNLOADS);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                downloadedDocument = new File(dir, createUniqueFileName());
                FileOutputStream fos = new FileOutputStream(downloadedDocument);
                fos.write(Base64.decode(base64DocumentString, Base64.DEFAULT));
                fos.flush();
                fos.close();
                DocumentCreator.showNotification(getActivity(), downloadedDocument.getName(), downloadedDocument,fileExtension);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * On API 23 and above the Context overload assigns the listener, so the version check keeps
     * this overload from doing it as well.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The cast to Activity sits outside the try, so a non-Activity context throws a plain
     * ClassCastException. A host that does not implement OnFragmentInteractionListener gets one
     * naming the requirement.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The content is read only when arguments exist and the stored string is neither null nor
     * empty; otherwise base64DocumentString stays null and viewDoc later shows the error text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("file_name")) {
                fileName = getArguments().getString("file_name");
            }
            if (!TextUtils.isEmpty(ViewDocSingleton.getInstance().getDocumentString())) {
                base64DocumentString = ViewDocSingleton.getInstance().getDocumentString();
            }

            if (getArguments().containsKey("extension")) {
                fileExtension = getArguments().getString("extension");
            }
        }
    }

    /**
     * Views are bound before the permission check because that check updates errorTextView and may
     * call viewDoc, which draws into the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_document, container, false);
        ButterKnife.bind(this, view);
        checkPermissionForExternalStorage(true);
        return view;
    }

    /**
     * Removes the temporary copy made by viewDoc, if any; copies saved to Downloads are kept.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (documentFile != null) {
            documentFile.delete();
        }
        mListener = null;
    }

    /**
     * Maps the request code back to the pending action. Only grantResults[0], the read permission
     * requested first, is checked. An empty array, from a cancelled request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_EXTERNAL_STORAGE_VIEW_PURPOSE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewDoc();
                } else {
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case REQUEST_CODE_EXTERNAL_STORAGE_DOWNLOAD_PURPOSE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a grant for saving, the document is rendered and then written to
                    // Downloads.
                    viewDoc();
                    downloadDocument();
                } else {
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Re-checks permission only when returning from the settings link, then sets the toolbar title
     * and shows the download icon on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isSettingPageOpened) {
            isSettingPageOpened = false;
            checkPermissionForExternalStorage(true);
        }
        mListener.onToolbarText(fileName);
        mListener.showDownloadIconInToolBar(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        mListener.showDownloadIconInToolBar(false);
    }

    /**
     * Writes the decoded content to a temporary file, then picks a renderer from the extension.
     * jpg, jpeg and png decode from the in-memory bytes, while tif and tiff decode from the file
     * that TiffBitmapFactory reads. Other extensions show an error text and a one-button dialog.
     * Failures, including a null extension or null content, land in the catch and show the error
     * text.
     */
    void viewDoc() {
        try {
            FileOutputStream fileOutputStream;
            if (isExternalStorageWritable()) {
                File cacheDir = getActivity().getExternalCacheDir();
                documentFile = new File(cacheDir, fileName);
                fileOutputStream = new FileOutputStream(documentFile);
            } else {
                // openFileOutput writes under getFilesDir() with the same name, so documentFile
                // names the file actually written and onDetach can delete it.
                documentFile = new File(getActivity().getFilesDir(), fileName);
                fileOutputStream = getActivity().openFileOutput(fileName, Context.MODE_PRIVATE);
            }
            byte[] imageData = Base64.decode(base64DocumentString, Base64.DEFAULT);
            fileOutputStream.write(imageData);
            fileOutputStream.flush();
            fileOutputStream.close();

            // please_wait stays visible until PDFView reports loadComplete; pages start at 0 and
            // scroll vertically.
            if (fileExtension.equalsIgnoreCase("pdf")) {
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(getString(R.string.please_wait));
                documentView.fromFile(documentFile)
                        .defaultPage(0)
                        .showMinimap(false)
                        .enableSwipe(true)
                        .swipeVertical(true)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                errorTextView.setVisibility(View.GONE);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {

                            }
                        })
                        .load();
            } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg")
                    || fileExtension.equalsIgnoreCase("png")) {
                errorTextView.setVisibility(View.GONE);
                mImageView.setImageBitmap(decodeSampledBitmapFromResource(imageData, 400, 400));
            } else if (fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                errorTextView.setVisibility(View.GONE);
                mImageView.setImageBitmap(decodeSampledBitmapFromTiffResource(documentFile, 400, 400));
            } else {
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(getString(R.string.error_while_opening_document));
                DialogUtils.dialogBoxWithButton(getActivity(), getString(R.string.invalid_extension), false,
                        getString(R.string.okay), false, new ProceedToRetry() {
                            @Override
                            public void onRetry() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } catch (Exception e) {
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(getString(R.string.error_while_opening_document));
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Callbacks the host activity must provide: a download icon toggled in onResume and onStop,
     * and a toolbar title set to fileName on each resume.
     */
    public interface OnFragmentInteractionListener {
        void showDownloadIconInToolBar(boolean isVisible);

        void onToolbarText(String title);
    }
}
