/*
 * Event object whose public, non-final content field is set by the constructor and can be read
 * directly.
 */
package com.telmetro.model.customer.event;

/**
 * 账号在其它设备登录，content 为提示内容。
 */
public class LoginConflictEvent {
    public String content;

    public LoginConflictEvent(String content) {
        this.content = content;
    }
}
