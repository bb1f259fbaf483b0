/*
 * Static wrapper around EventBus.getDefault(). register and unregister first check isRegistered,
 * and the private constructor prevents instances.
 */
package com.tomtaw.model.base.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 模块间事件总线，基于 EventBus 默认实例。
 */
public class ModelEventBus {

    private ModelEventBus() {
    }

    /**
     * 重复注册同一对象时不再注册。
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // The check lets callers unregister an object that was never registered without EventBus
        // reporting it.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
