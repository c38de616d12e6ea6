package cn.lannonix.open.encrypt.core.exception.handler;

/**
 * API 加解密异常请求处理Handler
 */
public interface ApiExceptionRequestHandler {
}
