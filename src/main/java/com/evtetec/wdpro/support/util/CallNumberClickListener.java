package com.evtetec.wdpro.support.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dialog.Banner;

/**
 * Component to handle the phone call action, Will respond to a phone action asking the dialogue to open if its possible
 * and just show an error if the platform doesn't support it
 */
public final class CallNumberClickListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;
    final String phoneNumber;

    public CallNumberClickListener(final FragmentActivity activity, final String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Devices without the telephony feature get a cancelable banner instead of the dialer.
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
            // The number is appended after the tel: scheme unchanged.
            dialerIntent.setData(Uri.parse("tel:".concat(phoneNumber)));
            activity.startActivity(dialerIntent);
        } else {
            final Banner.Builder banner = Banner.from(activity.getString(R.string.common_not_supported), "NO_TELEPHONY",
                    activity);
            banner.isCancelable = true;
            banner.show();
        }
    }
}
