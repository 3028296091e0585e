package com.branovex.sdk.downloader;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Supplies the notification for the download service. The id is fixed at construction and must be
 * positive.
 */
@SuppressWarnings("WeakerAccess")
public abstract class DownloadNotificationProvider {

    private final int notificationId;

    /**
     * @param notificationId A positive notification id.
     * @throws IllegalArgumentException if the id is not greater than 0.
     */
    public DownloadNotificationProvider(int notificationId) {
        // Zero and negative ids are rejected here, so getNotificationId() always returns a value
        // above 0.
        if (notificationId <= 0) {
            throw new IllegalArgumentException("Notification id must be greater than 0.");
        }
        this.notificationId = notificationId;
    }

    /**
     * Returns the id you provided in the constructor
     */
    public final int getNotificationId() {
        return this.notificationId;
    }

    /**
     * Returns the notification for the download service.
     */
    public abstract Notification getNotification(@NonNull DownloadServiceBinder downloadServiceBinder, @NonNull Context context);

    /**
     * Gets called whenever a download event occurs.
     */
    public abstract boolean onDownloadEvent(@NonNull DownloadServiceBinder downloadServiceBinder, @NonNull Intent intent);


    /**
     * Returns whether the notification should be kept; true by default.
     */
    public boolean shouldKeepNotification(@NonNull DownloadServiceBinder downloadServiceBinder) {
        return true;
    }
}
