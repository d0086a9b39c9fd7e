/*
 * Stand-in for UMeng's analytics agent: only the page collection modes are used.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }
}
