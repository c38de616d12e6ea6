package cn.lannonix.open.encrypt.spring.cloud.gateway.config.property;

import cn.lannonix.open.encrypt.core.property.BaseApiEncryptProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Gateway模块 API 属性配置
 */
@ConfigurationProperties(prefix = "spring.cloud.gateway.api-encrypt")
public class GatewayApiEncryptProperties extends BaseApiEncryptProperties {
}
