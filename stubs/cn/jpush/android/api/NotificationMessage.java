// Stand-in for JPush's notification message (cn.jpush.android.api.NotificationMessage), written
// from this app's calls.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
}
