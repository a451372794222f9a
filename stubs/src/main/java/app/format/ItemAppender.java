// Stand-in for a kotlinx-serialization list appender: appends one index.
package app.format;

public interface ItemAppender {
    void appendItem(IntentHandler handler, int index);
}
