// Stand-in for the maker's log system (entity.ReportFrom): whether a report was raised by the SDK
// itself or handed on from the game.
package com.q1.common.logsys.entity;

public enum ReportFrom {
    FROM_SDK,
    FROM_GAME
}
