// Stand-in for AppLovin's ad load callback: a marker type here.
package adcallbacks;

public interface AdCallback {
}
