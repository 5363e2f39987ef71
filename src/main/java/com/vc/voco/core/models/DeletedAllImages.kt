/*
 * Declares an empty class with no fields or behavior.
 */
package com.vc.voco.core.models

class DeletedAllImages
