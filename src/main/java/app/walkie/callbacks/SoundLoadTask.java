package app.walkie.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.SoundPool;
import android.os.AsyncTask;

import java.util.HashMap;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Loads the seven app sounds into MainActivity.soundPool, with keys 0 to 6 in soundIds. A progress
 * dialog stays up meanwhile.
 */
public final class SoundLoadTask extends AsyncTask {
    public final MainActivity activity;
    public ProgressDialog progressDialog = null;

    public SoundLoadTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        final Integer[] array2 = (Integer[])array;

        final HashMap soundIds = MainActivity.soundIds;
        final Integer value = 0;
        final SoundPool soundPool = MainActivity.soundPool;
        final MainActivity activity = this.activity;
        // Each load returns the pool's sound id, stored under a fixed key. All loads use priority
        // 1.
        soundIds.put((Object)value, (Object)soundPool.load((Context)activity, R.raw.tone0, 1));
        MainActivity.soundIds.put((Object)1, (Object)MainActivity.soundPool.load((Context)activity, R.raw.tone1, 1));
        MainActivity.soundIds.put((Object)2, (Object)MainActivity.soundPool.load((Context)activity, R.raw.tone2, 1));
        MainActivity.soundIds.put((Object)3, (Object)MainActivity.soundPool.load((Context)activity, R.raw.tone3, 1));
        MainActivity.soundIds.put((Object)4, (Object)MainActivity.soundPool.load((Context)activity, R.raw.tone4, 1));
        MainActivity.soundIds.put((Object)5, (Object)MainActivity.soundPool.load((Context)activity, R.raw.tone5, 1));
        MainActivity.soundIds.put((Object)6, (Object)MainActivity.soundPool.load((Context)activity, R.raw.tone6, 1));
        return null;
    }

    @Override
    public final void onPostExecute(final Object o) {
        // The dialog is created in onPreExecute. That always runs on the UI thread before
        // doInBackground, so it is set here.
        this.progressDialog.dismiss();
        super.onPostExecute((Void)o);
    }

    @Override
    public final void onPreExecute() {
        this.progressDialog = ProgressDialog.show((Context)this.activity, (CharSequence)null, (CharSequence)"Please Wait...");
        super.onPreExecute();
    }
}
