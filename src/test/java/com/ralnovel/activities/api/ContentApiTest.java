/*
 * Checks the client's calls for content the backend owns. A config request for the app's platform
 * and version must list the C2I product. A CMS page request must come back with its slug and some
 * widgets. The state list must start with a state that has cities.
 */
package com.ralnovel.activities.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralnovel.activities.models.branch.StateModel;
import com.ralnovel.activities.models.homeAndCategory.CmsDataRequest;
import com.ralnovel.activities.models.homeAndCategory.DynamicCMSPageDataResponse;
import com.ralnovel.activities.models.productDetails.ConfigInputModel;
import com.ralnovel.activities.models.productDetails.ConfigResponseModel;
import com.ralnovel.activities.models.productDetails.ProductDetails;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Content the backend owns: bootstrap config, a CMS page, the branch locator's states and cities. */
public class ContentApiTest extends ApiTestBase {

    @Test
    public void configApiPostsTheProductConfig() {
        ConfigInputModel input = new ConfigInputModel();
        input.setAppOS("android");
        input.setVersionCode("1");
        input.setVersionName("1.0");
        client().configAPI(input);

        ConfigResponseModel config = awaitEvent(ConfigResponseModel.class);
        List<String> codes = new ArrayList<>();
        // The codes are gathered first so that a failing assert prints them all through
        // codes.toString().
        for (ProductDetails p : config.getResponse().getProducts()) codes.add(p.getProductCode());
        assertTrue(codes.toString(), codes.contains("C2I"));
    }

    @Test
    public void cmsPagePostsItsWidgets() {
        // The third constructor argument is an empty list; only the slug and the widgets are
        // checked in the answer.
        client().fetchDynamicCMSPageData(new CmsDataRequest("term-plans", "mobile-cms", new ArrayList<>()));

        DynamicCMSPageDataResponse page = awaitEvent(DynamicCMSPageDataResponse.class);
        assertEquals("term-plans", page.getSlug());
        assertNotNull(page.getWidgets());
        assertFalse(page.getWidgets().isEmpty());
    }

    @Test
    public void branchLocatorPostsStatesWithCities() {
        client().getStatesAndCities();

        // The states arrive as a bare List event, so the test waits for List and casts each
        // element itself.
        List<?> states = awaitEvent(List.class);
        // Only the first state is read, so the test depends on the order the server sends.
        StateModel first = (StateModel) states.get(0);
        assertEquals("Maharashtra", first.getStateName());
        assertFalse(first.getCity().isEmpty());
    }
}
