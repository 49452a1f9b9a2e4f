package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer). The stand-in has no SVGA decoder:
 * a parse answers, on the main thread as the real parser does, with
 * {@link ParseCompletion#onComplete} and an entity that draws nothing when the named asset holds
 * data, else with {@link ParseCompletion#onError()}.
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
        boolean found = false;
        if (context != null) {
            try (java.io.InputStream in = context.getAssets().open(name)) {
                found = in.read() >= 0;
            } catch (java.io.IOException e) {
                found = false;
            }
        }
        final boolean complete = found;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (complete) {
                    callback.onComplete(new SVGAVideoEntity());
                } else {
                    callback.onError();
                }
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
