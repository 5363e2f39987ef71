/*
 * Two compile-time string constants with snake_case values, read through the object name.
 */
package com.vc.voco.core.utils.userEventsUtility

object CMSParameterNames {
    const val BRANCH_CHANNEL = "branch_channel"
    const val CMS_TEMPLATE = "cms_template"
}
