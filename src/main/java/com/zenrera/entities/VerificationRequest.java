package com.zenrera.entities;

import android.content.Context;

import card.verification.HeaderName;

import fidel.api.AccountRequest;
import fidel.api.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Mutable holder that VerificationTaskBuilder fills field by field. Fields that are never set stay
 * null, and timeoutMillis stays 0.
 */
public final class VerificationRequest implements AccountRequest {

    Context context;
    int timeoutMillis;
    String method;
    String url;
    JSONObject body;
    HashMap<HeaderName,String> headers = new HashMap<>();
    ResponseCallback listener;
    List<Integer> successCodes = new ArrayList<>();

    VerificationRequest() {
    }

    @Override
    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public ResponseCallback getListener() {
        return listener;
    }

    @Override
    public JSONObject getBody() {
        return body;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMethod() {
        return method;
    }

    /**
     * Returns the live list, not a copy; the builder adds success codes through it.
     */
    @Override
    public List<Integer> getSuccessCodes() {
        return successCodes;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Returns the live map; the builder puts headers through it.
     */
    @Override
    public HashMap<HeaderName, String> getHeaders() {
        return this.headers;
    }
}
