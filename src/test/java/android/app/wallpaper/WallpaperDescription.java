/*
 * Stand-in for an API 36 platform class that the SDK 35 android-all jar lacks: Robolectric 4.18.1's
 * ShadowWallpaperManager names it in its methods, so without it WallpaperManager cannot even be
 * initialised under sdk=35 (NoClassDefFoundError). Nothing calls into it on SDK 35.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
