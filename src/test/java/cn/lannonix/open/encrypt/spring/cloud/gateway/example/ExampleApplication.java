/*
 * Minimal application whose only route, POST /decrypt, always fails with the request body as the
 * exception message. The error goes to whichever handler the callback manager currently holds.
 * Tests build the route from a plain new instance and don't start the application.
 */
package cn.lannonix.open.encrypt.spring.cloud.gateway.example;

import cn.lannonix.open.encrypt.spring.cloud.gateway.callback.GatewayApiExceptionCallbackManager;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.reactive.function.server.RouterFunction;
import org.springframework.web.reactive.function.server.RouterFunctions;
import org.springframework.web.reactive.function.server.ServerResponse;

import reactor.core.publisher.Mono;

/**
 * 示例应用: POST /decrypt 以请求体为信息抛出异常, 交由异常回调管理器处理
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    public RouterFunction<ServerResponse> decryptRoute() {
        // An empty body becomes "" so flatMap still runs and raises the error. The handler is
        // fetched inside onErrorResume, at error time, so a handler set or reset later applies to
        // the next request.
        return RouterFunctions.route().POST("/decrypt", request -> request.bodyToMono(String.class).defaultIfEmpty("")
                .flatMap(body -> Mono.<ServerResponse>error(new IllegalStateException(body)))
                .onErrorResume(throwable -> GatewayApiExceptionCallbackManager.getApiExceptionHandler()
                        .handleRequest(request.exchange(), throwable)))
                .build();
    }
}
