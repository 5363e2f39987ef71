/*
 * Sealed set of two modal events, explore and close, matched exhaustively.
 */
package com.vc.voco.core.enums

sealed class Top25ModalEventType {
    data object Explore : Top25ModalEventType()

    data object Close : Top25ModalEventType()
}
