package com.q1.sdk.common.repository.base;

import com.q1.common.logsys.entity.Q1Tag;

/**
 * Base of the SDK's repositories (one instance each, from CacheFactory.obtainRepository).
 * onStart is called by the owner when the repository should begin its work, doPreRead warms
 * its cached values, and doMigrate moves data kept by an older SDK version into the current
 * storage; init hands the repository data to start from. All do nothing unless a repository
 * overrides them.
 */
public abstract class AbsRepository {

    public Q1Tag getTag() {
        return Q1Tag.Q1_UTILS;
    }

    public void init(Object object) {
    }

    public void onStart() {
    }

    public void doPreRead() {
    }

    public void doMigrate() {
    }
}
