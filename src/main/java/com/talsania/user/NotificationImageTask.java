/*
 * Downloads an image from a URL off the main thread, then posts a notification from a builder that
 * FCMService supplies. doInBackground fetches the first URL as a Bitmap. onPostExecute runs on the
 * UI thread: it adds the image as large icon and big picture, or falls back to a big-text style
 * showing the stored message when no bitmap came back. The builder is changed in place before
 * notify.
 */
package com.talsania.user;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.StringDecoder;

class NotificationImageTask extends AsyncTask<String, Void, Bitmap> {
    private final String text;
    final FCMService service;

    private final NotificationCompat.Builder builder;

    NotificationImageTask(FCMService fcmService, NotificationCompat.Builder notificationBuilder, String message) {

        service = fcmService;
        builder = notificationBuilder;
        text = message;
    }

    /**
     * Only urls[0] is read. An empty array throws ArrayIndexOutOfBoundsException before the try
     * block, so that error is not caught here.
     */
    protected Bitmap downloadBitmap(String... urls) {
        String url = urls[0];
        Bitmap bmp = null;

        // Any failure in connecting, reading or decoding is caught and logged, and null is
        // returned.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();

            // Read bitmap
            try (InputStream inputStream = connection.getInputStream()) {
                bmp = BitmapFactory.decodeStream(inputStream);
            } finally {
                // disconnect sits in finally, so the connection is released even when reading or
                // decoding throws.
                connection.disconnect();
            }

            // decodeStream returns null for data it cannot decode, and that case is logged as an
            // error.
            if (bmp != null) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }

        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return bmp;
    }

    protected void showNotification(Bitmap bmp) {

        // Show notification
        NotificationManager notificationManager =
                (NotificationManager) service.getSystemService(StringDecoder.decode(""));

        if (bmp != null) {
            builder.setLargeIcon(bmp);
            // bigLargeIcon(null) hides the large icon while the big picture is expanded.
            builder.setStyle(
                    new NotificationCompat.BigPictureStyle()
                            .bigPicture(bmp)
                            .bigLargeIcon(null));

        } else {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            builder.setStyle(
                    new NotificationCompat.BigTextStyle()
                            .bigText(text));
        }

        // The id is the current time in milliseconds truncated to int. Later calls usually get a
        // different id and post separate notifications rather than replacing earlier ones.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        return downloadBitmap(urls);
    }

    @Override
    protected void onPostExecute(Bitmap bmp) {
        showNotification(bmp);
    }
}
