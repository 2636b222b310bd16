package com.amazon.whisperplay.service.install;

public final class R {
    public static final class attr {
    }
    public static final class string {
        public static final int app_name=0x7f030000;
    }
    public static final class xml {
        public static final int whisperplay=0x7f020000;
    }
}
