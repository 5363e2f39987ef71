package com.zenrera.entities

/**
 * Lists the two program types: transaction select and transaction stream.
 */
enum class ProgramType {
    TRANSACTION_SELECT,
    TRANSACTION_STREAM
}
