/*
 * Downloads the file at a URL in the background while a horizontal 0–100 progress dialog covers
 * the home activity. onPreExecute builds and shows the dialog on the UI thread. doInBackground
 * passes the first argument to downloadFile, which streams the HTTP body to external storage and
 * publishes percentages. onPostExecute hands the returned status to onDownloadFinished, which may
 * open the saved file and then dismisses the dialog. fileName, progressDialog and the byte
 * counters are shared across these phases, and an AsyncTask runs only once, so each instance
 * serves a single download.
 */
package com.talsania.user;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import unnamed.StringDecoder;

class DownloadTask extends AsyncTask {

    String fileName = "";
    ProgressDialog progressDialog;
    String status = "";
    /**
     * Content length from the server, or -1 when it is unknown. A double is used so that the
     * percentage division is not truncated.
     */
    double totalBytes = 0;
    double downloadedBytes = 0;
    final ShakibHomeActivity activity;

    DownloadTask(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Every exception is caught here and turned into the returned status. A successful transfer
     * leaves status at its initial empty value.
     */
    protected String downloadFile(String... downloadLinks) {

        int count;

        try
        {
            // The name comes from the URL alone, because the content-disposition and MIME type
            // arguments are null.
            fileName = URLUtil.guessFileName(downloadLinks[0], null, null);
            // The dialog may only be touched on the UI thread, so the message update is posted
            // there rather than run on this background thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMessage(StringDecoder.decode("") + fileName);
                }
            });

            URL url = new URL(downloadLinks[0]);

            URLConnection connection = url.openConnection();

            // HTTPS connections also pass this check. Any other scheme falls to the IOException
            // below, and its message becomes the status.
            if (connection instanceof HttpURLConnection)
            {
                HttpURLConnection httpConnection = (HttpURLConnection) connection;

                httpConnection.setAllowUserInteraction(false);
                httpConnection.setInstanceFollowRedirects(true);
                httpConnection.setRequestMethod(StringDecoder.decode(""));
                httpConnection.connect();

                // Any response other than 200 skips writing entirely and sets an error status
                // instead. Redirects have already been followed because of
                // setInstanceFollowRedirects(true).
                if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    InputStream inputStream; String path; OutputStream outputStream; File outputFile;

                    inputStream = httpConnection.getInputStream();

                    totalBytes = httpConnection.getContentLength();

                    path = FileUtils.getExternalStorageDir() + StringDecoder.decode("") + fileName;
                    outputFile = new File(path);

                    outputStream = new FileOutputStream(outputFile);

                    try
                    {
                        downloadedBytes = 0;
                        byte data[] = new byte[1024];

                        while ((count = inputStream.read(data)) != -1)
                        {
                            downloadedBytes += count;

                            outputStream.write(data, 0, count);

                            // Guards against dividing by zero or by -1 when the length is unknown.
                            // Example: 512 of 2048 bytes gives round(51200 / 2048) = 25.
                            if (totalBytes > 0)
                            {
                                publishProgress(new Integer[]{(int) Math.round((downloadedBytes * 100) / totalBytes)});
                            }
                        }
                    }
                    finally
                    {
                        // Running in finally releases the file, the stream and the connection even
                        // when a read or write throws. That exception then reaches the catches
                        // below and becomes the status.
                        outputStream.close();
                        inputStream.close();
                        httpConnection.disconnect();
                    }
                }
                else
                {
                    status = StringDecoder.decode("");
                }
            }
            else
            {
                throw new IOException(StringDecoder.decode(""));
            }
        }
        catch (MalformedURLException e)
        {
            status = e.getMessage();
        }
        catch (IOException e)
        {
            status = e.getMessage();
        }
        catch (Exception e)
        {
            status = e.toString();
        }

        return status;
    }

    /**
     * Runs on the UI thread after downloadFile. The saved file is opened only when its name
     * contains the decoded marker, and the dialog is dismissed whatever the outcome, including
     * failed downloads.
     */
    protected void onDownloadFinished(String downloadedFile) {

        if (fileName.contains(StringDecoder.decode("")))
        {
            activity.openFile(StringDecoder.decode("") + fileName);
        }

        progressDialog.dismiss();
    }

    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);

        // Only the last value is applied, because several publishProgress calls can arrive as one
        // batch.
        progressDialog.setProgress(values[values.length - 1]);

        progressDialog.getProgress();
    }

    @SuppressWarnings("unchecked")
    protected Object doInBackground(Object[] urls) {
        return downloadFile((String) urls[0]);
    }

    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        onDownloadFinished((String) result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog cannot be cancelled, so it stays on screen until onDownloadFinished dismisses
        // it. A maximum of 100 matches the percentages that downloadFile publishes.
        super.onPreExecute();

        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(StringDecoder.decode(""));
        progressDialog.setMessage(StringDecoder.decode(""));
        progressDialog.show();
    }

    @SuppressWarnings("unchecked")
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }
}
