/*
 * Shows a single-choice AlertDialog built from a ChoiceDialogData and reports the picked index to
 * a ChoiceSelectionListener, but only when the positive button is pressed. choiceData must be set
 * before the dialog is created, because onCreateDialog calls it without a null check.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.contract.ChoiceDialogData;
import app.contract.ChoiceSelectionListener;

/**
 * ChoiceDialog implementation representing single-choice dialog
 * */
public final class SingleChoiceDialogFragment extends DialogFragment {

    public ChoiceDialogData choiceData;
    public ChoiceSelectionListener listener;
    /**
     * Tracks the highlighted row. It starts at -1 and is reset from choiceData each time the
     * dialog is created.
     */
    private int selectedIndex = -1;

    public void setListener(ChoiceSelectionListener listener) {
        this.listener = listener;
    }

    public void setChoiceData(ChoiceDialogData choiceData) {
        this.choiceData = choiceData;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        selectedIndex = choiceData.getSelectedIndex();

        return new AlertDialog.Builder(getActivity())
                .setTitle(choiceData.getTitle())
                .setSingleChoiceItems(choiceData.getItems(), selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clicking a row only records the index; nothing is reported until the
                        // positive button is pressed.
                        selectedIndex = which;
                    }
                })
                // for closing dialog only
                .setNeutralButton(choiceData.getNeutralButtonTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton(choiceData.getPositiveButtonTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The field is read into a local so the null check and the call use the
                        // same reference.
                        ChoiceSelectionListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onChoiceSelected(selectedIndex);
                        }
                    }
                }).create();
    }
}
