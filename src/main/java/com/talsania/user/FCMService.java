/*
 * Receives Firebase Cloud Messaging data messages and turns each one with a non-empty payload into
 * a high-priority notification. Four payload values supply the title, text, image URL and optional
 * action URL. Tapping the notification opens MainActivity, carrying the action URL as an extra
 * when one was sent. On API 26 and up the channel is created first. If an image URL is present,
 * the builder goes to NotificationImageTask; otherwise the notification is posted at once.
 */
package com.talsania.user;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.StringDecoder;

public class FCMService extends FirebaseMessagingService {
	private static final String channelId = StringDecoder.decode("");
	
	private void showNotification(String title, String message, String imageUrl, String actionUrl) {
		Intent actionIntent = new Intent(this, MainActivity.class);
		actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (actionUrl != null) {
			actionIntent.putExtra(StringDecoder.decode(""), actionUrl);
		}
		
		// The millisecond time, cast to int, serves as a per-notification request code, so a new
		// notification does not reuse an earlier PendingIntent. FLAG_ONE_SHOT lets the intent fire
		// only once.
		PendingIntent actionPending = PendingIntent.getActivity(
		this, (int) System.currentTimeMillis(), actionIntent, PendingIntent.FLAG_IMMUTABLE
		| PendingIntent.FLAG_ONE_SHOT);
		
		// This local shadows the static channelId, and both the builder and the channel below use
		// the local value.
		String channelId = StringDecoder.decode("");
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
		.setSmallIcon(R.drawable.ic_notification)
		.setContentTitle(title)
		.setContentText(message)
		.setAutoCancel(true)
		.setSound(soundUri)
		.setContentIntent(actionPending)
		.setPriority(NotificationCompat.PRIORITY_HIGH)
		.setStyle(new NotificationCompat.BigTextStyle()
		.bigText(message));
		
		// Notification channels exist only from API 26. Creating a channel that already exists
		// again does not reset the user's settings for it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(
			channelId,
			StringDecoder.decode(""),
			NotificationManager.IMPORTANCE_HIGH
			);
			
			channel.enableLights(true);
			channel.enableVibration(true);
			// The pattern is a 100 ms delay, then 200 ms of vibration, then a 300 ms pause.
			channel.setVibrationPattern(new long[]{100, 200, 300});
			
			NotificationManager manager = getSystemService(NotificationManager.class);
			manager.createNotificationChannel(channel);
		}
		
		// For a non-empty image URL, the builder and message go to NotificationImageTask, and no
		// notification is posted here.
		if (imageUrl != null && !imageUrl.isEmpty()) {
			NotificationImageTask imageTask = new NotificationImageTask(this, builder, message);
			imageTask.execute(imageUrl);
		}
		else {
			NotificationManager manager = (NotificationManager) getSystemService(StringDecoder.decode(""));
			// The time-based ID keeps each notification from replacing the previous one, unless
			// two arrive in the same millisecond.
			manager.notify((int) System.currentTimeMillis(), builder.build());
		}
	}
	
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages with no data payload are ignored. A missing key yields null, which skips the
		// action extra or leads to the direct post.
		if (remoteMessage.getData().size() > 0) {
			showNotification(
			remoteMessage.getData().get(StringDecoder.decode("")),
			remoteMessage.getData().get(StringDecoder.decode("")),
			remoteMessage.getData().get(StringDecoder.decode("")),
			remoteMessage.getData().get(StringDecoder.decode(""))
			);
		}
	}
	
	@Override
	public void onNewToken(String newToken) {
	}
}
