/*
 * Runs once per start. The first time, it moves old stored data into the AdInfo, App, Device and
 * Config repositories, then sets a preference flag so this is not repeated. On every start it then
 * asks ConfigRepository to pre-read its data. The flag is written only after the migration
 * returns, so a migration that throws is tried again on the next start.
 */
package com.q1.sdk.common.repository;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class CacheDataRepository extends AbsRepository {
    private static final String TAG = "CacheDataRepository.";
    private static final String KEY_PRE = "CacheDataRepository_";
    private static final String SP_KEY_MIGRATE_DONE = KEY_PRE+"MigrateOldDataSwitch";



    @Override
    public void onStart() {
        Boolean value = (Boolean) Q1CacheUtils.getSPreferencesData(SP_KEY_MIGRATE_DONE,Boolean.class);
        //标记为true,说明已经迁移过了
        if(value!=null&&value){
            Q1LogUtils.d(Q1Tag.Q1_LOGIN,TAG+"onStart() 已完成数据迁移，直接预读取数据");
        }else{
            Q1LogUtils.d(Q1Tag.Q1_LOGIN,TAG+"onStart() 执行旧版数据迁移");
            doMigrateOldData();
            //标记已经迁移过了,下次不再迁移
            Q1CacheUtils.setSPreferencesData(SP_KEY_MIGRATE_DONE,true);
        }
        // Pre-reading runs on every start, after any migration, so it sees data that was just
        // moved.
        doPreReadData();
    }

    /**
     * 迁移旧版本sp中数据到新版本，仅执行一次
     */
    private void doMigrateOldData() {
        // Migrations run in this fixed order, each on the instance CacheFactory hands out.
        CacheFactory.obtainRepository(AdInfoRepository.class).doMigrate();
        CacheFactory.obtainRepository(AppRepository.class).doMigrate();
        CacheFactory.obtainRepository(DeviceRepository.class).doMigrate();
        CacheFactory.obtainRepository(ConfigRepository.class).doMigrate();
    }

    /**
     * 预读取数据
     */
    private void doPreReadData() {
        CacheFactory.obtainRepository(ConfigRepository.class).doPreRead();
    }
}
