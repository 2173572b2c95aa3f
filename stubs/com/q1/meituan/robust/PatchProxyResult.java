// Stand-in for the maker's hot-fix runtime (robust PatchProxyResult): whether a patch took the call
// (isSupported) and what it returned (result).
package com.q1.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
