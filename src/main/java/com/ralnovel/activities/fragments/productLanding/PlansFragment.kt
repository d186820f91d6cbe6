package com.ralnovel.activities.fragments.productLanding

/**
 * Argument keys; writers and readers must use these same strings.
 */
private const val ARG_PLANS_LIST = "param1"
private const val PLAN_SLUG = "plan-slug"
