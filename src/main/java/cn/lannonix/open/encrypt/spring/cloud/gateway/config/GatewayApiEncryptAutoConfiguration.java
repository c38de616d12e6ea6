package cn.lannonix.open.encrypt.spring.cloud.gateway.config;

import cn.lannonix.open.encrypt.spring.cloud.gateway.config.property.GatewayApiEncryptProperties;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;

/**
 * Gateway模块 API 加解密自动配置
 */
@AutoConfiguration
@EnableConfigurationProperties(GatewayApiEncryptProperties.class)
public class GatewayApiEncryptAutoConfiguration {
}
