/*
 * Sends a bad body to the example decrypt route and checks which handler the callback manager
 * applies. The default handler answers 400 with the exception text. A custom handler replaces it
 * until reset. Setting a null handler is refused.
 */
package cn.lannonix.open.encrypt.spring.cloud.gateway.callback;

import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.lannonix.open.encrypt.spring.cloud.gateway.example.ExampleApplication;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.test.web.reactive.server.WebTestClient;
import org.springframework.web.reactive.function.server.ServerResponse;

class GatewayApiExceptionCallbackManagerTest {

    /**
     * The client binds straight to the route function, so no Spring context starts. The route
     * looks up the handler in the manager on each error.
     */
    private final WebTestClient client = WebTestClient.bindToRouterFunction(new ExampleApplication().decryptRoute()).build();

    /**
     * The handler is static state shared by every test, so resetting after each test stops a
     * custom handler from leaking into the next one.
     */
    @AfterEach
    void reset() {
        GatewayApiExceptionCallbackManager.resetApiExceptionHandler();
    }

    private WebTestClient.ResponseSpec decrypt() {
        return client.post().uri("/decrypt").bodyValue("bad cipher").exchange();
    }

    @Test
    void defaultHandlerAnswersBadRequestWithExceptionMessage() {
        // The route throws with the body as its message, so the default handler's text is the
        // exception's simple name followed by "bad cipher".
        decrypt().expectStatus().isBadRequest()
                .expectBody(String.class).isEqualTo("IllegalStateException: bad cipher");
    }

    @Test
    void customHandlerIsUsedUntilReset() {
        GatewayApiExceptionCallbackManager.setApiExceptionHandler(
                (exchange, throwable) -> ServerResponse.status(HttpStatus.I_AM_A_TEAPOT).bodyValue("custom"));
        decrypt().expectStatus().isEqualTo(HttpStatus.I_AM_A_TEAPOT).expectBody(String.class).isEqualTo("custom");

        // A reset must bring back the default 400 without rebuilding the client or the route.
        GatewayApiExceptionCallbackManager.resetApiExceptionHandler();
        decrypt().expectStatus().isBadRequest();
    }

    @Test
    void nullHandlerIsRefusedAndHandlerInPlaceStays() {
        GatewayApiExceptionCallbackManager.setApiExceptionHandler(
                (exchange, throwable) -> ServerResponse.status(HttpStatus.I_AM_A_TEAPOT).build());
        // The refused null must leave the earlier custom handler in place, so the teapot status
        // still comes back after it.
        assertThrows(IllegalArgumentException.class, () -> GatewayApiExceptionCallbackManager.setApiExceptionHandler(null));
        decrypt().expectStatus().isEqualTo(HttpStatus.I_AM_A_TEAPOT);
    }
}
