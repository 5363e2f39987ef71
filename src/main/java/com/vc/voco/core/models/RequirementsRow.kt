/*
 * Declares an empty class with no fields or behavior of its own.
 */
package com.vc.voco.core.models

class RequirementsRow
