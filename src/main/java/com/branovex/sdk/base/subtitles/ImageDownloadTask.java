/*
 * Downloads one subtitle image on an AsyncTask worker thread and hands the decoded bitmap to an
 * ImagePool on the main thread. doInBackground records the URL and any exception in fields.
 * onPostExecute later reads them to decide between pooling the bitmap and logging.
 */
package com.branovex.sdk.base.subtitles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.branovex.logutils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask<String, Object, Bitmap> {
    public ImagePool imagePool;
    public String url;
    public Exception exception;


    public ImageDownloadTask(ImagePool imagePool){
        this.imagePool = imagePool;
    }

    /** The system calls this to perform work in a worker thread and
     * delivers it the parameters given to AsyncTask.execute() */
    @Override
    public Bitmap doInBackground(String... strings) {
        try {
            url = strings[0];
            return loadImageFromUri(url);
        } catch (Exception e){
            exception = e;
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap result) {
        // A null result without an exception means the stream opened but BitmapFactory could not
        // decode it.
        if (exception == null) {
            if (result!=null) {
                imagePool.addImage(url, new ImageEntry(result));
            } else {
                Log.e("ImageDownloadTask", "Unable to add subtitle image to pool: " + url );
            }
        } else {
            Log.e("ImageDownloadTask", "Unable to load subtitle image from '" + url + "': " + exception.getMessage(), exception);
        }
    }

    /**
     * Opens the URL connection, decodes the whole stream, and closes the stream in finally even if
     * decoding throws.
     */
    public final Bitmap loadImageFromUri(String uri) throws IOException {
        URL url = new URL(uri);
        InputStream in = url.openConnection().getInputStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
