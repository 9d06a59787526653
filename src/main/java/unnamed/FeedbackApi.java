/*
 * Retrofit interface posting form-encoded content and contact fields to the feedback endpoint,
 * returning the raw response body.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {
  @POST("feedback")
  @FormUrlEncoded
  Call<ResponseBody> feedback(@Field("content") String content,
      @Field("contact") String contact);
}
