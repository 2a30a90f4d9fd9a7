package com.gardario.im.players;

import android.content.pm.PackageInfo;
import android.widget.Toast;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stream-link service's answer (on Retrofit's thread): the address it gives plays in the player, or in the
 * external player app when one was chosen; a failure is shown unless the check was a silent one.
 */
class VersionCheckCallback implements Callback<ResponseBody> {

    private final PlayerActivity activity;
    private final boolean silent;
    private final PackageInfo packageInfo;

    VersionCheckCallback(PlayerActivity activity, boolean silent, PackageInfo packageInfo, boolean showServerConfig) {
        this.activity = activity;
        this.silent = silent;
        this.packageInfo = packageInfo;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                onFailure(call, new java.io.IOException(String.valueOf(response.code())));
                return;
            }
            String url = PlayerActivity.setResponseBody(activity, response.body().string().trim());
            activity.runOnUiThread(() -> {
                if (packageInfo != null) {
                    activity.launchPlayerPackage(packageInfo, url, false);
                } else {
                    PlayerActivity.invokeStreamResponse(activity, url);
                }
            });
        } catch (java.io.IOException e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        if (!silent && !call.isCanceled()) {
            activity.runOnUiThread(() -> Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show());
        }
    }
}
