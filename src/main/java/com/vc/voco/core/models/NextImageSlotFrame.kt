/*
 * Declares NextImageSlotFrame, an empty class with no members or behaviour.
 */
package com.vc.voco.core.models

class NextImageSlotFrame {

}
