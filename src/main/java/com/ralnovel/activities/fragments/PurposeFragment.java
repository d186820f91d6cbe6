/*
 * Shows two single-row, sideways-scrolling lists of fixed choice labels, and tapping an item in
 * either list copies its label into animTextView. onCreateView inflates the layout and fills both
 * lists. It then attaches adapters and touch listeners through initLayoutList, and only after that
 * binds animTextView with ButterKnife.
 */
package com.ralnovel.activities.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.PurposeAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.models.ChoicesModel;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class PurposeFragment extends Fragment {
    /**
     * Root of the inflated layout, kept so initLayoutList can find both recycler views.
     */
    View mRootView;
    @Bind(R.id.anim_text_view)
    TextView animTextView;
    /**
     * Each adapter wraps one of the two lists below, and its click handler uses it to turn a
     * tapped position into a choice.
     */
    PurposeAdapter mPurposeAdapter;
    PurposeAdapter mPurposeAdapter2;
    ArrayList<ChoicesModel> choicesList = new ArrayList<>();
    ArrayList<ChoicesModel> choicesList2 = new ArrayList<>();

    public PurposeFragment() {
        // Required empty public constructor
    }

    /**
     * Reads mRootView, so it must be called after inflation. The lists live as long as the
     * fragment instance, so they are cleared before the items are added on each view creation.
     */
    public void initLayoutList(){
        choicesList.clear();
        choicesList2.clear();
        choicesList.add(new ChoicesModel("Henery"));
        choicesList.add(new ChoicesModel("Bonny"));
        choicesList.add(new ChoicesModel("Jepe"));
        choicesList.add(new ChoicesModel("Pichai"));
        choicesList.add(new ChoicesModel("James"));
        choicesList.add(new ChoicesModel("Kumar"));
        choicesList.add(new ChoicesModel("Salman"));

        choicesList2.add(new ChoicesModel("DeadPool"));
        choicesList2.add(new ChoicesModel("Caesar!"));
        choicesList2.add(new ChoicesModel("Kung"));
        choicesList2.add(new ChoicesModel("Batman"));
        choicesList2.add(new ChoicesModel("Choice"));
        choicesList2.add(new ChoicesModel("Hello"));
        choicesList2.add(new ChoicesModel("Nice"));

        RecyclerView mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view1);
        mPurposeAdapter = new PurposeAdapter(choicesList);
        // A GridLayoutManager with span count 1 and horizontal orientation places every item in
        // one row that scrolls sideways.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1,GridLayoutManager.HORIZONTAL,false));
        RecyclerView mRecyclerView2 = (RecyclerView) mRootView.findViewById(R.id.recycler_view2);
        mPurposeAdapter2 = new PurposeAdapter(choicesList2);
        mRecyclerView2.setLayoutManager(new GridLayoutManager(getActivity(),1,GridLayoutManager.HORIZONTAL,false));
        mRecyclerView.setAdapter(mPurposeAdapter);
        mRecyclerView2.setAdapter(mPurposeAdapter2);
        // The reported position indexes the tapped list's adapter, so this handler must use
        // mPurposeAdapter and the second one mPurposeAdapter2. Swapping them would show a label
        // from the other list.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                animTextView.setText(mPurposeAdapter.getChoice(position).getItem());
            }
        }));

        mRecyclerView2.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                animTextView.setText(mPurposeAdapter2.getChoice(position).getItem());
            }
        }));
    }

    /**
     * Only defers to the superclass; no arguments are read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        mRootView = inflater.inflate(R.layout.fragment_purpose, container, false);
        initLayoutList();
        // Binding after initLayoutList still works because animTextView is first read inside a
        // click callback, which cannot fire before this view is returned and shown.
        ButterKnife.bind(this,mRootView);
        return mRootView;
    }
}
