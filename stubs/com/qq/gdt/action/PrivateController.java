// Stand-in for the Tencent GDT action SDK's PrivateController: what the app lets the SDK read.
package com.qq.gdt.action;

public abstract class PrivateController {
    public boolean isCanUsePhoneState() {
        return false;
    }
}
