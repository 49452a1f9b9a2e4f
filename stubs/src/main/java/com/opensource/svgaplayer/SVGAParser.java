package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer). The stand-in has no SVGA decoder
 * and the app ships no animation files, so every parse answers, on the main thread as the real
 * parser does, with {@link ParseCompletion#onError()}.
 */
public class SVGAParser {
    /** Kotlin-style companion holding the shared parser. */
    public static final Companion Companion = new Companion();

    private static final SVGAParser SHARED = new SVGAParser(null);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * Gives the parser the context whose assets it reads.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Parses the asset of that name and reports to callback.
     */
    public void decodeFromAssets(String name, final ParseCompletion callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }
}
