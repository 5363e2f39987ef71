package card.verification

/**
 * Which consent text the card details screen shows.
 */
enum class FormatOptions {
    DEFAULT,
    NORTH_AMERICA,
    TRANSACTION_STREAM_PROGRAM
}
