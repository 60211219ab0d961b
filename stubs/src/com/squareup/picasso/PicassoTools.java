// Stand-in for PicassoTools, a helper in Picasso's package that the app's older list adapter calls and
// no served artifact holds: it empties a Picasso instance's memory cache, which Picasso keeps
// package-private.
package com.squareup.picasso;

public final class PicassoTools {
    private PicassoTools() {
    }

    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
