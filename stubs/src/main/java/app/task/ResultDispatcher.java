// Stand-in for AndroidX WebKit's start-up dispatcher: holds the callback a start-up result goes to.
package app.task;

public class ResultDispatcher {
    public Object callback;
}
