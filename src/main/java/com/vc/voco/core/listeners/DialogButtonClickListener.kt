/*
 * Callback for a dialog button that receives the AlertDialog itself.
 */
package com.vc.voco.core.listeners

import androidx.appcompat.app.AlertDialog

interface DialogButtonClickListener {
    fun onClick(alertDialog: AlertDialog)
}
