// Stand-in for the ads SDK's executors: the background one runs tasks on a new thread.
package adsconfig;

public final class AdExecutors {
    public static final Background background = new Background();

    public static final class Background {
        public void execute(Object tag, Runnable task) {
            new Thread(task).start();
        }
    }
}
