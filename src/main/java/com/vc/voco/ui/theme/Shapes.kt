/*
 * Material 3 shape set that names only the extra-small and small defaults, so other sizes keep
 * constructor defaults.
 */
package com.vc.voco.ui.theme

import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Shapes

val Shapes =
    Shapes(
        extraSmall = ShapeDefaults.ExtraSmall,
        small = ShapeDefaults.Small,
    )
