/*
 * Declares the asynchronous data operations for home ads, archived tags, user ads, banners,
 * promotions, the launch page and its timer, session deletion and app config loading. Each method
 * has the Java shape of a Kotlin suspend function: a Continuation comes last, and the result comes
 * back either through it or as the Object return value.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DataRepository {
    Object getArchivedTags(Continuation<? super List<HomeAd>> p0);

    Object requestUserAds(Continuation<? super List<UserAd>> p0);

    Object getHomeBanners(Continuation<? super List<HomeBanner>> p0);

    Object requestPromotions(Continuation<? super Promotions> p0);

    Object requestHomeAds(Continuation<? super List<HomeAd>> p0);

    Object requestLaunchPage(Continuation<? super LaunchPage> p0);

    Object getLatestTimer(Continuation<? super LaunchPage> p0);

    Object saveTags(List<HomeAd> p0, Continuation<? super Unit> p1);

    Object deleteSession(long p0, Continuation<? super Unit> p1);

    Object saveTimer(LaunchPage p0, Continuation<? super Unit> p1);

    Object loadAppConfig(Continuation<? super Unit> p0);
}
