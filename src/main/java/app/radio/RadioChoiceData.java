/*
 * Supplies choice-dialog data from the items and starting index given to the constructor. The
 * title and both button labels are looked up from string resources through the stored context on
 * each call.
 */
package app.radio;

import android.content.Context;

import app.contract.ChoiceDialogData;
import com.zenrera.R;

/**
 * Basic implementation of ChoiceDialogData contract interface
 * */
public class RadioChoiceData implements ChoiceDialogData {

    private Context context;
    private CharSequence[] items;
    private int selectedIndex;


    /**
     * selectIndex is stored without being checked against the items array, so keeping it in range
     * is up to the caller.
     */
    public RadioChoiceData(Context context, CharSequence[] items, int selectIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectIndex;
    }

    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public CharSequence[] getItems() {
        return this.items;
    }

    @Override
    public CharSequence getNeutralButtonTitle() {
        return this.context.getResources().getString(R.string.fdl_radio_btn_selector_neutral_btn_title);
    }

    @Override
    public CharSequence getPositiveButtonTitle() {
        return this.context.getResources().getString(R.string.fdl_radio_btn_selector_positive_btn_title);
    }

    @Override
    public CharSequence getTitle() {
        return this.context.getResources().getString(R.string.fdl_radio_btn_selector_title);
    }
}
