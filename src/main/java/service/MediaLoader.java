package service;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The stream-link service of a movie or series source: it answers a stream's playable address as text. */
public interface MediaLoader {

    @GET("stream")
    Call<ResponseBody> fetch(@Query("id") String channelId, @Query("host") String host, @Query("logo") String logoUrl,
                             @Query("key") String key);
}
