/*
 * AsyncTask that loads seven sound resources into MainActivity's shared SoundPool behind a modal
 * progress dialog. onPreExecute shows the dialog on the UI thread. doInBackground loads tone0 to
 * tone6 off the main thread and stores each returned sound id under keys 0 to 6. onPostExecute
 * then dismisses the dialog.
 */
package app.walkie.callbacks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class SoundLoadTask extends AsyncTask {
    public final MainActivity activity;
    /**
     * Assigned in onPreExecute, which AsyncTask runs before onPostExecute, so it is set by the
     * time dismiss is called.
     */
    public ProgressDialog progressDialog = null;

    public SoundLoadTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        // SoundPool.load returns an id at once while decoding continues in the background, so an
        // id can be stored before its sound is ready to play.
        MainActivity.soundIds.put(0, MainActivity.soundPool.load(activity, R.raw.tone0, 1));
        MainActivity.soundIds.put(1, MainActivity.soundPool.load(activity, R.raw.tone1, 1));
        MainActivity.soundIds.put(2, MainActivity.soundPool.load(activity, R.raw.tone2, 1));
        MainActivity.soundIds.put(3, MainActivity.soundPool.load(activity, R.raw.tone3, 1));
        MainActivity.soundIds.put(4, MainActivity.soundPool.load(activity, R.raw.tone4, 1));
        MainActivity.soundIds.put(5, MainActivity.soundPool.load(activity, R.raw.tone5, 1));
        MainActivity.soundIds.put(6, MainActivity.soundPool.load(activity, R.raw.tone6, 1));
        return null;
    }

    @Override
    public final void onPostExecute(final Object o) {
        this.progressDialog.dismiss();
        super.onPostExecute(o);
    }

    @Override
    public final void onPreExecute() {
        // Shown with no title, and the message stays in English whatever languageMode is.
        this.progressDialog = ProgressDialog.show(this.activity, null, "Please Wait...");
        super.onPreExecute();
    }
}
