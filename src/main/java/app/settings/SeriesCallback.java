/*
 * Handles the HTTP answer to a sign-in call. On success it turns the JSON answer and the request's
 * own URL into a SourceInfo, appends it to the shared list and registers it with the controller.
 * Otherwise it shows the status code or the error message in a toast. Both outcomes hide the
 * progress bar first.
 */
package app.settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.List;

import api.SeriesController;
import items.SourceInfo;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Emby sign-in's answer (MenuController's Emby login): the server and the user's token become a found
 * source, added at once; a refusal or a failure is shown.
 */
public class SeriesCallback implements Callback<ResponseBody> {

    private final MenuController controller;
    private final String username;
    private final String password;
    /**
     * The list array is shared with the caller, and only element 0 receives the new source.
     */
    private final List[] responseData;
    private final ProgressBar progressBar;

    public SeriesCallback(MenuController controller, SeriesController service, String username, String password,
                          List[] responseData, ProgressBar progressBar) {
        this.controller = controller;
        this.username = username;
        this.password = password;
        this.responseData = responseData;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressBar.setVisibility(View.GONE);
        try {
            // A non-2xx status or an empty body stops here and shows, for example, "HTTP 401".
            if (!response.isSuccessful() || response.body() == null) {
                Toast.makeText(controller.context, "HTTP " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The body is read once as a string. Unparsable text throws JSONException, which the
            // catch below shows as a toast.
            JSONObject answer = new JSONObject(response.body().string());
            HttpUrl url = call.request().url();
            // The server address comes from the request, not the answer. OkHttp's port() gives the
            // scheme default when none is set, so an https request without a port ends in ":443".
            String server = url.scheme() + "://" + url.host() + ":" + url.port();
            // optString gives "" for a missing ServerId or AccessToken, and the user id is "" when
            // the answer has no "User" object.
            SourceInfo source = new SourceInfo(answer.optString("ServerId"), server, username, password,
                    answer.optString("AccessToken"), answer.optJSONObject("User") == null ? "" : answer.optJSONObject("User").optString("Id"), false);
            responseData[0].add(source);
            controller.registerItem(source);
        } catch (Exception e) {
            Toast.makeText(controller.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(controller.context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
