package com.telmetro.model.customer.event;

/**
 * 登录完成事件
 */
public class LoginFinishEvent {
}
