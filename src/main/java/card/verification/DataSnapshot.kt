package card.verification

import com.zenrera.Fidel
import fidel.api.DataSource
import org.json.JSONObject

/**
 * The host's SDK key, program id and metadata as Fidel held them when the snapshot was taken.
 */
class DataSnapshot(
    private val sdkKey: String?,
    private val programId: String?,
    private val metadata: JSONObject?
) : DataSource {

    override fun sdkKey(): String? = sdkKey

    override fun programId(): String? = programId

    override fun metadata(): JSONObject? = metadata

    companion object {
        fun dataSnapshot(): DataSnapshot = DataSnapshot(Fidel.sdkKey, Fidel.programId, Fidel.metaData)
    }
}
