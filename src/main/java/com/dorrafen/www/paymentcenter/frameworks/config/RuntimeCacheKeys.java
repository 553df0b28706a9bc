package com.dorrafen.www.paymentcenter.frameworks.config;

/**
 * 运行时缓存相对应的键值
 * 
 */
public class RuntimeCacheKeys
{
    /** 当前合作者id */
    public static final String CURRENT_PARTNER_USER_ID = "r_partner_user_id";
    /** 当前用户手机号 */
    public static final String CURRENT_MOBILE = "r_mobile";
    /** 当前用户的真实名称 */
    public static final String CURRENT_REAL_NAME = "r_real_name";
    /** 当前用户绑定信息 */
    public static final String CURRENT_USER_INFO = "r_user_info";
    /** 当前用户证件号 */
    public static final String CURRENT_CERT_NO = "r_cert_no";
    /** 当前绑卡信息 */
    public static final String CURRENT_BIND_CARDS = "r_bind_cards";
    /** 绑定信息默认的哪一个 */
    public static final String CURRENT_BIND_CARD_DEFAULT = "r_bind_card_default";
    /** 当前首次绑定信息 */
    public static final String CURRENT_BIND_CARD = "r_bind_card";
    /** 当前信用卡支持的银行信息 */
    public static final String CURRENT_SUPPORTED_BANKS_CREDIT = "r_supported_banks_credit";
    /** 当前储蓄卡卡支持的银行信息 */
    public static final String CURRENT_SUPPORTED_BANKS_DEBIT = "r_supported_banks_debit";
    /** 当前交易号 */
    public static final String CURRENT_TRADE_NO = "r_trade_no";
    /** 当前交易信息 */
    public static final String CURRENT_TRADE_INFO = "r_trade_info";
    /** 当前绑卡用户信息 */
    public static final String CURRENT_BIND_CARD_USER_INFO = "r_bind_card_user_info";
    /** 支付中心配置信息 */
    public static final String CURRENT_PARTNER_CONFIG = "r_partner_config";
}
