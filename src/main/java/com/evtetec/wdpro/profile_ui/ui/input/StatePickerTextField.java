/*
 * Fills a US state picker from parallel name and code string arrays, pairing entries by index.
 * Callers can then preselect a state by its code.
 */
package com.evtetec.wdpro.profile_ui.ui.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.State;
import com.evtetec.wdpro.support.input.PickerTextField;

public class StatePickerTextField extends PickerTextField<State> {
    public StatePickerTextField(final Context context, AttributeSet attrs) {
        super(context, attrs);

        State[] entries;

        String[] characterTypeNames = getResources().getStringArray(R.array.us_state_names);
        String[] characterTypeCodes = getResources().getStringArray(R.array.us_state_codes);
        entries = new State[characterTypeNames.length];
        // The codes array must be at least as long as the names array, or the indexing throws.
        for (int i = 0; i < characterTypeNames.length; i++) {
            entries[i] = new State(characterTypeNames[i], characterTypeCodes[i]);
        }
        loadContent(entries, context.getString(R.string.state_dialog_title), context);
    }

    public void setSelectedStateByCode(final String code) {
        for (int i = 0; i < entries.length; i++) {
            // Only the first matching code is selected. An unknown or null code leaves the current
            // selection as it was.
            if (entries[i].code.equals(code)) {
                setSelectedEntry(entries[i]);
                break;
            }
        }
    }

}
