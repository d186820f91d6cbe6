/*
 * Routers implement this to open a product's home page and release their host.
 */
package com.ralnovel.activities.router;

public interface ProductFlowRouter {

    void openHomePage();

    void onDetach();

}
