/*
 * Downloads one image over HTTP on a worker thread, decodes it and stores it as a PNG named
 * imageName in AppMgr.catalogPath. Each run then bumps the shared AppMgr download counters under a
 * class-wide lock and calls DashBoardActivity.updateStatus. Finally it posts a message to the
 * given Handler whose what is threadNo, so the receiver learns of completion only after the
 * counters are updated.
 */
package com.nortevik.wms.MainLogic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.nortevik.wms.activity.DashBoardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class downloadThread implements Runnable{
    /**
     * threadNo identifies this download in the completion message sent to handler.
     */
    int threadNo;
    Handler handler;
    String imageUrl;
    String imageName;

    public downloadThread(int threadNo, String imageUrl, Handler handler, String imageName) {
        this.threadNo = threadNo;
        this.handler = handler;
        this.imageUrl = imageUrl;
        this.imageName = imageName;
    }

    @Override
    public void run() {
        getBitmap(this.imageUrl, this.imageName);
        sendMessage(this.threadNo, "Thread Completed");
    }

    public void sendMessage(int what, String msg) {
        handler.obtainMessage(what, msg).sendToTarget();
    }

    /**
     * A download counts as saved only with a 200 status, no exception, a decodable body and a
     * successful file write; anything else is counted as a failure.
     */
    private void getBitmap(String strURL, String imageName) {
        Bitmap bmp = null;
        boolean imageSaved = false;
        String errorMessage = "";
        HttpURLConnection connection = null;
        URL url = null;

        int status = 0;

        try {
            url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(Common._method_get);
            connection.setDoInput(true);
            // The connect timeout and the read timeout for the body are both set.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            connection.connect();

            status = connection.getResponseCode();

            // For any other status code, bmp stays null and the body is never read.
            if (status == Common._success_request) {

                InputStream input = connection.getInputStream();
                try {
                    bmp = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            }

        } catch (SocketTimeoutException sEx) {
            errorMessage = sEx.getMessage();

        } catch (IOException e) {
            e.printStackTrace();
            errorMessage = e.getMessage();

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

            // getMessage can return null, hence the check; a null message and an empty one both
            // count as no error.
            if (status == Common._success_request && (errorMessage == null ? 0 : errorMessage.length()) == 0) {

                if(bmp != null) {

                    try {
                        File  f = new File(AppMgr.catalogPath, imageName);
                        FileOutputStream fos = new FileOutputStream(f);
                        try {
                            // PNG is lossless, so the quality hint of 80 is ignored.
                            bmp.compress(Bitmap.CompressFormat.PNG, 80, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }

                        imageSaved = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                System.out.println("ERROR Downloading image  " + imageName + "  " + errorMessage);
            }

        // Locks on the class because several instances can finish at once while sharing AppMgr's
        // counters. Each run adds one to filesDownloaded and one to exactly one of the other two
        // counters.
        synchronized (downloadThread.class) {
            AppMgr.filesDownloaded++;

            if(imageSaved == true) {
                AppMgr.filesSuccessDownloaded++;
            } else {
                AppMgr.filesFailedDownloaded++;
            }
        }

        // Runs on this worker thread, after the lock has been released.
        DashBoardActivity.updateStatus();
    }
}
