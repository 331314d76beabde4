package com.solrevex.moudle.pay.alipay;

public final class R {

    public static final class id {
        public static final int alipay = 0x7f0e0054;
    }

    public static final class layout {
        public static final int activity_alipay = 0x7f040019;
    }
}
