// Stand-in for DialogV3's OnMenuItemClickListener (com.kongzue.dialog.interfaces), written from this app's calls.
package com.kongzue.dialog.interfaces;

/** Called with the text and index of the BottomMenu item that was tapped. */
public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
