/*
 * Supplies the pages of a first-run tutorial as three TutorialPage implementations, each turning
 * one layout into a view on request. The first and second pages are static layouts. The last page
 * also wires its button to the listener passed in, so a dismiss tap is reported back to the
 * caller.
 */
package com.evtetec.wdpro.dlp.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;

import fr.disneylandparis.android.R;

/**
 * Holds tutorial implementations.
 */
public final class TutorialPages {

  public static final class FirstInstallPage implements TutorialPage {

    private FirstInstallPage() {}

    /**
     * The byte argument is ignored; code outside the class must use this overload because the
     * no-arg constructor is private.
     */
    public FirstInstallPage(byte b) {
      this();
    }

    @Override
    public final View inflatePage(LayoutInflater inflater, ViewGroup container, PageActionListener actionListener) {
      // Passing false keeps the inflated view detached, so the container's owner decides when to
      // add it.
      return inflater.inflate(R.layout.tutorial_first_page, container, false);
    }
  }

  public static final class SecondInstallPage implements TutorialPage {

    private SecondInstallPage() {}

    public SecondInstallPage(byte b) {
      this();
    }

    @Override
    public final View inflatePage(LayoutInflater inflater, ViewGroup container, PageActionListener actionListener) {
      return inflater.inflate(R.layout.tutorial_second_page, container, false);
    }
  }

  public static final class LastInstallPage implements TutorialPage {

    private LastInstallPage() {}

    public LastInstallPage(byte b) {
      this();
    }

    @Override
    public final View inflatePage(LayoutInflater inflater, ViewGroup container, final PageActionListener actionListener) {
      View view = inflater.inflate(R.layout.tutorial_last_page, container, false);
      view.findViewById(R.id.tutorial_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          actionListener.onDismissClicked();
        }
      });
      return view;
    }
  }
}
