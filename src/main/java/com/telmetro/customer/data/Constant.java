/*
 * Groups request codes, publish-type ids and order-status codes as nested interfaces of constants.
 */
package com.telmetro.customer.data;

/**
 * RequestCode and PublishType values are ints, but PayStatu codes are strings, so compare them
 * with equals. Cancel is "3" even though it is declared last.
 */
public interface Constant {
    /**
     * startActivityForResult 时使用的请求码
     */
    interface RequestCode {
        /**
         * 跳到忘记密码
         */
        int Rqt4ForgetPwd = 1;
        /**
         * 跳到注册页
         */
        int Rqt4Regist = 2;
    }

    /**
     * 发布物品的类型
     */
    interface PublishType {
        /**
         * 分享家
         */
        int Claim = 0;
        /**
         * 找物品
         */
        int Finding = 1;
        /**
         * 闲置
         */
        int Idle = 2;
    }

    /**
     * 订单状态
     */
    interface PayStatu {
        /**
         * 待付款
         */
        String WaitPay = "1";
        /**
         * 待发货
         */
        String HasPay = "2";
        /**
         * 已关闭
         */
        String HasClose = "4";
        /**
         * 完成
         */
        String Complete = "5";
        /**
         * 已取消
         */
        String Cancel = "3";
    }
}
