package com.zenrera.entities;

import android.os.AsyncTask;

import card.verification.JsonHttpClient;

import fidel.api.AccountRequest;
import fidel.api.ResponseCallback;
import fidel.networking.NetworkingResult;
import fidel.networking.ProviderInstallerHelper;

import org.json.JSONObject;

/**
 * The listener is called from the background thread inside doInBackground, not from onPostExecute
 * on the UI thread.
 */
final class VerificationWorker extends AsyncTask<AccountRequest, Integer, JSONObject> {

    private final JsonHttpClient httpClient;
    private final ProviderInstallerHelper providerInstaller;

    public VerificationWorker() {
        this.httpClient = new JsonHttpClient();
        this.providerInstaller = new ProviderInstallerHelper();
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to {@link #execute}
     * by the caller of this task.
     * <p>
     * This method can call {@link #publishProgress} to publish updates
     * on the UI thread.
     *
     * @param accountRequests The parameters of the task.
     * @return A result, defined by the subclass of this task.
     * @see #onPreExecute()
     * @see #onPostExecute
     * @see #publishProgress
     */
    @Override
    protected JSONObject doInBackground(AccountRequest... accountRequests) {
        // Only the first request is used and extra ones are ignored. An empty argument list throws
        // ArrayIndexOutOfBoundsException.
        AccountRequest request = accountRequests[0];
        ResponseCallback callback = request.getListener();

        try {
            // Provider installation must succeed before the network call. On failure, the listener
            // gets the exception with a null result and no request is sent.
            this.providerInstaller.installProvider(request.getContext());

        } catch (Exception e) {
            callback.parseResult(e, null);
            return null;
        }

        NetworkingResult networkResponse = this.httpClient.execute(request);

        // The listener is called exactly once per run, either here or in the catch above.
        callback.parseResult(networkResponse.getException(), networkResponse.getResult());
        return networkResponse.getResult();
    }
}
