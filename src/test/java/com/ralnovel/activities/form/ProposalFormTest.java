package com.ralnovel.activities.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.fragments.DynamicFormFragment;
import com.ralnovel.activities.fragments.proposalFormScreen.ProposalFormFragment;
import com.ralnovel.activities.fragments.reviewform.ReviewClassificationFragment;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Proposal form fill and submission on an Easy Health application: the form definition comes from the
 * backend (FormJsonJob), FormGenerationActivity builds it with the form builder, the user fills each container
 * and moves on with Next (which also queues the autosave), reaches the review screen, and the proposal is
 * submitted to easy-health/integrated/ with the entered values. A required field left empty stops the user on
 * its container with the field's message. On a C2PP form, NRI leaving dates in the order the NRI page asks for
 * also pass the final check. On an Easy Health form, the relation options follow the age in its own plan, and a
 * second form's rules read that form's own values.
 */
public class ProposalFormTest extends FormTestSupport {

    private ActivityController<FormGenerationActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
    }

    private FormGenerationActivity openForm(long applicationId) {
        return openForm(applicationId, "EAHT");
    }

    private FormGenerationActivity openForm(long applicationId, String formType) {
        Intent intent = new Intent(app(), FormGenerationActivity.class);
        intent.putExtra("ApplicationId", applicationId);
        intent.putExtra("FORM_TYPE", formType);
        controller = Robolectric.buildActivity(FormGenerationActivity.class, intent).setup();
        waitFor(() -> true);
        FormGenerationActivity activity = controller.get();
        Fragment overview = activity.getSupportFragmentManager().findFragmentByTag(ProposalFormFragment.TAG);
        assertNotNull("the proposal overview is shown first", overview);
        // The overview lists the form's sections; the first one opens the first container.
        LinearLayout sections = overview.getView().findViewById(R.id.proposal_container);
        assertTrue(sections.getChildCount() >= 2);
        sections.getChildAt(0).performClick();
        waitFor(() -> currentContainerTitle(activity) != null);
        return activity;
    }

    private static String currentContainerTitle(FormGenerationActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(DynamicFormFragment.TAG);
        if (!(f instanceof DynamicFormFragment) || f.getView() == null) {
            return null;
        }
        return ((TextView) f.getView().findViewById(R.id.container_title)).getText().toString();
    }

    private static FormElementController field(FormGenerationActivity activity, long controlId) {
        return activity.getFormElementControllersMap().get(controlId);
    }

    /** Types into a text field as the user would. */
    private static void type(FormGenerationActivity activity, long controlId, String text) {
        EditText editText = field(activity, controlId).getView().findViewById((int) controlId);
        editText.setText(text);
    }

    /** Picks an option of a list field, as its list dialog does: the option's name and code. */
    private static void pick(FormGenerationActivity activity, long controlId, String name, String code) {
        field(activity, controlId).setValue(name);
        field(activity, controlId).setValueCode(code);
    }

    private static void next(FormGenerationActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(DynamicFormFragment.TAG);
        f.getView().findViewById(R.id.form_next).performClick();
        waitFor(() -> true);
    }

    /** Fills the basic and contact pages as a user would and moves on to the work page. */
    private static void fillUpToWorkDetails(FormGenerationActivity activity) {
        field(activity, 7L).setValue("Female");
        field(activity, 6L).setValue("12-Mar-1990");
        pick(activity, 1L, "Ms.", "TITL_MS");
        type(activity, 2L, "Asha");
        type(activity, 3L, "Rao");
        type(activity, 8L, "asha.rao@example.com");
        type(activity, 9L, "9876543210");
        next(activity);
        waitFor(() -> "Contact Details".equals(currentContainerTitle(activity)));
        type(activity, 40L, "12 MG Road, Bengaluru");
        field(activity, 18L).setValue("{\"state\":\"Karnataka\",\"city\":\"Bengaluru\",\"pincode\":\"560001\"}");
        next(activity);
        waitFor(() -> "Work Details".equals(currentContainerTitle(activity)));
    }

    @Test
    public void filledFormIsSubmittedWithEnteredValues() throws Exception {
        signIn("proposal");
        downloadForms("EAHT");
        long applicationId = newEasyHealthApplication();
        FormGenerationActivity activity = openForm(applicationId);

        assertEquals("Basic Details", currentContainerTitle(activity));
        fillUpToWorkDetails(activity);
        pick(activity, 14L, "Salaried", "OCCU_SAL");
        type(activity, 93L, "900000");
        next(activity);

        // The last container leads to the review of all sections.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ReviewClassificationFragment.TAG) != null);
        assertTrue(activity.getFinalQuestionAnswered());
        // The autosave queued on each Next has reached the backend.
        waitFor(() -> applicationWith("basic_details", "firstnm", "Asha") != null);
        assertEquals("", activity.onFinalValidation());

        // Confirming the summary (the step the plan-summary screen ends with) submits the proposal.
        activity.proceedToPayFragment();
        waitFor(() -> {
            JsonObject rec = applicationWith("basic_details", "firstnm", "Asha");
            return rec != null && rec.has("app_no");
        });

        JsonObject submitted = applicationWith("basic_details", "firstnm", "Asha");
        assertEquals("EAHT", submitted.get("product_code").getAsString());
        assertTrue(submitted.get("is_finalized").getAsBoolean());
        JsonObject appData = submitted.getAsJsonObject("app_data");
        JsonObject basic = appData.getAsJsonObject("basic_details");
        assertEquals("Rao", basic.get("lastnm").getAsString());
        assertEquals("12-Mar-1990", basic.get("dob").getAsString());
        assertEquals("GEN_F", basic.get("gender").getAsString());
        assertEquals("TITL_MS", basic.get("title").getAsString());
        assertEquals("asha.rao@example.com", basic.get("email").getAsString());
        assertEquals("9876543210", basic.get("mobile").getAsString());
        assertEquals("12 MG Road, Bengaluru", appData.getAsJsonObject("contact_details").get("address_line1").getAsString());
        assertEquals("560001", appData.getAsJsonObject("contact_details").getAsJsonObject("scp").get("pincode").getAsString());
        assertEquals("OCCU_SAL", appData.getAsJsonObject("work_details").get("occupation").getAsString());
        assertEquals("900000", appData.getAsJsonObject("work_details").get("annual_income").getAsString());
        assertNotNull(EHP_PlanDetailsManager.load(app(), applicationId).getLeadNumber());
    }

    @Test
    public void requiredFieldLeftEmptyStopsOnItsContainer() throws Exception {
        signIn("required");
        downloadForms("EAHT");
        long applicationId = newEasyHealthApplication();
        FormGenerationActivity activity = openForm(applicationId);

        field(activity, 7L).setValue("Male");
        field(activity, 6L).setValue("01-Jan-1985");
        pick(activity, 1L, "Mr.", "TITL_MR");
        // First name left empty.
        type(activity, 3L, "Verma");
        type(activity, 8L, "verma@example.com");
        type(activity, 9L, "9123456780");
        next(activity);

        assertEquals("Basic Details", currentContainerTitle(activity));
        assertEquals(0, activity.getMaxContainerPositionReached());
        View firstName = field(activity, 2L).getView();
        TextInputLayout layout = firstName.findViewById(R.id.input_feild_container);
        assertEquals("Please enter first name", String.valueOf(layout.getError()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ReviewClassificationFragment.TAG));

        // A value that breaks the field's rule is stopped by the validator too.
        type(activity, 2L, "R2D2");
        next(activity);
        assertEquals("Basic Details", currentContainerTitle(activity));
        assertEquals("Please enter a valid first name", String.valueOf(layout.getError()));
        assertFalse(activity.getFinalQuestionAnswered());

        type(activity, 2L, "Rohan");
        next(activity);
        waitFor(() -> "Contact Details".equals(currentContainerTitle(activity)));
    }

    @Test
    public void nriDatesInTheOrderTheNriPageAsksPassFinalValidation() throws Exception {
        signIn("nri");
        storeProductCodes();
        // The C2PP form as the backend serves it, its NRI page also asking when the user left India (32) and
        // first left it (34).
        JsonObject form = call("GET", "api/application/get-form-json/?product_code=C2PP", null, null)
                .getAsJsonObject("response").getAsJsonObject("product_form");
        for (JsonElement container : form.getAsJsonArray("Container")) {
            if ("NRI Details".equals(container.getAsJsonObject().get("Title").getAsString())) {
                JsonArray controls = container.getAsJsonObject().getAsJsonArray("Sections").get(0).getAsJsonObject().getAsJsonArray("Controls");
                for (long id : new long[]{32L, 34L}) {
                    JsonObject date = controls.get(0).getAsJsonObject().deepCopy();
                    date.addProperty("Id", id);
                    date.addProperty("Type", "DP");
                    date.addProperty("InputType", "date");
                    date.addProperty("json_form_field", "nri_date_" + id);
                    controls.add(date);
                }
            }
        }
        Reservoir.put("C2PP", form);
        PersonalPolicyDetails plan = new PersonalPolicyDetails();
        plan.setIs_finalized(false);
        plan.setIs_cc_added(false);
        plan.setSumAssuredAmount(10000000L);
        plan.setPlan_frequency("Annual");
        FormGenerationActivity activity = openForm(PersonalPolicyDetailsManager.insertOrReplace(app(), plan), "C2PP");

        field(activity, 7L).setValue("Male");
        field(activity, 6L).setValue("01-Jan-1985");
        pick(activity, 1L, "Mr.", "TITL_MR");
        type(activity, 2L, "Ravi");
        type(activity, 3L, "Menon");
        pick(activity, 4L, "Single", "MAR_SIN");
        type(activity, 8L, "ravi.menon@example.com");
        type(activity, 9L, "9988776655");
        pick(activity, 12L, "Yes", "Y");
        next(activity);
        waitFor(() -> "Contact Details".equals(currentContainerTitle(activity)));
        type(activity, 40L, "4 Park Street, Kolkata");
        field(activity, 18L).setValue("{\"state\":\"West Bengal\",\"city\":\"Kolkata\",\"pincode\":\"700016\"}");
        next(activity);

        // The NRI page takes a first leaving date before the last one.
        waitFor(() -> "NRI Details".equals(currentContainerTitle(activity)));
        field(activity, 32L).setValue("10-Jun-2015");
        field(activity, 34L).setValue("05-Mar-2010");
        next(activity);
        waitFor(() -> "Work Details".equals(currentContainerTitle(activity)));

        // The final check stops at the first page still to fill, not at the NRI page.
        assertEquals("Work Details", activity.onFinalValidation());
    }

    @Test
    public void relationListOnAnEasyHealthFormFollowsTheMinorOfItsOwnPlan() throws Exception {
        signIn("relation");
        storeProductCodes();
        // The Easy Health form as the backend serves it, its first page also asking the proposer's gender (20007)
        // and relationship with the life assured (20006), whose options are listed by gender.
        JsonObject form = call("GET", "api/application/get-form-json/?product_code=EAHT", null, null)
                .getAsJsonObject("response").getAsJsonObject("product_form");
        JsonArray controls = form.getAsJsonArray("Container").get(0).getAsJsonObject().getAsJsonArray("Sections")
                .get(0).getAsJsonObject().getAsJsonArray("Controls");
        JsonObject gender = controls.get(5).getAsJsonObject().deepCopy();
        gender.addProperty("Id", 20007);
        gender.addProperty("json_form_field", "proposer_gender");
        JsonObject relation = controls.get(0).getAsJsonObject().deepCopy();
        relation.addProperty("Id", 20006);
        relation.addProperty("json_form_field", "relation_with_la");
        relation.add("Data", new JsonParser().parse("[{\"name\": \"Male\", \"children\": [{\"name\": \"Father\", \"code\": \"RELN_FAT\"}, "
                + "{\"name\": \"Brother\", \"code\": \"RELN_BRO\"}]}, {\"name\": \"Female\", \"children\": [{\"name\": \"Mother\", "
                + "\"code\": \"RELN_MOT\"}, {\"name\": \"Sister\", \"code\": \"RELN_SIS\"}]}]"));
        controls.add(gender);
        controls.add(relation);
        Reservoir.put("EAHT", form);
        // The plan is for a ten-year-old boy.
        long applicationId = newEasyHealthApplication();
        EHP_LifeAssuredDetail plan = EHP_PlanDetailsManager.load(app(), applicationId);
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -10);
        plan.setDob(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(born.getTime()));
        EHP_PlanDetailsManager.insertOrReplace(app(), plan);
        FormGenerationActivity activity = openForm(applicationId);

        field(activity, 7L).setValue("Male");
        field(activity, 20007L).setValue("Female");
        // Tapping the relation field rebuilds its options before its list opens.
        EditText relationField = field(activity, 20006L).getView().findViewById(20006);
        relationField.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        // A minor's relations are the fixed ones for a boy, not the form's list for the gender.
        List<String> names = new ArrayList<>();
        for (ControlDatum option : field(activity, 20006L).getOptions()) {
            names.add(option.getName());
        }
        assertEquals(Arrays.asList("Son", "Grandson", "Brother"), names);
    }

    @Test
    public void aSecondFormIsCheckedAgainstItsOwnValues() throws Exception {
        signIn("cover");
        storeProductCodes();
        // The Easy Health form as the backend serves it, its work page also asking for the life cover the user
        // already holds (95), which must stay under twenty times the annual income (93).
        JsonObject form = call("GET", "api/application/get-form-json/?product_code=EAHT", null, null)
                .getAsJsonObject("response").getAsJsonObject("product_form");
        JsonArray work = form.getAsJsonArray("Container").get(2).getAsJsonObject().getAsJsonArray("Sections")
                .get(0).getAsJsonObject().getAsJsonArray("Controls");
        JsonObject cover = work.get(1).getAsJsonObject().deepCopy();
        cover.addProperty("Id", 95);
        cover.addProperty("json_form_field", "existing_cover");
        cover.add("Validation", new JsonParser().parse("[{\"Id\": 95, \"ComparisonType\": \"LT\", \"ValueType\": \"dynamic\", "
                + "\"Value\": \"<93>*20\", \"Regex\": \"\", \"Msg\": \"Cover must stay under twenty times the income\"}]"));
        work.add(cover);
        Reservoir.put("EAHT", form);

        // A first proposal, with an income of 900000, may hold a cover of 5000000.
        FormGenerationActivity first = openForm(newEasyHealthApplication());
        fillUpToWorkDetails(first);
        pick(first, 14L, "Salaried", "OCCU_SAL");
        type(first, 93L, "900000");
        type(first, 95L, "5000000");
        next(first);
        waitFor(() -> first.getSupportFragmentManager().findFragmentByTag(ReviewClassificationFragment.TAG) != null);
        controller.pause().stop().destroy();

        // A second one, with an income of 100000, may not.
        FormGenerationActivity second = openForm(newEasyHealthApplication());
        fillUpToWorkDetails(second);
        pick(second, 14L, "Salaried", "OCCU_SAL");
        type(second, 93L, "100000");
        type(second, 95L, "5000000");
        next(second);

        assertEquals("Work Details", currentContainerTitle(second));
        TextInputLayout layout = field(second, 95L).getView().findViewById(R.id.input_feild_container);
        assertEquals("Cover must stay under twenty times the income", String.valueOf(layout.getError()));
        assertNull(second.getSupportFragmentManager().findFragmentByTag(ReviewClassificationFragment.TAG));
    }
}
