package com.zenrera.entities

/**
 * Indicates the country the card belongs to.
 */
enum class Country {
    /**
     * Kept alphabetical; valueOf() needs the exact uppercase underscored name.
     */
    CANADA, IRELAND, JAPAN, NORWAY, SWEDEN, UNITED_ARAB_EMIRATES, UNITED_KINGDOM, UNITED_STATES
}
