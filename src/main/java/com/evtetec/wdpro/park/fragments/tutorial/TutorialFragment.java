/*
 * Shows tutorial pages in a ViewPager with a matching dot indicator. newInstance stores the page
 * list in the arguments. onCreateView reads that list back, builds an adapter that inflates each
 * page on demand with the host activity as its action listener, and hands page changes to
 * TutorialPageChangeListener together with the dots. getAnalyticsHelper lets that listener's
 * package reach the inherited analytics helper.
 */
package com.evtetec.wdpro.park.fragments.tutorial;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.support.widget.DotsProgressBar;

import java.util.ArrayList;

/**
 * Pages through the tutorial pages given as arguments, with one dot per page. A page's dismiss
 * goes to the host activity, which must implement {@link TutorialPage.PageActionListener}.
 */
public final class TutorialFragment extends BaseFragment {

    private static final String ARG_PAGES = "tutorial_pages";

    /**
     * The list goes into the arguments as a Serializable, so it is read back when the fragment is
     * re-created from its arguments.
     */
    public static TutorialFragment newInstance(ArrayList<TutorialPage> pages) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGES, pages);
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        @SuppressWarnings("unchecked")
        final ArrayList<TutorialPage> pages = (ArrayList<TutorialPage>) getArguments().getSerializable(ARG_PAGES);
        // The cast throws ClassCastException if the host activity does not implement the listener.
        final TutorialPage.PageActionListener listener = (TutorialPage.PageActionListener) getActivity();

        ViewPager pager = (ViewPager) view.findViewById(R.id.tutorial_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup pageContainer, int position) {
                // Pages are inflated only when the pager asks for them. The page view itself is
                // the key object returned, which isViewFromObject checks by identity.
                View page = pages.get(position).inflatePage(inflater, pageContainer, listener);
                pageContainer.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pageContainer, int position, Object object) {
                // Removes the same view that instantiateItem added and returned for this position.
                pageContainer.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View page, Object object) {
                return page == object;
            }
        });

        DotsProgressBar dots = (DotsProgressBar) view.findViewById(R.id.tutorial_dots);
        dots.setDotsCount(pages.size());
        // The pager opens on page 0, so the first dot starts active. Later changes come from the
        // page change listener.
        dots.setActiveDot(0);
        pager.addOnPageChangeListener(new TutorialPageChangeListener(this, dots));
        return view;
    }

    /**
     * Package-private, so classes in this package, such as the page change listener that is given
     * this fragment, can reach the inherited analyticsHelper.
     */
    AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelper;
    }

    @Override
    public String getAnalyticsPageName() {
        // The name is a constant, so it is the same whichever page is shown.
        return "tools/tutorial/1";
    }
}
