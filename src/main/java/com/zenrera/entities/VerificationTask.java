package com.zenrera.entities;

import android.content.Context;
import android.os.AsyncTask;

import card.verification.HeaderName;

import fidel.api.AccountRequest;
import fidel.api.ResponseCallback;
import fidel.api.Startable;

import org.json.JSONObject;

/**
 * Pairs one request with the AsyncTask that runs it. Create instances through builder().
 */
public class VerificationTask implements Startable {

    public interface Builder {

        Builder setContext(Context context);

        Builder setMode(int mode);

        Builder setToken(String token);

        Builder setSessionId(String sessionId);

        Builder setMetaData(JSONObject metaData);

        Builder setListener(ResponseCallback listener);

        Builder putTranslation(HeaderName pageTitle, String string);

        Builder addSchemeId(int schemeId);

        Startable build();
    }

    private final AccountRequest config;
    private final AsyncTask<AccountRequest, Integer, JSONObject> task;

    VerificationTask(AccountRequest config, AsyncTask<AccountRequest, Integer, JSONObject> workerTask) {
        this.config = config;
        this.task = workerTask;
    }

    public static VerificationTask.Builder builder() {
        return new VerificationTaskBuilder();
    }

    /**
     * An AsyncTask can execute only once, so a second start() throws IllegalStateException. Build
     * a new task instead. AsyncTask.execute is meant to be called from the UI thread.
     */
    @Override
    public void start() {
        task.execute(config);
    }
}
