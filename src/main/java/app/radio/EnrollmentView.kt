/*
 * Receives enrollment outcomes from EnrollmentPresenter and supplies the messages for enrollment
 * errors.
 */
package app.radio

import com.zenrera.entities.EnrollmentResult
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.FidelResult

interface EnrollmentView {
    fun getEnrollmentErrorMessage(error: FidelErrorType.EnrollmentError): String
    fun showEnrollmentResult(enrollmentResult: EnrollmentResult)
    fun showResult(result: FidelResult)
    fun showError(error: FidelError)
}
