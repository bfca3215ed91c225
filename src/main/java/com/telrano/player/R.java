package com.telrano.player;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int app_name = 2131492892;
    }

    public static final class style {
        private style() {}
        public static int Theme_PixelOSPlayer = 2131558666;
    }
}
