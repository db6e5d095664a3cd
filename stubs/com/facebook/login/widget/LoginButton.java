// Stand-in for Facebook's LoginButton: a tap logs in with the current AccessToken a test or the start command set, or reports a cancel without one.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
        setOnClickListener(v -> logIn());
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> logIn());
    }

    public void setReadPermissions(String... permissions) {}

    public void setPermissions(String... permissions) {}

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * No login screen: success with the current token, or a cancel without one.
     */
    private void logIn() {
        if (callback == null) return;
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) callback.onSuccess(new LoginResult(token));
        else callback.onCancel();
    }
}
