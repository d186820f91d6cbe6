/*
 * Shows a fixed list of six appointments in a single-column RecyclerView. The list and its adapter
 * are created with the fragment, and each onCreateView refills that same list and attaches the
 * adapter to the newly inflated view.
 */
package com.ralnovel.activities.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.ExistingAppointmentsAdapter;
import com.ralnovel.activities.models.AppointmentsModel;

import java.util.ArrayList;

public class ExistingAppointmentsFragment extends Fragment {

    View mRootView;

    /**
     * The adapter below receives this same list instance, so changes here are what it displays.
     */
    ArrayList<AppointmentsModel> myAppointments = new ArrayList<>();
    /**
     * Field initializers run in order, so myAppointments exists before the adapter is constructed
     * with it.
     */
    ExistingAppointmentsAdapter mExistingAppointmentsAdapter = new ExistingAppointmentsAdapter(myAppointments);
    /**
     * Must run after mRootView is inflated, because it looks up the RecyclerView there.
     */
    public void initLayoutList() {

        AppointmentsModel appointmentsModel = new AppointmentsModel("16/04/2001", "11:25PM", ">");
        AppointmentsModel appointmentsModel1 = new AppointmentsModel("05/07/2003", "10:25AM", ">");
        AppointmentsModel appointmentsModel2 = new AppointmentsModel("19/10/2010", "02:25PM", ">");
        AppointmentsModel appointmentsModel3 = new AppointmentsModel("23/03/2019", "09:25AM", ">");
        AppointmentsModel appointmentsModel4 = new AppointmentsModel("09/12/2011", "07:25PM", ">");
        AppointmentsModel appointmentsModel5 = new AppointmentsModel("07/11/2014", "05:25AM", ">");

        // Clearing first keeps repeated onCreateView calls from stacking duplicates; the list
        // always ends with exactly the six entries built above.
        myAppointments.clear();
        myAppointments.add(appointmentsModel);
        myAppointments.add(appointmentsModel1);
        myAppointments.add(appointmentsModel2);
        myAppointments.add(appointmentsModel3);
        myAppointments.add(appointmentsModel4);
        myAppointments.add(appointmentsModel5);

        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.appointments_recycler_view);
        // One span, orientation 1 (vertical) and no reversal, so the grid lays out as a plain
        // vertical list.
        GridLayoutManager mManager = new GridLayoutManager(getActivity(), 1, 1, false);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(mExistingAppointmentsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_existing_appointments, container, false);
        initLayoutList();

        return mRootView;
    }

}
