/*
 * Callbacks that report an AccordionView being expanded or collapsed.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents.accordionView;

public interface AccordionExpansionCollapseListener {
	void onExpanded(AccordionView view);
	void onCollapsed(AccordionView view);
}
