/*
 * Holds one slot's date-time as a plain string and is Java-serializable.
 */
package com.vc.voco.core.models.erb

import java.io.Serializable

data class ERBTimeSlot(val dateTime:String) : Serializable{
}
