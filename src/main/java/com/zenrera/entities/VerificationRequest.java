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
 * null, and mode stays 0.
 */
public final class VerificationRequest implements AccountRequest {

    Context context;
    int mode;
    String token;
    String sessionId;
    JSONObject metaData;
    HashMap<HeaderName,String> translations = new HashMap<>();
    ResponseCallback listener;
    List<Integer> schemeIds = new ArrayList<>();

    VerificationRequest() {
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public ResponseCallback getListener() {
        return listener;
    }

    @Override
    public JSONObject getMetaData() {
        return metaData;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getToken() {
        return token;
    }

    /**
     * Returns the live list, not a copy; the builder adds scheme ids through it.
     */
    @Override
    public List<Integer> getSchemeIds() {
        return schemeIds;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Returns the live map; the builder puts translations through it.
     */
    @Override
    public HashMap<HeaderName, String> getTranslations() {
        return this.translations;
    }
}
