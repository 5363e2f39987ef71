/*
 * Names each request field with a string that ConstantDecoder.decode produces from a constant,
 * evaluated once when the enum is first initialized.
 */
package card.verification

enum class RequestField(val value: String) {
    AMOUNT(ConstantDecoder.decode("YW1vdW50")),
    CODE(ConstantDecoder.decode("Y29kZQ")),
    EXPIRATION_MONTH(ConstantDecoder.decode("ZXhwTW9udGg=")),
    EXPIRATION_YEAR(ConstantDecoder.decode("ZXhwWWVhcg==")),
    COUNTRY_CODE(ConstantDecoder.decode("Y291bnRyeUNvZGU=")),
    CARD_NUMBER(ConstantDecoder.decode("bnVtYmVy")),
    DID_GIVE_CONSENT(ConstantDecoder.decode("dGVybXNPZlVzZQ==")),
    METADATA(ConstantDecoder.decode("bWV0YWRhdGE="));
}
