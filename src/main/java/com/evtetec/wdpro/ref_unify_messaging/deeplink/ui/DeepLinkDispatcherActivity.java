package com.evtetec.wdpro.ref_unify_messaging.deeplink.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponentProvider;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;

import javax.inject.Inject;

/**
 * Receives deep links (a push's link or a link into the app) and hands them to the app's entry
 * point activity, flagged as a deep link and stamped with the time, where the link is matched
 * against the registered entries. It shows nothing itself.
 */
public class DeepLinkDispatcherActivity extends Activity {

    @Inject
    protected RefUnifyMessagingConfig refUnifyMessagingConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RefUnifyMessagingComponentProvider) getApplicationContext()).getRefUnifyMessagingComponent().inject(this);

        Intent source = getIntent();
        Intent intent = new Intent(this, refUnifyMessagingConfig.entryPointActivity);
        intent.setAction(source.getAction());
        intent.setData(source.getData());
        // the push that carried the link goes along to the target screen
        if (source.hasExtra("push_notification_data")) {
            intent.putExtra("push_notification_data", source.getSerializableExtra("push_notification_data"));
        }
        intent.putExtra("is_deep_link_flag", true);
        intent.putExtra("deeplink_timestamp", System.currentTimeMillis());
        // an entry point already running receives the link in onNewIntent
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
