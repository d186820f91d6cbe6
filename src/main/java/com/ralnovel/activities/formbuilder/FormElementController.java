/*
 * Base for one form field bound to a Control model. Subclasses build the view and hold the
 * options, while this class keeps the current value, its option code and visibility, and tells a
 * listener about changes. The constructor narrows the control's option tree using parent control
 * values read from a Reservoir cache entry, or falls back to a "default" branch when that read or
 * walk fails. It then hands the result to setOptions before any view exists. The view is built
 * lazily, and setValue and setLabel push their input to it only once it has been created.
 */
package com.ralnovel.activities.formbuilder;

import android.content.Context;
import android.view.View;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.formbuilder.models.ControlValueMap;
import com.ralnovel.activities.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class FormElementController
{

	public static final String TAG = "FormElementController";
	private final Context context;
	private View view;
	private Control control;
	private String value;
	private String valueCode;
	private String label;
	private ControllerListener mListener;
	private Boolean isVisible;

	protected FormElementController(Context context, Control control, ControllerListener mListener, String presetValue, long prevReservoirId, String prevReservoirLabel)
	{
		this.context = context;
		this.control = control;
		this.mListener = mListener;
		// A null preset becomes an empty string, so the stored value starts non-null.
		this.value = presetValue != null ? presetValue : "";

		if (getControl().getControlData() != null)
		{
			ArrayList<String> optionNames = new ArrayList<>();
			ArrayList<String> optionCodes = new ArrayList<>();
			ArrayList<ControlDatum> controlData = control.getControlData();

			if (control.getControlParentIds() != null && control.getControlParentIds().size() > 0)
			{

				ArrayList<Long> controlParentIds = control.getControlParentIds();
				Type type = new TypeToken<ControlValueMap>()
				{
				}.getType();
				try 
				{
					// The cache key joins id and label as text, so id 12 with label "Survey" reads
					// the key "12Survey".
					ControlValueMap reservoir = Reservoir.get(prevReservoirId + prevReservoirLabel, type);


					// Parents are applied in list order, and each parent's stored value selects
					// the child list of the option whose name matches it, ignoring case. If no
					// name matches, that level is left unchanged.
					for (Long parentId : controlParentIds)
					{
						String value = reservoir.get(parentId).getValue();
						for (ControlDatum datum : controlData)
						{
							if (datum.getName().equalsIgnoreCase(value))
							{
								controlData = datum.getChildren();
								break;
							}
						}
					}
				}
				catch (Exception e)
				{
					Logger.e(TAG, prevReservoirLabel + " " + prevReservoirId + " " + control + " " + presetValue);
					Logger.e(TAG, e.getMessage());

					// controlData may already be narrowed by levels walked before the failure.
					// Only an option named exactly "default", in any case, replaces it with its
					// children.
					for (ControlDatum datum : controlData)
					{
						if (datum.getName().toLowerCase().contains("default"))
						{
							if (datum.getName().equalsIgnoreCase("default"))
							{
								controlData = datum.getChildren();
								break;
							}
						}
					}
				}

			}

			for (ControlDatum datum : controlData)
			{
				optionNames.add(datum.getName());
				optionCodes.add(datum.getCode());
			}

			setOptions(controlData);

			// The code is set only when the preset names an option exactly and that option has a
			// non-null code. For example, preset "Male" with names [Female, Male] and codes [F, M]
			// gives "M".
			if (optionNames.contains(presetValue) && optionCodes.size() > 0 && optionCodes.get(optionNames.indexOf(presetValue)) != null)
			{

				valueCode = optionCodes.get(optionNames.indexOf(presetValue));
			}
		}



		// The Control itself is changed, so the asterisk stays for anyone else holding it. The
		// contains check keeps it from being added twice.
		if (control.getMandatory() != null && control.getControlLabel() != null)
		{
			if (control.getMandatory())
			{
				String label = control.getControlLabel();
				if (!label.contains("*"))
				{
					control.setControlLabel(label + "*");
				}

			}
		}


	}

	protected abstract View createView();

	public Context getContext()
	{
		return this.context;
	}

	public Control getControl()
	{
		return this.control;
	}

	public String getControllerValue()
	{
		return value;
	}

	public Long getId()
	{
		return control.getControlId();
	}

	public Boolean getIsVisible()
	{
		return isVisible;
	}

	public abstract ArrayList<ControlDatum> getOptions();

	public String getValueCode()
	{
		return valueCode;
	}

	/**
	 * Built on first request and reused afterwards, so isViewCreated stays false until a caller
	 * asks for the view.
	 */
	public View getView()
	{
		if (view == null)
		{
			view = createView();
		}
		return view;
	}

	public boolean isViewCreated()
	{
		return view != null;
	}

	/**
	 * For subclasses reacting to user edits: it updates the stored value without writing back to
	 * the view. The listener fires only when the control declares dependency ids.
	 */
	protected void notifyDataChange(String newValue)
	{
		Logger.i(TAG, "notifyDataChange: " + newValue);

		this.value = newValue;

		if (control.getDependencyIds() != null && control.getDependencyIds().size() > 0)
		{
			mListener.onControlValueChanged(newValue, control.getDependencyIds());
		}
	}

	public abstract void setEnable(boolean status);

	protected abstract void setFeildValue(String value);

	protected abstract void setFieldLabel(String label);

	public void setIsVisible(Boolean visibility)
	{
		this.isVisible = visibility;
	}

	/**
	 * Null is ignored; before the view exists the label is only stored.
	 */
	public void setLabel(String label)
	{
		if (label == null)
		{
			return;
		}
		Logger.i(TAG, "setLabel " + label);
		this.label = label;
		if (view != null)
		{
			setFieldLabel(label);
		}
	}

	public abstract void setOptions(ArrayList<ControlDatum> options);

	public void setValue(String newValue)
	{
		if (newValue == null)
		{
			return;
		}
		Logger.i(TAG, "setValue " + newValue);
		this.value = newValue;
		if (view != null)
		{
			setFeildValue(value);
		}
	}

	public void setValueCode(String valueCode)
	{
		Logger.d(TAG, "setting value code: " + valueCode);
		this.valueCode = valueCode;
	}
}
