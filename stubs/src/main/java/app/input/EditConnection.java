// Stand-in for the input connection of AndroidX emoji's span deletion: batches edits.
package app.input;

public interface EditConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
