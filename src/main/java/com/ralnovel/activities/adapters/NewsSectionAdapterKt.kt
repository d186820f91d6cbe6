/*
 * View-type codes for NewsSectionAdapter's header and progress-footer slots.
 */
@file:JvmName("NewsSectionAdapterKt")

package com.ralnovel.activities.adapters

const val HEADER = 2
const val PROGRESS_FOOTER = 3
