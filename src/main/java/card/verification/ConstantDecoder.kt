package card.verification

/**
 * The SDK's decoder of the field names it hides is not in the sources, and none is written: each value stays as the
 * code has it.
 */
internal object ConstantDecoder {
    fun decode(value: String): String = value
}
