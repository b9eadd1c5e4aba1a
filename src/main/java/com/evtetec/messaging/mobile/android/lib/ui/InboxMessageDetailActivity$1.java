package com.evtetec.messaging.mobile.android.lib.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the message web view once its page has finished loading. */
class InboxMessageDetailActivity$1 extends WebViewClient
{
  final InboxMessageDetailActivity activity;

  InboxMessageDetailActivity$1(InboxMessageDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    // Reveals the view only once loading ends. Its visibility before then is left to the activity.
    view.setVisibility(View.VISIBLE);
  }
}
