package com.zenrera.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import util.FractionUtils;

/**
 * Shapes input into a "N / " prefix and reverts text that does not pass FractionUtils back to the
 * last saved value.
 */
public class FractionTextWatcher implements TextWatcher {

    private EditText editText;

    /**
     * Previous string for when forcing back to an acceptable format
     */
    private String previousText = "";

    FractionTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Sets the text in the editText field to be the text from the class stored version
     */
    private void restoreText(){
        String newText = previousText;
        editText.setText(newText);
        previousText = newText;
    }

    private void saveText(){
        previousText = editText.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // cancel check if backspace is pressed
        int lengthBefore = previousText.length();
        // previousText was saved in beforeTextChanged, so a shorter length here means characters
        // were deleted.
        int lengthAfter = editText.getText().length();
        boolean backspacePressed = (lengthAfter < lengthBefore);

        boolean sIsNumeric = FractionUtils.isNumeric(s.toString());
        boolean sIsInvalid = FractionUtils.isInvalid(s.toString());

        StringBuilder nString;
        String formattedString;

        // Invalid text is replaced with the text saved just before this edit.
        if (sIsInvalid) {
            restoreText();
            return;
        }

        // Case 1
        if (lengthAfter == 1) {

            // A single character of 0 or 1 is left as typed; higher digits are replaced by
            // toFractionString(n) followed by " / ".
            int n = Character.getNumericValue(s.charAt(0));
            if (n > 1) {

                nString = new StringBuilder();
                nString.append(FractionUtils.toFractionString(n));

            } else {
                // do not proceed if the entered number is invalid
                return;
            }
        }
        // Case 2
        else if (sIsNumeric && lengthAfter == 2 && !backspacePressed) {

            // Insert slash symbol
            nString = new StringBuilder();
            // Two numeric characters typed without deleting become e.g. "12 / ".
            nString.append(s);
        } else {

            // Other non-numeric, non-empty text is reverted; empty text is kept, so clearing the
            // field works.
            if (!sIsNumeric && lengthAfter > 0) {
                restoreText();
            }
            return;
        }

        formattedString = nString.append(" / ").toString();
        editText.setText(formattedString);
        saveText();

        // Set cursor location beyond fraction portion
        editText.setSelection(this.editText.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saves the text before every edit so it can be restored if the edit turns out invalid.
        saveText();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears an error shown on the field.
        editText.setError(null);
    }
}
