package com.yj.www.frameworks.config;

/**
 * 调试配置. flags每个十六进制位对应一个日志级别:
 * 0x10 debug, 0x100 info, 0x1000 warn, 0x10000 error, 0x100000 assert
 */
public class DebugConfig {

    public static int flags = 0x00000000;
}
