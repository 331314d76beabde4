package com.pelnodor.android.bean;

/**
 * Lowercase constant names; name() yields "resetpwd", "register" or "modifyAccountInfo".
 */
public enum SmsCodeType {
    resetpwd,// 密码重置
    register, // 注册
    modifyAccountInfo;// 用户修改账户信息（密码、手机号码）
}
