/*
 * A started service that posts one notification with the app name as title and the set-theme
 * instruction as text, then stops itself at once.
 */
package com.valrovan.launchertheme_bt;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class LocalNotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getResources().getText(R.string.app_name))
                .setContentText(getResources().getText(R.string.set_theme_text));

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 1 means a second start replaces the earlier notification instead of adding
        // another.
        manager.notify(1, builder.build());

        stopSelf();
        // The work is finished before this return, so the system is not asked to restart the
        // service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
