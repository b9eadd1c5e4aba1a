/*
 * Feeds a Spinner with security questions so that two spinners can offer distinct choices.
 * setAllQuestions loads the questions and keeps a private copy as the master list.
 * refreshQuestions then rebuilds the shown list from that copy without the question picked in the
 * other spinner, and moves this spinner back onto its own choice. setAllQuestions must run before
 * refreshQuestions, which copies the master list. The closed spinner and its drop-down build rows
 * differently: getView reuses an inflated platform layout, while getDropDownView uses a plain
 * TextView.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * This is {@link SecurityQuestion} adapter to display the list of security questions
 */
public final class SecurityQuestionAdapter extends ArrayAdapter<SecurityQuestion> {

    private List<SecurityQuestion> allQuestionsList;
    private int questionDisabledPosition = -1;
    private LayoutInflater layoutInflater;
    private int layoutResourceId = android.R.layout.simple_spinner_dropdown_item;
    private Spinner spinner;

    public SecurityQuestionAdapter(Context context, Spinner spinner) {
        super(context, android.R.layout.simple_spinner_dropdown_item, new ArrayList<SecurityQuestion>());
        this.spinner = spinner;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SecurityQuestionHolder holder;
        View row = convertView;

        // New rows are inflated once and their TextView is cached in the tag; recycled rows reuse
        // it. Single line is turned off so long questions wrap.
        if (convertView == null) {
            holder = new SecurityQuestionHolder();

            row = layoutInflater.inflate(layoutResourceId, parent, false);
            holder.txtTitle = (TextView) row.findViewById(android.R.id.text1);
            holder.txtTitle.setSingleLine(false);
            row.setTag(holder);

        } else {
            holder = (SecurityQuestionHolder) row.getTag();
        }

        SecurityQuestion security = getItem(position);
        holder.txtTitle.setText(security.getQuestion());

        return row;
    }

    @Override
    public boolean isEnabled(int position) {
        if (questionDisabledPosition != -1 && questionDisabledPosition == position) {
            Toast.makeText(getContext(), "Security question already selected", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public void setAllQuestions(List<SecurityQuestion> securityQuestions) {
        // addAll appends to what the adapter already holds, while the master list is replaced with
        // a copy of the given questions.
        addAll(securityQuestions);
        allQuestionsList = Lists.newArrayList(securityQuestions);
        notifyDataSetChanged();
    }

    /**
     * Refresh spinner drop down questions to remove selected question from other spinner's drop down
     */
    public void refreshQuestions(final SecurityQuestion otherQuestionSelected) {
        // Filtering a copy leaves the master list whole for later refreshes. Questions match by
        // question code, so each code in the list must be non-null.
        List<SecurityQuestion> securityQuestionList = Lists.newArrayList(allQuestionsList);
        Iterables.removeIf(securityQuestionList, new Predicate<SecurityQuestion>() {
            @Override
            public boolean apply(SecurityQuestion security) {
                return security.getQuestionCode().equals(otherQuestionSelected.getQuestionCode());
            }
        });

        // The selection is read before clear(), because afterwards the selected position points
        // into the shorter list. For example, with A, B, C and C selected at 2, picking A in the
        // other spinner leaves B, C, so C is reselected at index 1.
        SecurityQuestion currentQuestion = (SecurityQuestion) this.spinner.getSelectedItem();

        clear();
        addAll(securityQuestionList);
        notifyDataSetChanged();

        //Set the already selected question to update spinner selection to same position as item selection since list size changed now
        //Index of currently selected item
        if (currentQuestion != null) {
            // No break, so the last match wins. Only a new position is selected, since each
            // selection refreshes the other spinner, whose selection refreshes this one.
            for (int currentIndex = 0; currentIndex < getCount(); currentIndex++) {
                if (getItem(currentIndex).getQuestionCode().equals(currentQuestion.getQuestionCode())
                        && currentIndex != spinner.getSelectedItemPosition()) {
                    spinner.setSelection(currentIndex);
                }
            }
        }
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // The text is set in a posted runnable, after the view has been returned; the position
        // check skips the update if the list shrank in between. Padding is 10dp converted by
        // screen density, so a density of 1.5 gives 15 pixels.
        final TextView view = convertView == null ? new TextView(getContext()) : (TextView) convertView;
        view.post(new Runnable() {
            @Override
            public void run() {
                if (position < getCount()) {
                    view.setSingleLine(false);
                    final float scale = getContext().getResources().getDisplayMetrics().density;
                    int padding_10dp = (int) (10 * scale);
                    view.setPadding(padding_10dp, padding_10dp, padding_10dp, padding_10dp);
                    view.setText(getItem(position).getQuestion());
                }
            }
        });
        return view;
    }

    static final class SecurityQuestionHolder {
        TextView txtTitle;
    }
}
