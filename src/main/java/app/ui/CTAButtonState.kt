package app.ui

/**
 * What a call-to-action button shows: its title, a progress spinner or a success icon.
 */
enum class CTAButtonState {
    NORMAL,
    IN_PROGRESS,
    SUCCESSFUL
}
