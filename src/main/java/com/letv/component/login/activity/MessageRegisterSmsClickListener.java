/*
 * Click handler that opens an SMS composer addressed to the stored number, launched from the
 * activity of the fragment held by the given MessageRegisterCallback.
 */
package com.letv.component.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MessageRegisterSmsClickListener implements View.OnClickListener {
    final String number;
    final MessageRegisterCallback callback;

    MessageRegisterSmsClickListener(MessageRegisterCallback callback, String number) {
        this.callback = callback;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        // The smsto: scheme with ACTION_SENDTO opens a messaging app on a new message to that
        // number, with no body set.
        Uri uri = Uri.parse("smsto:" + this.number);
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        this.callback.fragment.getActivity().startActivity(intent);
    }
}
