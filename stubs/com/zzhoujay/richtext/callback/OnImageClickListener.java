// Stand-in for RichText's OnImageClickListener (com.zzhoujay.richtext.callback), written from this app's calls.
package com.zzhoujay.richtext.callback;

import java.util.List;

/** Called with every image URL of the text, in order, and the index of the tapped image. */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
