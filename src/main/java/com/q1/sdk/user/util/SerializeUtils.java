/*
 * Converts a Serializable object to a Base64 string with Java object serialization and back, so
 * objects can be stored as text. The two methods are inverses while the serialized classes stay
 * compatible.
 */
package com.q1.sdk.user.util;

import android.text.TextUtils;
import android.util.Base64;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializeUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty or null input returns null. An IOException or an unknown class while reading is
     * printed and also yields null, so callers cannot tell a missing value from a failed read.
     */
    public static Object deserialize(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2773, new Class[]{String.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Base64.DEFAULT matches the encoding serialize uses, including its line breaks.
        byte[] mobileBytes = Base64.decode(str, Base64.DEFAULT);
        Object object = null;
        try (ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(mobileBytes))) {
            object = objectInputStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * A null object returns "", while a write failure returns null. Both differ from a real
     * result, which is never empty because serialization always writes a stream header.
     */
    public static String serialize(Serializable object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 2772, new Class[]{Serializable.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (object == null) {
            return "";
        }
        String mLastDevice = null;
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream)) {
            objectOutputStream.writeObject(object);
            mLastDevice = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mLastDevice;
    }

}
