package errors

/**
 * The service answered, but its answer could not be read.
 */
class FetchException(message: String, cause: Throwable? = null) : Exception(message, cause)
