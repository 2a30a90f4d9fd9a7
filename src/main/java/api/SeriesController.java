package api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The Emby server's API (Retrofit): signing in with a user's name and password. */
public interface SeriesController {

    @FormUrlEncoded
    @POST("Users/AuthenticateByName")
    Call<ResponseBody> authenticate(@Field("Username") String username, @Field("Pw") String password);
}
