// Stand-in for AndroidX emoji's MetadataRepoLoader: starts loading the emoji metadata.
package app.support;

import app.loader.LoaderCallback;

public interface EmojiLoader {
    void initializeEmojiCompat(LoaderCallback callback);
}
