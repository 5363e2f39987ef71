package com.bribenor.data.dto

data class RewardReceiver(
        var name: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var phonePrefix: String = "1",
        val phoneNumber: String? = null,
        var rewardAmountInDollar: Long = 0,
        var prePopulated: Boolean = false
) {

    constructor(inviteGuest: ReservationInviteeDTO) : this(inviteGuest.name, phoneNumber = inviteGuest.phoneNumber, prePopulated = true) {
        setNameCredentials()
    }

    private fun setNameCredentials() {
        // Splits on single spaces: the first word is the first name and the rest the last name,
        // so "A B C" gives firstName "A" and lastName "B C". A null name leaves both unset.
        val _name = name?.split(" ")

        if (!_name.isNullOrEmpty()) {
            if (_name.size > 1) {
                firstName = _name[0]
                lastName = _name.drop(1).joinToString(" ")
            } else if (_name.size == 1) {
                firstName = _name[0]
            }
        }
    }
}
