package app.contract;

/**
 * Represents the contract which should be implemented by any entity which would like to represent the data front to show in
 * dialogs that needs to show some choice selector.
 * */
public interface ChoiceDialogData {

    // dialog title
    CharSequence getTitle();

    // title of dialog's neutral button
    CharSequence getNeutralButtonTitle();

    // title of dialog's positive button
    CharSequence getPositiveButtonTitle();

    // index of initially selected item
    int getSelectedIndex();

    // items to be shown
    CharSequence[] getItems();
}
