/*
 * Pairs an optional key with a progress value; both are fixed at construction.
 */
package app.bridge

class ProgressEntry(val key: String?, progress: R0.h) {
    val progress: R0.h = progress
}
