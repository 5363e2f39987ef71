package com.zenrera.entities;

import android.content.Context;

import card.verification.HeaderName;

import fidel.api.ResponseCallback;

import org.json.JSONObject;

/**
 * Every setter writes into one shared request, and build() passes it on without copying. Later
 * setter calls or repeated builds therefore change the same request.
 */
final class VerificationTaskBuilder implements VerificationTask.Builder {

    private final VerificationRequest request = new VerificationRequest();

    @Override
    public VerificationTask.Builder addSchemeId(int schemeId) {
        // Duplicates are kept: adding id 3 twice lists it twice.
        this.request.getSchemeIds().add(schemeId);
        return this;
    }

    @Override
    public VerificationTask.Builder setContext(Context context) {
        this.request.context = context;
        return this;
    }

    @Override
    public VerificationTask.Builder putTranslation(HeaderName pageTitle, String string) {
        // A later put for the same header replaces the earlier text.
        this.request.getTranslations().put(pageTitle, string);
        return this;
    }

    @Override
    public VerificationTask.Builder setToken(String token) {
        this.request.token = token;
        return this;
    }

    @Override
    public VerificationTask.Builder setListener(ResponseCallback listener) {
        this.request.listener = listener;
        return this;
    }

    @Override
    public VerificationTask.Builder setMetaData(JSONObject metaData) {
        this.request.metaData = metaData;
        return this;
    }

    @Override
    public VerificationTask.Builder setMode(int mode) {
        this.request.mode = mode;
        return this;
    }

    @Override
    public VerificationTask.Builder setSessionId(String sessionId) {
        this.request.sessionId = sessionId;
        return this;
    }

    @Override
    public fidel.api.Startable build() {
        // A new worker is created for each build, because an AsyncTask instance cannot be executed
        // again.
        VerificationWorker worker = new VerificationWorker();
        return new VerificationTask(request, worker);
    }
}
