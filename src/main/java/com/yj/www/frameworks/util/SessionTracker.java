package com.yj.www.frameworks.util;

/**
 * 会话统计入口, 在每个界面onStart时调用; 不接入统计服务时不做任何事
 */
public class SessionTracker {

    public static void start() {
    }
}
