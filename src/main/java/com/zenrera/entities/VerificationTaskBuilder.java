/*
 * Fills one VerificationRequest through setters that each return this so calls chain, and build
 * wraps that request with a fresh VerificationWorker.
 */
package com.zenrera.entities;

import android.content.Context;

import card.verification.HeaderName;

import fidel.api.ResponseCallback;

import org.json.JSONObject;

final class VerificationTaskBuilder implements VerificationTask.Builder {

    /**
     * This single request object goes to every task the builder builds, so setters called after
     * build also change requests already built.
     */
    private final VerificationRequest request = new VerificationRequest();

    @Override
    public VerificationTask.Builder addSuccessCode(int code) {
        // Duplicates are kept: adding code 3 twice lists it twice.
        this.request.getSuccessCodes().add(code);
        return this;
    }

    @Override
    public VerificationTask.Builder setContext(Context context) {
        this.request.context = context;
        return this;
    }

    @Override
    public VerificationTask.Builder putHeader(HeaderName header, String value) {
        // A second value for the same header replaces the first, since the headers live in a
        // HashMap.
        this.request.getHeaders().put(header, value);
        return this;
    }

    @Override
    public VerificationTask.Builder setMethod(String method) {
        this.request.method = method;
        return this;
    }

    @Override
    public VerificationTask.Builder setListener(ResponseCallback listener) {
        this.request.listener = listener;
        return this;
    }

    @Override
    public VerificationTask.Builder setBody(JSONObject body) {
        this.request.body = body;
        return this;
    }

    @Override
    public VerificationTask.Builder setTimeoutMillis(int timeoutMillis) {
        this.request.timeoutMillis = timeoutMillis;
        return this;
    }

    @Override
    public VerificationTask.Builder setUrl(String url) {
        this.request.url = url;
        return this;
    }

    @Override
    public fidel.api.Startable build() {
        // A new worker for each build, because an AsyncTask instance can execute only once.
        VerificationWorker worker = new VerificationWorker();
        return new VerificationTask(request, worker);
    }
}
