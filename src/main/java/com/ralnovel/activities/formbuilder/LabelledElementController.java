/*
 * Puts a field view built by a subclass inside a FrameLayout inflated from form_labeled_element.
 * createView sets both that frame's visibility and the controller's visible flag from the
 * control's initial visibility. It then attaches the field view, which getFieldView creates lazily
 * and caches.
 */
package com.ralnovel.activities.formbuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;

public abstract class LabelledElementController extends FormElementController {

    private View fieldView;

    public LabelledElementController(Context context,
                                     Control control,
                                     ControllerListener controllerListener,
                                     String labelVisibilityInfo,
                                     long sequenceNumber,
                                     String content) {
        super(context, control, controllerListener, labelVisibilityInfo, sequenceNumber, content);
    }

    /**
     * Called through getFieldView, and only while no view is cached. It runs again on a later call
     * only if it returned null.
     */
    protected abstract View createFieldView();

    @Override
    public View createView() {
        LayoutInflater vi;
        vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout frameLayout = (FrameLayout) vi.inflate(R.layout.form_labeled_element, null);
        // The frame and the controller's flag are set together, so the two agree from the start.
        if (!getControl().isInitialVisibility()) {
            frameLayout.setVisibility(View.GONE);
            setIsVisible(false);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
            setIsVisible(true);
        }

        // The field view is cached, so a second createView would add the same view to a new frame.
        // Android rejects adding a view that already has a parent, so call createView once unless
        // the view is first removed from its old frame.
        frameLayout.addView(getFieldView());
        return frameLayout;
    }

    public View getFieldView() {
        if (fieldView == null) {
            fieldView = createFieldView();
        }
        return fieldView;
    }
}
