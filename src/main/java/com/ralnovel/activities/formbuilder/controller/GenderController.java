/*
 * Renders a two-choice male/female selector whose choices come from the list given to setOptions.
 * setOptions must run before createFieldView, which reads controlDataList to find the code for the
 * stored value. The click listener maps the tapped child's position to an option name and stores
 * both the name and its code. setFeildValue restyles the two choices for the selected value and
 * reports it. lockInteraction, set from the finalized flag and the control's resume flag, blocks
 * clicks and setEnable.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;

public class GenderController extends LabelledElementController{

    public static final String TAG = "GenderController";
    private RelativeLayout mRelativeLayoutContainer;
    private RelativeLayout mGenderContainer;
    /**
     * Option names in the order given, parallel to controlDataList.
     */
    private ArrayList<String> strings;
    private ArrayList<ControlDatum> controlDataList;
    private View maleView;
    private ImageView maleImageView;
    private ImageView femaleImageView;
    private View femaleView;
    private TextView mMaleText;
    private boolean isApplicationFinalized;
    /**
     * True when the application is finalized and the control does not allow resumed interaction;
     * clicks and setEnable are then ignored.
     */
    private boolean lockInteraction;

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // Clicks are dropped while locked.
            if(!lockInteraction) {
                applyClick(view.getId());
            }
        }
    };
    private TextView mFemaleText;

    public GenderController(Context context, Control control, ControllerListener viewListener, String label, boolean isApplicationFinalized, long groupId, String value) {
        super(context, control, viewListener, label, groupId, value);
        this.isApplicationFinalized = isApplicationFinalized;

    }

    /**
     * Finds the position of the clicked child in mGenderContainer. Position 0 accepts only an
     * option named male and position 1 only female, ignoring case. The code comes from the option
     * equal to a ControlDatum built from that name, and an empty code is stored as null. A
     * position whose option is absent changes nothing.
     */
    private void applyClick(int viewId ){

        String code;

        for (int i = 0; i < mGenderContainer.getChildCount(); i++) {

            if(mGenderContainer.getChildAt(i).getId() == viewId){
                for(String string : strings){
                    if(i == 0 && string.equalsIgnoreCase("male")){
                        setValue(string);
                        code = controlDataList.get(controlDataList.indexOf(new ControlDatum(string))).getCode();
                        setValueCode(code != null && !code.isEmpty() ? code : null);
                    } else if(i == 1 && string.equalsIgnoreCase("female")){
                        setValue(string);
                        code = controlDataList.get(controlDataList.indexOf(new ControlDatum(string))).getCode();
                        setValueCode(code != null && !code.isEmpty() ? code : null);
                    }
                }
            }
        }
    }

    @Override
    protected View createFieldView() {

        Logger.i(TAG, "createFieldView :" +getControl().getControlId());
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(getContext().LAYOUT_INFLATER_SERVICE);

        mRelativeLayoutContainer = (RelativeLayout) inflater.inflate(R.layout.form_gender_container, null);

        mGenderContainer = (RelativeLayout) mRelativeLayoutContainer
                .findViewById(R.id.gender_view_relative);

        // Every child of the gender container shares one listener; applyClick tells them apart by
        // id.
        for (int i = 0; i < mGenderContainer.getChildCount(); i++) {

            mGenderContainer.getChildAt(i).setOnClickListener(onClickListener);

        }

        maleView = mRelativeLayoutContainer.findViewById(R.id.gender_male_view);
        maleImageView = (ImageView) maleView.findViewById(R.id.male_image);


        femaleView = mRelativeLayoutContainer.findViewById(R.id.gender_female_view);
        femaleImageView = (ImageView) femaleView.findViewById(R.id.female_image);

        mMaleText = (TextView) mRelativeLayoutContainer.findViewById(R.id.male_text);
        mFemaleText = (TextView) mRelativeLayoutContainer.findViewById(R.id.female_text);

        TextView textView = (TextView) mRelativeLayoutContainer.findViewById(R.id.gender_info_text);
        // The heading is fixed rather than taken from the control's label, with its asterisk in
        // red.
        String label = "Gender*";
        SpannableString ss = new SpannableString(label);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        ss.setSpan(foregroundColorSpan, label.length() -1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss);

        // Enablement starts from the initial interaction flag. It is then forced off for a
        // finalized application without resume interaction.
        maleView.setEnabled(getControl().isInitialInteraction());
        femaleView.setEnabled(getControl().isInitialInteraction());

        if(!getControl().isResumeInteraction() && isApplicationFinalized){
            maleView.setEnabled(false);
            femaleView.setEnabled(false);
            lockInteraction = true;
        } else {
            lockInteraction = false;
        }

        // Restyles the choices for the stored value and reports it through notifyDataChange.
        setFeildValue(getControllerValue());

        // The code is set only when the stored value matches an option and that option's code is
        // non-empty; an empty option list skips the lookup.
        if(controlDataList.size() > 0 && controlDataList.contains(new ControlDatum(getControllerValue()))){
            String code = controlDataList.get(controlDataList.indexOf(new ControlDatum(getControllerValue()))).getCode();
            if(code != null && !code.isEmpty())
                setValueCode(code);
        }

        return mRelativeLayoutContainer;
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        return controlDataList;
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> controlDatumArrayList) {

        // A null list keeps the previous options.
        if(controlDatumArrayList == null)
            return;

        Logger.i(TAG, "setOptions for " +getControl().getControlId() + " "+controlDatumArrayList.size());
        // Fresh lists replace earlier options, so repeated calls do not accumulate entries.
        controlDataList = new ArrayList<>();
        strings = new ArrayList<>();

        for (ControlDatum controlDatum:controlDatumArrayList){
            controlDataList.add(controlDatum);
            strings.add(controlDatum.getName());
        }

        // Once the view exists, a single option is selected automatically and every choice is
        // disabled. Two or more options re-enable the choices.
        if(isViewCreated()) {
            if (strings.size() == 1) {
                setValue(strings.get(0));
                String code = controlDataList.get(0).getCode();
                if(code != null && !code.isEmpty())
                    setValueCode(code);

                for (int i = 0; i < mGenderContainer.getChildCount(); i++) {
                    mGenderContainer.getChildAt(i).setEnabled(false);
                }
            } else {
                for (int i = 0; i < mGenderContainer.getChildCount(); i++) {
                    mGenderContainer.getChildAt(i).setEnabled(true);
                }
            }
        }
    }

    @Override
    public void setEnable(boolean isEnable) {
        if(!lockInteraction) {
            Logger.i(TAG, "setEnable for " + getControl().getControlId() + " " + isEnable);
            View view = getFieldView();
            // Enables the whole field view rather than each choice separately.
            view.setEnabled(isEnable);
        }
    }

    @Override
    protected void setFeildValue(String value) {

        // Male and female set opposite images, text colours and borders. Any other value keeps the
        // current styling but is still reported below.
        if(value.equalsIgnoreCase("Male")) {
            maleImageView.setImageResource(R.drawable.man_a);
            femaleImageView.setImageResource(R.drawable.wow_ua);
            mFemaleText.setTextColor(getContext().getResources().getColor(R.color.grey));
            mMaleText.setTextColor(getContext().getResources().getColor(R.color.primary_blue));


            // setBackground exists only from API 16, so older releases use setBackgroundDrawable.
            if(Build.VERSION.SDK_INT < 16){
                maleView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.border_blue));
                femaleView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.border_grey));
            }else {
                maleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_blue));
                femaleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_grey));
            }
        }else if(value.equalsIgnoreCase("Female")) {
            maleImageView.setImageResource(R.drawable.man_ua);
            femaleImageView.setImageResource(R.drawable.wow_a);
            mFemaleText.setTextColor(getContext().getResources().getColor(R.color.primary_blue));
            mMaleText.setTextColor(getContext().getResources().getColor(R.color.grey));


            if(Build.VERSION.SDK_INT < 16){
                maleView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.border_grey));
                femaleView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.border_blue));
            }else {
                maleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_grey));
                femaleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_blue));
            }
        }

        if(value != null){
            notifyDataChange(value);
        }
    }

    @Override
    protected void setFieldLabel(String label) {

    }
}
