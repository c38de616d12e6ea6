package cn.lannonix.open.encrypt.spring.cloud.gateway.exception.handler;

import cn.lannonix.open.encrypt.core.exception.handler.ApiExceptionRequestHandler;

import org.springframework.web.reactive.function.server.ServerResponse;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;

/**
 * API 加解密异常请求处理Handler
 *
 * @see ApiExceptionRequestHandler
 */
@FunctionalInterface
public interface GatewayApiExceptionRequestHandler extends ApiExceptionRequestHandler {

    /**
     * 处理该异常请求处理逻辑
     *
     * @param serverWebExchange ServerWebExchange 服务请求交换实例
     * @param throwable         异常错误
     * @return 响应结果
     */
    Mono<ServerResponse> handleRequest(ServerWebExchange serverWebExchange, Throwable throwable);

}
