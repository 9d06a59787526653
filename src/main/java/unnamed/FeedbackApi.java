package unnamed;

import retrofit2.Call;

/**
 * Posts content and contact as form-encoded fields to the feedback endpoint.
 */
public interface FeedbackApi {
  @Endpoint("feedback")
  @FormUrlEncoded
  Call<OrderResult> feedback(@Field("content") String content,
      @Field("contact") String contact);
}
