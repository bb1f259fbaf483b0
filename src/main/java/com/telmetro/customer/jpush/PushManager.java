/*
 * Static helpers that sync this device's JPush registration with the server and detect logins from
 * another device. login sends the registration id. checkLogin asks the server which device and
 * account hold the session. check compares that reply with this device's IMEI and the current
 * account, and posts a LoginConflictEvent on the model event bus when both match.
 */
package com.telmetro.customer.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.telmetro.customer.application.App;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.JpushCheckLoginDto;
import com.telmetro.model.customer.event.LoginConflictEvent;
import com.ray.common.lang.Strings;
import com.ray.common.util.OS;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscriber;

public class PushManager {
    /**
     * 向极光推送发送账号登录id
     */
    public static void login(Context context) {
        String registrationID = JPushInterface.getRegistrationID(context);
        // Nothing is sent until JPush has issued a registration id, and only when a user id is
        // present.
        if (TextUtils.isEmpty(registrationID)) {
            return;
        }

        if (!Strings.isBlank(ServerCustomer.I.getId())) {
            //通知服务器 发送极光推送token
            LoginRegisterManager.requestJpushLogin(App.get(), registrationID);
        }
    }

    /**
     * 通知服务器 检查是不是被挤下线了
     */
    public static void checkLogin() {
        // Skips the request when no session token is stored. Errors and completion of the request
        // are ignored.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            return;
        }

        LoginRegisterManager.requestCheckUuid().compose(new UITransformer<JpushCheckLoginDto>())
                .subscribe(
                        new Subscriber<JpushCheckLoginDto>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(JpushCheckLoginDto jpushCheckLoginDto) {
                                check(jpushCheckLoginDto);
                            }
                        }

                );
    }

    /**
     * 检查登录 uuid与本机标识相同且id与当前账号id相同时 发送登录冲突事件
     */
    static void check(JpushCheckLoginDto jpushCheckLoginDto) {
        if (jpushCheckLoginDto == null) {
            return;
        }
        //对比APP 唯一标识 与 账号id
        String uuid = jpushCheckLoginDto.getUuid();
        String id = jpushCheckLoginDto.getId();
        // If either field is blank, no comparison is made and no event is posted.
        if (Strings.isBlank(uuid) || Strings.isBlank(id)) {
            return;
        }
        // The uuid is compared with the IMEI ignoring case, and the id is compared exactly.
        if (uuid.equalsIgnoreCase(OS.getImei(App.get())) && id.equals(ServerCustomer.I.getId())) {
            //发送事件通知
            ModelEventBus.post(new LoginConflictEvent("你的账号在其它地方登录。如非本人操作，则密码可能已泄露，建议修改密码。"));

        }
    }
}
