/*
 * Holds one linked card, which stays null until a caller assigns it.
 */
package com.vc.voco.features.cardLinking.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.CardItemResponse

class LinkedCardViewModel : ViewModel() {

    var linkedCard: CardItemResponse? = null

}
