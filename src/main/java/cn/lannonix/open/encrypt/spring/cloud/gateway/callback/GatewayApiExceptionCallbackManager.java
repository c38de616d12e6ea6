package cn.lannonix.open.encrypt.spring.cloud.gateway.callback;

import cn.lannonix.open.encrypt.core.callback.ApiExceptionCallbackManager;
import cn.lannonix.open.encrypt.spring.cloud.gateway.exception.handler.GatewayApiExceptionRequestHandler;
import cn.lannonix.open.encrypt.spring.cloud.gateway.exception.handler.impl.DefaultGatewayApiExceptionRequestHandler;
import cn.hutool.core.lang.Assert;

/**
 * Gateway异常回调管理器
 *
 * <p>
 * 使用单例模式管理所有的ApiExceptionHandler实例
 * 默认使用的ApiExceptionHandler实例是 {@link DefaultGatewayApiExceptionRequestHandler}
 * 可以使用 {@link #setApiExceptionHandler(GatewayApiExceptionRequestHandler)} 方法
 * 来自定义ApiExceptionHandler实例。重写 handleRequest 方法来实现自定义异常请求处理
 * 自定义的ApiExceptionHandler实例将会覆盖默认的实例。
 * </p>
 *
 * @see ApiExceptionCallbackManager
 * @see GatewayApiExceptionRequestHandler
 */
public final class GatewayApiExceptionCallbackManager implements ApiExceptionCallbackManager {

    /**
     * 默认的ApiExceptionHandler实例
     *
     * <p>
     * 在全局唯一
     * </p>
     **/
    private static volatile GatewayApiExceptionRequestHandler apiExceptionHandler = new DefaultGatewayApiExceptionRequestHandler();

    /**
     * 获取异常响应处理器
     *
     * <p>
     * 使用单例模式 获取异常处理器{@link GatewayApiExceptionRequestHandler#handleRequest(org.springframework.web.server.ServerWebExchange, Throwable)}
     * </p>
     *
     * @return ApiExceptionHandler 实例 返回用户自定义实现 否则返回默认的 ApiExceptionHandler 实例
     */
    public static GatewayApiExceptionRequestHandler getApiExceptionHandler() {
        // Reads the volatile field without locking; it returns whichever handler was last set or
        // reset.
        return apiExceptionHandler;
    }

    /**
     * 重置异常响应处理器
     *
     * <p>
     * 重置用户自定义实现的异常请求处理器到默认的 ApiExceptionHandler 实例
     * </p>
     *
     * @see #setApiExceptionHandler(GatewayApiExceptionRequestHandler)
     */
    public static void resetApiExceptionHandler() {
        // Each reset creates a new default instance instead of reusing the first one, so identity
        // checks against an earlier default fail after a reset.
        apiExceptionHandler = new DefaultGatewayApiExceptionRequestHandler();
    }

    /**
     * 设置异常响应处理器
     *
     * <p>
     * 重写 {@link GatewayApiExceptionRequestHandler#handleRequest(org.springframework.web.server.ServerWebExchange, Throwable)} 方法来实现自定义异常请求处理
     * </p>
     *
     * @param apiExceptionHandler 用户自定义实现的 ApiExceptionHandler 实例
     * @throws IllegalArgumentException 如果用户自定义实现的 ApiExceptionHandler 实例为空
     */
    public static void setApiExceptionHandler(GatewayApiExceptionRequestHandler apiExceptionHandler) {
        // A null handler is rejected here, so getApiExceptionHandler never returns null and
        // callers can invoke handleRequest without a check.
        Assert.notNull(apiExceptionHandler, "apiInvalidHandler cannot be null");
        // The field is volatile, so a handler set by one thread is seen by every later caller on
        // any thread; the last call wins.
        GatewayApiExceptionCallbackManager.apiExceptionHandler = apiExceptionHandler;
    }

    /**
     * Private so the class is used only through its static methods and cannot be instantiated.
     */
    private GatewayApiExceptionCallbackManager() {
    }
}
