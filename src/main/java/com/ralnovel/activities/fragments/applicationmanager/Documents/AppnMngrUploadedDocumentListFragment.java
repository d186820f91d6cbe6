/*
 * Shows the file names already uploaded for one document, along with the document's name and type,
 * in a vertical list. newInstance packs the application id, the upload list, the name and the type
 * into the arguments. onCreate unpacks them and copies each file name into fileNameList.
 * onCreateView then binds the views, sets the host toolbar title and calls setData, which hands
 * that name list to the adapter. The host activity must implement OnFragmentInteractionListener,
 * and the Done button leaves by popping the back stack twice.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.AppnMngrUploadedFileAdapter;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link AppnMngrUploadedDocumentListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link AppnMngrUploadedDocumentListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AppnMngrUploadedDocumentListFragment extends Fragment {
    public static final String TAG = "AppnMngrUploadedDocumentListFragment";
    @Bind(R.id.saved_image_recyclerview_app_mngr)
    RecyclerView savedFileRecyclerView;
    @Bind(R.id.document_name_text)
    SohoGothicTextView documentName;
    @Bind(R.id.document_type_text)
    SohoGothicTextView documentType;
    private OnFragmentInteractionListener mListener;
    /**
     * Starts as an empty list so that the loop in onCreate runs zero times when the fragment has
     * no arguments.
     */
    private ArrayList<DocumentUploadAppnMngr.UploadedDocumentList> uploadedDocumentFileList = new ArrayList<>();
    private AppnMngrUploadedFileAdapter appnMngrUploadedFileAdapter;
    private String mDocumentName;
    private String mDocumentType;
    private String mApplicationId;
    private View mRootView;
    private Context mContext;
    /**
     * File names in the same order as the uploaded list; this list is what the adapter displays.
     */
    ArrayList<String> fileNameList = new ArrayList<>();

    public AppnMngrUploadedDocumentListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static AppnMngrUploadedDocumentListFragment newInstance(String applicationId,
                                                                   ArrayList<DocumentUploadAppnMngr.UploadedDocumentList> uploadedDocumentFileList,
                                                                   String documentName,
                                                                   String documentType) {
        AppnMngrUploadedDocumentListFragment fragment = new AppnMngrUploadedDocumentListFragment();
        Bundle args = new Bundle();
        args.putString("ApplicationId", applicationId);
        args.putParcelableArrayList("uploaded_documents_list", uploadedDocumentFileList);
        args.putString("document_name", documentName);
        args.putString("document_type", documentType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This needs the fields bound by ButterKnife, so it may run only after ButterKnife.bind in
     * onCreateView.
     */
    private void setData() {
        documentName.setText(mDocumentName);
        documentType.setText(mDocumentType);
        appnMngrUploadedFileAdapter = new AppnMngrUploadedFileAdapter(getActivity(), fileNameList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        savedFileRecyclerView.setLayoutManager(linearLayoutManager);
        savedFileRecyclerView.setAdapter(appnMngrUploadedFileAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and up the Context overload below already calls onAttachToContext, so this
        // check keeps it from running a second time there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        mContext = context;
        // The host must be an Activity that implements the listener; otherwise the cast fails with
        // a message that names the activity.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument keys must match the ones written in newInstance.
        if (getArguments() != null) {
            uploadedDocumentFileList = getArguments().getParcelableArrayList("uploaded_documents_list");
            mDocumentName = getArguments().getString("document_name");
            mApplicationId = getArguments().getString("ApplicationId");
            mDocumentType = getArguments().getString("document_type");
        }
        // Builds the display list of names; with two uploads, say a.pdf and b.jpg, fileNameList
        // becomes [a.pdf, b.jpg].
        for (DocumentUploadAppnMngr.UploadedDocumentList document : uploadedDocumentFileList) {
            fileNameList.add(document.getFileName());
        }
        // Records in shared preferences that the document list has been shown.
        SharedPreferenceUtils.getInstance(getActivity()).setDocumentListStatusUpdate(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_appn_mngr_verified_document_list, container, false);
        ButterKnife.bind(this, mRootView);
        // This relies on mListener having been set in onAttachToContext, which happens before the
        // view is created.
        mListener.onToolbarText(getString(R.string.document1));
        setData();
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity once the fragment is detached.
        mListener = null;
    }

    @OnClick(R.id.save_btn)
    void onDoneClick() {
        // Each call queues one pop, so both this fragment and the entry beneath it on the back
        // stack are removed.
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the title the host should show in its toolbar.
         */
        public void onToolbarText(String title);
    }

}
