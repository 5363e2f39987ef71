/*
 * Four dine-in modality spellings, each raw value equal to its name.
 */
package com.vc.voco.core

enum class Modality(val rawValue: String) {
    dine_in("dine_in"),
    DINEIN("DINEIN"),
    DINE_IN("DINE_IN"),
    dinein("dinein")
}
