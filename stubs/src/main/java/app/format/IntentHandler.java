// Stand-in for kotlinx-serialization's descriptor handed to an item appender: a marker type here.
package app.format;

public class IntentHandler {
}
