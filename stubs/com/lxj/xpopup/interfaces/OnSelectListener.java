// Stand-in for XPopup's list choice listener (com.lxj.xpopup): told the row a user picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
