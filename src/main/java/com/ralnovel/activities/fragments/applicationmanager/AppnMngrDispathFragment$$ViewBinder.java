/*
 * Binds the dispatch fragment's views. bind looks up sixteen views by resource id in the given
 * source: first the eight row layouts, then the eight text views inside them. It stores each one
 * in the fragment field of the same name, and unbind sets all sixteen fields back to null. The
 * binder writes those fields directly, which works because they are package-private in a fragment
 * of the same package. Making any of them private would break this code. ButterKnife.bind in the
 * fragment's onCreateView is what leads here.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.support.percent.PercentRelativeLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class AppnMngrDispathFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.AppnMngrDispathFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so binding fails with an exception quoting the field
     * description if an id is missing from the inflated layout. castView then converts each view
     * to the field's declared type: PercentRelativeLayout for the rows and SohoGothicTextView for
     * the values.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines reuses the one view local: find by id, then cast and assign. The
        // order of the pairs only decides which missing id is reported first.
        view = finder.findRequiredView(source, R.id.company_name_relative_layout, "field 'companyNameLayout'");
        target.companyNameLayout = finder.castView(view, R.id.company_name_relative_layout, "field 'companyNameLayout'");
        view = finder.findRequiredView(source, R.id.dispatch_date_relative_layout, "field 'dispatchedDateLayout'");
        target.dispatchedDateLayout = finder.castView(view, R.id.dispatch_date_relative_layout, "field 'dispatchedDateLayout'");
        view = finder.findRequiredView(source, R.id.awb_no_relative_layout, "field 'awbNumberLayout'");
        target.awbNumberLayout = finder.castView(view, R.id.awb_no_relative_layout, "field 'awbNumberLayout'");
        view = finder.findRequiredView(source, R.id.website_url_relative_layout, "field 'websiteUrlLayout'");
        target.websiteUrlLayout = finder.castView(view, R.id.website_url_relative_layout, "field 'websiteUrlLayout'");
        view = finder.findRequiredView(source, R.id.contact_no_relative_layout, "field 'contactNumberLayout'");
        target.contactNumberLayout = finder.castView(view, R.id.contact_no_relative_layout, "field 'contactNumberLayout'");
        view = finder.findRequiredView(source, R.id.received_by_relative_layout, "field 'receivedByLayout'");
        target.receivedByLayout = finder.castView(view, R.id.received_by_relative_layout, "field 'receivedByLayout'");
        view = finder.findRequiredView(source, R.id.delivered_on_relative_layout, "field 'deliveredOnLayout'");
        target.deliveredOnLayout = finder.castView(view, R.id.delivered_on_relative_layout, "field 'deliveredOnLayout'");
        view = finder.findRequiredView(source, R.id.tracking_status_relative_layout, "field 'trackingStatusLayout'");
        target.trackingStatusLayout = finder.castView(view, R.id.tracking_status_relative_layout, "field 'trackingStatusLayout'");
        // From here the value views are bound. setDispatchDetails writes text into these and hides
        // the matching row layout bound above when a value is empty.
        view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.dispatch_date, "field 'dispatchDate'");
        target.dispatchDate = finder.castView(view, R.id.dispatch_date, "field 'dispatchDate'");
        view = finder.findRequiredView(source, R.id.awb_number, "field 'awbNumber'");
        target.awbNumber = finder.castView(view, R.id.awb_number, "field 'awbNumber'");
        view = finder.findRequiredView(source, R.id.website_url, "field 'websiteUrl'");
        target.websiteUrl = finder.castView(view, R.id.website_url, "field 'websiteUrl'");
        view = finder.findRequiredView(source, R.id.contact_number, "field 'contactNumber'");
        target.contactNumber = finder.castView(view, R.id.contact_number, "field 'contactNumber'");
        view = finder.findRequiredView(source, R.id.received_by, "field 'receivedBy'");
        target.receivedBy = finder.castView(view, R.id.received_by, "field 'receivedBy'");
        view = finder.findRequiredView(source, R.id.delivered_on, "field 'deliveredOn'");
        target.deliveredOn = finder.castView(view, R.id.delivered_on, "field 'deliveredOn'");
        view = finder.findRequiredView(source, R.id.tracking_status, "field 'trackingStatus'");
        target.trackingStatus = finder.castView(view, R.id.tracking_status, "field 'trackingStatus'");
    }

    /**
     * Clearing every field lets the fragment drop its references to a destroyed view hierarchy.
     * After this the fields must not be used until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.companyNameLayout = null;
        target.dispatchedDateLayout = null;
        target.awbNumberLayout = null;
        target.websiteUrlLayout = null;
        target.contactNumberLayout = null;
        target.receivedByLayout = null;
        target.deliveredOnLayout = null;
        target.trackingStatusLayout = null;
        target.companyName = null;
        target.dispatchDate = null;
        target.awbNumber = null;
        target.websiteUrl = null;
        target.contactNumber = null;
        target.receivedBy = null;
        target.deliveredOn = null;
        target.trackingStatus = null;
    }
}
