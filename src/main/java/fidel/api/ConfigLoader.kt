/*
 * Loads program configuration, handing a nullable program result to the callback.
 */
package fidel.api

import com.zenrera.entities.ApiResult

interface ConfigLoader {
    fun loadConfig(callback: (apiResult: ApiResult.ProgramResult?) -> Unit)
}
