package com.q1.sdk.user.listener;

import com.q1.sdk.user.entity.RedPacketTaskDetailEntity;

import java.util.List;

/** Hears that the task details of a red-packet page were loaded. */
public interface TaskDataListener {
    void onTaskDetailsUpdated(List<RedPacketTaskDetailEntity> resultList);
}
