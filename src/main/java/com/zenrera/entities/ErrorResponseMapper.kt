package com.zenrera.entities

import card.verification.CardJsonField
import fidel.api.JsonParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the account id of a program from the first of its items; null when it is missing.
 */
class ErrorResponseMapper : JsonParser {
    override fun parseJson(jsonObject: JSONObject): ApiResult.ProgramResult? =
        try {
            val item = jsonObject.getJSONArray(CardJsonField.ITEMS.value).getJSONObject(0)
            ApiResult.ProgramResult(item.getString(CardJsonField.ACCOUNT_ID.value))
        } catch (e: JSONException) {
            null
        }
}
