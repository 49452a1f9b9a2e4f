/*
 * Starts the MdidSdkHelper identifier lookup and hands the OAID string it yields to an
 * AppIdsUpdater. getDeviceIds calls InitSdk with this object as listener, and the SDK reports back
 * through OnSupport. OnSupport forwards the supplier's value, or does nothing if the supplier is
 * null.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener{


    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }

    /**
     * May be null, in which case the identifier is read and dropped.
     */
    private AppIdsUpdater _listener;

    public OaidHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    public void getDeviceIds(Context cxt) {
        long timeStart = System.currentTimeMillis();
        // InitSdk's return code is only logged.
        int errCode = CallFromReflect(cxt);
        long timeUsed = System.currentTimeMillis() - timeStart;
        Log.d(OaidHelper.class.getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        TextUtils.isEmpty(oaid);
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }
}
