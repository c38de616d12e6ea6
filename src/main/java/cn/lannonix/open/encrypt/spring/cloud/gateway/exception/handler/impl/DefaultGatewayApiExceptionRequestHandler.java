/*
 * Answers a failed API encryption or decryption request with 400 Bad Request and a plain-text body
 * that describes the exception.
 */
package cn.lannonix.open.encrypt.spring.cloud.gateway.exception.handler.impl;

import cn.lannonix.open.encrypt.spring.cloud.gateway.exception.handler.GatewayApiExceptionRequestHandler;
import cn.hutool.core.exceptions.ExceptionUtil;

import org.springframework.http.MediaType;
import org.springframework.web.reactive.function.server.ServerResponse;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;

/**
 * 默认的 API 加解密异常请求处理Handler
 *
 * <p>
 * 以 400 Bad Request 响应异常名称及其信息
 * </p>
 */
public class DefaultGatewayApiExceptionRequestHandler implements GatewayApiExceptionRequestHandler {

    @Override
    public Mono<ServerResponse> handleRequest(ServerWebExchange serverWebExchange, Throwable throwable) {
        // Hutool's ExceptionUtil.getMessage gives the simple class name and then the message, so
        // an IllegalStateException("bad cipher") becomes "IllegalStateException: bad cipher".
        return ServerResponse.badRequest().contentType(MediaType.TEXT_PLAIN).bodyValue(ExceptionUtil.getMessage(throwable));
    }
}
