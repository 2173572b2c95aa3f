package com.q1.sdk.user.listener;

import com.q1.sdk.user.entity.RedPacketTaskDetailEntity;

import java.util.List;

/**
 * Shared by the red-packet pages: each page reports its loaded tasks here and they are passed on
 * to the listener set by the hosting fragment.
 */
public class RedPacketTaskListener {

    private TaskDataListener listener;

    public void setListener(TaskDataListener listener) {
        this.listener = listener;
    }

    public void onTasksLoaded(List<RedPacketTaskDetailEntity> tasks) {
        if (listener != null) {
            listener.onTaskDetailsUpdated(tasks);
        }
    }
}
