// Stand-in for the Ocean Engine AppLog SDK's ILogger: receives the SDK's log lines.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
