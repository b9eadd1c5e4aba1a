/*
 * Renders, as HTML, the string carried under the "contentResourceId" extra of the hosting
 * activity's intent into the detail content text view of its layout.
 */
package com.evtetec.wdpro.dlp.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.park.fragments.LegalDetailViewFragment;

import fr.disneylandparis.android.R;

public final class DLPLegalDetailViewFragment extends LegalDetailViewFragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_privacy_and_legal_detail_view, container, false);
        TextView screenContentTextView = (TextView) v.findViewById(R.id.txt_detail_content);
        // The extra holds the content text itself. DLPLegalNavigationHelper puts it there for
        // fixed-content entries, so this fragment relies on being shown inside an activity started
        // with that intent.
        final String content = getActivity().getIntent().getStringExtra("contentResourceId");
        screenContentTextView.setText(Html.fromHtml(content));

        return v;
    }
}
