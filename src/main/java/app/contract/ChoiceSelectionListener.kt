package app.contract

/**
 * Told the index of the item picked in a choice dialog.
 */
fun interface ChoiceSelectionListener {
    fun onChoiceSelected(index: Int)
}
