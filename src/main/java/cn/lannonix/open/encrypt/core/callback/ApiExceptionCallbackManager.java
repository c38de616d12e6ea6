package cn.lannonix.open.encrypt.core.callback;

/**
 * API 异常回调管理器
 */
public interface ApiExceptionCallbackManager {
}
