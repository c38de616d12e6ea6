package cn.lannonix.open.encrypt.core.property;

/**
 * API 加解密基础属性配置
 */
public class BaseApiEncryptProperties {
}
