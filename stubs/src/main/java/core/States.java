// Stand-in for WorkManager's WorkInfo.State helpers: states 2, 3 and 5 are finished.
package core;

public final class States {
    public static boolean isFinished(int state) {
        return state == 2 || state == 3 || state == 5;
    }

    public static String describe(int state) {
        return String.valueOf(state);
    }
}
