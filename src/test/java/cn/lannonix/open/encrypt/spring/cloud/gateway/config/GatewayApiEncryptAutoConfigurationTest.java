/*
 * Starts a Spring context with no web server and checks that auto-configuration alone registers
 * the gateway encryption properties bean.
 */
package cn.lannonix.open.encrypt.spring.cloud.gateway.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.lannonix.open.encrypt.spring.cloud.gateway.config.property.GatewayApiEncryptProperties;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Configuration;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class GatewayApiEncryptAutoConfigurationTest {

    /**
     * The test context uses this configuration; it declares no beans, so any properties bean must
     * come from auto-configuration.
     */
    @Configuration
    @EnableAutoConfiguration
    static class Application {
    }

    @Autowired
    private ApplicationContext context;

    @Test
    void applicationGetsPropertiesBeanFromAutoConfiguration() {
        // The count must be exactly one, so a missing registration and a duplicate registration
        // both fail.
        assertEquals(1, context.getBeansOfType(GatewayApiEncryptProperties.class).size());
    }
}
