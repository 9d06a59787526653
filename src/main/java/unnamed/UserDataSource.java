package unnamed;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
/**
 * 用户数据源接口
 */
public interface UserDataSource {

    /**
     * 创建令牌
     */
    Object fetchToken(
            int grantType,
            String username,
            String password,
            Continuation<? super String> continuation
    );

    /**
     * 加载用户凭证
     */
    Object loadCredentials(Continuation<? super Pair<String, String>> continuation);

    /**
     * 加载用户名
     */
    Object loadUserName(
            Continuation<? super String> continuation
    );

    /**
     * 保存用户名
     */
    void saveUserName(String username);

    /**
     * 加载上次同步数据时间
     */
    Object loadLastUpdateTime(Continuation<? super Long> continuation);

    /**
     * 同步数据
     */
    Object syncData(Continuation<? super Unit> continuation);

    /**
     * 清除数据缓存
     */
    Object clearCache(Continuation<? super Unit> continuation);

    /**
     * 登出
     */
    void logout();

}
