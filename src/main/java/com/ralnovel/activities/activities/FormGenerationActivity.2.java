package com.ralnovel.activities.activities;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.fragments.C2PPAccountDetailsFragment;
import com.ralnovel.activities.fragments.C2p3dPaymentSummaryFragment;
import com.ralnovel.activities.fragments.ComboMedicalQuestionFragment;
import com.ralnovel.activities.fragments.DynamicFormFragment;
import com.ralnovel.activities.fragments.DynamicFormFragmentViewMode;
import com.ralnovel.activities.fragments.applicationmanager.Documents.EVaultDocumentListFragment;
import com.ralnovel.activities.fragments.c2r.C2R_ConfirmProposalFirstFragment;
import com.ralnovel.activities.fragments.c2r.C2R_ConfirmProposalSecondFragment;
import com.ralnovel.activities.fragments.cancerCare.nomineeDetails.NomieeDetailsFragment;
import com.ralnovel.activities.fragments.ccFragments.CancerCarePaymentConfirmationFragment;
import com.ralnovel.activities.fragments.ccFragments.MedicalQuestionaireFragment;
import com.ralnovel.activities.fragments.easyHealth.EasyHealthPlanSummaryFragment;
import com.ralnovel.activities.fragments.evault.ViewDocumentFragment;
import com.ralnovel.activities.fragments.proposalFormScreen.ProposalFormFragment;
import com.ralnovel.activities.fragments.reviewform.ReviewClassificationFragment;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the interaction interfaces of many fragments and views, so this activity can be
 * passed to them as their listener.
 */
public class FormGenerationActivity extends HdfcBaseActivity implements CustomProgressBar.OnProgressLabelInteractionListener, DocumentSubTypesView.DocSubTypeInteractionListener, EvaultClickInterface, DocumentTypeInterface, DocumentTypesView.DocumentTypeViewInteractionListener, MedicalQuestionsFragment.OnFragmentInteraction, NomineeDetailsFragmentC2P3D.OnFragmentInteractionListener, C2PPAccountDetailsFragment.OnFragmentInteractionListener, C2p3dPaymentSummaryFragment.OnFragmentInteractionListener, ComboMedicalQuestionFragment.OnFragmentInteraction, DynamicFormFragment.OnFragmentInteraction, DynamicFormFragmentViewMode.OnFragmentInteraction, EVaultDocumentListFragment.OnFragmentInteractionListener, C2R_ConfirmProposalFirstFragment.OnFragmentInteractionListener, C2R_ConfirmProposalSecondFragment.OnFragmentInteractionListener, NomieeDetailsFragment.OnFragmentInteractionListener, CancerCarePaymentConfirmationFragment.OnFragmentInteractionListener, MedicalQuestionaireFragment.OnFragmentInteraction, EasyHealthPlanSummaryFragment.OnFragmentInteractionListener, ViewDocumentFragment.OnFragmentInteractionListener, ProposalFormFragment.OnFragmentInteractionListener, ReviewClassificationFragment.OnFragmentInteractionListener {

    /**
     * Form definition whose containers, sections and controls are walked by id when analytics
     * events are built.
     */
    private FormBuilderModel.ProductForm mFormBuilderModel;
    /**
     * Keys are boxed Long, so lookups must use long literals such as 12l. An int literal boxes to
     * Integer, and get then returns null.
     */
    private HashMap<Long, FormElementController> mformElementControllersMap;
    /**
     * One map is reused for every event. Each branch clears it before filling it, so the instance
     * passed to trackEvent is emptied and refilled on the next call.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Sends analytics events with the values of the container at the given index,
     * chosen by the form key and the container title.
     */
    private void captureZineOneAnalyticsEvent(int index) {

        // Form keys and container titles are matched case-insensitively. getFormKey must not
        // return null, and index must be a valid position in the container list, or these calls
        // throw.
        if (getFormKey().equalsIgnoreCase("C2PP")) {
            if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Basic Details")) {
                map.clear();
                // Walks every section and control of the container. A control id that appears
                // twice puts the same key again with the same value.
                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        // The value is read from the controller map, not from the control. The
                        // loop only confirms that control 12 is in this container.
                        // mformElementControllersMap must hold an entry for every id found here,
                        // or get returns null and getControllerValue throws.
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(12l))
                            map.put("Are you an NRI", mformElementControllersMap.get(12l).getControllerValue());
                    }
                }
                // Sent even when no matching control was found, in which case the map is empty.
                AnalyticManager.trackEvent("Basic Details", map);
            } else if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Demat Details")) {
                map.clear();
                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(137l))
                            map.put("Do you have existing E-insurance Demat Account", mformElementControllersMap.get(137l).getControllerValue());
                    }
                }
                AnalyticManager.trackEvent("Demat Details", map);

            } else if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Professional Details")) {
                map.clear();
                // AppsFlyer gets its own map with different keys for the same two controls: 84 as
                // Profession and 93 as Salary.
                Map<String, Object> params = new HashMap<>();
                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(84l)) {
                            map.put("Present Occupation", mformElementControllersMap.get(84l).getControllerValue());
                            params.put("Profession", mformElementControllersMap.get(84l).getControllerValue());
                        }
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(93l)) {
                            map.put("Yearly Income", mformElementControllersMap.get(93l).getControllerValue());
                            params.put("Salary", mformElementControllersMap.get(93l).getControllerValue());
                        }
                    }
                }

                AnalyticManager.trackEvent("Professional Details", map);
                // Fires after the analytics event. params is empty if neither control is in this
                // container.
                AppsFlyerEvents.trackEvent(this, "af_occupation", params);
            } else if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Fund Details")) {
                map.clear();
                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        // Controls 76 to 82 fill the per-source percentage keys and 83 fills the
                        // total. Keys for controls absent from this container are left out.
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(76l))
                            map.put("Salary(%)", mformElementControllersMap.get(76l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(77l))
                            map.put("Business(%)", mformElementControllersMap.get(77l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(78l))
                            map.put("House Property(%)", mformElementControllersMap.get(78l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(79l))
                            map.put("Capital Gains(%)", mformElementControllersMap.get(79l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(80l))
                            map.put("Investments(%)", mformElementControllersMap.get(80l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(81l))
                            map.put("Agriculture(%)", mformElementControllersMap.get(81l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(82l))
                            map.put("Others(%)", mformElementControllersMap.get(82l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(83l))
                            map.put("Your Total Percentage", mformElementControllersMap.get(83l).getControllerValue());

                    }
                }
                AnalyticManager.trackEvent("Fund Details", map);
            }
        }
        // These are separate ifs, not else-if. The three keys differ, so while the form key stays
        // the same only one block runs.
        if (getFormKey().equalsIgnoreCase("C2I")) {
            // Unlike the C2PP and CC branches, the map is cleared before the title is checked, so
            // it is emptied even for titles that send no event.
            map.clear();
            if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Basic Details")) {
                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(12l))
                            map.put("Are you an NRI", mformElementControllersMap.get(12l).getControllerValue());
                    }
                }

                // Same control as the C2PP Basic Details branch, but the event is named Personal
                // Details Basic Details.
                AnalyticManager.trackEvent("Personal Details Basic Details", map);
            } else if (!getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Demat Details")) {
                if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Professional Details")) {
                    map.clear();
                    Map<String, Object> params = new HashMap<>();
                    for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                        for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                            if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(84l)) {
                                map.put("Present Occupation", mformElementControllersMap.get(84l).getControllerValue());
                                params.put("Profession", mformElementControllersMap.get(84l).getControllerValue());
                            }
                            if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(93l)) {
                                map.put("Yearly Income", mformElementControllersMap.get(93l).getControllerValue());
                                params.put("Salary", mformElementControllersMap.get(93l).getControllerValue());
                            }
                        }
                    }

                    AnalyticManager.trackEvent("Personal Details Professional Details", map);
                    AppsFlyerEvents.trackEvent(this, "af_occupation", params);
                }
            } else {
                map.clear();

                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(137l))
                            map.put("Do you have existing E-insurance Demat Account", mformElementControllersMap.get(137l).getControllerValue());
                    }
                }
                // Named Demat here, while the C2PP branch sends Demat Details for the same
                // control.
                AnalyticManager.trackEvent("Demat", map);
            }
        }
        if (getFormKey().equalsIgnoreCase("CC")) {
            if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Basic Details")) {
                map.clear();
                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(2l))
                            map.put("First Name DF CC", mformElementControllersMap.get(2l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(4l))
                            map.put("Marital Status DF CC", mformElementControllersMap.get(4l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(7l))
                            map.put("Gender DF CC", mformElementControllersMap.get(7l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(9l))
                            map.put("Mobile Number DF CC", mformElementControllersMap.get(9l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(6l))
                            map.put("Date of birth DF CC", mformElementControllersMap.get(6l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(8l))
                            map.put("email id DF CC", mformElementControllersMap.get(8l).getControllerValue());
                    }
                }
                AnalyticManager.trackEvent("Cancer Care Personal Details", map);

            } else if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Contact Details")) {
                map.clear();
                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(18l)) {
                            // The address control holds a JSON object with state and city
                            String add = mformElementControllersMap.get(18l).getControllerValue();
                            // The address string is parsed twice, once to check its shape and once
                            // to read it. Both parses see the same input.
                            JsonParser jsonParser = new JsonParser();
                            // Gson throws on malformed JSON. A value that parses to an array, a
                            // primitive or null is skipped here, so state and city are left out.
                            if (jsonParser.parse(add).isJsonObject()) {
                                JsonObject jsonObject = jsonParser.parse(add).getAsJsonObject();
                                // State and city are added only when present and non-empty, so the
                                // event may carry just the country.
                                if (jsonObject.has("state") && jsonObject.get("state").getAsString() != null && !jsonObject.get("state").getAsString().isEmpty()) {
                                    String state = jsonObject.get("state").getAsString();
                                    map.put("State DF CC", state);
                                }
                                if (jsonObject.has("city") && jsonObject.get("city").getAsString() != null && !jsonObject.get("city").getAsString().isEmpty()) {
                                    String city = jsonObject.get("city").getAsString();
                                    map.put("City DF CC", city);
                                }
                            }


                        }
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(20l))
                            map.put("Country DF CC", mformElementControllersMap.get(20l).getControllerValue());
                    }
                }
                AnalyticManager.trackEvent("Cancer Care Contact Details", map);

            } else if (getFormBuilderModel().getContainer().get(index).getTitle().equalsIgnoreCase("Professional Details")) {
                map.clear();
                // Designation (91) goes only to the analytics map. The AppsFlyer params carry
                // profession and salary, as in the other forms.
                Map<String, Object> params = new HashMap<>();
                for (Integer i = 0; i < mFormBuilderModel.getContainer().get(index).getSections().size(); i++) {
                    for (Integer j = 0; j < mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().size(); j++) {
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(84l)) {
                            // Keys in this branch end in CC, unlike the C2PP and C2I keys for the
                            // same controls.
                            map.put("Present Occupation CC", mformElementControllersMap.get(84l).getControllerValue());
                            params.put("Profession", mformElementControllersMap.get(84l).getControllerValue());
                        }
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(91l))
                            map.put("Designation CC", mformElementControllersMap.get(91l).getControllerValue());
                        if (mFormBuilderModel.getContainer().get(index).getSections().get(i).getControls().get(j).getControlId().equals(93l)) {
                            map.put("Yearly Income CC", mformElementControllersMap.get(93l).getControllerValue());
                            params.put("Salary", mformElementControllersMap.get(93l).getControllerValue());
                        }

                    }
                }
                AnalyticManager.trackEvent("Cancer Care Professional Details", map);
                AppsFlyerEvents.trackEvent(this, "af_occupation", params);
            }
        }
    }

}
