/*
 * Turns a layout id plus an inflated root view into the binding object for that layout, and turns
 * a tag string or a numeric binding id back into a layout id or a property name. getDataBinder
 * picks the layout by id, checks the root view's tag against the single tag string that layout
 * accepts, and only then builds the binding on the given component. getLayoutId works in the other
 * direction over the same 49 tag strings, so a tag that getLayoutId resolves is also one that
 * getDataBinder accepts for the returned id. convertBrIdToString reads a static name table by
 * index. No instance state is kept, so every result depends only on the arguments.
 */
package android.databinding;

import android.view.View;

import com.ralnovel.activities.R;
import com.ralnovel.activities.databinding.ActivityAddonBenefitsBinding;
import com.ralnovel.activities.databinding.ActivityC2wBinding;
import com.ralnovel.activities.databinding.ActivityDialogBinding;
import com.ralnovel.activities.databinding.ActivityHomeBinding;
import com.ralnovel.activities.databinding.ActivityLandingScreenBinding;
import com.ralnovel.activities.databinding.ActivityLeadJourneyBinding;
import com.ralnovel.activities.databinding.ActivityPlanDetailsBinding;
import com.ralnovel.activities.databinding.DocumentSubtypeItemBinding;
import com.ralnovel.activities.databinding.DocumentSubtypesViewBinding;
import com.ralnovel.activities.databinding.DocumentTypeItemBinding;
import com.ralnovel.activities.databinding.DocumentTypesViewBinding;
import com.ralnovel.activities.databinding.DocumentViewBinding;
import com.ralnovel.activities.databinding.FragmentAadhaarFormBinding;
import com.ralnovel.activities.databinding.FragmentBrochureBinding;
import com.ralnovel.activities.databinding.FragmentBulletinNewsBinding;
import com.ralnovel.activities.databinding.FragmentC2p3dCalculatePremiumBinding;
import com.ralnovel.activities.databinding.FragmentC2p3dFaqBinding;
import com.ralnovel.activities.databinding.FragmentCancerBinding;
import com.ralnovel.activities.databinding.FragmentComparePlanOptionBinding;
import com.ralnovel.activities.databinding.FragmentInfoBinding;
import com.ralnovel.activities.databinding.FragmentLeadHomeBinding;
import com.ralnovel.activities.databinding.FragmentPersonalDetailsBinding;
import com.ralnovel.activities.databinding.FragmentPlanOptionBinding;
import com.ralnovel.activities.databinding.FragmentPlanOptionsBinding;
import com.ralnovel.activities.databinding.FragmentQuoteBinding;
import com.ralnovel.activities.databinding.FragmentQuoteSummaryBinding;
import com.ralnovel.activities.databinding.FragmentRiderBinding;
import com.ralnovel.activities.databinding.FragmentSearchCityBinding;
import com.ralnovel.activities.databinding.ItemBrochureBinding;
import com.ralnovel.activities.databinding.ProductBuyOptionItemBinding;
import com.ralnovel.activities.databinding.UploadDocumentsOptionsBinding;
import com.ralnovel.activities.databinding.UploadViewBinding;
import com.ralnovel.activities.databinding.ViewHolderCheckboxInputBinding;
import com.ralnovel.activities.databinding.ViewHolderPlanOptionBinding;
import com.ralnovel.activities.databinding.ViewHolderTextIconBinding;
import com.ralnovel.activities.databinding.ViewHolderTextInputBinding;
import com.ralnovel.activities.databinding.ViewHolderTextInputInputBinding;
import com.ralnovel.activities.databinding.ViewHolderTextTextBinding;
import com.ralnovel.activities.databinding.WidgetButtonBinding;
import com.ralnovel.activities.databinding.WidgetDobBinding;
import com.ralnovel.activities.databinding.WidgetGenderBinding;
import com.ralnovel.activities.databinding.WidgetImageButtonBinding;
import com.ralnovel.activities.databinding.WidgetLabelBinding;
import com.ralnovel.activities.databinding.WidgetPolicyTermBinding;
import com.ralnovel.activities.databinding.WidgetPolicyTermCustomBinding;
import com.ralnovel.activities.databinding.WidgetRadioGroupBinding;
import com.ralnovel.activities.databinding.WidgetStateCityBinding;
import com.ralnovel.activities.databinding.WidgetSumAssuredBinding;
import com.ralnovel.activities.databinding.WidgetTextInputLayoutBinding;

/**
 * Package-private and without fields: each override below is a pure lookup over constants, so one
 * instance can serve any number of callers and calls in any order.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to initialise; every mapping lives in switch labels, string literals or the static
   * table in InnerBrLookup.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Runs the layout id through ten switch statements in turn; a matching case either returns a new
   * binding or throws, so control reaches the next switch only when the id matched no case so far.
   * An id that no switch knows ends in the null return at the bottom rather than an exception,
   * while a known id with a missing or wrong tag always throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Every case in every switch ends in return or throw and none falls through, so splitting the
    // ids across separate switches does not change the result; if two layouts ever shared one id
    // across different switches, the earlier switch would win.
    switch(layoutId) {
      // Example: layoutId is R.layout.activity_addon_benefits and the root view's tag is
      // "layout/activity_addon_benefits_0", so the null check passes, the equals test matches and
      // a new ActivityAddonBenefitsBinding wraps that view.
      case R.layout.activity_addon_benefits: {
        // The tag is read once into a local so the null test, the equals test and the error
        // message all see the same value.
        final Object tag = view.getTag();
        // A null tag is reported with a RuntimeException here instead of being compared, so the
        // caller learns the view was never tagged rather than that it carried the wrong tag.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal rather than on the tag keeps the test valid for any Object
        // tag: a non-String tag simply compares unequal and goes on to the exception below.
        if ("layout/activity_addon_benefits_0".equals(tag)) {
          return new ActivityAddonBenefitsBinding(component, view);
        }
        // Reached when the tag exists but is not this layout's exact string, for example
        // "layout/activity_addon_benefits_1"; the received tag goes into the message so the
        // mismatch shows in the stack trace.
        throw new IllegalArgumentException("The tag for activity_addon_benefits is invalid. Received: " + tag);
      }
      // Same three-step check as above: a null tag throws, "layout/activity_c2w_0" builds the
      // binding, and any other tag throws IllegalArgumentException.
      case R.layout.activity_c2w: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_c2w_0".equals(tag)) {
          return new ActivityC2wBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_c2w is invalid. Received: " + tag);
      }
      // Accepts only "layout/activity_dialog_0"; a view whose tag belongs to another layout, such
      // as "layout/activity_home_0", throws here even though that tag is valid elsewhere.
      case R.layout.activity_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_dialog_0".equals(tag)) {
          return new ActivityDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matched neither activity_addon_benefits, activity_c2w nor
    // activity_dialog above.
    switch(layoutId) {
      // The id selects the case and the tag then has to agree with it; passing this id with a view
      // inflated from a different layout ends in the exception, not in a binding of the wrong
      // class.
      case R.layout.activity_landing_screen: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_landing_screen_0".equals(tag)) {
          return new ActivityLandingScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing_screen is invalid. Received: " + tag);
      }
      case R.layout.activity_lead_journey: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lead_journey_0".equals(tag)) {
          return new ActivityLeadJourneyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lead_journey is invalid. Received: " + tag);
      }
    }
    // Groups the five document layouts; the singular and plural names differ in their tag strings,
    // so each case accepts only its own exact tag.
    switch(layoutId) {
      case R.layout.document_subtype_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/document_subtype_item_0".equals(tag)) {
          return new DocumentSubtypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for document_subtype_item is invalid. Received: " + tag);
      }
      case R.layout.document_subtypes_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/document_subtypes_view_0".equals(tag)) {
          return new DocumentSubtypesViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for document_subtypes_view is invalid. Received: " + tag);
      }
      // "layout/document_type_item_0" and "layout/document_types_view_0" are separate layouts with
      // separate ids, and equals distinguishes the two tags character by character.
      case R.layout.document_type_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/document_type_item_0".equals(tag)) {
          return new DocumentTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for document_type_item is invalid. Received: " + tag);
      }
      case R.layout.document_types_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/document_types_view_0".equals(tag)) {
          return new DocumentTypesViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for document_types_view is invalid. Received: " + tag);
      }
      case R.layout.document_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/document_view_0".equals(tag)) {
          return new DocumentViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for document_view is invalid. Received: " + tag);
      }
    }
    // Only the brochure and bulletin-news fragment layouts are tested in this switch;
    // item_brochure is a different layout handled in the last switch.
    switch(layoutId) {
      case R.layout.fragment_brochure: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_brochure_0".equals(tag)) {
          return new FragmentBrochureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brochure is invalid. Received: " + tag);
      }
      case R.layout.fragment_bulletin_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_bulletin_news_0".equals(tag)) {
          return new FragmentBulletinNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulletin_news is invalid. Received: " + tag);
      }
    }
    // Reached after nine layout ids have failed to match; holds the two c2p3d fragment layouts.
    switch(layoutId) {
      // The tag must include the full layout name, so "layout/fragment_c2p3d_calculate_premium_0"
      // is accepted here, while "layout/fragment_c2p3d_faq_0" is not and throws under this id.
      case R.layout.fragment_c2p3d_calculate_premium: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_c2p3d_calculate_premium_0".equals(tag)) {
          return new FragmentC2p3dCalculatePremiumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_c2p3d_calculate_premium is invalid. Received: " + tag);
      }
      case R.layout.fragment_c2p3d_faq: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_c2p3d_faq_0".equals(tag)) {
          return new FragmentC2p3dFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_c2p3d_faq is invalid. Received: " + tag);
      }
    }
    // Holds personal details and the two plan-option fragment layouts.
    switch(layoutId) {
      case R.layout.fragment_personal_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_personal_details_0".equals(tag)) {
          return new FragmentPersonalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: " + tag);
      }
      // fragment_plan_option and fragment_plan_options differ by a single letter; the exact equals
      // means a view tagged "layout/fragment_plan_options_0" passed with this id throws instead of
      // matching.
      case R.layout.fragment_plan_option: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_plan_option_0".equals(tag)) {
          return new FragmentPlanOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_option is invalid. Received: " + tag);
      }
      case R.layout.fragment_plan_options: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_plan_options_0".equals(tag)) {
          return new FragmentPlanOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_options is invalid. Received: " + tag);
      }
    }
    // fragment_quote and fragment_quote_summary share a prefix, but each tag is compared in full,
    // so neither case accepts the other's tag.
    switch(layoutId) {
      case R.layout.fragment_quote: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_quote_0".equals(tag)) {
          return new FragmentQuoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quote is invalid. Received: " + tag);
      }
      case R.layout.fragment_quote_summary: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_quote_summary_0".equals(tag)) {
          return new FragmentQuoteSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quote_summary is invalid. Received: " + tag);
      }
    }
    // The five view-holder layouts; no match here passes control on to the widget and
    // remaining-layout switches.
    switch(layoutId) {
      case R.layout.view_holder_plan_option: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_holder_plan_option_0".equals(tag)) {
          return new ViewHolderPlanOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_plan_option is invalid. Received: " + tag);
      }
      case R.layout.view_holder_text_icon: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_holder_text_icon_0".equals(tag)) {
          return new ViewHolderTextIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_text_icon is invalid. Received: " + tag);
      }
      // "layout/view_holder_text_input_0" is a prefix of the text_input_input tag in the next
      // case, yet equals needs the whole string, so each id accepts only its own tag.
      case R.layout.view_holder_text_input: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_holder_text_input_0".equals(tag)) {
          return new ViewHolderTextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_text_input is invalid. Received: " + tag);
      }
      case R.layout.view_holder_text_input_input: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_holder_text_input_input_0".equals(tag)) {
          return new ViewHolderTextInputInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_text_input_input is invalid. Received: " + tag);
      }
      case R.layout.view_holder_text_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_holder_text_text_0".equals(tag)) {
          return new ViewHolderTextTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_text_text is invalid. Received: " + tag);
      }
    }
    // Eleven widget layouts, each checked the same way: tag present, tag equal to "layout/<layout
    // name>_0", then a binding built on the passed component.
    switch(layoutId) {
      case R.layout.widget_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_button_0".equals(tag)) {
          return new WidgetButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_button is invalid. Received: " + tag);
      }
      // Example: id R.layout.widget_dob with tag "layout/widget_dob_0" returns a WidgetDobBinding;
      // with a null tag it throws "view must have a tag" before any comparison is made.
      case R.layout.widget_dob: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_dob_0".equals(tag)) {
          return new WidgetDobBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_dob is invalid. Received: " + tag);
      }
      case R.layout.widget_gender: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_gender_0".equals(tag)) {
          return new WidgetGenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_gender is invalid. Received: " + tag);
      }
      case R.layout.widget_image_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_image_button_0".equals(tag)) {
          return new WidgetImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_image_button is invalid. Received: " + tag);
      }
      case R.layout.widget_label: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_label_0".equals(tag)) {
          return new WidgetLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_label is invalid. Received: " + tag);
      }
      case R.layout.widget_policy_term: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_policy_term_0".equals(tag)) {
          return new WidgetPolicyTermBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_policy_term is invalid. Received: " + tag);
      }
      // widget_policy_term_custom has its own id and its own tag, distinct from widget_policy_term
      // in the case above, so the two bindings never stand in for each other.
      case R.layout.widget_policy_term_custom: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_policy_term_custom_0".equals(tag)) {
          return new WidgetPolicyTermCustomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_policy_term_custom is invalid. Received: " + tag);
      }
      case R.layout.widget_radio_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_radio_group_0".equals(tag)) {
          return new WidgetRadioGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_radio_group is invalid. Received: " + tag);
      }
      case R.layout.widget_state_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_state_city_0".equals(tag)) {
          return new WidgetStateCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_state_city is invalid. Received: " + tag);
      }
      case R.layout.widget_sum_assured: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_sum_assured_0".equals(tag)) {
          return new WidgetSumAssuredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_sum_assured is invalid. Received: " + tag);
      }
      case R.layout.widget_text_input_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/widget_text_input_layout_0".equals(tag)) {
          return new WidgetTextInputLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_text_input_layout is invalid. Received: " + tag);
      }
    }
    // Last switch, with fourteen layouts across activities, fragments, items and upload views; a
    // layout id missing from this one and from every earlier switch falls through to the null
    // return.
    switch(layoutId) {
      case R.layout.activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case R.layout.activity_plan_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_plan_details_0".equals(tag)) {
          return new ActivityPlanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_details is invalid. Received: " + tag);
      }
      case R.layout.fragment_aadhaar_form: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_aadhaar_form_0".equals(tag)) {
          return new FragmentAadhaarFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aadhaar_form is invalid. Received: " + tag);
      }
      case R.layout.fragment_cancer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_cancer_0".equals(tag)) {
          return new FragmentCancerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancer is invalid. Received: " + tag);
      }
      case R.layout.fragment_compare_plan_option: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_compare_plan_option_0".equals(tag)) {
          return new FragmentComparePlanOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compare_plan_option is invalid. Received: " + tag);
      }
      case R.layout.fragment_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_info_0".equals(tag)) {
          return new FragmentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      }
      case R.layout.fragment_lead_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_lead_home_0".equals(tag)) {
          return new FragmentLeadHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lead_home is invalid. Received: " + tag);
      }
      case R.layout.fragment_rider: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_rider_0".equals(tag)) {
          return new FragmentRiderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rider is invalid. Received: " + tag);
      }
      case R.layout.fragment_search_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_search_city_0".equals(tag)) {
          return new FragmentSearchCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_city is invalid. Received: " + tag);
      }
      // item_brochure is separate from fragment_brochure in the fourth switch; each accepts only
      // its own tag string.
      case R.layout.item_brochure: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_brochure_0".equals(tag)) {
          return new ItemBrochureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brochure is invalid. Received: " + tag);
      }
      case R.layout.product_buy_option_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/product_buy_option_item_0".equals(tag)) {
          return new ProductBuyOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_buy_option_item is invalid. Received: " + tag);
      }
      case R.layout.upload_documents_options: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/upload_documents_options_0".equals(tag)) {
          return new UploadDocumentsOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_documents_options is invalid. Received: " + tag);
      }
      // upload_view and upload_documents_options each accept only their own tag, so passing either
      // id with the other layout's view throws.
      case R.layout.upload_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/upload_view_0".equals(tag)) {
          return new UploadViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_view is invalid. Received: " + tag);
      }
      case R.layout.view_holder_checkbox_input: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_holder_checkbox_input_0".equals(tag)) {
          return new ViewHolderCheckboxInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_checkbox_input is invalid. Received: " + tag);
      }
    }
    // An unknown layout id yields null rather than an exception, so callers have to check the
    // result; an exception is thrown only when the id is known and the view's tag is missing or
    // wrong.
    return null;
  }

  /**
   * Handles the case where a layout has several root views passed as an array; none of the layouts
   * here are handled through this overload, so it returns null for every id and every array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Resolves a tag string such as "layout/widget_gender_0" to its layout id, the inverse of the
   * tag check in getDataBinder; the answer is 0 for a null tag or any string not among the 49
   * known tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would throw on hashCode, so it is answered with 0 before hashing; 0 is never a
    // valid Android resource id, which lets it mean "not found".
    if (tag == null) {
      return 0;
    }
    // Dispatch on the tag's hash, then confirm the exact tag with equals.
    final int code = tag.hashCode();
    // The case labels run in ascending order of hash value; the order has no effect on the result,
    // because at most one label can match a given hash.
    switch(code) {
      // Example: "layout/widget_gender_0" hashes to this label, equals confirms the exact text,
      // and R.layout.widget_gender is returned.
      case -1987798808: {
        if (tag.equals("layout/widget_gender_0")) {
          return R.layout.widget_gender;
        }
        // A different string that happens to share this hash fails the equals test and breaks out
        // to the final return 0, so a collision never yields a wrong id.
        break;
      }
      case -1887937496: {
        if (tag.equals("layout/document_subtype_item_0")) {
          return R.layout.document_subtype_item;
        }
        break;
      }
      case -1863125492: {
        if (tag.equals("layout/widget_text_input_layout_0")) {
          return R.layout.widget_text_input_layout;
        }
        break;
      }
      case -1840928561: {
        if (tag.equals("layout/upload_documents_options_0")) {
          return R.layout.upload_documents_options;
        }
        break;
      }
      case -1824745828: {
        if (tag.equals("layout/item_brochure_0")) {
          return R.layout.item_brochure;
        }
        break;
      }
      case -1659520978: {
        if (tag.equals("layout/activity_c2w_0")) {
          return R.layout.activity_c2w;
        }
        break;
      }
      case -1613677794: {
        if (tag.equals("layout/fragment_personal_details_0")) {
          return R.layout.fragment_personal_details;
        }
        break;
      }
      case -1583671936: {
        if (tag.equals("layout/widget_state_city_0")) {
          return R.layout.widget_state_city;
        }
        break;
      }
      // The text_input_input tag has its own hash label, separate from the text_input tag further
      // down, so the shared prefix causes no mix-up.
      case -1536109102: {
        if (tag.equals("layout/view_holder_text_input_input_0")) {
          return R.layout.view_holder_text_input_input;
        }
        break;
      }
      case -1222949838: {
        if (tag.equals("layout/widget_dob_0")) {
          return R.layout.widget_dob;
        }
        break;
      }
      case -1184248700: {
        if (tag.equals("layout/widget_sum_assured_0")) {
          return R.layout.widget_sum_assured;
        }
        break;
      }
      case -1161625175: {
        if (tag.equals("layout/fragment_search_city_0")) {
          return R.layout.fragment_search_city;
        }
        break;
      }
      case -1088487223: {
        if (tag.equals("layout/fragment_info_0")) {
          return R.layout.fragment_info;
        }
        break;
      }
      case -1020862844: {
        if (tag.equals("layout/activity_dialog_0")) {
          return R.layout.activity_dialog;
        }
        break;
      }
      case -999023659: {
        if (tag.equals("layout/document_view_0")) {
          return R.layout.document_view;
        }
        break;
      }
      case -810400989: {
        if (tag.equals("layout/fragment_plan_options_0")) {
          return R.layout.fragment_plan_options;
        }
        break;
      }
      case -772082947: {
        if (tag.equals("layout/widget_image_button_0")) {
          return R.layout.widget_image_button;
        }
        break;
      }
      case -679644374: {
        if (tag.equals("layout/fragment_quote_summary_0")) {
          return R.layout.fragment_quote_summary;
        }
        break;
      }
      case -664398717: {
        if (tag.equals("layout/fragment_quote_0")) {
          return R.layout.fragment_quote;
        }
        break;
      }
      case -609913575: {
        if (tag.equals("layout/widget_button_0")) {
          return R.layout.widget_button;
        }
        break;
      }
      case -575493349: {
        if (tag.equals("layout/document_types_view_0")) {
          return R.layout.document_types_view;
        }
        break;
      }
      case -342305383: {
        if (tag.equals("layout/activity_lead_journey_0")) {
          return R.layout.activity_lead_journey;
        }
        break;
      }
      case -324229073: {
        if (tag.equals("layout/widget_label_0")) {
          return R.layout.widget_label;
        }
        break;
      }
      case -285094104: {
        if (tag.equals("layout/activity_plan_details_0")) {
          return R.layout.activity_plan_details;
        }
        break;
      }
      case -251982128: {
        if (tag.equals("layout/activity_landing_screen_0")) {
          return R.layout.activity_landing_screen;
        }
        break;
      }
      case -165889206: {
        if (tag.equals("layout/document_type_item_0")) {
          return R.layout.document_type_item;
        }
        break;
      }
      case -131037951: {
        if (tag.equals("layout/fragment_rider_0")) {
          return R.layout.fragment_rider;
        }
        break;
      }
      case -34313930: {
        if (tag.equals("layout/widget_radio_group_0")) {
          return R.layout.widget_radio_group;
        }
        break;
      }
      case 16704286: {
        if (tag.equals("layout/view_holder_text_icon_0")) {
          return R.layout.view_holder_text_icon;
        }
        break;
      }
      case 87830975: {
        if (tag.equals("layout/fragment_brochure_0")) {
          return R.layout.fragment_brochure;
        }
        break;
      }
      case 269867698: {
        if (tag.equals("layout/fragment_bulletin_news_0")) {
          return R.layout.fragment_bulletin_news;
        }
        break;
      }
      case 293647131: {
        if (tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 333745874: {
        if (tag.equals("layout/view_holder_text_text_0")) {
          return R.layout.view_holder_text_text;
        }
        break;
      }
      case 500415215: {
        if (tag.equals("layout/upload_view_0")) {
          return R.layout.upload_view;
        }
        break;
      }
      // widget_policy_term_custom and widget_policy_term have separate hash labels, each confirmed
      // by its own equals test.
      case 503841470: {
        if (tag.equals("layout/widget_policy_term_custom_0")) {
          return R.layout.widget_policy_term_custom;
        }
        break;
      }
      case 689822676: {
        if (tag.equals("layout/widget_policy_term_0")) {
          return R.layout.widget_policy_term;
        }
        break;
      }
      case 698942295: {
        if (tag.equals("layout/activity_addon_benefits_0")) {
          return R.layout.activity_addon_benefits;
        }
        break;
      }
      case 778201488: {
        if (tag.equals("layout/fragment_aadhaar_form_0")) {
          return R.layout.fragment_aadhaar_form;
        }
        break;
      }
      case 833907271: {
        if (tag.equals("layout/view_holder_text_input_0")) {
          return R.layout.view_holder_text_input;
        }
        break;
      }
      case 905619744: {
        if (tag.equals("layout/product_buy_option_item_0")) {
          return R.layout.product_buy_option_item;
        }
        break;
      }
      case 1158695312: {
        if (tag.equals("layout/fragment_c2p3d_faq_0")) {
          return R.layout.fragment_c2p3d_faq;
        }
        break;
      }
      case 1168070814: {
        if (tag.equals("layout/view_holder_plan_option_0")) {
          return R.layout.view_holder_plan_option;
        }
        break;
      }
      case 1377731384: {
        if (tag.equals("layout/fragment_c2p3d_calculate_premium_0")) {
          return R.layout.fragment_c2p3d_calculate_premium;
        }
        break;
      }
      case 1420291037: {
        if (tag.equals("layout/view_holder_checkbox_input_0")) {
          return R.layout.view_holder_checkbox_input;
        }
        break;
      }
      case 1634421659: {
        if (tag.equals("layout/fragment_cancer_0")) {
          return R.layout.fragment_cancer;
        }
        break;
      }
      case 1673983032: {
        if (tag.equals("layout/fragment_compare_plan_option_0")) {
          return R.layout.fragment_compare_plan_option;
        }
        break;
      }
      case 1697890665: {
        if (tag.equals("layout/fragment_lead_home_0")) {
          return R.layout.fragment_lead_home;
        }
        break;
      }
      case 1875584509: {
        if (tag.equals("layout/document_subtypes_view_0")) {
          return R.layout.document_subtypes_view;
        }
        break;
      }
      // Last hash label; a tag whose hash is none of these labels skips every case and falls
      // straight to the return below.
      case 2052067346: {
        if (tag.equals("layout/fragment_plan_option_0")) {
          return R.layout.fragment_plan_option;
        }
        break;
      }
    }
    // Reached for unknown tags and for hash collisions that fail equals, for example a tag that
    // differs only in its suffix, such as "layout/widget_dob_1".
    return 0;
  }

  /**
   * Maps a numeric binding id to its property name by treating the id as an index into
   * InnerBrLookup.sKeys; for example id 0 gives "_all", id 15 gives "title" and id 17 gives
   * "widgetModel".
   */
  @Override
  public String convertBrIdToString(int id) {
    // The table has 18 entries, so valid ids are 0 to 17; id 18 or a negative id returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Within range the name comes straight from the array, so each position in sKeys is the id of
    // the name stored there.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the id-to-name table in a nested class so that it is set up only when
   * convertBrIdToString first touches it.
   */
  static class InnerBrLookup {
    /**
     * Position is meaning here: inserting, removing or reordering an entry changes which name
     * every later id resolves to, for example moving "title" away from index 15.
     */
    static String[] sKeys = new String[]{
      "_all",
      "actionListener",
      "clickListener",
      "dobWidgetModel",
      "documentSubType",
      "documentType",
      "genderWidgetModel",
      "imageUrl",
      "infoViewModel",
      "labelWidgetModel",
      "leadUserModel",
      "radioGroupWidgetModel",
      "riderFragment",
      "shouldExpandCriticalIllness",
      "tilWidgetModel",
      "title",
      "viewModel",
      "widgetModel"};

    /**
     * No instance is ever needed, since the table is read only through the static field.
     */
    private InnerBrLookup() {
    }
  }
}
