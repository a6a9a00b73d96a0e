package com.dalvifen.locator;

import android.os.AsyncTask;
import android.util.Log;

import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.LogUtil;

import org.json.JSONObject;

/**
 * Downloads a place search URL off the main thread and passes the raw response to
 * PlaceResultsTask, trying again after OVER_QUERY_LIMIT.
 */
class NearbySearchTask extends AsyncTask<String, Void, String> {
    String lastQuery;
    final PlaceListFragment owner;
    String result;

    @Override
    /**
     * Downloads the given url in the background
     */
    protected String doInBackground(String... params) {
        return fetchUrl(params);
    }

    @Override
    /**
     * Handling the response in GUI thread
     *
     * @param result downloaded response string
     */
    protected void onPostExecute(String result) {
        handleResponse(result);
    }

    NearbySearchTask(PlaceListFragment owner) {
        super();
        this.owner = owner;
        result = null;
    }

    /**
     * Flags the owner as loading first; lastQuery keeps the URL so a retry can reuse it. If the
     * download throws, null is returned.
     */
    protected String fetchUrl(String[] urls) {
        try {
            /**
             * Marks the owning fragment as loading
             */
            owner.isLoading = true;
            /**
             * Getting the URL formed in the main thread
             */
            lastQuery = urls[0];
            /**
             *Storing the downloaded response to variable result
             */
            result = owner.downloadUrl(urls[0]);

        } catch (Exception ex) {
            Log.d("Background Task", ex.toString());
        }
        return result;
    }

    /**
     * This method is used to handle the incoming JSON string and spawn another task to parse it
     *
     * @param responseStr String
     */
    protected void handleResponse(String responseStr) {

        // A response that fails to parse is only logged and is still handed on to
        // PlaceResultsTask.
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("status") && jsonObject.optString("status").equals("OVER_QUERY_LIMIT")) {
                //retry the query

                UiHelper.rotateKeyIndex();

                LogUtil.logError("URL CHANGED ********");
                // A new task instance is needed because an AsyncTask can execute only once; each
                // OVER_QUERY_LIMIT reply rotates the key index and starts another attempt on the new key.
                new NearbySearchTask(owner).execute(UiHelper.withCurrentKey(lastQuery));
                return;
            }
        } catch (Exception ex) {
            LogUtil.logError("" + ex.getMessage());
        }
        // Reached for normal replies and for unparseable ones alike.
        new PlaceResultsTask(owner).execute(responseStr);
    }

}
