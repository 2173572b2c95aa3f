// Stand-in for the maker's hot-fix runtime (robust ChangeQuickRedirect): a patch's replacement for
// methods of one class, found by method number. Patched classes hold it in a static field
// (changeQuickRedirect); this stand-in never rewrites classes, so the field stays null unless a
// patch sets it.
package com.q1.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(int methodNumber, Object current, Object[] args);

    Object accessDispatch(int methodNumber, Object current, Object[] args);
}
