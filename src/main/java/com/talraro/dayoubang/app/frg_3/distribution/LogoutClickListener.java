/*
 * Logs the user out from a dialog button in DisMyAccountF. It clears the logged-in flag, starts
 * MainA, cancels every pending HTTP request, stops push and finishes the hosting activity.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.content.DialogInterface;
import android.content.Intent;

import com.talraro.dayoubang.app.main.MainA;
import com.talraro.dayoubang.constant.DybApplication;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final DisMyAccountF fragment;

    LogoutClickListener(DisMyAccountF fragmentA) {
        fragment = fragmentA;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DybApplication.loggedIn = false;

        Intent intent = new Intent(fragment.getActivity(), MainA.class);
        fragment.startActivity(intent);

        DybApplication.getInstance2().getHttpClient().cancelAllRequests(true);
        DybApplication.getInstance2().stopPush();
        // The hosting activity is finished last, after the new activity has been started from it.
        fragment.getActivity().finish();
    }
}
