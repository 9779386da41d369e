package android.app.wallpaper;

/**
 * An SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in a method for SDK 36;
 * the SDK 35 jar lacks it, and without it WallpaperManager cannot be shadowed at all.
 */
public final class WallpaperDescription {
}
