package com.zenrera.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import component.CardSchemeConstants;

/**
 * A utility class that handles text grouping
 * while the user is typing.
 */
class GroupingTextWatcher implements TextWatcher {

    // Need a flag to prevent recursion
    // when changing the text.
    boolean updating = false;

    // Position of the cursor.
    int cursor = 0;

    // The change in length of the
    // original input.
    int delta = 0;

    // The grouping strategy.
    final CardSchemeConstants formatter;

    GroupingTextWatcher(CardSchemeConstants formatter) {
        this.formatter = formatter;
    }

    /**
     * Runs the formatter over the whole text, then moves the cursor over a grouping space that
     * lands just before it, so typing and deleting step past separators.
     */
    void formatText(Editable editable) {
        String formatted = formatter.format(editable);
        // make sure to replace before (possibly adjusting the cursor)!
        editable.replace(0, editable.length(), formatted);

        int n = formatted.length();
        // Formatting can shorten the text, so the cursor is clamped to the new length before
        // charAt(cursor-1) reads it.
        if (cursor >= n) cursor = n;

        // Adjust cursor if text has grown or shrunk
        if (delta > 0 && cursor > 0) {
            char c = formatted.charAt(cursor-1);
            if (c == ' ') cursor++;
        }
        // Requires cursor > 1, so a space at the very first position never pulls the cursor back.
        if (delta < 0 && cursor > 1) {
            char c = formatted.charAt(cursor-1);
            if (c == ' ') cursor--;
        }

        // Always set: replacing the whole text may have moved the selection.
        Selection.setSelection(editable, cursor);
    }

    public void afterTextChanged(Editable editable) {
        if (!updating) {
            // Prevent recursion
            updating = true;
            formatText(editable);
            updating = false;
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!updating) {
            // Skipped while formatText replaces the text, so delta and cursor still describe the
            // user's own edit.
            delta = count - before;
            cursor = start + count;
        }
    }
}
