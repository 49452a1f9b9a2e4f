package cn.droidlover.tagedittext;

public final class R {
    public static final class string {
        /**
         * Resource id constant. The private constructor keeps the class from being instantiated.
         */
        public static final int app_name = 2131755122;

        private string() {
        }
    }
}
