/*
 * Shows a read-only text field whose value is picked from a single-choice list dialog. setOptions
 * fills two parallel lists, the option records and their names, which share one index. Touching
 * the field opens the dialog with those names, and the selection callback stores the chosen name
 * and its code through that shared index. createFieldView inflates and binds the layout, then sets
 * up the label, any stored value and the enabled state. Focus changes swap the header and hint
 * between two styled labels. Some control ids also post EventBus events when an option is selected
 * or the text changes.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.Utilities;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.models.RemoveErrorMessage;
import com.ralnovel.activities.models.YearlyIncomeModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PopupSelectController extends LabelledElementController implements View.OnFocusChangeListener, View.OnTouchListener {
    public static final String TAG = "PopupSelectController";


    private EditText editText;
    /**
     * focusInviewLabel is the whole label in the accent colour, shown in the header while focused.
     * focusOutviewLabel is the label with its last character red when it contains "*", used as
     * hint and header while unfocused. Both stay null when the control label is empty.
     */
    private CharSequence focusInviewLabel, focusOutviewLabel;

    /**
     * Set in createFieldView when the application is finalized and the control does not allow
     * resume interaction; while true, setEnable does nothing.
     */
    private boolean lockInteraction;


    @Bind(R.id.input_feild_container)
    TextInputLayout textInputLayout;

    @Bind(R.id.form_popup_icon)
    FontIconView popUpIcon;

    @Bind(R.id.input_feild_header)
    TextView inputLayoutHeader;

    /**
     * Option names in the same order as controlDataList, so one dialog position indexes both
     * lists.
     */
    private ArrayList<String> strings;

    private ArrayList<ControlDatum> controlDataList;
    private Context mContext;
    private boolean isApplicationFinalized;

    /**
     * which is the position in strings, and it is also used to index controlDataList. A missing or
     * empty code is stored as null, so it replaces any earlier code. Only for control id 100055 is
     * the chosen datum's info posted for prefill. The dialog is dismissed here before returning
     * true.
     */
    private MaterialDialog.ListCallbackSingleChoice callbackSingleChoice = new MaterialDialog.ListCallbackSingleChoice() {
        @Override
        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            Logger.i(TAG, "onSelection " + which);
            setValue(strings.get(which));
            /*
             * if Control has an code property then store it in data model
             */
            if (controlDataList.get(which).getCode() != null && !controlDataList.get(which).getCode().isEmpty()) {
                setValueCode(controlDataList.get(which).getCode());
            } else {
                setValueCode(null);
            }

            if (getControl().getControlId() == 100055l) {
                EventBus.getDefault().post(new FormGenerationActivity.MicrDataPrefill(controlDataList.get(which).getInfo()));
            }
            dialog.dismiss();
            return true;
        }
    };

    /**
     * mContext is kept for the accent colour used in createFieldView.
     */
    public PopupSelectController(Context context, Control control, ControllerListener controllerListener, String name, boolean isApplicationFinalized, long mSectionId, String processId) {
        super(context, control, controllerListener, name, mSectionId, processId);
        this.isApplicationFinalized = isApplicationFinalized;
        mContext = context;
    }

    /**
     * Called from onTouch just before the dialog opens, and only for control id 20006.
     */
    private void checkProposerRelationWithLA() {
        EventBus.getDefault().post(new FormGenerationActivity.ChangeLaRelationWithProposerList("true"));
    }

    @Override
    protected View createFieldView() {
        Logger.i(TAG, "createFieldView " + getControl().getControlId());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.form_popup_container, null);
        // Must run before textInputLayout, popUpIcon or inputLayoutHeader are used below, because
        // it fills those fields.
        ButterKnife.bind(this, container);

        editText = textInputLayout.getEditText();
        String label = getControl().getControlLabel();
        if (!TextUtils.isEmpty(label)) {
            label = label.trim();
            SpannableString ss1 = new SpannableString(label);
            ForegroundColorSpan fcs1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent));
            ss1.setSpan(fcs1, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            focusInviewLabel = ss1;

            // The red span covers only the final character, e.g. "Name *" (length 6) gets red on
            // index 5, the asterisk.
            if (label.contains("*")) {
                SpannableString ss = new SpannableString(label);
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
                ss.setSpan(fcs, label.length() - 1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                focusOutviewLabel = ss;
                editText.setHint(focusOutviewLabel);
                inputLayoutHeader.setText(ss);
            } else {
                focusOutviewLabel = label;
                editText.setHint(label);
                inputLayoutHeader.setText(label);
            }

        }

        // The field id is the control id narrowed to int. A null key listener stops typing, so the
        // text changes only through the dialog or setFeildValue.
        editText.setId(getControl().getControlId().intValue());
        editText.setKeyListener(null);

        // The header starts collapsed and is expanded below only when a stored value is restored.
        Utilities.collapseTextInpultLayoutHeader(inputLayoutHeader);

        if (!TextUtils.isEmpty(getControllerValue())) {
            editText.setText(getControllerValue());
            Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
            notifyDataChange(getControllerValue());
        }

        editText.setOnTouchListener(this);

        // The next steps can only disable the field, so any one of them wins: no initial
        // interaction, no options loaded, or a finalized application without resume interaction.
        editText.setEnabled(getControl().isInitialInteraction());

        if (getControl().isInitialInteraction()) {
            popUpIcon.setTextColor(com.ralnovel.activities.utils.Utilities.getColor(getContext(), R.color.black));
        } else {
            popUpIcon.setTextColor(com.ralnovel.activities.utils.Utilities.getColor(getContext(), R.color.grey_icon_color));
        }

        // This is null when setOptions has not run before the view is built.
        if (controlDataList == null || controlDataList.size() <= 0)
            editText.setEnabled(false);

        if (!getControl().isResumeInteraction() && isApplicationFinalized) {
            editText.setEnabled(false);
            lockInteraction = true;
        } else {
            lockInteraction = false;
        }

        editText.addTextChangedListener(new GenricTextWatcher(textInputLayout));

        editText.setOnFocusChangeListener(this);

        return container;
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        return controlDataList;
    }

    /**
     * Losing focus collapses the header only when the field is empty. Gaining focus expands it and
     * clears the hint, so the label shows once, in the header.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (TextUtils.isEmpty(editText.getText().toString()))
                Utilities.collapseTextInpultLayoutHeader(inputLayoutHeader);
            editText.setHint(focusOutviewLabel);
            inputLayoutHeader.setText(focusOutviewLabel);
        } else {
            Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
            inputLayoutHeader.setText(focusInviewLabel);
            editText.setHint(null);
        }
    }

    /**
     * Returning true consumes every touch event, so the EditText's own touch handling never runs.
     * The dialog opens only on ACTION_UP and only when options exist.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.i(TAG, "onTouch " + event.getAction());

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (strings != null && strings.size() > 0) {
                // This is the preselected dialog position, -1 when there is no value or the value
                // is not among the names. E.g. value "B" with names ["A","B"] gives 1.
                int index = -1;
                if (getControllerValue() != null && !getControllerValue().isEmpty()) {
                    int i = strings.indexOf(getControllerValue());
                    index = i;
                }

                if (getControl().getControlId().equals(20006l))
                    checkProposerRelationWithLA();

                DialogUtils.listDialogue(getContext(), getControl().getControlLabel(), com.ralnovel.activities.utils.Utilities.listToArray(strings), true, callbackSingleChoice, index);
            }
        }
        return true;
    }

    @Override
    public void setEnable(boolean enable) {
        // The icon colour follows the enabled state, black or grey, as in createFieldView.
        if (!lockInteraction) {
            Logger.i(TAG, "setEnable for " + getControl().getControlId() + " " + enable);
            getFieldView();
            if (enable)
                popUpIcon.setTextColor(com.ralnovel.activities.utils.Utilities.getColor(getContext(), R.color.black));
            else
                popUpIcon.setTextColor(com.ralnovel.activities.utils.Utilities.getColor(getContext(), R.color.grey_icon_color));
            editText.setEnabled(enable);
        }
    }

    @Override
    protected void setFeildValue(String value) {
        // Null or empty values are ignored, so this cannot clear the field. Otherwise the text,
        // the expanded header and the unfocused label are set, and the change is notified.
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
            Utilities.expandTextInpultLayoutHeader(inputLayoutHeader);
            inputLayoutHeader.setText(focusOutviewLabel);
            notifyDataChange(value);
        }
    }

    @Override
    protected void setFieldLabel(String label) {
    }

    @Override
    public void setOptions(ArrayList<ControlDatum> options) {
        // options must not be null, since its size is read first.
        Logger.i(TAG, "setOptions for " + getControl().getControlId() + " " + options.size());
        // Both lists are rebuilt from scratch on each call, which keeps their positions aligned.
        controlDataList = new ArrayList<>();
        strings = new ArrayList<>();
        Logger.d(TAG, options.toString());
        for (ControlDatum datum : options) {
            controlDataList.add(datum);
            strings.add(datum.getName());
        }

        /*
         * while setting options update code and set it to data model
         */
        if (getControllerValue() != null && controlDataList.contains(new ControlDatum(getControllerValue()))) {
            setValueCode(controlDataList.get(controlDataList.indexOf(new ControlDatum(getControllerValue()))).getCode());
        }
    }


    /**
     * Attached to the field's EditText. Any non-empty text clears the layout's error message, and
     * certain control ids then post events.
     */
    class GenricTextWatcher implements TextWatcher {
        private TextInputLayout mView;

        private GenricTextWatcher(TextInputLayout view) {
            this.mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String msg = s.toString();
            if (!msg.isEmpty()) {
                com.ralnovel.activities.utils.Utilities.removeErrorMsg(mView);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String msg = editable.toString();
            if (msg != null && !msg.isEmpty()) {
                // The Long control id is unboxed and compared numerically, so ids 84, 20030, 85
                // and 20031 post YearlyIncomeModel.
                if (getControl().getControlId() == 84 || getControl().getControlId() == 20030 || getControl().getControlId() == 85 || getControl().getControlId() == 20031) {
                    EventBus.getDefault().post(new YearlyIncomeModel(true));
                }
                if (getControl().getControlId() == 146) {
                    EventBus.getDefault().post(new RemoveErrorMessage(true));
                }
            }
        }
    }


}
