/*
 * Parses the reminder list into the NotifyContentDataBean singleton. Each sendNotify then posts
 * the next entry in round-robin order, counting posts in a static field shared by all calls. That
 * count is also the request code and the notification id, so every post stays a separate
 * notification with its own tap intent.
 */
package com.vr9.cv62.tvl.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import java.util.List;

/** Local reminder notifications, taken in turn from the parsed notifyLocalJson. */
public class NotifyUtil {
    /**
     * Posts made in this process; it starts at 0 and is kept nowhere else.
     */
    private static int sent;

    public static void parseNotifyJson(String json) {
        try {
            // A malformed string is only logged, and the earlier instance stays in place.
            NotifyContentDataBean.setInstance(new Gson().fromJson(json, NotifyContentDataBean.class));
        } catch (JsonParseException e) {
            Log.e("NotifyUtil", "notifyLocalJson is not valid", e);
        }
    }

    /** A notification that opens SplashActivity with the content's "url" and "title". */
    public static void sendNotify(Context context) {
        NotifyContentDataBean bean = NotifyContentDataBean.getInstance();
        List<NotifyContentDataBean.Content> list = bean == null ? null : bean.getList();
        // Nothing is posted until a non-empty list has been parsed.
        if (list == null || list.isEmpty()) return;
        // The entry is taken before the increment. With 3 entries, posts 0, 1, 2 and 3 use entries
        // 0, 1, 2 and 0. From this line on, sent is already one higher.
        NotifyContentDataBean.Content content = list.get(sent++ % list.size());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists does no harm, so it is done on every post.
        manager.createNotificationChannel(new NotificationChannel("notify", "提醒", NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(context, SplashActivity.class)
                .putExtra("url", content.getUrl())
                .putExtra("title", content.getTitle())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, sent, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(sent, new Notification.Builder(context, "notify")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(content.getTitle())
                .setContentText(content.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
