// Stand-in for AndroidX emoji's MetadataRepoLoaderCallback: a marker type here.
package app.loader;

public class LoaderCallback {
}
