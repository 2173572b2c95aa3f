/*
 * Keeps two string identifiers, radid and rsid, cached in fields and in shared preferences through
 * Q1CacheUtils, falling back to Q1MetaUtils when nothing is stored. The setters save any non-empty
 * value and post it on LiveDataBus only when it differs from what the getter returned.
 */
package com.q1.sdk.common.repository;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;

public class AdInfoRepository extends AbsRepository {
    private static final String TAG = "AdChannelRepository.";
    private static final String KEY_PRE = "AdChannelRepository_";
    private static final String SP_KEY_RADID = KEY_PRE+"RADID";
    private static final String SP_KEY_RSID = KEY_PRE+"RSID";
    private String mRadid;
    private String mRsid;
    public String getRadid() {
        // A non-empty field is served from memory; otherwise the stored value is read, then the
        // metadata value.
        if(!TextUtils.isEmpty(mRadid)){
            return mRadid;
        }
        mRadid =  Q1CacheUtils.getSPreferencesData(SP_KEY_RADID,String.class);
        if(TextUtils.isEmpty(mRadid)){
            mRadid = Q1MetaUtils.radid();
        }
        // Never returns null: if neither source has a value, "" is returned and the field stays
        // empty, so the next call looks again.
        return TextUtils.isEmpty(mRadid)?"":mRadid ;

    }

    public String getRsid() {
        if(!TextUtils.isEmpty(mRsid)){
            return mRsid;
        }
        mRsid =  Q1CacheUtils.getSPreferencesData(SP_KEY_RSID,String.class);
        if(TextUtils.isEmpty(mRsid)){
            mRsid = Q1MetaUtils.rsid();
        }
        return TextUtils.isEmpty(mRsid)?"":mRsid ;
    }

    public void setRadid(String mRadid) {
        // Empty input logs a warning and leaves both the field and the stored value unchanged.
        if(TextUtils.isEmpty(mRadid)){
            Q1LogUtils.w(Q1Tag.Q1_AD, "setRadid failed, radid is empty!!!");
            return;
        }
        // The comparison goes through getRadid(), so it also counts the metadata fallback: if
        // metadata gives "x" and "x" is set, it is saved but nothing is posted.
        boolean changed = !getRadid().equals(mRadid);
        this.mRadid = mRadid;
        Q1CacheUtils.setSPreferencesData(SP_KEY_RADID,mRadid);
        if(changed){
            LiveDataBus.get().with(BusForeverConstant.Config.radid,String.class).postValue(mRadid);
        }
    }

    public void setRsid(String mRsid) {
        if(TextUtils.isEmpty(mRsid)){
            Q1LogUtils.w(Q1Tag.Q1_AD, "setRsid failed, rsid is empty!!!");
            return;
        }
        // Same change check as setRadid; setting the current value again still writes it but posts
        // nothing.
        boolean changed = !getRsid().equals(mRsid);
        this.mRsid = mRsid;
        Q1CacheUtils.setSPreferencesData(SP_KEY_RSID,mRsid);
        if(changed){
            LiveDataBus.get().with(BusForeverConstant.Config.rsid,String.class).postValue(mRsid);
        }
    }

    public void setRadidAndRsid(String radid, String rsid) {
        // The two setters are independent, so an empty radid does not stop rsid from being set.
        setRadid(radid);
        setRsid(rsid);
    }
}
