package errors

/**
 * The service could not be reached or answered with an error.
 */
class ServiceException(message: String, cause: Throwable? = null) : Exception(message, cause)
