/*
 * Wires a given activity's dependencies; implementations cast it to their own type.
 */
package initialization

import android.app.Activity

internal interface ActivityInitializer {
    fun initialize(activity: Activity)
}
