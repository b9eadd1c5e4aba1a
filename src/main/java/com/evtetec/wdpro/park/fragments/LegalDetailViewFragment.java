/*
 * Shows one legal text as formatted HTML. It reads a string resource id from the host activity's
 * intent extra "contentResourceId", resolves the string, parses it with Html.fromHtml and puts the
 * result into the detail text view.
 */
package com.evtetec.wdpro.park.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.park.R;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class LegalDetailViewFragment extends BaseFragment {


    public LegalDetailViewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView  = inflater.inflate(R.layout.fragment_privacy_and_legal_detail_view, container, false);
        TextView screenContentTextView = (TextView) rootView.findViewById(R.id.txt_detail_content);
        Intent parentActivityIntent = getActivity().getIntent();
        // The id comes from the activity's intent, not from fragment arguments, so whatever starts
        // the host activity has to supply this extra.
        String content = getActivity().getString(parentActivityIntent.getIntExtra("contentResourceId", 0));
        Spanned text = Html.fromHtml(content);
        screenContentTextView.setText(text);
        return rootView;
    }

    @Override
    public final String getAnalyticsPageName() {
        // The page name is the fixed value "ignore".
        return "ignore";
    }
}
