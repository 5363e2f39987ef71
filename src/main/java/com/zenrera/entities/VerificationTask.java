/*
 * Pairs a request with an AsyncTask worker, and start passes the request to that worker's execute.
 * Instances come from builder(), whose chained setters fill the request before build. An AsyncTask
 * instance can execute only once, so calling start twice on the same task throws
 * IllegalStateException.
 */
package com.zenrera.entities;

import android.content.Context;
import android.os.AsyncTask;

import card.verification.HeaderName;

import fidel.api.AccountRequest;
import fidel.api.ResponseCallback;
import fidel.api.Startable;

import org.json.JSONObject;

public class VerificationTask implements Startable {

    public interface Builder {

        Builder setContext(Context context);

        Builder setTimeoutMillis(int timeoutMillis);

        Builder setMethod(String method);

        Builder setUrl(String url);

        Builder setBody(JSONObject body);

        Builder setListener(ResponseCallback listener);

        Builder putHeader(HeaderName header, String value);

        Builder addSuccessCode(int code);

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

    @Override
    public void start() {
        task.execute(config);
    }
}
